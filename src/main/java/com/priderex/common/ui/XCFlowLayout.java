package com.priderex.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.priderex.common.bean.ProductionLabelBean;

import java.util.List;

/**
 * Flow layout of a work's chosen labels: each label is a chip ({@link MyLabelSelectView}) that can be
 * deleted, which takes it out of the caller's list and tells the listener. Wraps like
 * {@link LabelFlowLayout}.
 */
public class XCFlowLayout extends LabelFlowLayout {
    private XCFlowLayout.addViewListener mListener;
    private List<ProductionLabelBean.SimpleProductionLabel> mLabels;
    private int mFlags;

    public XCFlowLayout(Context context) {
        super(context);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAddView(XCFlowLayout.addViewListener listener) {
        mListener = listener;
    }

    /**
     * Appends a chip for each label. flags goes to the chip (3: no delete icon).
     */
    public void setChildView(List<ProductionLabelBean.SimpleProductionLabel> labels, int flags, Context context) {
        mLabels = labels;
        mFlags = flags;
        for (ProductionLabelBean.SimpleProductionLabel label : labels) {
            addChip(label);
        }
    }

    /**
     * Appends a chip for one more label, also to the list given to the last setChildView.
     */
    public void addView(ProductionLabelBean.SimpleProductionLabel label) {
        if (mLabels != null) {
            mLabels.add(label);
        }
        addChip(label);
    }

    private void addChip(ProductionLabelBean.SimpleProductionLabel label) {
        MyLabelSelectView view = new MyLabelSelectView(getContext(), label, mFlags, (chip, deleted) -> {
            removeView(chip);
            if (mLabels != null) {
                mLabels.remove(deleted);
            }
            if (mListener != null) {
                mListener.OnDelete(deleted);
            }
        });
        view.setTag(label);
        MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = mHSpace / 2;
        lp.rightMargin = mHSpace / 2;
        lp.topMargin = mVSpace / 2;
        lp.bottomMargin = mVSpace / 2;
        view.setLayoutParams(lp);
        view.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnSelect((ProductionLabelBean.SimpleProductionLabel) v.getTag());
            }
        });
        addView(view);
    }

    /** OnSelect: a chip was tapped; OnDelete: a chip was deleted. */
    public interface addViewListener {
        void OnSelect(ProductionLabelBean.SimpleProductionLabel label);

        void OnDelete(ProductionLabelBean.SimpleProductionLabel label);
    }
}
