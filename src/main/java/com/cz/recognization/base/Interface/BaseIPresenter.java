/*
 * Declares the release hook every presenter implementation must provide.
 */
package com.cz.recognization.base.Interface;

public interface BaseIPresenter {
    void onRelease();
}
