// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;

public class LetterFullScreenATView extends BaseScreenATView {
    public LetterFullScreenATView(Context context) {
        super(context);
    }

    public void handleClick(int area, int type) {
        if (adEventListener != null) {
            adEventListener.onAdClick();
        }
    }
}
