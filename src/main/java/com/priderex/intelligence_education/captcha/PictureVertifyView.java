package com.priderex.intelligence_education.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * The picture of the slider captcha: a square gap is cut at a random place, and the piece cut out
 * of it starts at the left edge. The slider moves the piece sideways ({@link #move}); on release
 * ({@link #loosen}) the piece fits when it is within {@link #TOLERANCE_FRACTION} of the block size
 * from the gap.
 */
public class PictureVertifyView extends AppCompatImageView {

    /** How far from the gap (as a share of the block size) the piece may stop and still fit. */
    static final float TOLERANCE_FRACTION = 0.2f;
    /** The block's side as a share of the picture's height. */
    private static final float BLOCK_FRACTION = 0.25f;

    private final Random random = new Random();
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int blockSize;
    /** Left and top of the gap, in view pixels; -1 until the view has a size. */
    private int gapLeft = -1;
    private int gapTop;
    /** Left of the moving piece, in view pixels. */
    private int pieceLeft;
    private Bitmap piece;

    public PictureVertifyView(Context context) {
        this(context, null);
    }

    public PictureVertifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        gapPaint.setColor(Color.argb(160, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    /** Cuts a new gap at a random place and puts the piece back at the left edge. */
    public void reset() {
        piece = null;
        pieceLeft = 0;
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            gapLeft = -1;
            invalidate();
            return;
        }
        blockSize = Math.max(1, (int) (h * BLOCK_FRACTION));
        // The gap stays in the right part, so the piece always has to be moved to reach it.
        int minLeft = Math.min(w - blockSize, blockSize * 2);
        gapLeft = minLeft + random.nextInt(Math.max(1, w - blockSize - minLeft));
        gapTop = random.nextInt(Math.max(1, h - blockSize));
        invalidate();
    }

    /** The travel of the piece, in pixels: from the left edge to the right edge less one block. */
    public int getMaxMove() {
        return Math.max(0, getWidth() - blockSize);
    }

    /** Moves the piece to the given left position (clamped to the picture). */
    public void move(int left) {
        pieceLeft = Math.max(0, Math.min(left, getMaxMove()));
        invalidate();
    }

    /** True when the piece, where it stands, fits the gap. */
    public boolean loosen() {
        return gapLeft >= 0 && Math.abs(pieceLeft - gapLeft) <= blockSize * TOLERANCE_FRACTION;
    }

    int getGapLeft() {
        return gapLeft;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gapLeft < 0) {
            return;
        }
        if (piece == null) {
            piece = cutPiece();
        }
        RectF gap = new RectF(gapLeft, gapTop, gapLeft + blockSize, gapTop + blockSize);
        canvas.drawRect(gap, gapPaint);
        RectF at = new RectF(pieceLeft, gapTop, pieceLeft + blockSize, gapTop + blockSize);
        if (piece != null) {
            canvas.drawBitmap(piece, null, at, piecePaint);
        }
        canvas.drawRect(at, borderPaint);
    }

    /** The part of the shown picture under the gap. */
    private Bitmap cutPiece() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        float sx = (float) source.getWidth() / getWidth();
        float sy = (float) source.getHeight() / getHeight();
        Rect src = new Rect((int) (gapLeft * sx), (int) (gapTop * sy),
                (int) ((gapLeft + blockSize) * sx), (int) ((gapTop + blockSize) * sy));
        if (src.width() <= 0 || src.height() <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(blockSize, blockSize, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(source, src, new Rect(0, 0, blockSize, blockSize), null);
        return out;
    }
}
