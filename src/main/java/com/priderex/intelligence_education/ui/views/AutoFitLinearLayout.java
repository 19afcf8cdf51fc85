/*
 * Lets one chosen child of a LinearLayout shrink when its siblings and all margins leave too
 * little width. The child's id comes from the first attribute of the AutoFitLinearLayout styleable
 * and must be present when the view is built, or construction throws. onMeasure first measures
 * normally, then sums the widths and margins of visible children; if they overflow the content
 * width, it measures only the chosen child again at exactly the leftover width. The layout's own
 * measured size is left as the first pass set it.
 */
package com.priderex.intelligence_education.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.priderex.intelligence_education.R;

public class AutoFitLinearLayout extends LinearLayout {

    /**
     * Resource id of the child to shrink, read once in init.
     */
    private int autoFitViewId;
    /**
     * Cached lookup of that child, filled during the first measure.
     */
    private View autoFitView;

    public AutoFitLinearLayout(Context context) {
        this(context, null);
    }

    public AutoFitLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AutoFitLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        TypedArray arr = context.obtainStyledAttributes(attrs,
                R.styleable.AutoFitLinearLayout);
        // A missing attribute reads as 0, which the check below rejects by throwing, so inflating
        // this layout without the attribute fails.
        int autoFitID = arr.getResourceId(0, 0);
        arr.recycle();
        if (autoFitID <= 0) {
            throw new IllegalArgumentException("AutoFitLinearLayout autoFitViewId not valid");
        }
        this.autoFitViewId = autoFitID;
    }

    private View getAutoFitView() {
        // The lookup repeats only while the cache is null, so an id that finds no child is
        // searched again on each measure.
        if (autoFitView == null) {
            autoFitView = findViewById(autoFitViewId);
        }
        return autoFitView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View autoFit = getAutoFitView();
        int ignoreW = 0;
        int autoFitViewWidth = 0;
        for (int i = 0, count = getChildCount(); i < count; i ++) {
            View v = getChildAt(i);
            // Gone children take no space, so neither their width nor their margins count.
            if (v.getVisibility() == GONE) {
                continue;
            }
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ignoreW += ((MarginLayoutParams) v.getLayoutParams()).leftMargin +
                        ((MarginLayoutParams) v.getLayoutParams()).rightMargin;
            }
            // The chosen child's margins were already added to ignoreW above, so only its content
            // width is what can shrink.
            if (v == autoFit) {
                autoFitViewWidth = v.getMeasuredWidth();
            } else {
                ignoreW += v.getMeasuredWidth();
            }
        }
        // 其余子控件放不下时，压缩自适应控件的宽度
        if (ignoreW + autoFitViewWidth > getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) {
            // E.g. width 400, padding 10 and 10, siblings plus all margins 300: the chosen child
            // gets 400 - 20 - 300 = 80 px even if it first measured 150.
            int autoFitW = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - ignoreW;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) autoFit.getLayoutParams();
            // lp.width is set only for this measure and restored afterwards.
            int originalW = lp.width;
            lp.width = autoFitW;
            // EXACTLY forces the leftover width whatever the child asked for, while the height
            // spec is passed through unchanged.
            measureChild(autoFit, MeasureSpec.makeMeasureSpec(autoFitW, MeasureSpec.EXACTLY),
                    heightMeasureSpec);
            lp.width = originalW;
        }
    }
}
