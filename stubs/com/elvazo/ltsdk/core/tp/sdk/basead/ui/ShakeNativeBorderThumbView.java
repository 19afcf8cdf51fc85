// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;
import android.view.View;

public class ShakeNativeBorderThumbView extends View {
    public String logTag = "ShakeNativeBorderThumbView";

    public ShakeNativeBorderThumbView(Context context) {
        super(context);
    }
}
