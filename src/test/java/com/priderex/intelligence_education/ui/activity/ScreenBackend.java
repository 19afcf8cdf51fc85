package com.priderex.intelligence_education.ui.activity;

import android.os.Looper;

import com.google.gson.Gson;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.http.IntelligenceEduApi;
import com.priderex.common.http.IntelligenceEduApiV2;
import com.priderex.common.http.IntelligenceEduApiV3;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.intelligence_education.model.LiveModel;
import com.priderex.intelligence_education.model.PersonalModel;
import com.zalbenex.beans.UserBean;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for the screens' tests: started on this machine, with the app's hosts pointed at
 * it the way a run does with -Dedu.api.host (the Retrofit clients are built again, as they read it once).
 */
public final class ScreenBackend {
    private ScreenBackend() {
    }

    public static BackendServer start() throws IOException {
        // One stand-in for the whole test run, shared with the feature modules' tests: models keep the
        // Retrofit clients they build first, so every test must point them at the same server.
        BackendServer server = com.solvoto.ModulesBackend.start();
        PersonalModel.Companion.setOkHttpHelper(OkhttpFactory.create("release", IntelligenceEduApi.class));
        PersonalModel.Companion.setOkHttpHelperV3(OkhttpFactory.create("release", IntelligenceEduApiV3.class));
        LiveModel.Companion.setOkHttpHelper(OkhttpFactory.create("release", IntelligenceEduApiV2.class));
        LiveModel.Companion.setOkHttpHelperV1(OkhttpFactory.create("release", IntelligenceEduApi.class));
        LiveModel.Companion.setOkHttpHelperV3(OkhttpFactory.create("release", IntelligenceEduApiV3.class));
        // a phone's primary shared storage (Robolectric's device has none): the update check reads it
        // (XXPermissions -> Environment.isExternalStorageManager) on OkHttp's thread when the main screen starts
        ShadowEnvironment.addExternalDir("emulated/0");
        return server;
    }

    /** Signs a seeded user in with its password (through the presenter) and keeps it as the login screen does. */
    public static UserBean signIn(String phone, String password) {
        final UserBean[] user = new UserBean[1];
        final String[] failed = new String[1];
        com.priderex.intelligence_education.present.PersonalPresent present =
                new com.priderex.intelligence_education.present.PersonalPresent(null);
        present.setLifeCycleOwner(org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get());
        present.loginV5("", password, phone, "", 2,
                new com.priderex.intelligence_education.contract.PersonalContract.ILoginV5CallBack() {
                    @Override public void LoginonSucess(Object obj) { user[0] = (UserBean) obj; }
                    @Override public void Loginonfailed(String msg) { failed[0] = msg; }
                    @Override public void LoginonAccountFrozen() { failed[0] = "frozen"; }
                    @Override public void LoginonFailedByNum() { failed[0] = "locked"; }
                    @Override public void onsucess(Object obj) { }
                    @Override public void onfailed(String msg) { failed[0] = msg; }
                });
        await("no answer to the login", () -> user[0] != null || failed[0] != null);
        assertTrue(String.valueOf(failed[0]), user[0] != null);
        keep(user[0]);
        return user[0];
    }

    /** Keeps the signed-in user as the login screen does. */
    public static void keep(UserBean user) {
        UserInfoManager.getIns().putToken(user.getToken());
        UserInfoManager.getIns().putUserInfo(new Gson().toJson(user));
    }

    /** The views with this id under the given view, in layout order. */
    static java.util.List<android.view.View> views(android.view.View root, int id) {
        java.util.List<android.view.View> out = new java.util.ArrayList<>();
        collect(root, id, out);
        return out;
    }

    /** The texts of the text views with this id under the given view, in layout order. */
    static java.util.List<String> texts(android.view.View root, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (android.view.View v : views(root, id)) {
            if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        }
        return out;
    }

    private static void collect(android.view.View v, int id, java.util.List<android.view.View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
        }
    }

    /**
     * The category screen a category button opens (ProductionClassActivity, from its intent) as a user picks the
     * sub-category of this name from the server's list: its answer to the caller.
     */
    public static android.content.Intent pickCategory(android.content.Intent picker, String name) {
        ProductionClassActivity classes = org.robolectric.Robolectric.buildActivity(ProductionClassActivity.class, picker).setup().get();
        android.view.View[] item = new android.view.View[1];
        await("the sub-category " + name, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            for (android.view.View v : views(classes.getWindow().getDecorView(), com.priderex.common.R.id.txt_production_subclass_name))
                if (v.isShown() && name.contentEquals(((android.widget.TextView) v).getText())) item[0] = v;
            return item[0] != null;
        });
        android.view.View row = item[0];
        while (!row.isClickable()) row = (android.view.View) row.getParent();
        row.performClick();
        assertTrue("the category screen answers", classes.isFinishing());
        return shadowOf(classes).getResultIntent();
    }

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    static void await(String what, BooleanSupplier done) {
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
        assertTrue(what, done.getAsBoolean());
    }
}
