package com.elvazo.ltsdk.utils;

import android.net.Uri;

public final class FileNameUtils {
    private FileNameUtils() {
    }

    /** The last path segment of the URL, or its MD5 plus ".apk" when the URL has none. */
    public static String getFileName(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return name == null || name.isEmpty() ? Md5Utils.md5(url) + ".apk" : name;
    }
}
