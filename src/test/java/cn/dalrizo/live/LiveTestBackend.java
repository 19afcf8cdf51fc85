package cn.dalrizo.live;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.http.OkhttpFactory;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.Consumer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live screens' world in a test: the backend stand-in on this machine with the app's hosts pointed at it,
 * a signed-in user as the login screen keeps one, and more IM users (other phones) on the in-process IM service.
 */
final class LiveTestBackend {
    static BackendServer server;
    private static boolean edited;
    /** The IM app ID the backend hands out with each room (seed.json, "im"). */
    static final int IM_APP_ID = 1400000000;

    private LiveTestBackend() {
    }

    static BackendServer start() throws IOException {
        return startWith(null);
    }

    /** Starts it on seed.json as changed by the edit (null: as it is). */
    static BackendServer startWith(Consumer<JsonObject> edit) throws IOException {
        if (server != null && (edit != null || edited)) {
            server.stop();
            server = null;
        }
        File seed = BackendServer.defaultSeed();
        if (edit != null) {
            JsonObject json = new Gson().fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), JsonObject.class);
            edit.accept(json);
            seed = File.createTempFile("seed", ".json");
            seed.deleteOnExit();
            Files.write(seed.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        }
        edited = edit != null;
        if (server == null) server = BackendServer.start(0, seed);
        server.store().reset();
        UserInfoManager.getIns().logout();
        // this phone's IM starts afresh: what an earlier test's screens left signed in is another phone now
        V2TIMManager.setInstance(V2TIMManager.newInstance());
        System.setProperty("edu.api.host", server.url());
        System.setProperty("edu.live.host", server.url());
        Interceptor header = chain -> chain.proceed(chain.request().newBuilder()
                .addHeader("token", String.valueOf(UserInfoManager.getIns().getToken())).build());
        OkhttpFactory.init().setHeader(header);
        OkhttpFactory.helperMap.clear();
        return server;
    }

    /** Signs the user in with the password and keeps the session as the login screen does; the user's JSON. */
    static JsonObject signIn(String phone, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("phoneNumber", phone);
        body.addProperty("passWord", password);
        body.addProperty("type", 2);
        JsonObject user = post("/v5/user/login/login", body, null).getAsJsonObject("data");
        UserInfoManager.getIns().putToken(user.get("token").getAsString());
        UserInfoManager.getIns().putUserInfo(user.toString());
        return user;
    }

    /** A raw request to the backend as the given session (null: none); the whole envelope. */
    static JsonObject post(String path, JsonObject body, String token) throws IOException {
        Request.Builder b = new Request.Builder().url(server.url() + (path.startsWith("/") ? path : "/" + path))
                .post(RequestBody.create(MediaType.get("application/json"), body.toString()));
        if (token != null) b.addHeader("token", token);
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    /** Another phone's IM user, signed in on the same IM service; this process's own IM user stays current. */
    static V2TIMManager imUser(String userId) {
        V2TIMManager other = V2TIMManager.newInstance();
        assertTrue(other.initSDK(RuntimeEnvironment.getApplication(), IM_APP_ID, new V2TIMSDKConfig(), null));
        AtomicBoolean in = new AtomicBoolean();
        other.login(userId, "sig-" + userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                in.set(true);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        await(in::get);
        return other;
    }

    /** Runs the main looper until the condition holds (answers and IM events arrive on the main thread). */
    static void await(BooleanSupplier done) {
        // counted in real pauses: in this sandbox the clock and sleeps are Robolectric's, which only idleFor moves
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        assertTrue("did not happen in time", done.getAsBoolean());
    }

    /** Lets pending answers arrive for a while (for checks that something did not happen). */
    static void settle(long millis) {
        for (long i = 0; i < millis / 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
    }

    /** 5 ms of real time (a JDK wait, which the sandbox leaves as it is), for answers from other threads. */
    private static void pause() {
        try {
            new CountDownLatch(1).await(5, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** What a phone that already let the app go live has: camera, microphone, phone state, location, all files. */
    static void grantLivePermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // all-files access is checked against the first external storage dir, which a phone has
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** The room's IM group attributes (link-mic, mute-all) as a member's phone reads them now. */
    static Map<String, String> groupAttributes(V2TIMManager member, String group) {
        AtomicReference<Map<String, String>> got = new AtomicReference<>();
        V2TIMManager own = V2TIMManager.getInstance();
        V2TIMManager.setInstance(member);
        V2TIMManager.getGroupManager().getGroupAttributes(group, null, new V2TIMValueCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> attributes) {
                got.set(attributes);
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }
        });
        V2TIMManager.setInstance(own);
        await(() -> got.get() != null);
        return got.get();
    }

    /** Joins the room's IM group as soon as an anchor's screen has made it. */
    static void joinWhenOpen(V2TIMManager user, String group) {
        AtomicInteger result = new AtomicInteger(-1);
        for (int attempt = 0; attempt < 100 && result.get() != 0; attempt++) {
            result.set(-1);
            user.joinGroup(group, "", new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    result.set(0);
                }

                @Override
                public void onError(int code, String desc) {
                    result.set(code);
                }
            });
            await(() -> result.get() != -1);
            if (result.get() != 0) settle(50);
        }
        assertEquals("the room's IM group", 0, result.get());
    }
}
