// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.video;

import com.elvazo.ltsdk.core.tp.entity.AdClickRecord;
import com.elvazo.ltsdk.core.tp.entity.AdInfo;

public interface AdInfoProvider {
    AdInfo getAdInfo();

    AdClickRecord getAdClickRecord();
}
