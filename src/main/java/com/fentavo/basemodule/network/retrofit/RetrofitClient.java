/*
 * Builds a Retrofit instance for RequestService: an OkHttp client with the configured timeouts,
 * the base address, Gson for request and response bodies, and RxJava 2 so calls return
 * Observables.
 */
package com.fentavo.basemodule.network.retrofit;

import com.fentavo.basemodule.network.ApiCommonConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit 客户端
 */
public class RetrofitClient {

    /**
     * 以 ApiCommonConfig.baseUrl 为地址；连接超时按秒，读写超时按毫秒
     */
    public static Retrofit RetrofitClient() {
        // Each call creates a new OkHttpClient and a new Retrofit, so callers that want to share
        // one connection pool must keep the result.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(ApiCommonConfig.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(ApiCommonConfig.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(ApiCommonConfig.writeTimeout, TimeUnit.MILLISECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(ApiCommonConfig.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
