package com.solvoto;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;

/**
 * Opens a screen as its caller does (class and extras) and checks it stays open. The screens opened are closed
 * by closeAll, so none is left listening on the app-wide event bus for the next test.
 */
public final class ScreenOpener {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private ScreenOpener() {
    }

    public static void closeAll() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished itself
            }
        }
        opened.clear();
    }

    public static <T extends Activity> T open(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        opened.add(controller);
        T activity = controller.setup().get();
        assertFalse(cls.getSimpleName() + " closed itself", activity.isFinishing());
        return activity;
    }

    /** The text of the title bar the base activities add. */
    public static String title(Activity activity) {
        return ((TextView) activity.findViewById(com.micknow.edu.R.id.tv_title)).getText().toString();
    }
}
