/*
 * Lazily builds the one OkHttpClient used by the request tasks, with full-body network logging,
 * 6-second connect, read and write timeouts, and retry on connection failure.
 */
package com.elvazo.ltsdk.core.http.root;

import java.util.concurrent.TimeUnit;

/**
 * HttpClient 单例管理类
 */
public abstract class HttpClientHolder {
    public static volatile okhttp3.OkHttpClient client;
    public static final Object lock = new Object();

    /**
     * 获取唯一的 OkHttpClient 实例
     */
    public static okhttp3.OkHttpClient getClient() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads that both saw null from building two
        // clients.
        if (client == null) {
            synchronized (lock) {
                if (client == null) {
                    // 1. 初始化日志拦截器
                    HttpLogger httpLogger = new HttpLogger();
                    LoggingInterceptor loggingInterceptor = new LoggingInterceptor(httpLogger);
                    loggingInterceptor.logLevel = 4; // 记录完整请求和响应体

                    // 2. 构建 OkHttpClient 单例
                    client = new okhttp3.OkHttpClient.Builder()
                            .addNetworkInterceptor(loggingInterceptor)
                            .connectTimeout(6, TimeUnit.SECONDS)
                            .readTimeout(6, TimeUnit.SECONDS)
                            .writeTimeout(6, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .build();
                }
            }
        }
        return client;
    }
}
