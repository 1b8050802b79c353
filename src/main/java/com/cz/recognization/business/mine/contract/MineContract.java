/*
 * Pairs the mine screen's presenter, which supplies its menu labels, with its view, which opens a
 * detail screen for a chosen entry.
 */
package com.cz.recognization.business.mine.contract;

import com.cz.recognization.base.Interface.BaseIPresenter;
import com.cz.recognization.base.Interface.BaseIView;

import java.util.List;

public class MineContract {

    public interface IPresenter extends BaseIPresenter{

        List<String> getListData();
    }

    public interface IView extends BaseIView{
        void startActivity(boolean isNormal, int type);
    }


}
