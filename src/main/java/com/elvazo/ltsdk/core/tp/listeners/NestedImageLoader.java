package com.elvazo.ltsdk.core.tp.listeners;

import android.graphics.Bitmap;

import com.elvazo.ltsdk.core.tp.bitmap.BitmapProcessTask;
import com.elvazo.ltsdk.core.tp.image.ImageLoadListener;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.NestedImageView;
import com.elvazo.ltsdk.core.tp.thread.TaskExecutor;

/** Loads a picture into a nested image view, round-cornered. */
public final class NestedImageLoader implements ImageLoadListener {
    public final NestedImageView parent;

    public NestedImageLoader(NestedImageView parent) {
        this.parent = parent;
    }

    @Override
    public void onLoaded(String url, Bitmap bitmap) {
        TaskExecutor.getInstance().execute(new BitmapProcessTask(parent.getContext(), bitmap, new NestedBitmapCallback(this)));
    }

    @Override
    public void onFailed(String url) {
    }
}
