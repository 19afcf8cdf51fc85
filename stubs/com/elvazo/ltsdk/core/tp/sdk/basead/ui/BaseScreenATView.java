// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;

import com.elvazo.ltsdk.core.tp.listeners.ViewPostHelper;

public class BaseScreenATView extends BaseATView {
    public ViewPostHelper postHelper;

    public BaseScreenATView(Context context) {
        super(context);
    }
}
