/* Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not on Maven Central): the events of the drama home page. */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public abstract class IDJXDramaHomeListener {
    public void onItemClick(DJXDrama drama, Map<String, Object> params) {
    }
}
