/*
 * Holds an image string and a card_type flag, both set once by the constructor.
 */
package com.cz.recognization.business.data;

public class BankCardBody {
    private String image;
    private boolean card_type;
    public BankCardBody(String image, boolean cardType) {
        this.image = image;
        this.card_type = cardType;
    }

}
