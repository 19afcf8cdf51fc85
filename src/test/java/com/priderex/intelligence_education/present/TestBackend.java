package com.priderex.intelligence_education.present;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.http.IntelligenceEduApi;
import com.priderex.common.http.IntelligenceEduApiV2;
import com.priderex.common.http.IntelligenceEduApiV3;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.intelligence_education.model.LiveModel;
import com.priderex.intelligence_education.model.PersonalModel;

import com.google.gson.Gson;
import com.zalbenex.beans.UserBean;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in on this machine and points the app's hosts at it, the way a run does with
 * -Dedu.api.host: the property is read when the Retrofit clients are built, so the clients are built again.
 */
final class TestBackend {
    static BackendServer server;

    private TestBackend() {
    }

    static BackendServer start() throws IOException {
        // the one stand-in of the whole test run (the models keep the clients they build first, whichever test
        // builds them), in its seeded state, with the stored session sent as the app's header interceptor does
        server = com.solvoto.ModulesBackend.start();
        PersonalModel.Companion.setOkHttpHelper(OkhttpFactory.create("release", IntelligenceEduApi.class));
        PersonalModel.Companion.setOkHttpHelperV3(OkhttpFactory.create("release", IntelligenceEduApiV3.class));
        LiveModel.Companion.setOkHttpHelper(OkhttpFactory.create("release", IntelligenceEduApiV2.class));
        LiveModel.Companion.setOkHttpHelperV1(OkhttpFactory.create("release", IntelligenceEduApi.class));
        LiveModel.Companion.setOkHttpHelperV3(OkhttpFactory.create("release", IntelligenceEduApiV3.class));
        return server;
    }

    /** A screen that stays resumed, so requests bound to its lifecycle run to the end. */
    static ComponentActivity screen() {
        return Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    /** Keeps the signed-in user as the login screen does. */
    static void keep(UserBean user) {
        UserInfoManager.getIns().putToken(user.getToken());
        UserInfoManager.getIns().putUserInfo(new Gson().toJson(user));
    }

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    static void await(BooleanSupplier done) {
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
}
