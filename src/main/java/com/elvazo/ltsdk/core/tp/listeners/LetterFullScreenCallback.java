/*
 * Click callback that forwards both arguments unchanged to the full-screen letter view's
 * handleClick and adds no logic of its own.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import com.elvazo.ltsdk.core.tp.click.ClickCallback;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.LetterFullScreenATView;

public final class LetterFullScreenCallback implements ClickCallback {
    public final LetterFullScreenATView view;

    public LetterFullScreenCallback(LetterFullScreenATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(int permissionPageSource, int fromPageId) {
        this.view.handleClick(permissionPageSource, fromPageId);
    }
}
