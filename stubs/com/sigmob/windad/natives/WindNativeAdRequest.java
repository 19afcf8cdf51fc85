// Stand-in for the Sigmob ad SDK com.sigmob.windad (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdRequest;

import java.util.Map;

public final class WindNativeAdRequest extends WindAdRequest {
    public WindNativeAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
