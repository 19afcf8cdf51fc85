package com.priderex.common.Utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Paths of pictures picked or cropped, for compression and upload.
 */
public class FileUtilCorp {

    /** The file path behind a picked or cropped picture's Uri. */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        return FileUtils.getFilePathFromUri(context, uri);
    }

    /** A file Uri for a local path. */
    public static Uri getFileUri(String path) {
        return Uri.fromFile(new File(path));
    }
}
