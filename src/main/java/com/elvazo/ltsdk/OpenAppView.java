package com.elvazo.ltsdk;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvazo.ltsdk.gt.base.models.AdgainAdUnit;

/** The prompt over a reward video asking the user to open the advertised app for the reward's remaining seconds. */
public final class OpenAppView extends FrameLayout {
    private final TextView button;

    public OpenAppView(Context context) {
        super(context);
        button = new TextView(context);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show(AdgainAdUnit adUnit, OnClickListener onOpen) {
        button.setText("打开应用体验 " + adUnit.rewardOpenAppTime + " 秒即可获得奖励");
        button.setOnClickListener(onOpen);
        setVisibility(VISIBLE);
    }
}
