/* Stand-in for the AJ push library (com.anji.plus.ajpushlibrary, not on Maven Central): the push settings the app fills in. */
package com.anji.plus.ajpushlibrary;

public class AppSpPushConstant {
    public static String packageName = "";
    public static String appspHost = "";
    public static String appspAppKey = "";
    public static String appspSecretKey = "";
    public static String oppoAppKey = "";
    public static String oppoAppSecret = "";
    public static String xmAppId = "";
    public static String xmAppKey = "";
}
