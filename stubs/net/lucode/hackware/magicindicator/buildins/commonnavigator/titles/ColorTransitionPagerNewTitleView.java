/*
 * Stand-in for ColorTransitionPagerNewTitleView, a class the app's own fork of MagicIndicator
 * (net.lucode.hackware.magicindicator) added and no registry serves: a title that blends from
 * normalColor to selectedColor as its page comes in, like ColorTransitionPagerTitleView.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerNewTitleView extends ColorTransitionPagerTitleView {

    public ColorTransitionPagerNewTitleView(Context context) {
        super(context);
    }
}
