package com.elvazo.ltsdk.core.view.holder;

import com.elvazo.ltsdk.core.view.AdViewHolder;

/** The views of a feed ad. */
public final class FeedViewHolder {
    public final AdViewHolder adViewHolder = new AdViewHolder();
}
