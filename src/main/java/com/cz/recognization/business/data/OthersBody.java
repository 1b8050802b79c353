/*
 * Pairs an image string with a configure object whose settings are fixed: min_size is 16,
 * output_prob is true and the other three flags are false.
 */
package com.cz.recognization.business.data;

public class OthersBody {
    private String image;
    private Configure configure;
    public OthersBody(String image) {
        this.image = image;
        this.configure = new Configure();
    }

    class Configure{
        private int min_size = 16;
        private boolean output_prob = true;
        private boolean output_keypoints = false;
        private boolean skip_detection = false;
        private boolean without_predicting_direction = false;
   }
}
