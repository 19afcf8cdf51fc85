/* Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not on Maven Central): SDK start-up and the widget
 * factory. start answers success once init ran (failure otherwise), posted to the main thread; the feed widget holds
 * a blank fragment, since no content can be had here. */
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public final class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String msg);
    }

    public interface IDPWidgetFactory {
        IDPWidget createDraw(DPWidgetDrawParams params);
    }

    /** The page the feed widget shows: an empty frame. */
    public static class BlankFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    private static volatile DPSdkConfig config;
    private static volatile boolean started;
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            final BlankFragment fragment = new BlankFragment();
            return new IDPWidget() {
                @Override
                public Fragment getFragment() {
                    return fragment;
                }
            };
        }
    };

    private DPSdk() {
    }

    public static void init(Context context, String settingsFile, DPSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(final StartListener listener) {
        final boolean ok = config != null;
        started = ok;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStartComplete(ok, ok ? "success" : "DPSdk.init was not called");
                }
            }
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
