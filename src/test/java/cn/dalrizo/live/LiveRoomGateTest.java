package cn.dalrizo.live;

import android.content.Intent;
import android.widget.TextView;

import cn.dalrizo.live.ui.AnchorV3Activity;
import cn.dalrizo.live.ui.MyLiveManagerActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.priderex.common.bean.LiveRoomInfoV3Bean;
import com.priderex.common.ui.CommonTipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "创建直播" in the live centre asks the server for the user's room; only a room whose activeFlag is 0 opens the
 * anchor screen, a rejected one (2) gets the re-apply notice instead.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomGateTest {

    private MyLiveManagerActivity openLiveCentreAs(int activeFlagOfRoom2) throws Exception {
        // 王老师 (user 1) owns room 2 (seed.json)
        LiveTestBackend.startWith(seed -> seed.getAsJsonArray("liveRooms").get(1).getAsJsonObject()
                .addProperty("activeFlag", activeFlagOfRoom2));
        LiveTestBackend.signIn("13800000001", "secret1");
        LiveTestBackend.grantLivePermissions();
        MyLiveManagerActivity centre = Robolectric.buildActivity(MyLiveManagerActivity.class).setup().get();
        centre.onClick();
        return centre;
    }

    @Test
    public void aRejectedRoomIsKeptOutOfTheAnchorScreen() throws Exception {
        MyLiveManagerActivity centre = openLiveCentreAs(2);
        LiveTestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof CommonTipsDialog);
        TextView content = ShadowDialog.getLatestDialog().findViewById(com.priderex.common.R.id.tv_tips_content);
        assertTrue(content.getText().toString().contains("驳回"));
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void anOpenRoomOpensTheAnchorScreenWithTheRoom() throws Exception {
        MyLiveManagerActivity centre = openLiveCentreAs(0);
        LiveTestBackend.await(() -> shadowOf(centre).peekNextStartedActivity() != null);
        Intent started = shadowOf(centre).getNextStartedActivity();
        assertEquals(AnchorV3Activity.class.getName(), started.getComponent().getClassName());
        LiveRoomInfoV3Bean room = new Gson().fromJson(started.getStringExtra("LiveRoomInfoV3Bean"), LiveRoomInfoV3Bean.class);
        assertEquals(2, room.id);
        assertEquals(1, room.uid);
        assertNotNull(started.getStringExtra("address"));
    }
}
