// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The blank ad every load gives: valid until destroyed, eCPM 0; its view closes when tapped. */
public abstract class BlankAd {
    protected boolean destroyed;
    protected View view;

    public boolean isValid() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
        removeView();
    }

    public int getEcpm() {
        return 0;
    }

    /** A blank view that removes itself and calls onClose when tapped. */
    protected View blankView(Context context, Runnable onClose) {
        view = new FrameLayout(context);
        view.setOnClickListener(v -> {
            removeView();
            onClose.run();
        });
        return view;
    }

    protected void showIn(Activity activity, Runnable onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(blankView(activity, onClose), new FrameLayout.LayoutParams(-1, -1));
    }

    private void removeView() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
