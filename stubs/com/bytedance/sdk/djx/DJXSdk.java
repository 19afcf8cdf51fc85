/* Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not on Maven Central): SDK start-up and the widget
 * factory. start answers success once init ran (failure otherwise), posted to the main thread; the widgets it makes
 * hold a blank fragment, since no drama content can be had here. */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String msg);
    }

    public interface IDJXWidgetFactory {
        IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params);

        IDJXWidget createDraw(DJXWidgetDrawParams params);
    }

    private static volatile DJXSdkConfig config;
    private static volatile boolean started;
    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
            return new BlankWidget();
        }

        @Override
        public IDJXWidget createDraw(DJXWidgetDrawParams params) {
            return new BlankWidget();
        }
    };

    private DJXSdk() {
    }

    public static void init(Context context, String settingsFile, DJXSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(final StartListener listener) {
        final boolean ok = config != null;
        started = ok;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStartComplete(ok, ok ? "success" : "DJXSdk.init was not called");
                }
            }
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    private static final class BlankWidget implements IDJXWidget {
        private final BlankDramaFragment fragment = new BlankDramaFragment();

        @Override
        public BlankDramaFragment getFragment() {
            return fragment;
        }
    }
}
