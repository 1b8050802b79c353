/*
 * Retrofit converter factory that hands every response body to Gson, decoding it into the type the
 * service method declares.
 */
package com.cz.recognization.net.rx;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 把返回的 json 转成接口声明的类型
 */
public class ResponseConverterFactory extends Converter.Factory {

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A new Gson factory is built on each lookup; request bodies are not handled here, since
        // the inherited method returns null.
        return GsonConverterFactory.create().responseBodyConverter(type, annotations, retrofit);
    }
}
