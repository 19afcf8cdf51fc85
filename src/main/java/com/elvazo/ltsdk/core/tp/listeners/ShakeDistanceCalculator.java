/*
 * Works from the view's on-screen position and the screen size cached in the ScreenInfo singleton.
 * Each cached dimension is filled from ScreenUtils the first time it reads 0, and the final
 * distance is truncated to an int.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import com.elvazo.ltsdk.core.tp.device.ScreenInfo;
import com.elvazo.ltsdk.core.tp.manager.SdkManager;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.ShakeNativeBorderThumbView;
import com.elvazo.ltsdk.core.tp.util.ScreenUtils;

/**
 * 计算view中心点到屏幕中心点的距离
 */
public final class ShakeDistanceCalculator {
    public final ShakeNativeBorderThumbView view;

    public ShakeDistanceCalculator(ShakeNativeBorderThumbView view) {
        this.view = view;
    }

    public final int getDistanceToCenter() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int currentLocationX = location[0];
        int currentLocationY = location[1];
        // Centres use integer halves, so a 201-pixel-wide view at x = 100 has centre x 200.
        int currentCenterX = (view.getWidth() / 2) + currentLocationX;
        int currentCenterY = (view.getHeight() / 2) + currentLocationY;

        ScreenInfo screenWidthHolder = ScreenInfo.getInstance();
        // A value of 0 marks the cache as unfilled, so a screen reported as 0 would be queried
        // again on every call.
        if (screenWidthHolder.screenWidth == 0) {
            screenWidthHolder.screenWidth = ScreenUtils.getScreenWidth(SdkManager.getInstance().context);
        }
        int screenWidth = screenWidthHolder.screenWidth;

        ScreenInfo screenHeightHolder = ScreenInfo.getInstance();
        if (screenHeightHolder.screenHeight == 0) {
            screenHeightHolder.screenHeight = ScreenUtils.getScreenHeight(SdkManager.getInstance().context);
        }
        int screenHeight = screenHeightHolder.screenHeight;

        int screenCenterX = screenWidth / 2;
        int screenCenterY = screenHeight / 2;

        double centerXDiff = Math.pow((currentCenterX - screenCenterX), 2.0);
        double centerYDiff = Math.pow((currentCenterY - screenCenterY), 2.0);

        // Example: a 200x100 view at (100, 500) has centre (200, 550); on a 1080x1920 screen the
        // centre is (540, 960), so the result is the square root of 340 squared plus 410 squared,
        // that is sqrt(283700), truncated to 532.
        return (int) Math.sqrt(centerXDiff + centerYDiff);
    }
}
