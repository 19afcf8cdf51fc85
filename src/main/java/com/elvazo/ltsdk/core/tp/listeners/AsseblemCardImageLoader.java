/*
 * Handles a finished image load for the card splash view by sending the bitmap down two separate
 * paths. When the URL matches the offer's image URL, an AsseblemCardBitmapTask is posted to the
 * layout's queue to show the bitmap in wrapImage. A BitmapProcessTask is also run on the shared
 * TaskExecutor, and its AsseblemCardRoundImageCallback puts the result into roundImage. Both
 * helpers read this loader's final fields, so the layout and both image views must be set when a
 * matching load arrives.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.core.tp.bitmap.BitmapProcessCallback;
import com.elvazo.ltsdk.core.tp.bitmap.BitmapProcessTask;
import com.elvazo.ltsdk.core.tp.image.ImageLoadListener;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.AsseblemCardSplashATView;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.WrapRoundImageView;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.component.RoundImageView;
import com.elvazo.ltsdk.core.tp.thread.TaskExecutor;

/**
 * 开屏图片加载成功后更新卡片图片
 */
public final class AsseblemCardImageLoader implements ImageLoadListener {
    public final AsseblemCardSplashATView view;
    public final FrameLayout layout;
    public final WrapRoundImageView wrapImage;
    public final RoundImageView roundImage;

    public AsseblemCardImageLoader(AsseblemCardSplashATView view, FrameLayout layout, WrapRoundImageView wrapImage, RoundImageView roundImage) {
        this.view = view;
        this.layout = layout;
        this.wrapImage = wrapImage;
        this.roundImage = roundImage;
    }

    @Override
    public final void onFailed(String url) {
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        // TextUtils.equals treats two nulls as equal, so a null URL matches a null offer image
        // URL; any other mismatch drops the bitmap.
        if (TextUtils.equals(url, view.offer.imageUrl)) {
            // Posting hands the view update to the layout's message queue instead of touching the
            // views from inside the loader callback.
            this.layout.post(new AsseblemCardBitmapTask(this, bitmap));
            Context context = this.view.getContext();
            BitmapProcessCallback callback = new AsseblemCardRoundImageCallback(this);
            TaskExecutor.getInstance().execute(new BitmapProcessTask(context, bitmap, callback));
        }

    }
}
