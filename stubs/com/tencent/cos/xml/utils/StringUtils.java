/* Stand-in for the Tencent COS SDK (com.tencent.cos, not on Maven Central): its string helper. */
package com.tencent.cos.xml.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
