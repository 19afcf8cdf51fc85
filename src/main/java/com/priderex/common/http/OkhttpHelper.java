/*
 * Builds one Retrofit service proxy per instance and exposes it in mLuxgenApiServiceV2. All the
 * wiring happens in the constructor. It creates a TLS context, an OkHttp client with fixed
 * timeouts and logging, a Gson converter and an RxJava2 call adapter, then generates the proxy.
 * The fluent setters only store values and leave the finished client unchanged.
 */
package com.priderex.common.http;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The proxy made from the constructor's Class argument is cast to T without a check, so that class
 * and T must name the same interface.
 */
public class OkhttpHelper<T> {

    public Application mApplication;

    public Retrofit retrofit;

    private OkhttpHelper.DealBackCodeCallBack mDealBackCodeCallBack;

    private Interceptor mHeaderInterceptor;

    /**
     * @param url        请求访问接口域名Host
     * @param service    请求接口
     * @param headerInte 头
     */
    public OkhttpHelper(String url,Class service,Interceptor headerInte) {
        // Builds a TLS context around the platform's default X509 trust manager. If anything here
        // throws, sslContext and trustManager stay null and the sslSocketFactory call below
        // fails.
        try {
            // platform default trust manager, validates server certificates
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default CA certificates.
            trustManagerFactory.init((KeyStore) null);
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            //采用ssl安全协议进行连接
            sslContext = SSLContext.getInstance("TLS");
            // No key managers are passed, so no client certificate is offered.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpClient mOkHttpClient;
        // The header interceptor is added before the logger, so on each request it runs first and
        // the logger receives the request it produced. Both branches use the same timeouts and TLS
        // setup.
        if (headerInte != null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .readTimeout((long)READ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .connectTimeout((long)CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(headerInte)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager).build();
        } else {
            mOkHttpClient = new OkHttpClient.Builder()
                    .readTimeout((long)READ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .connectTimeout((long)CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager).build();
        }

        // Dates use a literal T and a numeric zone such as +0800. Lenient mode accepts loosely
        // formed JSON. Maps with object keys are serialized as key/value arrays.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").setLenient()
                .create();

        // Retrofit's baseUrl call throws unless the resolved host URL ends with '/'.
        retrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(IntelligenceEduHostConstant.getHost(url))
                .build();
        mLuxgenApiServiceV2 = (T) retrofit.create(service);
    }



    private void init(Application application) {
        this.mApplication = application;
    }

    SSLContext sslContext = null;
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    /**
     * This folds at compile time to "only-if-cached, max-stale=172800", because the later-declared
     * constant is a constant expression.
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + OkhttpHelper.CACHE_STALE_SEC;
    X509TrustManager trustManager = null;
    /**
     * Two days in seconds: 60 × 60 × 24 × 2 = 172800.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;
    private static Map<String, OkhttpHelper> sRetrofitManager = new HashMap<>();

    public static final int MAX_ERROR_RETRIES = 3;
    public static final int MAX_ERROR_RETRIES_DELAY_TIME = 3;
    /**
     * 30 × 1000 = 30000, which the builder reads as milliseconds, so 30 seconds. READ_TIMEOUT is
     * the same.
     */
    public static final int CONNECT_TIMEOUT = 30 * 1000;
    public static final int READ_TIMEOUT = 30 * 1000;
    /**
     * 请求
     */
    public T mLuxgenApiServiceV2;

    public OkhttpHelper dealBackCode(OkhttpHelper.DealBackCodeCallBack dealBackCodeCallBack) {
        this.mDealBackCodeCallBack = dealBackCodeCallBack;
        return this;
    }

    /**
     * The client was already built from the constructor's argument, so calling this afterwards
     * does not change any requests.
     */
    public OkhttpHelper setHeader(Interceptor headerInterceptor){
        this.mHeaderInterceptor=headerInterceptor;
        return this;
    }

    public interface DealBackCodeCallBack {
        /**
         * @param code 后台返回的code值
         */
        public void getResCode(int code);
    }

}
