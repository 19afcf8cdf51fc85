/*
 * Caches one OkhttpHelper per base URL and service class in static state. Call init() before
 * create(): the static map is created only in the singleton's constructor, and that constructor
 * runs only when init() first loads the holder. setHeader stores the interceptor that later
 * helpers are built with.
 */
package com.priderex.common.http;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Interceptor;

public class OkhttpFactory {
    public static Map<String, OkhttpHelper> helperMap;
    private static Interceptor mHeaderInterceptor;

    private OkhttpFactory() {
        helperMap = new TreeMap<>();
    }

    public static final class OkhttpFactoryHolder {
        public final static OkhttpFactory mIns = new OkhttpFactory();
    }

    public static OkhttpFactory init() {
        return OkhttpFactory.OkhttpFactoryHolder.mIns;
    }


    public static <T> OkhttpHelper<T> create(String baseUrl, Class<T> service) {
        OkhttpHelper helper = (OkhttpHelper) helperMap.get(baseUrl + service.getName());
        if (helper == null) {
            helper = new OkhttpHelper<T>(baseUrl, service, mHeaderInterceptor);
            helperMap.put(baseUrl + service.getName(), helper);
        }
        return (OkhttpHelper<T>) helper;
    }

    public OkhttpFactory dealBackCode(OkhttpHelper.DealBackCodeCallBack dealBackCodeCallBack) {
        this.mDealBackCodeCallBack = dealBackCodeCallBack;
        return this;
    }
    public interface DealBackCodeCallBack {
        /**
         * @param code 后台返回的code值
         */
        void getResCode(int code);
    }

    private static OkhttpHelper.DealBackCodeCallBack mDealBackCodeCallBack;

    public OkhttpFactory setHeader(Interceptor headerInterceptor){
        this.mHeaderInterceptor=headerInterceptor;
        return this;
    }
}
