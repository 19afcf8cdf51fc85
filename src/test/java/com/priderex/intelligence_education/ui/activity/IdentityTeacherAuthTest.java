package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.contrarywind.view.WheelView;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The native teacher application, second step: the region comes from the app's region table in its picker,
 * the school type from the backend's list, and the application is sent with the area and its code.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityTeacherAuthTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000003", "secret3");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private static void find(View v, Class<?> type, List<View> into) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) into.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, into);
    }

    private static TextView text(View root, String text) {
        List<View> all = new ArrayList<>();
        find(root, TextView.class, all);
        for (View v : all) if (text.equals(((TextView) v).getText().toString())) return (TextView) v;
        throw new AssertionError("no " + text);
    }

    @Test
    public void theRegionAndSchoolTypeArePickedAndTheApplicationIsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityTeacherAuthSecondStepsActivity.class)
                .putExtra("campaignId", "c-2").putExtra("currentFirstImgId", "11").putExtra("currentFirstImgIdNo", "T-100")
                .putExtra("currentSecondImgId", "12");
        IdentityTeacherAuthSecondStepsActivity screen = Robolectric.buildActivity(IdentityTeacherAuthSecondStepsActivity.class, intent).setup().get();
        View window = screen.getWindow().getDecorView();

        screen.findViewById(R.id.ll_address).performClick();
        List<View> wheels = new ArrayList<>();
        ScreenBackend.await("the region picker lists the provinces", () -> {
            wheels.clear();
            find(window, WheelView.class, wheels);
            return wheels.size() == 3 && ((WheelView) wheels.get(0)).getAdapter() != null
                    && ((WheelView) wheels.get(0)).getAdapter().getItemsCount() == 34;
        });
        // its first choice: the second province, its first city and that city's second district
        text(window, "确定").performClick();
        assertEquals("天津市市辖区河东区", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());

        // the types come from the backend: until they are there the picker opens empty (and is closed again)
        ScreenBackend.await("the school types in their picker", () -> {
            screen.findViewById(R.id.ll_schooltype).performClick();
            wheels.clear();
            find(window, WheelView.class, wheels);
            if (!wheels.isEmpty() && ((WheelView) wheels.get(0)).getAdapter() != null
                    && ((WheelView) wheels.get(0)).getAdapter().getItemsCount() == 4) return true;
            text(window, "取消").performClick();
            return false;
        });
        text(window, "确定").performClick();
        assertEquals("小学", ((TextView) screen.findViewById(R.id.tv_schooltype)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_school)).setText("实验小学");
        ((EditText) screen.findViewById(R.id.et_subject)).setText("数学");
        ((EditText) screen.findViewById(R.id.et_intro)).setText("教龄十年");
        screen.findViewById(R.id.img_commit).performClick();

        JsonObject[] sent = new JsonObject[1];
        ScreenBackend.await("the application is on the backend", () -> {
            try {
                for (JsonElement e : com.solvoto.ModulesBackend.post("/v2/identity/records", new JsonObject())
                        .getAsJsonObject("data").getAsJsonArray("records"))
                    if ("teacher".equals(e.getAsJsonObject().get("kind").getAsString())) sent[0] = e.getAsJsonObject();
            } catch (java.io.IOException ex) {
                throw new AssertionError(ex);
            }
            return sent[0] != null;
        });
        assertEquals("天津市市辖区河东区", sent[0].get("area").getAsString());
        assertEquals("120102", sent[0].get("areaCode").getAsString());
        assertEquals("实验小学", sent[0].get("schoolName").getAsString());
        assertEquals("小学", sent[0].get("category").getAsString());
        // the answer is shown and the screen closes after it
        ScreenBackend.await("the screen closes", () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return screen.isFinishing();
        });
    }
}
