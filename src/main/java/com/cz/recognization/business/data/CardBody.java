/*
 * Wraps one data string in an input list holding a single entry, whose image carries dataType 50
 * and that string as dataValue. The list is private and nothing else adds to it, so it always has
 * exactly one element.
 */
package com.cz.recognization.business.data;

import java.util.ArrayList;
import java.util.List;

public class CardBody {
    private List<Input> input;
    public CardBody(String data){
        InputImage inputImage = new InputImage(data);
        Input input = new Input(inputImage);
        this.input = new ArrayList<>();
        this.input.add(input);
    }

    class Input{
        private InputImage image;
        public Input(InputImage inputImage){
            this.image = inputImage;
        }
    }

    class InputImage{
        private int dataType = 50;
        private String dataValue;

        public InputImage(String data) {
            this.dataValue = data;
        }
    }

}
