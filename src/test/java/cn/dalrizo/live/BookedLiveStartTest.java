package cn.dalrizo.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import cn.dalrizo.live.ui.AnchorAppointmentActivity;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anchor starts a booked live; the booking goes live on the server, the live centre hears of it, viewers find
 * its chat with link-mic as booked, and the end button ends it after asking.
 */
@RunWith(RobolectricTestRunner.class)
public class BookedLiveStartTest {
    private final AtomicReference<Bundle> told = new AtomicReference<>();

    @Subscribe
    public void onLiveCentreEvent(Bundle event) {
        told.set(event);
    }

    private static int liveState(String token) {
        try {
            return LiveTestBackend.post("v3/liveRoom/live/selUserLive", new JsonObject(), token).getAsJsonObject("data").get("liveState").getAsInt();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theAnchorStartsABookedLive() throws Exception {
        LiveTestBackend.start();
        // 王老师 (user 1) books a live in his room 2 (seed.json), as LiveAppointmentActivity does
        String token = LiveTestBackend.signIn("13800000001", "secret1").get("token").getAsString();
        LiveTestBackend.grantLivePermissions();
        JsonObject book = new JsonObject();
        book.addProperty("liveTitle", "周末答疑");
        book.addProperty("equipment", 2);
        book.addProperty("sortId", 1);
        book.addProperty("startPlayTime", "2099-01-01 20:00");
        book.addProperty("linkMic", true);
        JsonObject booked = LiveTestBackend.post("v3/liveRoom/live/liveReservation", book, token).getAsJsonObject("data");
        int recordId = booked.get("recordId").getAsInt();

        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorAppointmentActivity.class)
                .putExtra("LiveRoomInfoV3Bean", booked.toString()).putExtra("address", "0,0");
        ActivityController<AnchorAppointmentActivity> screen = Robolectric.buildActivity(AnchorAppointmentActivity.class, intent).setup();
        try {
            screen.get().findViewById(R.id.btn_start_live).performClick();
            // the 3-2-1 countdown before the push starts
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            LiveTestBackend.await(() -> told.get() != null);
            assertEquals(3, told.get().getInt("type"));
            assertEquals(recordId, told.get().getInt("recordId"));

            JsonObject room = LiveTestBackend.post("v3/liveRoom/live/selUserLive", new JsonObject(), token).getAsJsonObject("data");
            assertEquals(1, room.get("liveState").getAsInt());
            assertEquals("周末答疑", room.get("liveTitle").getAsString());
            assertEquals(recordId, room.get("recordId").getAsInt());

            // viewers find the room's chat open, and link-mic open as booked (the room's "linkmic" attribute)
            V2TIMManager viewer = LiveTestBackend.imUser("2");
            LiveTestBackend.joinWhenOpen(viewer, "2");
            LiveTestBackend.await(() -> "1".equals(LiveTestBackend.groupAttributes(viewer, "2").get("linkmic")));
            viewer.unInitSDK();

            // the end button asks first; "结束直播" ends the live on the server and shows the end screen
            screen.get().findViewById(R.id.img_close_live).performClick();
            ShadowDialog.getLatestDialog().findViewById(com.priderex.common.R.id.tv_cancle).performClick();
            LiveTestBackend.await(() -> liveState(token) == 0);
            assertEquals(View.VISIBLE, screen.get().findViewById(R.id.ctl_live_over_status).getVisibility());
        } finally {
            EventBus.getDefault().unregister(this);
            LiveTestBackend.settle(200);
            screen.pause().stop().destroy();
        }
    }
}
