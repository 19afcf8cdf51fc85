/* Stand-in for the AJ push library (com.anji.plus.ajpushlibrary, not on Maven Central): its string helper. */
package com.anji.plus.ajpushlibrary.util;

public class CommonUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
