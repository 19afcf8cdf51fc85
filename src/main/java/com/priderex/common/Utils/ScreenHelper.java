package com.priderex.common.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen sizes, system bars and brightness, read from the real display metrics.
 */
public class ScreenHelper {

    /** Width of the app's display area in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the app's display area in px (without the navigation bar). */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Full physical width in px, system bars included. */
    public static int getScreenRealWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    /** Full physical height in px, system bars included. */
    public static int getScreenRealHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            dm.setTo(context.getResources().getDisplayMetrics());
            return dm;
        }
        Display display = wm.getDefaultDisplay();
        display.getRealMetrics(dm);
        return dm;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    private static int getSystemDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Whether a navigation bar takes part of the screen: the real height exceeds the usable one. */
    public static boolean hasNavBarWithSize(Context context) {
        DisplayMetrics real = getRealMetrics(context);
        DisplayMetrics shown = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        wm.getDefaultDisplay().getMetrics(shown);
        return real.heightPixels - shown.heightPixels > 0 || real.widthPixels - shown.widthPixels > 0;
    }

    /** Hides the navigation bar (immersive, it comes back on a swipe). */
    public static void hideNavBar(Window window) {
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(flags);
    }

    /** The system brightness, 0 to 255. */
    public static int getScreenBrightness(Context context) {
        ContentResolver resolver = context.getContentResolver();
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static boolean isAutoBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }
}
