/*
 * Contract for the index screen: the view side declares nothing, and the presenter supplies the
 * list's labels.
 */
package com.cz.recognization.business.index.contract;

import com.cz.recognization.base.Interface.BaseIPresenter;
import com.cz.recognization.base.Interface.BaseIView;

import java.util.List;

public class IndexContract {

    public interface IView extends BaseIView {

    }

    public interface IPresenter extends BaseIPresenter {
        List<String> getListData();
    }
}
