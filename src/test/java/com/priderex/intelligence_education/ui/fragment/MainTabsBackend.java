package com.priderex.intelligence_education.ui.fragment;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.priderex.intelligence_education.ui.activity.ScreenBackend;
import com.zalbenex.beans.UserBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for the main tabs' tests, as the screens' tests have it (ScreenBackend), with waits that let
 * a frame's worth of time pass and a look-up of the tabs' fragments.
 */
final class MainTabsBackend {
    private MainTabsBackend() {
    }

    static BackendServer start() throws IOException {
        return ScreenBackend.start();
    }

    /** Signs a seeded user in with its password (through the presenter) and keeps it as the login screen does. */
    static UserBean signIn(String phone, String password) {
        return ScreenBackend.signIn(phone, password);
    }

    /** Keeps a signed-in user as the login screen does. */
    static void keep(UserBean user) {
        ScreenBackend.keep(user);
    }

    /** The fragment of the given class the activity (or one of its fragments) holds. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The texts of the views with this id under the given view. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // a frame's worth of time too, so lists lay out the rows they were handed
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue(what, done.getAsBoolean());
    }
}
