/* Stand-in for VasSonic (com.tencent.sonic.sdk, not on Maven Central): the codes a session's connection answers. */
package com.tencent.sonic.sdk;

public class SonicConstants {
    public static final int ERROR_CODE_SUCCESS = 0;
    public static final int ERROR_CODE_UNKNOWN = -1;
    public static final int ERROR_CODE_CONNECT_IOE = -901;
}
