/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: the
 * list-player helper and its builder. The app only declares fields of these types and never makes
 * or calls one, so they carry nothing.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoHelper {

    public static class GSYVideoHelperBuilder {
    }
}
