/*
 * Declares the picture-recognition contract between a screen and its presenter. IView receives one
 * result per request, carrying the type code, a success flag, the response as JSON text and the
 * original bitmap. IPresenter starts the camera, routes a bitmap by its numeric type to a
 * type-specific fetch method, judges the response and encodes bitmaps as Base64. Every fetch
 * method takes the same Context, RxManager, type and Bitmap, so the dispatcher can pass its
 * arguments straight through and the view gets back the type and bitmap it started with.
 */
package com.cz.recognization.business.recognize.contract;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.cz.recognization.base.Interface.BaseIPresenter;
import com.cz.recognization.base.Interface.BaseIView;
import com.cz.recognization.net.rx.RxManager;

/**
 * Serves only as a namespace grouping the two interfaces; it holds no state of its own.
 */
public class RecognizeContract {

    /**
     * Implemented by the screen that shows results; the type codes listed below match the case
     * numbers in the presenter's dispatcher.
     */
    public interface IView extends BaseIView {
        /** type：识别类型（0为身份证，1为驾驶证，2为行驶证，3为营业执照，4为名片，5为银行卡，6为护照，7为户口本，8为公章，9为出租车发票，10为火车票，11为车牌号，12为车辆VIN码，13为通用）；
         *  status：返回状态（true识别成功，false请求失败或未识别）；
         *  json：信息内容；
         *  bitmap：图片*/
        void returnPicInfo(int type, boolean status, String json, Bitmap bitmap);
    }

    public interface IPresenter extends BaseIPresenter {
        /** 判定接口返回结果是否成功 */
        boolean operateRes(Object obj);
        /**
         * String overload of the result check; the presenter's implementation returns false
         * whatever message is passed.
         */
        boolean operateRes(String msg);
        /** 启动相机 */
        void startCamera(Fragment fragment);
        /** 图片识别统一入口，根据 type 分发到对应的识别接口 */
        void getPicInfo(Context context, RxManager rxManager, int type, Bitmap bitmap);
        /** 从网络获取 身份证识别信息 */
        void getIDCardInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 驾驶证识别信息 */
        void getDriverLicenseInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 行驶证识别信息 */
        void getVehicleInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 银行卡识别信息 */
        void getBankCardInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 名片识别信息 */
        void getBusinessCardInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 营业执照识别信息 */
        void getBusinessLicenseInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 户口本识别信息 */
        void getHouseHoldInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 公章识别信息 */
        void getOfficeSealInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 护照识别信息 */
        void getPassportInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 车辆VIN码识别信息 */
        void getVinInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 出租车发票识别信息 */
        void getTaxiInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 火车票识别信息 */
        void getTrainTicketInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 车牌号识别信息 */
        void getVehiclePlateInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** 从网络获取 通用识别信息 */
        void getOtherInfo(Context context, RxManager rxManager,int type, Bitmap bitmap);
        /** bitmap 转 字符串 */
        String bitmapToBase64(Bitmap originBit);
    }

}
