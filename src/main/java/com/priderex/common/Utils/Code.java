package com.priderex.common.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picture captcha: each {@link #createBitmap} draws a new random code, which {@link #getCode} then returns.
 */
public class Code {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int LINE_COUNT = 4;
    private static int codeLength = 4;
    private static Code instance;

    private final Random random = new Random();
    private String code = "";

    public static Code getInstance() {
        if (instance == null) {
            instance = new Code();
        }
        return instance;
    }

    public static void setDefaultCodeLength(int length) {
        codeLength = length;
    }

    /** The code drawn by the last createBitmap, "" before the first. */
    public String getCode() {
        return code;
    }

    public Bitmap createBitmap(int width, int height) {
        width = Math.max(width, 1);
        height = Math.max(height, 1);
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xF0, 0xF0, 0xF0));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.6f);
        float step = (float) width / (codeLength + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            paint.setTextSkewX(random.nextInt(11) / 10f - 0.5f);
            float y = height * 0.65f + random.nextInt(Math.max(height / 5, 1)) - height / 10f;
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    private int randomColor() {
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
