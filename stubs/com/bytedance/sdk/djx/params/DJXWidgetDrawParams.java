/* Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not on Maven Central): the settings of the drama feed widget. */
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDrawParams {
    private int adOffset;
    private int drawContentType;
    private int drawChannelType;
    private boolean hideChannelName;
    private boolean hideDramaInfo;
    private boolean hideDramaEnter;
    private boolean hideFavorButton;
    private int dramaFree;
    private int topDramaId;
    private boolean hideClose;
    private View.OnClickListener closeListener;
    private IDJXDrawListener listener;
    private IDJXAdListener adListener;
    private DJXDramaDetailConfig detailConfig;

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams adOffset(int offset) {
        adOffset = offset;
        return this;
    }

    public DJXWidgetDrawParams drawContentType(int type) {
        drawContentType = type;
        return this;
    }

    public DJXWidgetDrawParams drawChannelType(int type) {
        drawChannelType = type;
        return this;
    }

    public DJXWidgetDrawParams hideChannelName(boolean hide) {
        hideChannelName = hide;
        return this;
    }

    public DJXWidgetDrawParams hideDramaInfo(boolean hide) {
        hideDramaInfo = hide;
        return this;
    }

    public DJXWidgetDrawParams hideDramaEnter(boolean hide) {
        hideDramaEnter = hide;
        return this;
    }

    public DJXWidgetDrawParams hideFavorButton(boolean hide) {
        hideFavorButton = hide;
        return this;
    }

    public DJXWidgetDrawParams dramaFree(int free) {
        dramaFree = free;
        return this;
    }

    public DJXWidgetDrawParams topDramaId(int id) {
        topDramaId = id;
        return this;
    }

    public DJXWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        hideClose = hide;
        closeListener = listener;
        return this;
    }

    public DJXWidgetDrawParams listener(IDJXDrawListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXWidgetDrawParams adListener(IDJXAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig config) {
        detailConfig = config;
        return this;
    }
}
