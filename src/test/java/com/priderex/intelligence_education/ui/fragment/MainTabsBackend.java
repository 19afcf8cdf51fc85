package com.priderex.intelligence_education.ui.fragment;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.http.IntelligenceEduApi;
import com.priderex.common.http.IntelligenceEduApiV2;
import com.priderex.common.http.IntelligenceEduApiV3;
import com.priderex.common.http.OkhttpFactory;
import com.priderex.intelligence_education.contract.PersonalContract;
import com.priderex.intelligence_education.model.LiveModel;
import com.priderex.intelligence_education.model.PersonalModel;
import com.priderex.intelligence_education.present.PersonalPresent;
import com.zalbenex.beans.UserBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.solvoto.ModulesBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for the main tabs' tests: started on this machine, the app's hosts pointed at it
 * as a run does with -Dedu.api.host (the Retrofit clients read it once, so they are built again).
 */
final class MainTabsBackend {
    private MainTabsBackend() {
    }

    static BackendServer start() throws IOException {
        // the book module's model (the home page reaches it through ARouter) builds its client once per
        // process, so these tests share the book module tests' server
        BackendServer server = ModulesBackend.start();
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
    static UserBean signIn(String phone, String password) {
        final UserBean[] user = new UserBean[1];
        final String[] failed = new String[1];
        PersonalPresent present = new PersonalPresent(null);
        present.setLifeCycleOwner(Robolectric.buildActivity(ComponentActivity.class).setup().get());
        present.loginV5("", password, phone, "", 2, new PersonalContract.ILoginV5CallBack() {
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

    /** Keeps a signed-in user as the login screen does. */
    static void keep(UserBean user) {
        UserInfoManager.getIns().putToken(user.getToken());
        UserInfoManager.getIns().putUserInfo(new Gson().toJson(user));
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
