/*
 * Stand-in for LinePagerGradientIndicator, a class the app's own fork of MagicIndicator
 * (net.lucode.hackware.magicindicator) added and no registry serves: the sliding line of
 * LinePagerIndicator, filled with a left-to-right gradient through its colours (one colour: solid).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.List;

public class LinePagerGradientIndicator extends LinePagerIndicator {

    public LinePagerGradientIndicator(Context context) {
        super(context);
    }

    @Override
    protected void drawLine(Canvas canvas) {
        List<Integer> colors = getColors();
        if (colors != null && colors.size() > 1) {
            int[] shaderColors = new int[colors.size()];
            for (int i = 0; i < shaderColors.length; i++) {
                shaderColors[i] = colors.get(i);
            }
            mPaint.setShader(new LinearGradient(mLineRect.left, 0, mLineRect.right, 0,
                    shaderColors, null, Shader.TileMode.CLAMP));
        } else {
            mPaint.setShader(null);
        }
        super.drawLine(canvas);
    }
}
