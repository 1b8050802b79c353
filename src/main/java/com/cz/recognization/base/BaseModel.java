/*
 * Base model that gives each instance its own RxManager and a TAG set to the runtime class name.
 */
package com.cz.recognization.base;

import com.cz.recognization.base.Interface.BaseIModel;
import com.cz.recognization.net.rx.RxManager;

/**
 * 该类是基本的Model
 */
public class BaseModel implements BaseIModel {
    protected RxManager rxManager = new RxManager();
    protected String TAG = getClass().getSimpleName();

    @Override
    public void onRelease() {

    }
}
