package com.priderex.common.Utils;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Holds a media retriever on the video being edited, to read its metadata and frames.
 */
public class MediaUtils {
    private static MediaUtils instance;
    private MediaMetadataRetriever retriever;

    public static MediaUtils getInstance() {
        if (instance == null) {
            instance = new MediaUtils();
        }
        return instance;
    }

    /** Points the retriever at a local path or an http(s) link; an unreadable source leaves none set. */
    public void setSource(String path) {
        release();
        if (path == null || path.isEmpty()) {
            return;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                r.setDataSource(path, new HashMap<String, String>());
            } else {
                r.setDataSource(path);
            }
            retriever = r;
        } catch (RuntimeException e) {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            retriever = null;
        }
    }
}
