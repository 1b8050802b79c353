package com.cz.recognization.net.rx;

import com.cz.recognization.business.data.CardBody;
import com.cz.recognization.business.data.IDBody;
import com.cz.recognization.business.data.LicensePlateBody;
import com.cz.recognization.business.data.NormalBody;
import com.cz.recognization.business.data.OthersBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * api接口
 */
public interface ApiService {
    //************************ 以下包含阿里的api接口 ***************************

    /**
     * 用于身份证的信息获取
     */
    @Headers({"urlname:idcard"})
    @POST("rest/160601/ocr/ocr_idcard.json")
    Observable<Object> getIDCardInfo(@Header("authorization") String authorization, @Body IDBody body);
    /**
     * 用于驾驶证的信息获取
     */
    @Headers({"urlname:driver_license"})
    @POST("rest/160601/ocr/ocr_driver_license.json")
    Observable<Object> getDriverLicenseInfo(@Header("authorization") String authorization, @Body IDBody body);
    /**
     * 用于行驶证的信息获取
     */
    @Headers({"urlname:vehicle"})
    @POST("rest/160601/ocr/ocr_vehicle.json")
    Observable<Object> getVehicleInfo(@Header("authorization") String authorization, @Body IDBody body);
    /**
     * 用于车牌号码的信息获取
     */
    @Headers({"urlname:vehicle_plate"})
    @POST("rest/160601/ocr/ocr_vehicle_plate.json")
    Observable<Object> getVehiclePlateInfo(@Header("authorization") String authorization, @Body LicensePlateBody body);
    /**
     * 用于银行卡的信息获取
     */
    @Headers({"urlname:bank_card"})
    @POST("rest/160601/ocr/ocr_bank_card.json")
    Observable<Object> getBankCardInfo(@Header("authorization") String authorization, @Body NormalBody body);
    /**
     * 用于名片的信息获取
     */
    @Headers({"urlname:business_card"})
    @POST("rest/160601/ocr/ocr_business_card.json")
    Observable<Object> getBusinessCardInfo(@Header("authorization") String authorization, @Body CardBody body);
    /**
     * 用于营业执照的信息获取
     */
    @Headers({"urlname:business_license"})
    @POST("rest/160601/ocr/ocr_business_license.json")
    Observable<Object> getBusinessLicenseInfo(@Header("authorization") String authorization, @Body NormalBody body);
    /**
     * 用于户口簿的信息获取
     */
    @Headers({"urlname:household"})
    @POST("api/predict/ocr_household_register")
    Observable<Object> getHouseHoldInfo(@Header("authorization") String authorization, @Body NormalBody body);
    /**
     * 用于公司公章的信息获取
     */
    @Headers({"urlname:official_seal"})
    @POST("api/predict/ocr_official_seal")
    Observable<Object> getOfficeSealInfo(@Header("authorization") String authorization, @Body NormalBody body);
    /**
     * 用于公务护照的信息获取
     */
    @Headers({"urlname:passport"})
    @POST("rest/160601/ocr/ocr_passport.json")
    Observable<Object> getPassportInfo(@Header("authorization") String authorization, @Body NormalBody body);
    /**
     * 用于车架号的信息获取
     */
    @Headers({"urlname:vin"})
    @POST("api/predict/ocr_vin")
    Observable<Object> getVinInfo(@Header("authorization") String authorization, @Body NormalBody body);
    /**
     * 用于出租车发票的信息获取
     */
    @Headers({"urlname:taxi"})
    @POST("api/predict/ocr_taxi")
    Observable<Object> getTaxiInfo(@Header("authorization") String authorization, @Body NormalBody body);
    /**
     * 用于火车发票的信息获取
     */
    @Headers({"urlname:train_ticket"})
    @POST("api/predict/ocr_train_ticket")
    Observable<Object> getTrainTicketInfo(@Header("authorization") String authorization, @Body NormalBody body);
    /**
     * 用于通用文字的信息获取
     */
    @Headers({"urlname:others"})
    @POST("api/predict/ocr_general")
    Observable<Object> getOtherInfo(@Header("authorization") String authorization, @Body OthersBody body);
}
