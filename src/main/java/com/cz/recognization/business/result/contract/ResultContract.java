/*
 * Declares the two sides of the result screen. The view shows a string in a given TextView. The
 * presenter turns a raw recognition reply into readable text, with one method per document kind
 * and operateResult choosing between them.
 */
package com.cz.recognization.business.result.contract;

import android.widget.TextView;

import com.cz.recognization.base.Interface.BaseIPresenter;
import com.cz.recognization.base.Interface.BaseIView;

public class ResultContract {

    public interface IView extends BaseIView {
        void showRes(TextView tv,String res);
    }

    public interface IPresenter extends BaseIPresenter {
        /**
         * Takes the document kind's position and the raw reply, and returns the text to show.
         */
        String operateResult(int type,String res);
        String optIDInfo(String res);

        String optDriverLicenseInfo(String res);

        String optVehicleInfo(String res);

        String optBusinessLicenseInfo(String res);

        String optBusinessCardInfo(String res);

        String optBankCardInfo(String res);

        String optPassportInfo(String res);

        String optHouseHoldInfo(String res);

        String optOfficeSealInfo(String res);

        String optTaxiInfo(String res);

        String optTrainTicketInfo(String res);

        String optVehiclePlateInfo(String res);

        String optVinInfo(String res);

        String optOthersInfo(String res);
    }


}
