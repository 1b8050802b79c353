/*
 * Declares empty presenter and view interfaces for the detail screen, adding nothing to their base
 * types.
 */
package com.cz.recognization.business.normal.contract;

import com.cz.recognization.base.Interface.BaseIPresenter;
import com.cz.recognization.base.Interface.BaseIView;

public class NormalContract {

    public interface IPresenter extends BaseIPresenter {
    }
    public interface IView extends BaseIView{

    }
}
