/*
 * Turns a captured photo into a recognition request and reports the outcome to the view.
 * getPicInfo maps the numeric type to one of fourteen fetch methods. Each fetch method encodes the
 * bitmap with bitmapToBase64, wraps it in a request body, calls the matching Api method and adds
 * the resulting subscription to the supplied RxManager. Responses are judged by operateRes, which
 * reads a boolean success field. Each _onNext and _onError handler calls iView.returnPicInfo once,
 * with the original type and bitmap.
 */
package com.cz.recognization.business.recognize.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.cz.recognization.base.BasePresenter;
import com.cz.recognization.business.data.CardBody;
import com.cz.recognization.business.data.IDBody;
import com.cz.recognization.business.data.LicensePlateBody;
import com.cz.recognization.business.data.NormalBody;
import com.cz.recognization.business.data.OthersBody;
import com.cz.recognization.business.recognize.contract.RecognizeContract;
import com.cz.recognization.net.rx.Api;
import com.cz.recognization.net.rx.RxManager;
import com.cz.recognization.net.rx.RxSubscriber;
import com.cz.recognization.util.CommonUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * The iView and TAG referenced below are not declared in this class and are inherited; the
 * constructor hands the view to BasePresenter.
 */
public class RecognizePresenter extends BasePresenter<RecognizeContract.IView> implements RecognizeContract.IPresenter {

    public RecognizePresenter(RecognizeContract.IView iView) {
        super(iView);
    }

    @Override
    public void startCamera(Fragment fragment) {
        // Uses the system image capture action without EXTRA_OUTPUT, so by the platform's contract
        // the camera app returns only a small thumbnail Bitmap in the result intent's extras.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The fragment's onActivityResult must match request code 1 to pick up the photo; the
        // result goes to that fragment, not to this presenter.
        fragment.startActivityForResult(cameraIntent, 1);
    }

    @Override
    public void getPicInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Codes follow the list in RecognizeContract.IView, e.g. type 5 goes to getBankCardInfo
        // and type 11 to getVehiclePlateInfo; any value outside 0 to 13 matches no case, so no
        // request is sent and the view is never called back.
        switch (type) {
            case 0: {
                getIDCardInfo(context, rxManager, type, bitmap);
                break;
            }
            case 1: {
                getDriverLicenseInfo(context, rxManager, type, bitmap);
                break;
            }
            case 2: {
                getVehicleInfo(context, rxManager, type, bitmap);
                break;
            }
            case 3: {
                getBusinessLicenseInfo(context, rxManager, type, bitmap);
                break;
            }
            case 4: {
                getBusinessCardInfo(context, rxManager, type, bitmap);
                break;
            }
            case 5: {
                getBankCardInfo(context, rxManager, type, bitmap);
                break;
            }
            case 6: {
                getPassportInfo(context, rxManager, type, bitmap);
                break;
            }
            case 7: {
                getHouseHoldInfo(context, rxManager, type, bitmap);
                break;
            }
            case 8: {
                getOfficeSealInfo(context, rxManager, type, bitmap);
                break;
            }
            case 9: {
                getTaxiInfo(context, rxManager, type, bitmap);
                break;
            }
            case 10: {
                getTrainTicketInfo(context, rxManager, type, bitmap);
                break;
            }
            case 11: {
                getVehiclePlateInfo(context, rxManager, type, bitmap);
                break;
            }
            case 12: {
                getVinInfo(context, rxManager, type, bitmap);
                break;
            }
            case 13: {
                getOtherInfo(context, rxManager, type, bitmap);
                break;
            }
        }
    }

    @Override
    public void getIDCardInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // bitmapToBase64 runs synchronously on the calling thread before the request is built, so
        // JPEG encoding of a large bitmap happens here, and a null bitmap gives a null image
        // string. subscribeWith returns the subscriber itself, and its disposable is added to
        // rxManager, so the subscription's lifetime is tied to whoever disposes that manager.
        rxManager.add(Api.getIDCardInfo(CommonUtil.APP_CODE, new IDBody(bitmapToBase64(bitmap), "face")).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                // type and bitmap are effectively final parameters captured by this anonymous
                // subscriber, so the callback reports the values this request started with even if
                // another request is dispatched meanwhile.
                Log.i(TAG, "_onNext: type = " + type);
                // operateRes serializes bean with Gson and reads its success field; only a true
                // value takes this branch.
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    // A response that arrived but lacks success true is reported like a network
                    // error: status false, null json, and the original bitmap so the view can
                    // still show the picture.
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                // Transport or parsing failures end here, and the view gets the same false,
                // null-json shape as an unsuccessful response, so it cannot tell the two apart
                // from the arguments alone.
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getDriverLicenseInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Sends the same IDBody with the fixed second argument "face" that the ID card request
        // uses; only the Api endpoint differs.
        rxManager.add(Api.getDriverLicenseInfo(CommonUtil.APP_CODE, new IDBody(bitmapToBase64(bitmap), "face")).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                // Same success test and result path as getIDCardInfo; every other fetch method
                // repeats this _onNext body unchanged, differing only in request body and
                // endpoint.
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getVehicleInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Also builds an IDBody with "face", like the two methods above, rather than a NormalBody.
        rxManager.add(Api.getVehicleInfo(CommonUtil.APP_CODE, new IDBody(bitmapToBase64(bitmap), "face")).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getBankCardInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Bank card requests wrap the image in NormalBody, which takes only the Base64 string;
        // business license, household register, seal, passport, VIN, taxi invoice and train ticket
        // requests use the same body.
        rxManager.add(Api.getBankCardInfo(CommonUtil.APP_CODE, new NormalBody(bitmapToBase64(bitmap))).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                // A failure logged here carries only the message and no type, unlike the _onNext
                // log, so the type must be inferred from surrounding log lines.
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getBusinessCardInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Business card requests use CardBody rather than NormalBody, built from the same Base64
        // string.
        rxManager.add(Api.getBusinessCardInfo(CommonUtil.APP_CODE, new CardBody(bitmapToBase64(bitmap))).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getBusinessLicenseInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Type 3 lands here; the request shape matches getBankCardInfo, and only the Api endpoint
        // differs.
        rxManager.add(Api.getBusinessLicenseInfo(CommonUtil.APP_CODE, new NormalBody(bitmapToBase64(bitmap))).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getHouseHoldInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Type 7; a NormalBody request with the standard success and failure reporting.
        rxManager.add(Api.getHouseHoldInfo(CommonUtil.APP_CODE, new NormalBody(bitmapToBase64(bitmap))).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getOfficeSealInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Type 8 is sent with NormalBody, like the passport and VIN requests.
        rxManager.add(Api.getOfficeSealInfo(CommonUtil.APP_CODE, new NormalBody(bitmapToBase64(bitmap))).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getPassportInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Type 6; the json passed to the view is Gson's serialization of the runtime object the
        // Api call emits, so its field names are those of that response object.
        rxManager.add(Api.getPassportInfo(CommonUtil.APP_CODE, new NormalBody(bitmapToBase64(bitmap))).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getVinInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Type 12; the body carries only the encoded image, with no extra options.
        rxManager.add(Api.getVinInfo(CommonUtil.APP_CODE, new NormalBody(bitmapToBase64(bitmap))).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getTaxiInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Type 9; a NormalBody request with the standard reporting.
        rxManager.add(Api.getTaxiInfo(CommonUtil.APP_CODE, new NormalBody(bitmapToBase64(bitmap))).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getTrainTicketInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Type 10; a NormalBody request with the standard reporting.
        rxManager.add(Api.getTrainTicketInfo(CommonUtil.APP_CODE, new NormalBody(bitmapToBase64(bitmap))).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getVehiclePlateInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Only the plate request uses LicensePlateBody, passing the constant true ahead of the
        // encoded image; what that flag controls is defined by LicensePlateBody.
        rxManager.add(Api.getVehiclePlateInfo(CommonUtil.APP_CODE, new LicensePlateBody(true, bitmapToBase64(bitmap))).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                Log.i(TAG, "_onError: message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    @Override
    public void getOtherInfo(Context context, RxManager rxManager, int type, Bitmap bitmap) {
        // Type 13 and the catch-all recognition path use OthersBody.
        rxManager.add(Api.getOtherInfo(CommonUtil.APP_CODE, new OthersBody(bitmapToBase64(bitmap))).subscribeWith(new RxSubscriber<Object>(context
                , true) {
            @Override
            protected void _onNext(Object bean) {
                Log.i(TAG, "_onNext: type = " + type);
                if (operateRes(bean)) {
                    boolean status = true;
                    /** 得到 json 格式数据 */
                    String json = new Gson().toJson(bean);
                    /** 返回 bitmap 与数据 json */
                    iView.returnPicInfo(type, status, json, bitmap);
                } else {
                    boolean status = false;
                    iView.returnPicInfo(type, status, null, bitmap);
                }
            }

            @Override
            protected void _onError(String message) {
                // Unlike the other handlers, this log names getOtherInfo, which tells this path's
                // failures apart in logcat.
                Log.i(TAG, "_onError: getOtherInfo message = " + message);
                boolean status = false;
                iView.returnPicInfo(type, status, null, bitmap);
            }
        }).getDisposable());
    }

    /**
     * Ignores msg and returns false for every input; the fetch methods here only call the Object
     * overload.
     */
    @Override
    public boolean operateRes(String msg) {
        return false;
    }

    /**
     * Decides success by a round trip: Gson turns obj into JSON text and org.json parses it, so
     * this works for whatever concrete class the Api call emits. For example
     * {"success":true,"data":{}} gives true, while {"code":200} gives false because optBoolean
     * returns false for a missing key. Any exception is caught and yields false, such as a null
     * obj (getClass throws) or JSON that is an array rather than an object.
     */
    @Override
    public boolean operateRes(Object obj) {

        try {
            // Logged at error level as a diagnostic of the response's runtime class; a null obj
            // fails here and is caught below.
            Log.e(TAG, "operateRes obj = " + obj.getClass().getName());
            String json = new Gson().toJson(obj);
            JSONObject jsonObject = new JSONObject(json);
            /** 得到 success 字段 判定是否成功调用接口 */
            boolean success = jsonObject.optBoolean("success");
            // optBoolean also accepts the strings "true" and "false" regardless of case; any other
            // value counts as false.
            return success;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when originBit is null; otherwise it returns the whole bitmap compressed as
     * JPEG at quality 100 and encoded with Base64.DEFAULT, which by Android's definition wraps
     * output lines at 76 characters with newlines.
     */
    @Override
    public String bitmapToBase64(Bitmap originBit) {
        /** 定义 Base64 字节数组输出流 */
        ByteArrayOutputStream byteArrayOutputStream = null;
        /** 定义 Base64 String */
        String base64String = null;
        try
        {
            // Quality 100 keeps the most detail but gives the largest JPEG, and Base64 adds about
            // a third on top, e.g. a 300 KB JPEG becomes roughly 400 KB of text in the request.
            if (null != originBit)
            {
                /** 初始化 ByteArrayOutputStream */
                byteArrayOutputStream = new ByteArrayOutputStream();
                /** 基于 originBit 压缩图片为 格式为 jpg 质量为 100 的 byteArrayOutputStream */
                originBit.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                // Flush and close sit in their own try, so an IOException from them is only
                // printed and encoding still proceeds.
                try
                {
                    // Closing a ByteArrayOutputStream has no effect per the Java API, which is why
                    // toByteArray still returns the compressed bytes after this close.
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                /** 将图片转换成 byteArrayOutputStream 的 byte 数组 之后编码 base64 赋值给 base64String */
                base64String = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            }
        }
        finally
        {
            // Runs even when compress throws, and closes a second time on the normal path; a
            // repeated close is a no-op for this stream type.
            if (null != byteArrayOutputStream)
                try
                {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
        // Still null if originBit was null, so callers get a null image string rather than an
        // exception.
        return base64String;
    }
}
