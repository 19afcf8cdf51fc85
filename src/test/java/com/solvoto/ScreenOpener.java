package com.solvoto;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

/** Opens a screen as its caller does (class and extras) and checks it stays open. */
public final class ScreenOpener {
    private ScreenOpener() {
    }

    public static <T extends Activity> T open(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        assertFalse(cls.getSimpleName() + " closed itself", activity.isFinishing());
        return activity;
    }

    /** The text of the title bar the base activities add. */
    public static String title(Activity activity) {
        return ((TextView) activity.findViewById(com.micknow.edu.R.id.tv_title)).getText().toString();
    }
}
