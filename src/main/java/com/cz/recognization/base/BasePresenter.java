/*
 * Base presenter that keeps the view passed to its constructor in iView and sets TAG to the
 * subclass name; onDestroy and onRelease do nothing here.
 */
package com.cz.recognization.base;

import com.cz.recognization.base.Interface.BaseIPresenter;
import com.cz.recognization.base.Interface.BaseIView;

/**
 * Presenter基类，持有对应的View
 */
public class BasePresenter<V extends BaseIView> implements BaseIPresenter {
    protected V iView = null;
    /**
     * 打印用
     */
    protected String TAG;
    /**
     * 构造函数
     *
     * @param v View
     */
    public BasePresenter(V v) {
        iView = v;
        TAG = getClass().getSimpleName();
    }

    protected void onDestroy() {

    }

    @Override
    public void onRelease() {

    }
}
