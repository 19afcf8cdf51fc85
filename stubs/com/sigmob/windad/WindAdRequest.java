// Stand-in for the Sigmob ad SDK com.sigmob.windad (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.sigmob.windad;

import java.util.Map;

/** Placement, user and extra options of a load. */
public class WindAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public WindAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }
}
