package com.elvazo.ltsdk.core.view.holder;

import android.widget.TextView;

/** The call-to-action button of an ad view. */
public final class ButtonHolder {
    private final TextView button;

    public ButtonHolder(TextView button) {
        this.button = button;
    }

    public TextView getButton() {
        return button;
    }
}
