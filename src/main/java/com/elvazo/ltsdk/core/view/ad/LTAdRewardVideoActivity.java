package com.elvazo.ltsdk.core.view.ad;

import android.app.Activity;

/** The SDK's own reward video screen; isShowing is true while one is on screen. */
public class LTAdRewardVideoActivity extends Activity {
    public static volatile boolean isShowing;
}
