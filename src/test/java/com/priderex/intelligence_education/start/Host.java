package com.priderex.intelligence_education.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.priderex.common.http.IntelligenceEduApi;
import com.priderex.common.http.IntelligenceEduApiV2;
import com.priderex.common.http.IntelligenceEduApiV3;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.intelligence_education.model.LiveModel;
import com.priderex.intelligence_education.model.PersonalModel;
import com.priderex.intelligence_education.ui.activity.DeviceMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * What Android and a person do around the app, and no more: the backend on this machine, the launcher starting the
 * manifest's launcher activity, the system starting each activity and service the app asks for (pausing and stopping
 * the activity below, handing a result back to the opener when the activity it started for one finishes, resuming the
 * one below, honouring SINGLE_TOP/CLEAR_TOP), other apps (a picker answering a picture of the device's gallery, the
 * camera taking one, a settings page the person switches on and leaves with back, anything else recorded and left
 * with back), the permission prompt the person allows, time passing, a tap on what the screen shows, typing into a
 * field, and what the screen shows (texts, a picture), windows of dialogs and popups included.
 */
final class Host {
    private static BackendServer backend;
    private final List<Task> stack = new ArrayList<>();
    private final List<Activity> all = new ArrayList<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /** The text of each toast shown, in order. */
    final List<String> toasts = new ArrayList<>();
    /** Each intent the app handed to another app, in order, and what was done there. */
    final List<String> elsewhere = new ArrayList<>();
    /** The picture in the device's gallery (shared storage, DCIM/Camera), as the media store names it. */
    final Uri gallery;
    private final File photo;
    /** A 12 s video in the gallery beside the photo (its length and first frame as the device's decoder reads them). */
    private final File video;
    private int startId;

    /** An activity of the app's task, with who opened it for which result (-1: none). */
    private static final class Task {
        final ActivityController<? extends Activity> c;
        final Activity opener;
        final int requestCode;
        boolean resumed = true;
        boolean stopped;

        Task(ActivityController<? extends Activity> c, Activity opener, int requestCode) {
            this.c = c;
            this.opener = opener;
            this.requestCode = requestCode;
        }

        Activity get() {
            return c.get();
        }
    }

    /**
     * A device as the app expects one: with its primary shared storage (Robolectric's has none), its ANDROID_ID
     * (Settings.System answers it too, as Android answers a setting moved to Secure), all-files access off, a network
     * the system has validated (it reaches the internet), a position (by West Lake in Hangzhou, 浙江, its satellite
     * fix) whose address its geocoder answers, and a photo and a video in its gallery.
     */
    Host() {
        File storage = ShadowEnvironment.addExternalDir("emulated/0");
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9b8e7d6c41");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9b8e7d6c41");
        allFilesAccess(AppOpsManager.MODE_DEFAULT);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities network = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), network);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2590);
        here.setLongitude(120.1490);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        Address address = new Address(Locale.CHINA);
        address.setCountryName("中国");
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        address.setAddressLine(0, "中国浙江省杭州市西湖区北山街");
        address.setLatitude(here.getLatitude());
        address.setLongitude(here.getLongitude());
        JvmHost.ShadowDeviceGeocoder.know(address);
        photo = new File(storage, "DCIM/Camera/IMG_20240501_093000.jpg");
        photo.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.rgb(135, 190, 235));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(250, 200, 40));
        canvas.drawCircle(320, 200, 110, paint);
        paint.setColor(Color.rgb(70, 150, 70));
        canvas.drawRect(0, 380, 640, 480, paint);
        try (OutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        gallery = DeviceMedia.hold(photo);
        video = new File(storage, "DCIM/Camera/VID_20240501_093500.mp4");
        try (InputStream in = Host.class.getResourceAsStream("gallery.mp4")) {
            byte[] bytes = in.readAllBytes();
            Files.write(video.toPath(), bytes);
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(duration(new java.io.ByteArrayInputStream(bytes))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, picture);
        ShadowMediaPlayer.setMediaInfoProvider(Host::media);
        JvmHost.nativeGraphicsReady();
    }

    /**
     * The device's decoder, as MediaPlayer's setDataSource meets a source: one it can open (a file, a content or an
     * http address that answers) plays for the length its own header says; one it can't is an IOException.
     */
    private static ShadowMediaPlayer.MediaInfo media(DataSource source) {
        String path = ReflectionHelpers.getField(source, "dataSource");
        Uri uri = Uri.parse(path);
        try (InputStream in = uri.getScheme() == null ? new FileInputStream(path) : path.startsWith("http")
                ? new java.net.URL(path).openStream() : RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return new ShadowMediaPlayer.MediaInfo((int) duration(in), 0);
        } catch (IOException e) {
            return Host.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> ShadowMediaPlayer.MediaInfo sneaky(Throwable e) throws T {
        throw (T) e;
    }

    /** The length in ms an MP4 file's movie header ('mvhd' in 'moov') gives; IOException if it has none. */
    private static long duration(InputStream in) throws IOException {
        java.io.DataInputStream data = new java.io.DataInputStream(in);
        long end = Long.MAX_VALUE;
        for (long at = 0; at < end; ) {
            long size = data.readInt() & 0xffffffffL;
            String type = new String(data.readNBytes(4), java.nio.charset.StandardCharsets.ISO_8859_1);
            long head = 8;
            if (size == 1) {
                size = data.readLong();
                head = 16;
            }
            if (type.equals("moov")) {
                end = at + size;
                at += head;
            } else if (type.equals("mvhd")) {
                boolean wide = data.readInt() >>> 24 == 1;
                data.skipNBytes(wide ? 16 : 8);
                long scale = data.readInt() & 0xffffffffL;
                return (wide ? data.readLong() : data.readInt() & 0xffffffffL) * 1000 / scale;
            } else {
                data.skipNBytes(size - head);
                at += size;
            }
        }
        throw new IOException("no movie header");
    }

    /** All-files access, which a phone leaves off (MODE_DEFAULT: not granted) until its settings page switches it on. */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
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
        // the models' clients, kept in statics across tests (others' point at their own server)
        PersonalModel.Companion.setOkHttpHelper(OkhttpFactory.create("release", IntelligenceEduApi.class));
        PersonalModel.Companion.setOkHttpHelperV3(OkhttpFactory.create("release", IntelligenceEduApiV3.class));
        LiveModel.Companion.setOkHttpHelper(OkhttpFactory.create("release", IntelligenceEduApiV2.class));
        LiveModel.Companion.setOkHttpHelperV1(OkhttpFactory.create("release", IntelligenceEduApi.class));
        LiveModel.Companion.setOkHttpHelperV3(OkhttpFactory.create("release", IntelligenceEduApiV3.class));
        return backend;
    }

    /** Starts the manifest's launcher activity as the home screen does, or the activity a link's intent names. */
    Activity launch(Intent intent) throws ClassNotFoundException {
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        }
        return start(intent, null, -1);
    }

    /** The activity on top, once the app has had time (real and clock) to go on: what it started is started. */
    Activity settle(long millis) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            for (View root : roots()) {
                frame(root);
            }
            if (step()) {
                end = Math.max(end, System.currentTimeMillis() + 1000);
            }
            sleep(20);
        }
        return top();
    }

    /** Lets the app go on until the text is shown (a pager's page scrolled to, an answer come), at most 10 s. */
    void settleUntilShown(String text) throws ClassNotFoundException {
        for (long end = System.currentTimeMillis() + 10000; !texts().contains(text) && System.currentTimeMillis() < end; ) {
            settle(100);
        }
    }

    /**
     * What a drawn frame does for a view's scrolling: each view shown computes its scroll (a pager's or a scroll view's
     * smooth scroll, driven by the display's frames), as its draw does on a device.
     */
    private static void frame(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                frame(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Does what the system does for what the app asked since the last step; true if an activity was started. */
    private boolean step() throws ClassNotFoundException {
        ShadowInstrumentation instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        boolean started = false;
        Activity opener = top();
        ShadowActivity.IntentForResult next;
        while ((next = ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult")) != null) {
            ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivity");
            start(next.intent, opener, next.requestCode);
            started = true;
        }
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(service);
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        while (toasts.size() < shown.size()) {
            toasts.add(text(shown.get(toasts.size())));
            System.out.println("start: toast: " + toasts.get(toasts.size() - 1));
        }
        finished();
        return started;
    }

    /** A toast's text, or the texts of the view it shows. */
    private static String text(Toast toast) {
        String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
        if (text == null && toast.getView() != null) {
            List<String> texts = new ArrayList<>();
            collect(toast.getView(), texts, false);
            text = String.join(" ", texts);
        }
        return text;
    }

    /** Every activity started, in order. */
    List<Activity> started() {
        return new ArrayList<>(all);
    }

    Activity top() {
        Task t = topTask();
        return t == null ? null : t.get();
    }

    private Task topTask() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return stack.get(i);
            }
        }
        return null;
    }

    /**
     * Starts the activity the intent names (or the app's activity that answers it, as the system resolves it); an
     * intent no activity of the app answers goes to another app. With SINGLE_TOP the activity on top of its kind
     * gets the intent (onNewIntent); with CLEAR_TOP the activities above one of its kind finish, and it gets the
     * intent too if SINGLE_TOP is set, else is started anew.
     */
    private Activity start(Intent intent, Activity opener, int requestCode) throws ClassNotFoundException {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info != null && app.equals(info.activityInfo.packageName)) {
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        if (intent.getComponent() == null || !app.equals(intent.getComponent().getPackageName())) {
            elsewhere(intent, opener, requestCode);
            return null;
        }
        String name = intent.getComponent().getClassName();
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            Task same = null;
            for (Task t : stack) {
                if (t.get().getClass().getName().equals(name) && !t.get().isFinishing()) {
                    same = t;
                }
            }
            if (same != null) {
                for (Task t : stack.subList(stack.indexOf(same) + 1, stack.size())) {
                    t.get().finish();
                }
                if (!singleTop) {
                    same.get().finish();
                }
                finished();
            }
        }
        Task top = topTask();
        if (singleTop && top != null && top.get().getClass().getName().equals(name)) {
            top.c.pause().newIntent(intent).resume();
            return top.get();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        if (top != null && top.resumed) {
            top.c.pause();
            top.resumed = false;
        }
        Task t = new Task(Robolectric.buildActivity(type, intent), opener, requestCode);
        stack.add(t);
        all.add(t.get());
        // On a device the launch, create to resume, is one message of the main thread, and the window it shows holds
        // the messages that come after it (a sync barrier) until its first frame is laid out: an answer that comes
        // during the launch meets a laid-out screen, its pager's pages made, however fast the backend here answers.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int barrier = ReflectionHelpers.callInstanceMethod(queue, "postSyncBarrier");
        try {
            t.c.setup();
            for (int i = 0; i < 10 && !t.get().getWindow().getDecorView().isLaidOut(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            }
        } finally {
            ReflectionHelpers.callInstanceMethod(queue, "removeSyncBarrier", ReflectionHelpers.ClassParameter.from(int.class, barrier));
        }
        if (top != null && !top.stopped) {
            top.c.stop();
            top.stopped = true;
        }
        finished();
        return t.get();
    }

    /**
     * Destroys each activity that finished: the one on top is paused, its result handed to its opener, the one below
     * started and resumed again, as Android does.
     */
    private void finished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Task t = stack.get(i);
            if (!t.get().isFinishing() || t.get().isDestroyed()) {
                continue;
            }
            boolean wasTop = t == topTaskOrFinishing();
            if (t.resumed) {
                t.c.pause();
                t.resumed = false;
            }
            stack.remove(i);
            Task below = wasTop ? topTask() : null;
            if (below != null && below.stopped) {
                below.c.restart();
                below.stopped = false;
            }
            if (t.requestCode >= 0 && t.opener != null && !t.opener.isDestroyed()) {
                ShadowActivity finished = shadowOf(t.get());
                shadowOf(t.opener).internalCallDispatchActivityResult(null, t.requestCode,
                        finished.getResultCode(), finished.getResultIntent());
            }
            if (below != null && !below.resumed) {
                below.c.resume();
                below.resumed = true;
            }
            if (!t.stopped) {
                t.c.stop();
            }
            t.c.destroy();
            i = stack.size();
        }
    }

    private Task topTaskOrFinishing() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isDestroyed()) {
                return stack.get(i);
            }
        }
        return null;
    }

    /**
     * Another app's activity: it covers the app, does what a person does there, and is left with back (its result to
     * the opener). A gallery pick answers the gallery's photo or video, the camera writes a photo where it was asked
     * to, the all-files access and unknown-sources pages are switched on; anything else (a browser, a map, the
     * location settings, the installer) answers nothing. Each is recorded and printed.
     */
    private void elsewhere(Intent intent, Activity opener, int requestCode) {
        Task top = topTask();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            allow(top, intent, requestCode);
            return;
        }
        Intent asked = Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        String action = asked == null ? null : asked.getAction();
        String type = asked == null ? null : asked.getType();
        Application app = RuntimeEnvironment.getApplication();
        int result = Activity.RESULT_CANCELED;
        Intent data = null;
        String done = "nothing done there, back";
        if ((Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action))
                && type != null && type.startsWith("image/")) {
            result = Activity.RESULT_OK;
            data = new Intent().setData(DeviceMedia.hold(photo));
            done = "picked " + photo.getName();
        } else if ((Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action))
                && type != null && type.startsWith("video/")) {
            result = Activity.RESULT_OK;
            data = new Intent().setData(DeviceMedia.hold(video));
            done = "picked " + video.getName();
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try {
                if (output != null) {
                    try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                        Files.copy(photo.toPath(), out);
                    }
                } else {
                    data = new Intent().putExtra("data", Bitmap.createScaledBitmap(
                            BitmapFactory.decodeFile(photo.getPath()), 160, 120, true));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            result = Activity.RESULT_OK;
            done = "took a photo";
        } else if (Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(action)
                || Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION.equals(action)) {
            allFilesAccess(AppOpsManager.MODE_ALLOWED);
            done = "switched on, back";
        } else if (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(action)) {
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            result = Activity.RESULT_OK;
            done = "switched on, back";
        }
        elsewhere.add(describe(intent) + ": " + done);
        System.out.println("start: another app: " + elsewhere.get(elsewhere.size() - 1));
        boolean covered = top != null && top.resumed;
        if (covered) {
            top.c.pause().stop().restart();
        }
        if (requestCode >= 0 && opener != null && !opener.isDestroyed()) {
            shadowOf(opener).internalCallDispatchActivityResult(null, requestCode, result, data);
        }
        if (covered) {
            top.c.resume();
        }
    }

    /**
     * The permission prompt, answered as a person allowing it: it covers the activity (paused), the permissions are
     * granted and the answer handed to the activity before it resumes.
     */
    private void allow(Task top, Intent prompt, int requestCode) {
        String[] names = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] grants = new int[names.length];
        Arrays.fill(grants, PackageManager.PERMISSION_GRANTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        boolean covered = top.resumed;
        if (covered) {
            top.c.pause();
        }
        shadowOf(top.get()).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grants));
        if (covered) {
            top.c.resume();
        }
    }

    /** An intent as a person would tell it: what it asks, and of what. */
    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            s.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            s.append(' ').append(intent.getType());
        }
        if (intent.getComponent() != null) {
            s.append(' ').append(intent.getComponent().flattenToShortString());
        }
        return s.toString();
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
     * Taps the shown view (in the top window first: a popup, a dialog, then the screen) whose text, id name or (for an
     * icon) content description is the given one; {@link #ENTER} presses the keyboard's action key, {@link #SWIPE}
     * scrolls the top window's list, {@link #BACK} presses the back key and {@link #SCRIPT} makes a page's script call
     * instead. The view the finger reaches takes the tap (the view touched its touch where none under the finger takes
     * a tap, and a seek bar the touch where it lands); a greyed (disabled) one does
     * nothing with it. A System.exit in what the tap does ends the app, as it ends the process on a device: its status is kept.
     */
    void tap(String what) {
        tap(what, 0.5f);
    }

    /** Taps as {@link #tap(String)} does, the finger the given part of the way across the view (0.5 its centre). */
    void tap(String what, float across) {
        if (ENTER.equals(what)) {
            enter();
            return;
        }
        if (SWIPE.equals(what)) {
            swipe();
            return;
        }
        if (BACK.equals(what)) {
            back();
            return;
        }
        if (what.startsWith(SCRIPT)) {
            script(what.substring(SCRIPT.length()));
            return;
        }
        View v = shown(what);
        View touched = v;
        int x = (int) (v.getWidth() * across);
        int y = v.getHeight() / 2;
        while (v.getParent() instanceof View) {
            x += v.getLeft() - ((View) v.getParent()).getScrollX();
            y += v.getTop() - ((View) v.getParent()).getScrollY();
            v = (View) v.getParent();
        }
        // the finger at the view's centre reaches the top clickable view there, which may lie over the one named
        View under = clickableAt(v, x, y);
        v = under != null ? under : v;
        if (!v.isEnabled()) {
            return;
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
            if (under == null || touched instanceof SeekBar) {
                // nothing clickable under the finger: the view touched takes the touch (a player shows its controls); a
                // seek bar takes it too, its thumb going where the finger lands
                long now = SystemClock.uptimeMillis();
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    MotionEvent e = MotionEvent.obtain(now, now, action, touched.getWidth() * across, touched.getHeight() / 2f, 0);
                    touched.dispatchTouchEvent(e);
                    e.recycle();
                }
            } else {
                v.performClick();
            }
        } catch (Exit e) {
            exitStatus = e.status;
            stack.clear();
        } finally {
            System.setSecurityManager(before);
        }
    }

    /**
     * The deepest shown clickable view at (x, y) of v, which a finger there reaches (the banner's page at its centre),
     * or null.
     */
    private static View clickableAt(View v, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                Rect r = new Rect();
                c.getHitRect(r);
                View hit = c.getVisibility() == View.VISIBLE && r.contains(x + g.getScrollX(), y + g.getScrollY())
                        ? clickableAt(c, x + g.getScrollX() - c.getLeft(), y + g.getScrollY() - c.getTop()) : null;
                if (hit != null) {
                    return hit;
                }
            }
        }
        return v.isClickable() ? v : null;
    }

    /**
     * Types the text into the shown field with the given id name, as a person does: the field takes the focus, what
     * it held is selected and typed over, one character after another at the cursor (each change reaching the app's
     * text watchers).
     */
    void type(String field, String text) {
        View v = shown(field);
        if (!(v instanceof TextView) || ((TextView) v).getEditableText() == null) {
            throw new IllegalStateException("\"" + field + "\" is no field to type into");
        }
        TextView f = (TextView) v;
        f.requestFocus();
        f.getEditableText().clear();
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            Editable e = f.getEditableText();
            int at = Selection.getSelectionEnd(e) < 0 ? e.length() : Selection.getSelectionEnd(e);
            e.insert(at, text.substring(i, text.offsetByCodePoints(i, 1)));
        }
    }

    /** The tap entry that presses the keyboard's action key (search, send, done) of the field being typed in. */
    static final String ENTER = "\u23CE";

    /** Presses the keyboard's action key, as the input method does for the field that has the focus. */
    private void enter() {
        View f = null;
        for (View root : roots()) {
            f = root.findFocus() instanceof TextView ? root.findFocus() : f;
        }
        if (f == null) {
            throw new IllegalStateException("no field has the focus; shown: " + texts());
        }
        ((TextView) f).onEditorAction(((TextView) f).getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    /** The tap entry that presses the back key. */
    static final String BACK = "\u25C1";

    /** Presses the back key, which the top window gets (a popup, a dialog, else the activity), as Android sends it. */
    private void back() {
        List<View> roots = roots();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            roots.get(roots.size() - 1).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
    }

    /**
     * The start of a tap entry that makes a call of the shown page's own script, {@code js:OBJECT.METHOD()}: the host
     * runs no page script, so the call a page's script makes on the interface the app gave it (a button shown, the page
     * closed) is made as the page would make it.
     */
    static final String SCRIPT = "js:";

    private void script(String call) {
        Matcher m = Pattern.compile("(\\w+)\\.(\\w+)\\(\\)").matcher(call);
        List<WebView> pages = new ArrayList<>();
        for (View root : roots()) {
            pages(root, pages);
        }
        Object bridge = m.matches() && !pages.isEmpty()
                ? shadowOf(pages.get(pages.size() - 1)).getJavascriptInterface(m.group(1)) : null;
        if (bridge == null) {
            throw new IllegalStateException("no page shown offers \"" + call + "\"; shown: " + texts());
        }
        try {
            Method method = bridge.getClass().getMethod(m.group(2));
            method.setAccessible(true);
            method.invoke(bridge);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pages(View v, List<WebView> pages) {
        if (v instanceof WebView && v.isShown()) {
            pages.add((WebView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            pages(((ViewGroup) v).getChildAt(i), pages);
        }
    }

    /** The tap entry that swipes the top window's list or scrolled page up by most of its height, as a finger does. */
    static final String SWIPE = "\u2191";

    /** Scrolls the innermost shown view of the top window that can scroll further down by 3/4 of its height. */
    private void swipe() {
        List<View> roots = roots();
        View v = roots.isEmpty() ? null : scrollable(roots.get(roots.size() - 1));
        if (v == null) {
            throw new IllegalStateException("nothing shown scrolls; shown: " + texts());
        }
        v.scrollBy(0, v.getHeight() * 3 / 4);
    }

    private static View scrollable(View v) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View inner = scrollable(((ViewGroup) v).getChildAt(i));
                if (inner != null) {
                    return inner;
                }
            }
        }
        return v.canScrollVertically(1) ? v : null;
    }

    /** The code in the last text message the phone got from the backend (its verify codes), or null. */
    static String textMessage(String phone) {
        return backend.store().lastCodeSentTo(phone);
    }

    private View shown(String what) {
        View v = null;
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0 && v == null; i--) {
            v = find(roots.get(i), what);
        }
        if (v == null) {
            throw new IllegalStateException("nothing shown reads or is named \"" + what + "\"; shown: " + texts());
        }
        return v;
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
        if (v instanceof TextView && what.contentEquals(((TextView) v).getText())
                || !(v instanceof TextView) && v.getContentDescription() != null && what.contentEquals(v.getContentDescription())) {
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

    /**
     * The screen's windows, bottom to top: the top activity's, then each window shown over it (its dialogs and
     * popups, in the order the window manager holds them); the windows of the activities below are hidden.
     */
    List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (exitStatus != null || top == null) {
            return roots;
        }
        View screen = top.getWindow().getDecorView();
        roots.add(screen);
        List<Object> hidden = new ArrayList<>();
        for (Activity a : all) {
            if (a != top) {
                hidden.add(a.getWindow().peekDecorView());
                hidden.add(ReflectionHelpers.getField(a, "mToken"));
                if (a.getWindow().peekDecorView() != null) {
                    hidden.add(a.getWindow().peekDecorView().getWindowToken());
                }
            }
        }
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View w : new ArrayList<>(windows)) {
            IBinder token = w.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) w.getLayoutParams()).token : null;
            if (w != screen && w.isShown() && !hidden.contains(w) && (token == null || !hidden.contains(token))) {
                roots.add(w);
            }
        }
        return roots;
    }

    /** The texts shown (on the screen, not scrolled or laid out of it), in the order the windows and views are drawn. */
    List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts, true);
        }
        return texts;
    }

    private static void collect(View v, List<String> texts, boolean onScreen) {
        if (onScreen ? !v.isShown() : v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && (!onScreen || v.getGlobalVisibleRect(new Rect()))) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts, onScreen);
            }
        }
    }

    /** A PNG of the screen: the top activity, and each window over it where its layout places it (dimming behind it if it asks). */
    void picture(File png) throws IOException {
        List<View> roots = roots();
        View screen = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        surfaces(screen, canvas);
        Bitmap window = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(window));
        canvas.drawBitmap(window, 0, 0, null);
        for (View w : roots.subList(1, roots.size())) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            int gravity = Gravity.getAbsoluteGravity(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, View.LAYOUT_DIRECTION_LTR);
            int h = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int x = h == Gravity.LEFT ? lp.x : h == Gravity.RIGHT ? screen.getWidth() - w.getWidth() - lp.x
                    : (screen.getWidth() - w.getWidth()) / 2 + lp.x;
            int y = vertical == Gravity.TOP ? lp.y : vertical == Gravity.BOTTOM ? screen.getHeight() - w.getHeight() - lp.y
                    : (screen.getHeight() - w.getHeight()) / 2 + lp.y;
            canvas.save();
            canvas.translate(x, y);
            w.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Where a video is shown (a SurfaceView's hole in its window, a TextureView), a device shows its decoded frames; the
     * host renders none, so the picture is black there, under what the window draws over it.
     */
    private static void surfaces(View v, Canvas canvas) {
        Rect r = new Rect();
        if ((v instanceof SurfaceView || v instanceof TextureView) && v.isShown() && v.getGlobalVisibleRect(r)) {
            canvas.drawRect(r, new Paint());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                surfaces(((ViewGroup) v).getChildAt(i), canvas);
            }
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
