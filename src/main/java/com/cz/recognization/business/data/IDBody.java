/*
 * Pairs an image string with a nested configure object that holds the side string passed to the
 * constructor.
 */
package com.cz.recognization.business.data;

public class IDBody {
    private String image;
    private Configure configure;
    public IDBody(String image, String side) {
        this.image = image;
        this.configure = new Configure(side);
    }

    class Configure{
        private String side;
        public Configure(String side){
            this.side = side;
        }
    }
}
