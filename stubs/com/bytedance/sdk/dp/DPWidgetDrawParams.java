/* Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not on Maven Central): the settings of the feed widget. */
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    private int adOffset;
    private int drawContentType;
    private boolean hideClose;
    private View.OnClickListener closeListener;
    private IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int offset) {
        adOffset = offset;
        return this;
    }

    public DPWidgetDrawParams drawContentType(int type) {
        drawContentType = type;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        hideClose = hide;
        closeListener = listener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
