/*
 * Sends each document recognition request through one shared Retrofit ApiService, cached in a
 * static field. Every wrapper gets the service from getRxApi, calls the matching ApiService method
 * and applies the RxSchedulers io_main transformer. All requests are built against one fixed base
 * URL. MoreBaseUrlInterceptor then reads the "urlname" header that each ApiService method declares
 * and swaps in the scheme, host and port of the matching constant, keeping the path. cleanAPI
 * drops the cached service, so the next call builds a new client.
 */
package com.cz.recognization.net.rx;

import android.util.Log;

import com.cz.recognization.business.data.CardBody;
import com.cz.recognization.business.data.IDBody;
import com.cz.recognization.business.data.LicensePlateBody;
import com.cz.recognization.business.data.NormalBody;
import com.cz.recognization.business.data.OthersBody;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * api封装接口
 */
public class Api {

    /**
     * Null until the first getRxApi call and again after cleanAPI.
     */
    private static ApiService mAPI;

    public final static String url_idcard = "https://dm-51.data.aliyun.com/";// 身份证的url
    public final static String url_vehicle = "https://dm-53.data.aliyun.com/";// 行驶证的url
    public final static String url_driver_license = "https://dm-52.data.aliyun.com/";// 驾驶证的url
    public final static String url_vehicle_plate = "https://ocrcp.market.alicloudapi.com/";// 车牌识别的url
    public final static String url_bank_card = "https://yhk.market.alicloudapi.com/";// 银行卡的url
    public final static String url_business_card = "https://dm-57.data.aliyun.com/";// 名片识别的url
    public final static String url_business_license = "https://dm-58.data.aliyun.com/";// 营业执照的url
    public final static String url_household = "https://household.market.alicloudapi.com/";// 户口本识别的url
    public final static String url_official_seal = "https://stamp.market.alicloudapi.com/";// 公司公章的url
    public final static String url_passport = "https://ocrhz.market.alicloudapi.com/";// 护照的url
    public final static String url_ocr_vin = "https://vin.market.alicloudapi.com/";// 车架号的url
    public final static String url_taxi = "https://taxbill.market.alicloudapi.com/";// 出租车票的url
    public final static String url_train_ticket = "https://ocrhcp.market.alicloudapi.com/";// 火车票的url
    public final static String url_general = "https://tysbgpu.market.alicloudapi.com/";// 通用文字识别的url

    /**
     * Sends every line LogInterceptor produces to logcat at info level under the tag "httpLogApi".
     */
    private static LogInterceptor.Logger logger = new LogInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.i("httpLogApi", message);
        }
    };


    /**
     * The next getRxApi builds a fresh OkHttpClient and Retrofit; ApiService references obtained
     * earlier keep using the old client.
     */
    public static void cleanAPI() {
        mAPI = null;
    }

    /**
     * Returns the cached service if one exists; otherwise it builds the client and Retrofit and
     * caches the result.
     */
    public static ApiService getRxApi() {
        if (mAPI != null) {
            return mAPI;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        LogInterceptor logInterceptor = new LogInterceptor(logger);
        // BASIC level logs only the request line and the response status, not the headers or
        // bodies, which hold the authorization, base64 images and recognised personal data.
        logInterceptor.setLevel(LogInterceptor.Level.BASIC);
        builder.addInterceptor(logInterceptor);
        // Application interceptors run in the order they are added. The logger is added before
        // MoreBaseUrlInterceptor, so it sees the URL before it is rewritten.
        OkHttpClient client = builder
                .addInterceptor(new MoreBaseUrlInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        // Retrofit requires a base URL. Every ApiService method carries a urlname header, so the
        // interceptor replaces this host on each request. Retrofit tries converter factories in
        // the order they are added, so ResponseConverterFactory gets the first chance at each type
        // and Gson handles only the types it declines.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.url_taxi)
                .client(client)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit builds a dynamic proxy that turns each annotated ApiService method into an HTTP
        // call.
        mAPI = retrofit.create(ApiService.class);
        return mAPI;
    }


    /**
     * 身份证识别网络接口
     *
     * @param authorization 验证信息
     * @param body          身份证的base64格式
     */
    public static Observable<Object> getIDCardInfo(String authorization, IDBody body) {
        // The returned Observable is cold: nothing is sent until it is subscribed, and each
        // subscription sends the request again.
        return getRxApi().getIDCardInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 驾驶证识别的网络接口
     *
     * @param authorization 验证信息
     * @param body          驾驶证的base64数据
     */
    public static Observable<Object> getDriverLicenseInfo(String authorization, IDBody body) {
        // Driver's licence and vehicle licence requests use the same IDBody type as the ID card
        // call; only the header and the path differ.
        return getRxApi().getDriverLicenseInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }


    /**
     * 行驶证的识别接口
     *
     * @param authorization 验证信息
     * @param body          行驶证的base64数据
     * @return 行驶证返回数据
     */
    public static Observable<Object> getVehicleInfo(String authorization, IDBody body) {
        return getRxApi().getVehicleInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 银行卡识别
     *
     * @param authorization 验证信息
     * @param body          银行卡base64数据
     * @return 银行卡识别的返回信息
     */
    public static Observable<Object> getBankCardInfo(String authorization, NormalBody body) {
        // Bank card, business licence, household register, seal, passport, VIN, taxi and train
        // ticket requests all send a NormalBody.
        return getRxApi().getBankCardInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 名片识别
     *
     * @param authorization 验证信息
     * @param body          名片的base64数据
     * @return 名片识别返回信息
     */
    public static Observable<Object> getBusinessCardInfo(String authorization, CardBody body) {
        // Business cards use their own CardBody type, which goes through the urlname
        // "business_card" route.
        return getRxApi().getBusinessCardInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 营业执照的识别
     *
     * @param authorization 验证信息
     * @param body          营业执照的base64数据
     * @return 营业执照的识别信息
     */
    public static Observable<Object> getBusinessLicenseInfo(String authorization, NormalBody body) {
        return getRxApi().getBusinessLicenseInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 户口簿的识别
     *
     * @param authorization 验证信息
     * @param body          户口簿的base64数据
     * @return 户口簿的识别信息
     */
    public static Observable<Object> getHouseHoldInfo(String authorization, NormalBody body) {
        return getRxApi().getHouseHoldInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 公司公章的识别
     *
     * @param authorization 验证信息
     * @param body          公司公章的base64数据
     * @return 公司公章的识别信息
     */
    public static Observable<Object> getOfficeSealInfo(String authorization, NormalBody body) {
        return getRxApi().getOfficeSealInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 护照的识别
     *
     * @param authorization 验证信息
     * @param body          护照的base64数据
     * @return 护照的识别信息
     */
    public static Observable<Object> getPassportInfo(String authorization, NormalBody body) {
        // Logs a fixed marker under the tag "TAG" before each passport request.
        Log.e("TAG", "getPassportInfo: p");
        return getRxApi().getPassportInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 车架号的识别
     *
     * @param authorization 验证信息
     * @param body          车架号的base64数据
     * @return 车架号的识别信息
     */
    public static Observable<Object> getVinInfo(String authorization, NormalBody body) {
        return getRxApi().getVinInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 出租车票识别的
     *
     * @param authorization 验证信息
     * @param body          出租车票的base64数据
     * @return 出租车票的识别信息
     */
    public static Observable<Object> getTaxiInfo(String authorization, NormalBody body) {
        return getRxApi().getTaxiInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 火车票的识别
     *
     * @param authorization 验证信息
     * @param body          火车票的base64数据
     * @return 火车票的识别信息
     */
    public static Observable<Object> getTrainTicketInfo(String authorization, NormalBody body) {
        return getRxApi().getTrainTicketInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }


    /**
     * 车牌号的识别
     *
     * @param authorization 验证信息
     * @param body          车牌号的base64数据
     * @return 车牌号的识别信息
     */
    public static Observable<Object> getVehiclePlateInfo(String authorization, LicensePlateBody body) {
        // Plate recognition is the only call that sends a LicensePlateBody.
        return getRxApi().getVehiclePlateInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }

    /**
     * 其他的识别（通用文字）
     *
     * @param authorization 验证信息
     * @param body          图片的base64数据
     * @return 通用文字的识别信息
     */
    public static Observable<Object> getOtherInfo(String authorization, OthersBody body) {
        // The "others" header routes this request to url_general.
        return getRxApi().getOtherInfo(authorization, body)
                .compose(RxSchedulers.<Object>io_main());
    }


    /**
     * Rewrites the target host of each request from its "urlname" header, so one Retrofit instance
     * can reach many hosts.
     */
    public static class MoreBaseUrlInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Because the logger was added earlier, this is the request after logging, still
            // pointing at the base URL.
            Request request = chain.request();
            //获取原始的url
            HttpUrl originalUrl = request.url();
            Log.e("TAG", "intercept oldUrl = "+originalUrl.toString() );
            // The builder copies the original request, so removing the header from it keeps this
            // internal routing header off the network.
            Request.Builder builder = request.newBuilder();
            // 取出用于选择域名的urlname头
            List<String> names = request.headers("urlname");
            // A request without the header goes through untouched to the base URL.
            if (names != null && names.size() > 0){
                builder.removeHeader("urlname");
                // 获取head的值
                String name = names.get(0);
                Log.e("TAG", "intercept urlname = "+name );
                HttpUrl newUrl = null;
                // Example: getHouseHoldInfo sends "urlname: household" with the path
                // api/predict/ocr_household_register built on url_taxi's host. This case picks
                // url_household, and the rebuild below keeps the path and query but takes
                // url_household's scheme, host and port.
                switch (name){
                    case "idcard":
                        newUrl = HttpUrl.parse(Api.url_idcard);
                        break;
                    case "vehicle":
                        newUrl = HttpUrl.parse(Api.url_vehicle);
                        break;
                    case "driver_license":
                        newUrl = HttpUrl.parse(Api.url_driver_license);
                        break;
                    case "vehicle_plate":// 车牌识别的url
                        newUrl = HttpUrl.parse(Api.url_vehicle_plate);
                        break;
                    case "bank_card":// 银行卡的url
                        newUrl = HttpUrl.parse(Api.url_bank_card);
                        break;
                    case "business_card":// 名片识别的url
                        newUrl = HttpUrl.parse(Api.url_business_card);
                        break;
                    case "business_license":// 营业执照的url
                        newUrl = HttpUrl.parse(Api.url_business_license);
                        break;
                    case "household":// 户口本识别的url
                        newUrl = HttpUrl.parse(Api.url_household);
                        break;
                    case "official_seal":// 公司公章的url
                        newUrl = HttpUrl.parse(Api.url_official_seal);
                        break;
                    case "passport":// 护照的url
                        newUrl = HttpUrl.parse(Api.url_passport);
                        break;
                    case "vin":// 车架号的url
                        newUrl = HttpUrl.parse(Api.url_ocr_vin);
                        break;
                    case "taxi":// 出租车票的url
                        newUrl = HttpUrl.parse(Api.url_taxi);
                        break;
                    case "train_ticket":// 火车票的url
                        newUrl = HttpUrl.parse(Api.url_train_ticket);
                        break;
                    case "others":// 通用文字识别的url
                        newUrl = HttpUrl.parse(Api.url_general);
                        break;
                }
                // 设置了 ocr.url 时所有识别请求都发往该地址（例如本机的识别服务）
                String ocrUrl = System.getProperty("ocr.url");
                if (ocrUrl != null) {
                    newUrl = HttpUrl.parse(ocrUrl);
                }
                //解析最终的url
                HttpUrl newFinalUrl = originalUrl
                        .newBuilder()
                        .scheme(newUrl.scheme())
                        .host(newUrl.host())
                        .port(newUrl.port())
                        .build();
                // The builder still holds the original method, body and the other headers; only
                // the URL and the removed urlname header differ.
                Request newRequest=builder
                        .url(newFinalUrl)
                        .build();
                // proceed passes the rewritten request down the rest of the chain, so the
                // connection goes to the new host.
                return chain.proceed(newRequest);
            }
            // Without the header, the original request continues unchanged.
            return chain.proceed(request);
        }
    }
}
