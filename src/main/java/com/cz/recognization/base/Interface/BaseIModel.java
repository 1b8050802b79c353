/*
 * Declares the release hook that model implementations must provide.
 */
package com.cz.recognization.base.Interface;

public interface BaseIModel {
    void onRelease();
}
