package com.priderex.intelligence_education.http;

import com.priderex.intelligence_education.IntellApplication;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Where update downloads go, the keys under which their state is kept, and closing streams.
 */
public class IOUtil {
    /** Share of the download done, a decimal string from "0" to "1". */
    public static final String downPercent = "downPercent";
    /** Size of the downloaded file in bytes. */
    public static final String downFileSize = "downFileSize";
    /** URL of the last finished download. */
    public static final String downComplete = "downComplete";
    /** Name of the last finished download's file in the download folder. */
    public static final String downFileName = "downFileName";

    /** The app's download folder (created when missing). */
    public static String getDownloadDir() {
        File dir = IntellApplication.getApp().getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(IntellApplication.getApp().getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static void closeAll(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
