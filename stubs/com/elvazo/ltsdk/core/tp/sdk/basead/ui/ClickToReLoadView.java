// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;

import com.elvazo.ltsdk.core.tp.listeners.ReloadListener;

/** The "tap to reload" view shown when a page failed to load. */
public class ClickToReLoadView extends BaseATView {
    public ReloadListener reloadListener;

    public ClickToReLoadView(Context context) {
        super(context);
    }
}
