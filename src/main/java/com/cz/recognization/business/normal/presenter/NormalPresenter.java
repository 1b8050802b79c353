/*
 * Binds a NormalContract view to the base presenter and adds no behaviour of its own.
 */
package com.cz.recognization.business.normal.presenter;

import com.cz.recognization.base.BasePresenter;
import com.cz.recognization.business.normal.contract.NormalContract;

public class NormalPresenter extends BasePresenter<NormalContract.IView> implements NormalContract.IPresenter {
    public NormalPresenter(NormalContract.IView view) {
        super(view);
    }
}
