package com.priderex.intelligence_education.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.priderex.common.http.OkhttpFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * What Android and a person do around the app, and no more: the backend on this machine, the launcher starting the
 * manifest's launcher activity, the system starting each activity and service the app asks for (pausing the activity
 * below, destroying what finished), time passing, a tap on what the screen shows, and what the screen shows (texts, a picture).
 */
final class Host {
    private static BackendServer backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> all = new ArrayList<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    /** A device as the app expects one: with its primary shared storage (Robolectric's has none). */
    Host() {
        ShadowEnvironment.addExternalDir("emulated/0");
    }

    /**
     * Starts the backend stand-in on this machine (once per JVM) in its seeded state and points the app at it
     * (-Dedu.api.host / -Dedu.live.host). The app keeps one client per service, made with the host it read first;
     * they are made again, as a new process would.
     */
    static BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0, BackendServer.defaultSeed());
        }
        backend.store().reset();
        System.setProperty("edu.api.host", backend.url());
        System.setProperty("edu.live.host", backend.url() + "/");
        OkhttpFactory.init();
        OkhttpFactory.helperMap.clear();
        return backend;
    }

    /** Starts the manifest's launcher activity as the home screen does, or the activity a link's intent names. */
    Activity launch(Intent intent) throws ClassNotFoundException {
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        }
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return start(intent);
    }

    /** The activity on top, once the app has had time (real and clock) to go on: each activity it started is started. */
    Activity settle(long millis) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                start(next);
                end = Math.max(end, System.currentTimeMillis() + 1000);
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                startService(service);
            }
            sleep(20);
        }
        return top();
    }

    /** Every activity started, in order. */
    List<Activity> started() {
        List<Activity> started = new ArrayList<>();
        for (ActivityController<? extends Activity> c : all) {
            started.add(c.get());
        }
        return started;
    }

    Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        Activity below = top();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        for (ActivityController<? extends Activity> old : new ArrayList<>(stack)) {
            Activity a = old.get();
            if (a.isFinishing() && !a.isDestroyed()) {
                old.pause().stop().destroy();
                stack.remove(old);
            } else if (a == below) {
                old.pause().stop();
            }
        }
        stack.add(c);
        all.add(c);
        return c.get();
    }

    /** Creates the service the app started, if it is new, and hands it the start as the system does. */
    private void startService(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        ServiceController<? extends Service> c = services.get(type);
        if (c == null) {
            c = Robolectric.buildService(type, intent).create();
            services.put(type, c);
        }
        c.withIntent(intent).startCommand(0, ++startId);
    }

    /** The status the app ended the process with (System.exit), or null while it runs. */
    Integer exitStatus;

    /**
     * Taps the shown view (in a dialog first, then the screen) whose text or id name is the given one. A
     * System.exit in what the tap does ends the app, as it ends the process on a device: its status is kept.
     */
    void tap(String what) {
        View v = null;
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0 && v == null; i--) {
            v = find(roots.get(i), what);
        }
        if (v == null) {
            throw new IllegalStateException("nothing shown reads or is named \"" + what + "\"; shown: " + texts());
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            v.performClick();
        } catch (Exit e) {
            exitStatus = e.status;
            stack.clear();
        } finally {
            System.setSecurityManager(before);
        }
    }

    private static final class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    private static View find(View v, String what) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && what.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v.getId() > 0 && what.equals(idName(v))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), what);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The screen's windows, bottom to top: the top activity's, then each dialog shown. */
    List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (exitStatus != null) {
            return roots;
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** The texts shown (on the screen, not scrolled or laid out of it), in the order the windows and views are drawn. */
    List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** A PNG of the screen: the top activity, and each dialog over it as its window places and dims it. */
    void picture(File png) throws IOException {
        View screen = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) {
                continue;
            }
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            View w = d.getWindow().getDecorView();
            int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int y = vertical == Gravity.BOTTOM ? screen.getHeight() - w.getHeight()
                    : vertical == Gravity.TOP ? 0 : (screen.getHeight() - w.getHeight()) / 2;
            canvas.save();
            canvas.translate((screen.getWidth() - w.getWidth()) / 2f, y);
            w.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
