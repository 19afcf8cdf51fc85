package com.priderex.intelligence_education.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.priderex.common.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The screens' picture helpers: the common compression and sampled decoding, plus decoding a
 * file to a view's size, a picture as base64 for H5 pages, and clearing the compressed copies.
 */
public class BitmapUtils extends com.priderex.common.Utils.BitmapUtils {

    /** Told on the main thread how a compression goes. */
    public interface CompressCallBack extends com.priderex.common.Utils.BitmapUtils.CompressCallBack {
    }

    /** Told on the main thread how a base64 conversion goes. */
    public interface CompressToBase64CallBack {
        void onStart(String filePath);

        void onSuccess(String base64File);

        void onError(Throwable e);
    }

    private static final int BASE64_MAX_SIDE = 1280;
    private static final int BASE64_JPEG_QUALITY = 80;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Decodes the picture sampled down to about width x height (the size of the view showing it). */
    public static Bitmap decodeBitmapByFile(File file, int width, int height) {
        try (InputStream bounds = new FileInputStream(file); InputStream data = new FileInputStream(file)) {
            return decodeSampledBitmapFromInputStream(bounds, data, width, height);
        } catch (IOException e) {
            return null;
        }
    }

    /** Compresses the picture to a JPEG in the background and hands back its bytes as base64. */
    public static void bitmapToBase64(final String filePath, final CompressToBase64CallBack callBack) {
        mainHandler.post(() -> callBack.onStart(filePath));
        executor.execute(() -> {
            try {
                File file = new File(filePath);
                Bitmap bitmap = decodeBitmapByFile(file, BASE64_MAX_SIDE, BASE64_MAX_SIDE);
                if (bitmap == null) {
                    throw new IOException("not a picture: " + filePath);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, BASE64_JPEG_QUALITY, out);
                bitmap.recycle();
                final String base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                mainHandler.post(() -> callBack.onSuccess(base64));
            } catch (Throwable e) {
                mainHandler.post(() -> callBack.onError(e));
            }
        });
    }

    /** Deletes the compressed copies compressPicFile/compressPNGPicFile left in the cache folder. */
    public static void cleanBitmapCache() {
        FileUtils.deleteFile(new File(MyApplication.getGlApplication().getCacheDir(), "compress"));
    }
}
