package com.elvazo.ltsdk.core.device;

import com.elvazo.ltsdk.core.bean.TestRequest;

/** Receives the ad request DeviceRequestBuilder made. */
public interface RequestCallback {
    void onRequestReady(TestRequest request);
}
