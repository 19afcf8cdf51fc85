package com.priderex.common.baseview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * The crop screen's picture under a clip frame: the picture can be dragged and pinched but always covers the frame,
 * whose outside is dimmed. The frame is a circle ({@link #TYPE_CIRCLE}) or a rectangle of the ratio
 * {@link #setClipRatio(int, int)} gives ({@link #TYPE_RECTANGLE}, 1:1 by default), inset from the sides.
 * {@link #clip()} returns the part of the picture inside the frame.
 */
public class ClipViewLayout extends FrameLayout {
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_RECTANGLE = 2;
    private static final int MAX_DECODE_SIZE = 2048;

    private final ImageView mImageView;
    private final ClipFrameView mFrameView;
    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final float mHorizontalPadding;
    private int mClipType = TYPE_RECTANGLE;
    private int mRatioWidth = 1;
    private int mRatioHeight = 1;
    private Bitmap mBitmap;
    private float mMinScale = 1f;
    private float mLastX;
    private float mLastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHorizontalPadding = 30 * context.getResources().getDisplayMetrics().density;
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFrameView = new ClipFrameView(context);
        addView(mFrameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setClipType(int clipType) {
        mClipType = clipType;
        updateFrame();
    }

    /** The rectangle frame's width to height, e.g. 2:3. */
    public void setClipRatio(int width, int height) {
        if (width > 0 && height > 0) {
            mRatioWidth = width;
            mRatioHeight = height;
            updateFrame();
        }
    }

    /** Shows the picture (a file or content Uri), scaled down on decoding when it is large. */
    public void setImageSrc(Uri uri) {
        mBitmap = decode(uri);
        mImageView.setImageBitmap(mBitmap);
        fitToFrame();
    }

    /** The part of the picture inside the frame, at the picture's own scale on screen; null without a picture. */
    public Bitmap clip() {
        if (mBitmap == null || mFrame.isEmpty()) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(Math.round(mFrame.width()), Math.round(mFrame.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-mFrame.left, -mFrame.top);
        canvas.drawBitmap(mBitmap, mMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFrame();
    }

    private void updateFrame() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float frameWidth = w - 2 * mHorizontalPadding;
        float frameHeight = mClipType == TYPE_CIRCLE ? frameWidth : frameWidth * mRatioHeight / mRatioWidth;
        if (frameHeight > h) {
            frameWidth = frameWidth * h / frameHeight;
            frameHeight = h;
        }
        mFrame.set((w - frameWidth) / 2, (h - frameHeight) / 2, (w + frameWidth) / 2, (h + frameHeight) / 2);
        mFrameView.invalidate();
        fitToFrame();
    }

    /** The smallest scale at which the picture covers the frame, centred on it. */
    private void fitToFrame() {
        if (mBitmap == null || mFrame.isEmpty()) {
            return;
        }
        mMinScale = Math.max(mFrame.width() / mBitmap.getWidth(), mFrame.height() / mBitmap.getHeight());
        mMatrix.reset();
        mMatrix.postScale(mMinScale, mMinScale);
        mMatrix.postTranslate(mFrame.centerX() - mBitmap.getWidth() * mMinScale / 2,
                mFrame.centerY() - mBitmap.getHeight() * mMinScale / 2);
        mImageView.setImageMatrix(mMatrix);
    }

    private void keepFrameCovered() {
        if (mBitmap == null) {
            return;
        }
        float[] values = new float[9];
        mMatrix.getValues(values);
        if (values[Matrix.MSCALE_X] < mMinScale) {
            float grow = mMinScale / values[Matrix.MSCALE_X];
            mMatrix.postScale(grow, grow, mFrame.centerX(), mFrame.centerY());
        }
        RectF shown = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(shown);
        float dx = shown.left > mFrame.left ? mFrame.left - shown.left : (shown.right < mFrame.right ? mFrame.right - shown.right : 0);
        float dy = shown.top > mFrame.top ? mFrame.top - shown.top : (shown.bottom < mFrame.bottom ? mFrame.bottom - shown.bottom : 0);
        mMatrix.postTranslate(dx, dy);
        mImageView.setImageMatrix(mMatrix);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mLastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                mLastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mLastX = event.getX(0);
                mLastY = event.getY(0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepFrameCovered();
                }
                mLastX = event.getX(0);
                mLastY = event.getY(0);
                break;
            default:
                break;
        }
        return true;
    }

    /** Dims what lies outside the frame and outlines the frame. */
    private class ClipFrameView extends View {
        private final Paint mBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mOutside = new Path();

        ClipFrameView(Context context) {
            super(context);
            mBorder.setStyle(Paint.Style.STROKE);
            mBorder.setColor(Color.WHITE);
            mBorder.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mOutside.reset();
            mOutside.setFillType(Path.FillType.EVEN_ODD);
            mOutside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (mClipType == TYPE_CIRCLE) {
                mOutside.addCircle(mFrame.centerX(), mFrame.centerY(), mFrame.width() / 2, Path.Direction.CW);
                canvas.drawColor(0x00000000);
                canvas.drawPath(mOutside, dim());
                canvas.drawCircle(mFrame.centerX(), mFrame.centerY(), mFrame.width() / 2, mBorder);
            } else {
                mOutside.addRect(mFrame, Path.Direction.CW);
                canvas.drawPath(mOutside, dim());
                canvas.drawRect(mFrame, mBorder);
            }
        }

        private Paint dim() {
            Paint paint = new Paint();
            paint.setColor(0xAA000000);
            return paint;
        }
    }
}
