// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;

import com.elvazo.ltsdk.core.tp.media.MediaEventListener;

public class BaseMediaATView extends BaseATView {
    public MediaEventListener mediaEventListener;

    public BaseMediaATView(Context context) {
        super(context);
    }
}
