/*
 * Holds app-wide constants: key strings, page sizes, ad placement bit flags and nested groups of
 * related values. Most are compile-time constants that javac inlines, so reading them skips static
 * initialisation. Reading FILEPROVIDERPATH, PAGE_ISVERSION2 or DEVICE_FIRM runs that
 * initialisation, which calls MyApplication.getGlApplication().
 */
package com.priderex.common.constant;

import com.priderex.common.MyApplication;

public class Constant {

    /**
     * Built once at class initialisation by appending a suffix to the package name; for a package
     * com.example.app the value is com.example.app.fileprovider.
     */
    public static final String FILEPROVIDERPATH = MyApplication.getGlApplication()
            .getPackageName() + ".fileprovider";
    /**
     * Not final, so any code can change it at runtime, and every later reader sees the new value.
     */
    public static boolean PAGE_ISVERSION2 = true;
    public static final String SP_TOKEN_KEY = "intelliedu_sp_token_key";
    public static final String SP_USERINFO_KEY = "intelliedu_sp_userinfo_key";
    public static final String PAGE_SHOWTYPE = "showType";
    public static final int PAGE_SHOWTYPE_ALL = 1;
    public static final int PAGE_SHOWTYPE_MINE = 2;
    public static final int MAX_LOCAL_DATA = 50;
    public static final String SP_KEY = "intelliedu_sp";
    public static final int PAGE_SIZE_GRID = 20;

    public static final String OUTER_ID = "outerId";

    public static final int PAGE_SIZE = 10;
    /**
     * The constant expression 60 * 60 * 2 evaluates to 7200, stored as the float 7200.0f; read as
     * seconds, that is two hours.
     */
    public static final float MISSIONCOUTSECONDS = 60 * 60 * 2;

    public static final String SP_MYBOOKREC_HASDRAFT__KEY = "sp_mybookrec_hasdraft__key";
    public static final String SP_MYBOOKREC_DRAFTINFO__KEY = "sp_mybookrec_draftinfo__key";

    public static final String SP_TEST_URL_KEY = "SP_TEST_URL_KEY";
    public static final String SP_USE_TEST_URL_KEY = "SP_USE_TEST_URL_KEY";
    public static final String SP_DOWNLOADINFO_WIFI_KEY = "sp_downloadinfo_wifi_key";
    public static final String SP_PERSONALIZED_KEY = "sp_personalized_key";


    public static final String BuglyAppId = "YOUR_BUGLY_APP_ID";
    public static final String BuglyAppKey = "YOUR_BUGLY_APP_KEY";


    // 广告位标志位
    public static final int AD_SPLASH_FLAG = 1;
    /**
     * Values double from 1 up to 32, so each flag is a separate bit: AD_SPLASH_FLAG |
     * AD_Video_FLAG gives 5, and 5 & AD_Video_FLAG is nonzero while 5 & AD_HOMEAD_FLAG is 0.
     */
    public static final int AD_HOMEAD_FLAG = 2;
    public static final int AD_Video_FLAG = 4;
    public static final int AD_Sign_FLAG = 8;
    public static final int AD_Sign_Dialog_FLAG = 16;
    public static final int AD_Task_FLAG = 32;


    /**
     * width and height form a 2:3 ratio, and widthPX and heightPX, 200 by 300, keep that ratio.
     */
    public static class ImageSize {
        public static final int width = 2; // 宽度
        public static final int widthPX = 200;
        public static final int height = 3; // 长度
        public static final int heightPX = 300;
        public static final int picType = 2;
    }

    public static class Shanlan{
        public static final String SHANAPPID_PRD = "YOUR_SHANYAN_APP_ID_PRD";
        public static final String SHANAPPKEY_PRD = "YOUR_SHANYAN_APP_KEY_PRD";
        public static final String SHANAPPID_DEBUG = "YOUR_SHANYAN_APP_ID_DEBUG";
        public static final String SHANAPPKEY_DEBUG = "YOUR_SHANYAN_APP_KEY_DEBUG";
    }
    public static class THIRDCOUNT{
        public static final String BUGLYAPPID = "YOUR_BUGLY_APP_ID";
        public static final String UMENGKEY = "YOUR_UMENG_APP_KEY";
    }

    /**
     * Mutable shared value that starts at -1 until some code assigns it.
     */
    public static int DEVICE_FIRM = -1;

    public static final String SP_OAID = "sp_oaid";


    public static final String SP_216 = "SP_216";


    public static class ApiType {
        public static final int ApiV1TYPE = 0;
        public static final int ApiV2TYPE = 2;
    }



    public static class VIDEO_MODULE {
        public static final int CREATE_ORDER_COURSE_HOUR = 0; // 课时购买
        public static final int CREATE_ORDER_COURSE = 1; //套装
    }
}
