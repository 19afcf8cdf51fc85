/*
 * Stand-in for ColorTransitionPagerTitleSetSizeView, a class the app's own fork of MagicIndicator
 * (net.lucode.hackware.magicindicator) added and no registry serves: a colour-blending title shown
 * at setSelectTextSize's size (sp) while its page is selected and at its own text size otherwise.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;

public class ColorTransitionPagerTitleSetSizeView extends ColorTransitionPagerTitleView {

    private float mNormalSizeSp = 14f;
    private int mSelectTextSizeSp;

    public ColorTransitionPagerTitleSetSizeView(Context context) {
        super(context);
    }

    /** The normal size, in sp. */
    @Override
    public void setTextSize(float size) {
        mNormalSizeSp = size;
        super.setTextSize(size);
    }

    public void setSelectTextSize(int sizeSp) {
        mSelectTextSizeSp = sizeSp;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (mSelectTextSizeSp > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectTextSizeSp);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalSizeSp);
    }
}
