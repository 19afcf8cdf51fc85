// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;
import android.widget.ImageView;

public class AsseblemCardSplashATView extends BaseSdkSplashATView {
    public ImageView cardImageView;

    public AsseblemCardSplashATView(Context context) {
        super(context);
    }
}
