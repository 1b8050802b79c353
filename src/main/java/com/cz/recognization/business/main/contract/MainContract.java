/*
 * Contract for the main screen: the presenter supplies a random nickname, a random avatar asset
 * path, an inclusive random number, and the agreement dialog, which reports the user's answer
 * through a callback.
 */
package com.cz.recognization.business.main.contract;

import android.app.Dialog;
import android.content.Context;

import com.cz.recognization.base.Interface.BaseIPresenter;
import com.cz.recognization.base.Interface.BaseIView;
import com.cz.recognization.util.CommonCallback;

public class MainContract {

    public interface IView extends BaseIView {

    }

    public interface IPresenter extends BaseIPresenter {
        String getNickName();
        String getAvatarPath();
        int getRandom(int min, int max);
        Dialog showAgreeTips(Context context, CommonCallback callback);
    }

}
