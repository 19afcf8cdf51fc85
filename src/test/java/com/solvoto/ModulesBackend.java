package com.solvoto;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.http.OkhttpFactory;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import backend.BackendServer;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the feature modules' tests: starts the backend stand-in on this machine and points the app's API host at
 * it (as a run does with -Dedu.api.host), sends the stored session as the app's header interceptor does, and
 * signs a seed user in the way the login screen leaves it (token and user in UserInfoManager). The modules'
 * models build their Retrofit clients once, on first use, so the server is started once and kept.
 */
public final class ModulesBackend {
    public static BackendServer server;

    private ModulesBackend() {
    }

    public static BackendServer start() throws IOException {
        if (server == null) server = BackendServer.start(0, BackendServer.defaultSeed());
        server.store().reset();
        UserInfoManager.getIns().logout();
        System.setProperty("edu.api.host", server.url());
        Interceptor header = chain -> chain.proceed(chain.request().newBuilder()
                .addHeader("token", UserInfoManager.getIns().getToken()).build());
        OkhttpFactory.init().setHeader(header);
        OkhttpFactory.helperMap.clear();
        return server;
    }

    /** Password login of a seed user; the answer (the user with its session token) is kept as the app keeps it. */
    public static JsonObject signIn(String phone, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("phoneNumber", phone);
        body.addProperty("passWord", password);
        body.addProperty("type", 2);
        JsonObject user = post("/v5/user/login/login", body).getAsJsonObject("data");
        UserInfoManager.getIns().putToken(user.get("token").getAsString());
        UserInfoManager.getIns().putUserInfo(user.toString());
        return user;
    }

    /** A request straight to the stand-in, as the signed-in user (for a test's own setup and checks). */
    public static JsonObject post(String path, JsonObject body) throws IOException {
        Request request = new Request.Builder().url(server.url() + path)
                .addHeader("token", UserInfoManager.getIns().getToken())
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /** Runs one of the presenters' suspend calls to its answer, as a ViewModel's coroutine would. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Function<Continuation<T>, Object> suspendCall) {
        Object[] result = new Object[1];
        Object direct = suspendCall.apply(new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object o) {
                result[0] = o;
            }
        });
        if (direct != IntrinsicsKt.getCOROUTINE_SUSPENDED()) result[0] = direct;
        await(() -> result[0] != null);
        if (result[0] instanceof kotlin.Result.Failure) throw new AssertionError(((kotlin.Result.Failure) result[0]).exception);
        return (T) result[0];
    }
}
