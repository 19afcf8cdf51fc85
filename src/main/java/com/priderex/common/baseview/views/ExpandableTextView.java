package com.priderex.common.baseview.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows at most {@link #setMaxLines(int)} lines, ending with "..." and an open suffix when it is longer; a
 * tap on the suffix shows it all, ending with a close suffix (on a line of its own with
 * {@link #setCloseInNewLine(boolean)}) that folds it again. Lines are counted at the width given to
 * {@link #initWidth(int)}. With {@link #setHasAnimation(boolean)} the height slides between the two.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final long ANIMATION_MS = 300;

    private int mInitWidth;
    private int mMaxLines;
    private boolean mHasAnimation;
    private boolean mCloseInNewLine;
    private int mOpenSuffixColor = Color.parseColor("#F23030");
    private int mCloseSuffixColor = Color.parseColor("#F23030");
    private String mOpenSuffix = "展开";
    private String mCloseSuffix = "收起";

    private CharSequence mOriginalText = "";
    private CharSequence mOpenText;
    private CharSequence mCloseText;
    private boolean mExpandable;
    private boolean mOpened;
    private ValueAnimator mAnimator;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (mMaxLines == 0) {
            mMaxLines = Integer.MAX_VALUE;
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /** The width, in pixels, the text is laid out at. */
    public void initWidth(int width) {
        mInitWidth = width;
    }

    /** The lines shown while folded; the view itself never cuts the text. */
    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setHasAnimation(boolean hasAnimation) {
        mHasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        mCloseInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        mOpenSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        mCloseSuffixColor = color;
    }

    public void setOpenSuffix(String openSuffix) {
        mOpenSuffix = openSuffix == null ? "" : openSuffix;
    }

    public void setCloseSuffix(String closeSuffix) {
        mCloseSuffix = closeSuffix == null ? "" : closeSuffix;
    }

    /** Shows the text, folded when it needs more lines than allowed. */
    public void setOriginalText(CharSequence text) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mOriginalText = text == null ? "" : text;
        mOpened = false;
        int width = textWidth();
        if (width <= 0 || makeLayout(mOriginalText, width).getLineCount() <= mMaxLines) {
            mExpandable = false;
            setText(mOriginalText);
            return;
        }
        mExpandable = true;
        Layout layout = makeLayout(mOriginalText, width);
        int end = layout.getLineEnd(mMaxLines - 1);
        CharSequence head = trimEnd(mOriginalText.subSequence(0, end));
        SpannableStringBuilder folded = fold(head);
        while (head.length() > 0 && makeLayout(folded, width).getLineCount() > mMaxLines) {
            head = trimEnd(head.subSequence(0, head.length() - 1));
            folded = fold(head);
        }
        mCloseText = folded;
        SpannableStringBuilder open = new SpannableStringBuilder(mOriginalText);
        if (mCloseInNewLine) {
            open.append('\n');
        }
        appendSuffix(open, mCloseSuffix, mCloseSuffixColor);
        mOpenText = open;
        setText(mCloseText);
    }

    private SpannableStringBuilder fold(CharSequence head) {
        SpannableStringBuilder folded = new SpannableStringBuilder(head).append(ELLIPSIS);
        appendSuffix(folded, mOpenSuffix, mOpenSuffixColor);
        return folded;
    }

    private void appendSuffix(SpannableStringBuilder text, String suffix, final int color) {
        int start = text.length();
        text.append(suffix);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                switchOpenClose();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void switchOpenClose() {
        if (!mExpandable) {
            return;
        }
        mOpened = !mOpened;
        final CharSequence target = mOpened ? mOpenText : mCloseText;
        int width = textWidth();
        if (!mHasAnimation || width <= 0 || getHeight() == 0) {
            setText(target);
            return;
        }
        int from = getHeight();
        int to = makeLayout(target, width).getHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
        if (mOpened) {
            setText(target);
        }
        mAnimator = ValueAnimator.ofInt(from, to).setDuration(ANIMATION_MS);
        mAnimator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.height = (int) animation.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                setText(target);
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(params);
                }
            }
        });
        mAnimator.start();
    }

    private int textWidth() {
        int width = mInitWidth > 0 ? mInitWidth : getWidth();
        return width - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    private Layout makeLayout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private static CharSequence trimEnd(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }
}
