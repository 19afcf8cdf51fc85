package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.RadioGroupEx;
import com.solvoto.ModulesBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending feedback of a kind the server offers, then finding it under "my feedback". */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000002", "secret2");
    }

    @After
    public void signOut() {
        com.priderex.common.Utils.UserInfoManager.getIns().logout();
    }

    /** The contact number is grouped 3-4-4 as it is typed: its eighth digit starts the last group. */
    @Test
    public void theContactNumberIsGroupedAsTyped() {
        SuggestionCreateActivity screen = Robolectric.buildActivity(SuggestionCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuggestionCreateActivity.class).putExtra("suggestionType", "common"))
                .setup().get();
        EditText contact = screen.findViewById(R.id.et_contact);
        contact.setText("13800000");
        assertEquals("138 0000 0", contact.getText().toString());
    }

    @Test
    public void feedbackIsSentAndListed() {
        SuggestionCreateActivity screen = Robolectric.buildActivity(SuggestionCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuggestionCreateActivity.class).putExtra("suggestionType", "common"))
                .setup().get();
        RadioGroupEx kinds = screen.findViewById(R.id.rgp_suggestion);
        ScreenBackend.await("the kinds of feedback come from the server", () -> kinds.getChildCount() > 0);
        assertEquals("功能建议", ((RadioButton) kinds.getChildAt(0)).getText().toString());
        ((RadioButton) kinds.getChildAt(0)).setChecked(true);

        ((EditText) screen.findViewById(R.id.et_intro)).setText("视频加载太慢");
        ((EditText) screen.findViewById(R.id.et_contact)).setText("13800000002");
        assertTrue(screen.findViewById(R.id.btn_commit).isEnabled());
        screen.findViewById(R.id.btn_commit).performClick();
        ScreenBackend.await("the feedback is taken", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.isFinishing();
        });

        SuggestionsActivity mine = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rcy_base);
        ScreenBackend.await("my feedback is listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        com.zalbenex.beans.kotlin.RecordXX record = (com.zalbenex.beans.kotlin.RecordXX) mine.getListBase().get(0);
        assertEquals("视频加载太慢", record.getContent());
        assertEquals("功能建议", record.getFeedBackName());
    }

    /** A row of my feedback that showed four pictures, reused as the list scrolls for a record with one, shows that one only. */
    @Test
    public void aReusedRowShowsOnlyItsOwnPictures() throws Exception {
        ScreenBackend.signIn("13800000001", "secret1");
        String pic = ModulesBackend.server.url() + "/upload/home/banner_1.png";
        send("四张截图", pic + "," + pic + "," + pic + "," + pic);
        send("一张截图", pic);

        SuggestionsActivity mine = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rcy_base);
        ScreenBackend.await("my feedback is listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        int four = "四张截图".equals(((com.zalbenex.beans.kotlin.RecordXX) mine.getListBase().get(0)).getContent()) ? 0 : 1;
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(four));
        adapter.bindViewHolder(row, four);
        adapter.bindViewHolder(row, 1 - four);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.img_first).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.img_second).getVisibility());
    }

    private static void send(String content, String pictures) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("opContent", content);
        body.addProperty("opPhone", "13800000001");
        body.addProperty("opImg", pictures);
        body.addProperty("opTypeId", "1");
        assertEquals(200, ModulesBackend.post("/v2/complain/add", body).get("code").getAsInt());
    }
}
