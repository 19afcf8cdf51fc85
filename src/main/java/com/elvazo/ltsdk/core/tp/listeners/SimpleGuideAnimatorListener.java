/*
 * Animator update listener that moves a wave image along the guide view's line from start to end
 * and varies its radius. The animated value is scaled so the whole path plays out while the value
 * is at most 0.71428573; above that, the wave is hidden for the rest of the run.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.SimpleGuideToClickView;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.WaveAnimImageView;

/**
 * 引导View - 引导点击波纹
 */
public final class SimpleGuideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SimpleGuideToClickView guideView;
    public final WaveAnimImageView waveImage;

    public SimpleGuideAnimatorListener(SimpleGuideToClickView guideView, WaveAnimImageView waveImage) {
        this.guideView = guideView;
        this.waveImage = waveImage;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float f = (float) animation.getAnimatedValue();
        if (f > 0.71428573F) {
            this.waveImage.setVisibility(View.INVISIBLE);
            return;
        }

        // Progress goes from 0 at the start to 1 at the threshold, and x and y move linearly
        // between the guide view's start and end points.
        float progress = f / 0.71428573F;
        float x = this.guideView.startX + (this.guideView.endX - this.guideView.startX) * progress;
        float y = this.guideView.startY + (this.guideView.endY - this.guideView.startY) * progress;

        // 波纹半径在前 20% 进度内收缩到最小值，之后再扩大回最大值
        float radius;
        // Example: progress 0 gives the max radius, 0.1 gives the midpoint of min and max, 0.2
        // gives the min, and 1 returns to the max.
        if (progress < 0.2D) {
            radius = (float) ((1.0D - progress * 1.0F / 0.2D) * (this.guideView.maxWaveRadius - this.guideView.minWaveRadius) + this.guideView.minWaveRadius);
        } else {
            radius = (float) ((progress - 0.2D) * 1.0D / 0.8D * (this.guideView.maxWaveRadius - this.guideView.minWaveRadius) + this.guideView.minWaveRadius);
        }

        // The wave is positioned and shown only while the guide view is visible; any exception
        // from the update is swallowed, so it never reaches the animator.
        try {
            if (guideView.getVisibility() == View.VISIBLE) {
                WaveAnimParams params = new WaveAnimParams(x, y, radius);
                this.waveImage.setWaveAnimParams(params);
                if (this.waveImage.getVisibility() != View.VISIBLE) {
                    this.waveImage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable ignored) {
        }

    }
}
