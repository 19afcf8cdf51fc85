package com.elvazo.ltsdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/** The advertised app's privacy links (name to link); tapping one tells the listener. */
public final class PrivacyDialog extends Dialog {

    public interface PrivacyDialogListener {
        void onLinkClick(String link);

        void onShow();

        void onDismiss();
    }

    public PrivacyDialog(Activity activity, Map<String, String> links, PrivacyDialogListener listener) {
        super(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        if (links != null) {
            for (Map.Entry<String, String> e : links.entrySet()) {
                TextView item = new TextView(activity);
                item.setText(e.getKey());
                item.setOnClickListener(v -> listener.onLinkClick(e.getValue()));
                list.addView(item);
            }
        }
        setContentView(list);
        setOnShowListener(d -> listener.onShow());
        setOnDismissListener(d -> listener.onDismiss());
    }
}
