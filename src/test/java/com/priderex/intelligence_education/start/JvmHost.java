package com.priderex.intelligence_education.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.SurfaceTexture;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.ClassUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.internal.bytecode.SandboxClassLoader;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * What a device gives the app and the JVM does not:
 * <ul>
 * <li>ARouter's route tables: ARouter lists the classes of {@code com.alibaba.android.arouter.routes} (the app's
 * generated tables and its own) in the APK's dex files; here {@link ShadowClassUtils} lists them from the class path
 * (robolectric.properties names it);</li>
 * <li>a geocoder that knows the address of the device's position ({@link ShadowDeviceGeocoder}), which it forgets
 * before each test as Robolectric's device forgets its position;</li>
 * <li>Android's own {@code VideoView}, playing through its {@code MediaPlayer} (Robolectric's stand-in for it plays
 * nothing and reports any video playing): {@link ShadowVideoSurface} lets its own code run and gives it its surface
 * once it is in a window, as the window system does (robolectric.properties names it);</li>
 * <li>a shown {@code TextureView}'s surface and frame ({@link ShadowShownTexture}, robolectric.properties names it):
 * Robolectric's has neither, as it draws no hardware layer;</li>
 * <li>a video's frame at any time, as its decoder reads it ({@link ShadowVideoFrames}, robolectric.properties names
 * it): Robolectric's answers only a frame registered at that very time;</li>
 * <li>a WebView's frame and a picture of its page ({@link ShadowShownPage}, robolectric.properties names it):
 * Robolectric's leaves its page delegate, which sets both on a device, empty;</li>
 * <li>a new process, freshly installed, for each test's start of the app (registered in META-INF/services): the
 * router's state, kept in statics, is dropped, and so are the settings the MMKV store still holds in memory from the
 * last start (Robolectric gives each test new app data, but the store kept the old one's), and so is the crash
 * handler the app's SDK start set for the whole JVM (the Application's report, then Bugly, which ends the process):
 * left in place, an error in any later test would end the whole test run;</li>
 * <li>native graphics set up before the app's threads use them: Robolectric's set up their JNI constants on first
 * use, unguarded, and several threads decoding from files at once (Glide's, trying a video as a cover picture) can
 * race there and abort the JVM; {@link #nativeGraphicsReady()}, on the main thread of a test in native graphics mode
 * before the app starts, sets them up first (they are set up too late here).</li>
 * </ul>
 */
public class JvmHost implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (ReflectionHelpers.getStaticField(MMKV.class, "context") != null) {
            MMKV.defaultMMKV().edit().clear().commit();
        }
        try {
            ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
            ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        LogisticsCenter.suspend();
        ShadowDeviceGeocoder.know(null);
        Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
        if (crash != null && crash.getClass().getClassLoader() instanceof SandboxClassLoader) {
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    /**
     * The device's geocoder (robolectric.properties names it): for a position within 1 km of the one whose address it
     * knows, it answers that address; the host gives it the address of the device's own position, as a phone's
     * geocoder answers there.
     */
    @Implements(Geocoder.class)
    public static class ShadowDeviceGeocoder {
        private static Address known;

        static void know(Address address) {
            known = address;
        }

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            float[] metres = new float[1];
            if (known != null && maxResults > 0) {
                Location.distanceBetween(latitude, longitude, known.getLatitude(), known.getLongitude(), metres);
                if (metres[0] <= 1000) {
                    found.add(known);
                }
            }
            return found;
        }
    }

    /** Decodes from a file once, which sets up the native graphics' JNI constants. */
    public static void nativeGraphicsReady() {
        try {
            File empty = File.createTempFile("decode", ".bin");
            empty.deleteOnExit();
            try (FileInputStream in = new FileInputStream(empty)) {
                BitmapFactory.decodeFileDescriptor(in.getFD());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Implements(ClassUtils.class)
    public static class ShadowClassUtils {
        /** The classes of the package (and below it) in the class path's folders, as the dex scan names them. */
        @Implementation
        protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws URISyntaxException, java.io.IOException {
            Set<String> names = new HashSet<>();
            Enumeration<URL> dirs = ShadowClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                if ("file".equals(dir.getProtocol())) {
                    add(new File(dir.toURI()), packageName, names);
                }
            }
            return names;
        }

        private static void add(File dir, String prefix, Set<String> names) {
            for (File f : dir.listFiles()) {
                String name = f.getName();
                if (f.isDirectory()) {
                    add(f, prefix + "." + name, names);
                } else if (name.endsWith(".class")) {
                    names.add(prefix + "." + name.substring(0, name.length() - ".class".length()));
                }
            }
        }
    }

    @Implements(VideoView.class)
    public static class ShadowVideoSurface extends ShadowSurfaceView {
        /** The surface is there once the view is in a window: its holder's callbacks hear it is created. */
        @Override
        protected void onAttachedToWindow() {
            for (SurfaceHolder.Callback c : getFakeSurfaceHolder().getCallbacks()) {
                c.surfaceCreated(getFakeSurfaceHolder());
            }
        }
    }

    @Implements(TextureView.class)
    public static class ShadowShownTexture extends ShadowTextureView {
        @RealObject
        private TextureView texture;

        /** Its surface is there once it is laid out shown with a size: its listener hears it is available. */
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (!texture.isAvailable() && texture.isShown() && texture.getWidth() > 0 && texture.getHeight() > 0) {
                SurfaceTexture surface = new SurfaceTexture(false);
                ReflectionHelpers.setField(TextureView.class, texture, "mSurface", surface);
                if (texture.getSurfaceTextureListener() != null) {
                    texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, texture.getWidth(), texture.getHeight());
                }
            }
        }

        /** The frame on screen: black, as the host draws a video's area (it decodes no frames). */
        @Implementation
        protected Bitmap getBitmap(Bitmap bitmap) {
            if (texture.isAvailable()) {
                bitmap.eraseColor(Color.BLACK);
            }
            return bitmap;
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class ShadowVideoFrames extends ShadowMediaMetadataRetriever {
        /** No time given: a representative frame, as Android asks its decoder (time -1). */
        @Implementation
        @Override
        protected Bitmap getFrameAtTime() {
            return getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        }

        /** The frame the video shows at that time, the last of its frames at or before it; with a negative time, its first. */
        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            Map<DataSource, Map<Long, Bitmap>> all = ReflectionHelpers.getStaticField(ShadowMediaMetadataRetriever.class, "frames");
            TreeMap<Long, Bitmap> frames = new TreeMap<>(all.getOrDefault(ReflectionHelpers.getField(this, "dataSource"), Map.of()));
            Long shown = frames.isEmpty() ? null : timeUs < 0 ? frames.firstKey() : frames.floorKey(timeUs);
            return shown == null ? null : super.getFrameAtTime(shown, option);
        }
    }

    @Implements(WebView.class)
    public static class ShadowShownPage extends ShadowWebView {
        @RealObject
        private WebView page;

        /** Its frame is where its parent lays it out, as a device's page delegate sets it (Robolectric's sets none). */
        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return reflector(ViewFrame.class, page).setFrame(left, top, right, bottom);
        }

        /**
         * A picture of the page as the view shows it, of its content's size, as a device's capturePicture() answers: the
         * host renders no page, so its content is the view's own area, the page's background (white unless the app set
         * another) under what the view draws.
         */
        @Implementation
        protected Picture capturePicture() {
            Picture picture = new Picture();
            Canvas canvas = picture.beginRecording(page.getWidth(), page.getHeight());
            canvas.drawColor(getBackgroundColor() != 0 ? getBackgroundColor() : Color.WHITE);
            page.draw(canvas);
            picture.endRecording();
            return picture;
        }
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
