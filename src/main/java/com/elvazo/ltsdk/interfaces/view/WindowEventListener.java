package com.elvazo.ltsdk.interfaces.view;

import android.view.MotionEvent;

/** What RootFrameLayout reports of its window. */
public interface WindowEventListener {
    void onAttached();

    void onDetached();

    void onVisibilityChanged(int visibility);

    void onTouch(MotionEvent event);
}
