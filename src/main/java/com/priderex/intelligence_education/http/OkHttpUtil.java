/*
 * Builds an OkHttp client with 30-second read and connect timeouts, basic request logging, and TLS
 * that checks certificates against the platform's default trust store. creatClient stores the
 * trust manager and TLS context in the two instance fields, then passes both to the builder, so
 * each call replaces whatever an earlier call stored there.
 */
package com.priderex.intelligence_education.http;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtil {
    /**
     * Both timeouts are in milliseconds, matching TimeUnit.MILLISECONDS below, so 30000 is 30
     * seconds.
     */
    public static final int CONNECT_TIMEOUT = 30000;
    public static final int READ_TIMEOUT = 30000;

    SSLContext sslContext = null;

    X509TrustManager trustManager = null;


    public OkHttpClient creatClient(){
        try{
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates;
            // its first trust manager is then used as the X509 one.
            trustManagerFactory.init((KeyStore) null);
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        }catch (Exception e){
            e.printStackTrace();
        }

        return new OkHttpClient.Builder()
                /* 设置超时时间 */
                .readTimeout(READ_TIMEOUT,TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIMEOUT,TimeUnit.MILLISECONDS)
                /*配置日志拦截器*/
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .sslSocketFactory(sslContext.getSocketFactory(),trustManager)
                .build();




    }


}
