/*
 * Adds device, app, token and location headers to each request, rewrites requests to one host so
 * they reach an extra service path, and inspects every JSON response for code 401. Each
 * intercepted call also starts a thread that refreshes the saved latitude and longitude, so the
 * location headers carry whatever an earlier call stored. Response bodies are read fully into a
 * string, checked, and wrapped again so callers can still read them.
 */
package com.priderex.intelligence_education.http;

import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.priderex.common.Utils.DeviceUtil;
import com.priderex.common.Utils.LocationUtils;
import com.priderex.common.Utils.SpUtil;
import com.priderex.common.Utils.UniqueIDUtils;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.IntellApplication;
import com.priderex.intelligence_education.ui.activity.LoginActivity;
import com.zalbenex.beans.ResponseBean;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class IntellieduHeaderInteceptor implements Interceptor {
    /**
     * Default to "0" and are written by getAddressThread; the headers read the values saved in
     * SpUtil, not these fields.
     */
    private String latitude = "0";//纬度
    private String Longitude = "0";//经度
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The location thread runs alongside this call, so its result only reaches the headers of
        // later requests.
        Request originalRequest = chain.request();
        // new 一个线程，分别去获取经纬度
        new getAddressThread().start();
        Request.Builder requestBuilder = originalRequest.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("deviceType", "0")//设备类型 0:安卓
                .addHeader("deviceName", Build.BRAND)//安卓设备名称
                .addHeader("deviceVersion", Build.VERSION.RELEASE)//安卓版本
                .addHeader("appVersionName", DeviceUtil.getVersionName(IntellApplication.getApp()))//App版本号
                .addHeader("token", UserInfoManager.getIns().getToken())
                .addHeader("brand", Build.BRAND)
                .addHeader("longitude", SpUtil.Companion.getIns().getContent("Longitude"))//经度
                .addHeader("latitude", SpUtil.Companion.getIns().getContent("latitude"))//纬度
                .addHeader("deviceId", DeviceUtil.getMac(IntellApplication.getApp()))//设备MAC地址
                .addHeader("imei", DeviceUtil.getDeviceIMEI(IntellApplication.getApp()))//设备唯一标识码（IMEI）
                .addHeader("android-uuid", UniqueIDUtils.getUniqueID(IntellApplication.getApp()))
                .addHeader("applicationType", "0");
        // For the matching host, the url text has the host replaced by host plus an extra path
        // segment, so a request to that host's /user/info goes to /education-service/user/info.
        HttpUrl httpUrlOld = originalRequest.url();
        if (httpUrlOld.host().contains("192.168.1.73")) {
            Log.d("httpUrlold", httpUrlOld.url().toString());
            Request request = requestBuilder.url(httpUrlOld.url().toString().replace("192.168.1.73",
                    "192.168.1.73/education-service")).build();
            // getContent consumes the body, so a new ResponseBody with the same content type is
            // built; without it, later readers would find the stream already used.
            Response responseNew = chain.proceed(request);
            String content = getContent(responseNew);
            MediaType mediaType = responseNew.body().contentType();
            return responseNew.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        } else {
            Request request = requestBuilder.build();
            Response responseNew = chain.proceed(request);
            String content = getContent(responseNew);
            MediaType mediaType = responseNew.body().contentType();
            return responseNew.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }
    }

    /**
     * A body that Gson cannot parse into ResponseBean becomes a bare IOException and fails the
     * call. A code of 401 logs the user out and opens LoginActivity as a new task, yet the content
     * is still returned.
     */
    private String getContent(Response responseNew) throws IOException {
        String content = responseNew.body().string();
        Gson gson = new Gson();
        ResponseBean body;
        try {
            body = gson.fromJson(content, ResponseBean.class);
        } catch (Exception e) {
            throw new IOException();
        }
        if (body != null && body.getCode() == 401) {
            UserInfoManager.getIns().logout();
            Intent intent = new Intent(IntellApplication.getApp(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            IntellApplication.getApp().startActivity(intent);
        }
        return content;
    }

    /**
     * Prepares a Looper on this thread before asking LocationUtils for a location; a null location
     * leaves the saved values unchanged.
     */
    private class getAddressThread extends Thread {
        @Override
        public void run() {
            Looper.prepare();
            //更新我的位置
            LocationUtils locationUtils = LocationUtils.getInstance(IntellApplication.getApp());
            Location location = locationUtils.showLocation();
            if (null != location) {
                latitude = "" + location.getLatitude();
                SpUtil.Companion.getIns().putContent("latitude", latitude);
                Longitude = "" + location.getLongitude();
                SpUtil.Companion.getIns().putContent("Longitude", Longitude);
            }
        }
    }
}
