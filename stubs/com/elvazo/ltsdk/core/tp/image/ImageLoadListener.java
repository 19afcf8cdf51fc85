// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.image;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void onLoaded(String url, Bitmap bitmap);

    void onFailed(String url);
}
