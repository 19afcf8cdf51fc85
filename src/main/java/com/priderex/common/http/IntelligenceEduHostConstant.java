/*
 * Picks the server hosts and the app id and key strings, choosing between test and production
 * values from one stored boolean preference. The getters share no state beyond that preference,
 * which defaults to false, so production values apply until the flag is set.
 */
package com.priderex.common.http;

import com.priderex.common.Utils.SpUtil;
import com.priderex.common.constant.Constant;

/**
 * Every getter rereads the SP_USE_TEST_URL_KEY flag on each call, so a change takes effect on
 * the next call. The type argument is never used.
 */
public class IntelligenceEduHostConstant {
    public static String getHost(String type) {
        boolean useTestUrl = SpUtil.Companion.getIns().getBoolContent(Constant.SP_USE_TEST_URL_KEY, false);
        // A JVM system property named edu.api.host, when set, takes precedence over both stored
        // URLs regardless of the flag; only this getter consults it, so the H5 host and the other
        // hosts follow the flag alone.
        return System.getProperty("edu.api.host", useTestUrl ? IntelligenceEduUrlConstant.BASE_URL_TEST : IntelligenceEduUrlConstant.BASE_URL_PRD);
    }

    public static String getHost_H5(String type) {
        boolean useTestUrl = SpUtil.Companion.getIns().getBoolContent(Constant.SP_USE_TEST_URL_KEY, false);
        return useTestUrl ? IntelligenceEduUrlConstant.BASE_URL_H5_TEST : IntelligenceEduUrlConstant.BASE_URL_H5_PRD;
    }

    public static String getShanAppId(String type) {
        boolean useTestUrl = SpUtil.Companion.getIns().getBoolContent(Constant.SP_USE_TEST_URL_KEY, false);
        return useTestUrl ? "YOUR_SHAN_APP_ID_TEST" : "YOUR_SHAN_APP_ID";
    }

    public static String getShanAppKey(String type) {
        boolean useTestUrl = SpUtil.Companion.getIns().getBoolContent(Constant.SP_USE_TEST_URL_KEY, false);
        return useTestUrl ? "YOUR_SHAN_APP_KEY_TEST" : "YOUR_SHAN_APP_KEY";
    }

    public static String getSAHost(String type) {
        boolean useTestUrl = SpUtil.Companion.getIns().getBoolContent(Constant.SP_USE_TEST_URL_KEY, false);
        return useTestUrl ? IntelligenceEduUrlConstant.TEST_SA_SERVER_URL : IntelligenceEduUrlConstant.PRO_SA_SERVER_URL;
    }

    public static String getJiaJiaHost(String type) {
        boolean useTestUrl = SpUtil.Companion.getIns().getBoolContent(Constant.SP_USE_TEST_URL_KEY, false);
        return useTestUrl ? IntelligenceEduUrlConstant.BASE_JIAJIA_URL_TEST : IntelligenceEduUrlConstant.BASE_JIAJIA_URL_PRO;
    }

}
