// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.nativ;

import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.qy.ads.QYAd;

import java.util.List;

/** Data of a self-rendered ad (this stand-in never loads one). */
public final class LTAdQYNativeRenderData extends QYAd {
    private String title = "";
    private String desc = "";
    private String imageUrl = "";
    private String iconUrl = "";

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public View bindAdToView(ViewGroup container, List<View> clickViews) {
        return container;
    }

    public void setNativeEventListener(LTAdQYNativeEventListener listener) {
    }

    public void setNativeMediaListener(LTAdQYNativeMediaListener listener) {
    }
}
