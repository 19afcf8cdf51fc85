/*
 * Holds live-room status codes and the server base addresses. The active base is read once from
 * the system property edu.live.host, falling back to the test address, and the static block builds
 * the room and API roots from it.
 */
package cn.dalrizo.live.common;

/**
 * 直播间Constants:主要定义直播间所需要的常量信息
 */
public class Constants {
    /**
     * Zero means success and every failure is negative, so callers can test for a result below
     * zero.
     */
    public static final int PUSH_STATUS_INVALID_URL = -2;
    public static final int PLAY_STATUS_INVALID_URL = -1;
    public static final int PLAY_STATUS_SUCCESS = 0;
    public static final int PLAY_STATUS_INVALID_PLAY_TYPE = -3;
    public static final int PLAY_STATUS_INVALID_RTMP_URL = -4;
    public static final int PLAY_STATUS_LICENSE_ERROR = -5;
    public static final String BASE_URL_DEV = "http://192.168.1.37:8081";
    public static final String BASE_URL_TEST = "https://stage.streaming.example";
    public static final String BASE_URL_PRD = "https://www.streaming.example";

                        /**
                         * Only this field can be reassigned, but URL_ROOM and URL_IE are fixed
                         * when the class loads, so a later assignment does not change them.
                         */
                        public static String BASE_URL = System.getProperty("edu.live.host", BASE_URL_TEST);  //设置环境


    public static final String URL_ROOM ;
    public static final String URL_IE ;
    static {
        System.out.println("环境URL:"+BASE_URL);
        // For a base H, the roots become H/room/ and H/api/.
        URL_ROOM = BASE_URL+"/room/";
        URL_IE = BASE_URL+"/api/";
    }
    public static boolean MISDEBUGINFO = false;



}
