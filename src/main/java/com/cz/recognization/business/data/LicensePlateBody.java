/*
 * Pairs an image string with a nested configure object whose multi_crop flag is the boolean passed
 * to the constructor.
 */
package com.cz.recognization.business.data;

public class LicensePlateBody {
    private Configure configure;
    private String image;
    public LicensePlateBody(boolean flag, String image) {
        configure = new Configure(flag);
        this.image = image;
    }

    class Configure{
        private boolean multi_crop;
        public Configure(boolean flag){
            multi_crop = flag;
        }
    }
}
