/*
 * Implements OkhttpHelper's response-code callback and ignores every code it receives.
 */
package com.priderex.intelligence_education.http;

import com.priderex.common.http.OkhttpHelper;

public class ResCodeDealCallBack implements OkhttpHelper.DealBackCodeCallBack {

    @Override
    public void getResCode(int code) {
    }
}
