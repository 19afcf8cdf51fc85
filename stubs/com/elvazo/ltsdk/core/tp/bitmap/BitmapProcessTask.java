// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Makes a round-cornered copy of a picture and hands it to the callback. */
public final class BitmapProcessTask implements Runnable {
    private final Bitmap bitmap;
    private final BitmapProcessCallback callback;

    public BitmapProcessTask(Context context, Bitmap bitmap, BitmapProcessCallback callback) {
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
            new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), r, r, paint);
            callback.onProcessed(out);
        } catch (Throwable e) {
            callback.onFailed();
        }
    }
}
