/*
 * Holds a single image string, set once by the constructor.
 */
package com.cz.recognization.business.data;

public class NormalBody {
    private String image;
    public NormalBody(String image) {
        this.image = image;
    }
}
