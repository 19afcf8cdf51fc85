/* Stand-in for the AJ push library (com.anji.plus.ajpushlibrary, not on Maven Central): the push service's host. */
package com.anji.plus.ajpushlibrary.http;

public class AppSpPushRequestUrl {
    public static String Host = "";
}
