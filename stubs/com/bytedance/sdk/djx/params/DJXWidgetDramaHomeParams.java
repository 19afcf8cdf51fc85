/* Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not on Maven Central): the settings of the drama home widget. */
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaHomeParams {
    private final DJXDramaDetailConfig detailConfig;
    private IDJXDramaHomeListener listener;
    private long topDramaId;
    private boolean showBackBtn;

    private DJXWidgetDramaHomeParams(DJXDramaDetailConfig detailConfig) {
        this.detailConfig = detailConfig;
    }

    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig detailConfig) {
        return new DJXWidgetDramaHomeParams(detailConfig);
    }

    public DJXWidgetDramaHomeParams listener(IDJXDramaHomeListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXWidgetDramaHomeParams topDramaId(long topDramaId) {
        this.topDramaId = topDramaId;
        return this;
    }

    public DJXWidgetDramaHomeParams showBackBtn(boolean show) {
        showBackBtn = show;
        return this;
    }
}
