package com.priderex.common.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.priderex.common.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Picture compression before upload, and sampled decoding of streamed pictures.
 */
public class BitmapUtils {
    /** Longest side of a compressed picture, in px. */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Told on the main thread how a compression goes. */
    public interface CompressCallBack {
        /** Compression of this source file begins. */
        void onStart(File file);

        /** The compressed file, in the app's cache folder. */
        void onSuccess(File file);

        void onError(Throwable e);
    }

    /** Compresses a picture to a JPEG in the background. */
    public static void compressPicFile(String filePath, CompressCallBack callBack) {
        compress(filePath, Bitmap.CompressFormat.JPEG, ".jpg", callBack);
    }

    /** Compresses a picture to a PNG (keeping transparency) in the background. */
    public static void compressPNGPicFile(String filePath, CompressCallBack callBack) {
        compress(filePath, Bitmap.CompressFormat.PNG, ".png", callBack);
    }

    private static void compress(final String filePath, final Bitmap.CompressFormat format, final String suffix,
                                 final CompressCallBack callBack) {
        final File source = filePath == null ? null : new File(filePath);
        if (source == null || !source.isFile()) {
            mainHandler.post(() -> callBack.onError(new IOException("no such picture: " + filePath)));
            return;
        }
        mainHandler.post(() -> callBack.onStart(source));
        executor.execute(() -> {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = calculateInSampleSize(bounds, MAX_SIDE, MAX_SIDE);
                Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), opts);
                if (bitmap == null) {
                    throw new IOException("not a picture: " + filePath);
                }
                File dir = new File(MyApplication.getGlApplication().getCacheDir(), "compress");
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("can't make " + dir);
                }
                File out = new File(dir, System.currentTimeMillis() + suffix);
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(format, JPEG_QUALITY, os);
                }
                bitmap.recycle();
                mainHandler.post(() -> callBack.onSuccess(out));
            } catch (Throwable e) {
                mainHandler.post(() -> callBack.onError(e));
            }
        });
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }

    /**
     * Decodes a picture sampled down to about reqWidth x reqHeight: the first stream is read for
     * the size, the second (over the same bytes) is decoded.
     */
    public static Bitmap decodeSampledBitmapFromInputStream(InputStream boundsStream, InputStream dataStream,
                                                            int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(boundsStream, null, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(dataStream, null, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return 1;
        }
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /** Deletes the compressed copies compressPicFile/compressPNGPicFile left in the cache folder. */
    public static void cleanBitmapCache() {
        FileUtils.deleteFile(new File(MyApplication.getGlApplication().getCacheDir(), "compress"));
    }
}
