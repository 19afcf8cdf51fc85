package cn.dalrizo.live;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalrizo.live.ui.AmendLiveInfoActivity;

import com.google.gson.JsonObject;
import com.priderex.common.ui.CommonTipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The anchor renames the live room; the server keeps the new name and the room screen gets it back. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomProfileTest {

    @Test
    public void theAnchorRenamesTheRoom() throws Exception {
        LiveTestBackend.start();
        // 张主播 (user 3) owns room 1 (seed.json)
        String token = LiveTestBackend.signIn("13800000003", "secret3").get("token").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AmendLiveInfoActivity.class)
                .putExtra("infoType", 1).putExtra("infoDetail", "张主播的直播间");
        AmendLiveInfoActivity amend = Robolectric.buildActivity(AmendLiveInfoActivity.class, intent).setup().get();
        EditText name = amend.findViewById(R.id.ed_detail);
        assertEquals("张主播的直播间", name.getText().toString());

        name.setText("Python答疑室");
        amend.onClick();
        LiveTestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof CommonTipsDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(com.priderex.common.R.id.tv_confirm).performClick();

        assertTrue(amend.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(amend).getResultCode());
        assertEquals("Python答疑室", shadowOf(amend).getResultIntent().getStringExtra("info"));
        JsonObject room = LiveTestBackend.post("v3/liveRoom/live/selUserLive", new JsonObject(), token).getAsJsonObject("data");
        assertEquals("Python答疑室", room.get("liveRoomName").getAsString());
    }

    /** A room with no welcome text yet: the field opens empty, all 40 characters left. */
    @Test
    public void anEmptyWelcomeOpensEmpty() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AmendLiveInfoActivity.class)
                .putExtra("infoType", 2).putExtra("infoDetail", (String) null);
        AmendLiveInfoActivity amend = Robolectric.buildActivity(AmendLiveInfoActivity.class, intent).setup().get();
        assertEquals("", ((EditText) amend.findViewById(R.id.ed_detail)).getText().toString());
        assertEquals("40", ((TextView) amend.findViewById(R.id.txt_surplus_num)).getText().toString());
    }
}
