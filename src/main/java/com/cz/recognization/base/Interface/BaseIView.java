/*
 * Marker interface that view contracts extend; it declares no methods.
 */
package com.cz.recognization.base.Interface;

public interface BaseIView {
}
