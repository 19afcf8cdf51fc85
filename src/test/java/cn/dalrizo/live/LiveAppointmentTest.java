package cn.dalrizo.live;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalrizo.live.dialog.LiveRoomSelectClassifyDialog;
import cn.dalrizo.live.ui.LiveAppointmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priderex.common.Utils.PhotoHelper;
import com.priderex.common.bean.LiveLabelBean;
import com.priderex.common.ui.LiveApppintmentSuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An anchor books a live for later; the booking is on the server with its title, time and cover; he edits it later. */
@RunWith(RobolectricTestRunner.class)
public class LiveAppointmentTest {

    /** The view showing exactly this text, under root. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The booking screen opened on 王老师's room (room 2, seed.json), as 我的直播 opens it. */
    private static Intent bookingOfTeachersRoom() throws Exception {
        String token = LiveTestBackend.signIn("13800000001", "secret1").get("token").getAsString();
        String room = LiveTestBackend.post("v3/liveRoom/live/selUserLive", new JsonObject(), token).get("data").toString();
        return new Intent(RuntimeEnvironment.getApplication(), LiveAppointmentActivity.class).putExtra("LiveRoomInfoV3Bean", room);
    }

    /** The booking's category chooser lists the server's categories by group; the one picked is the live's. */
    @Test
    public void anAnchorPicksTheCategory() throws Exception {
        LiveTestBackend.start();
        LiveAppointmentActivity booking = Robolectric.buildActivity(LiveAppointmentActivity.class, bookingOfTeachersRoom()).setup().get();
        LiveTestBackend.settle(2100);
        booking.findViewById(R.id.txt_classify).performClick();
        LiveTestBackend.await(() -> booking.getLiveRoomSelectClassifyDialog() != null && booking.getLiveRoomSelectClassifyDialog().getDialog() != null
                && withText(booking.getLiveRoomSelectClassifyDialog().getDialog().getWindow().getDecorView(), "编程") != null);
        View chooser = booking.getLiveRoomSelectClassifyDialog().getDialog().getWindow().getDecorView();
        withText(chooser, "编程").performClick();
        chooser.findViewById(R.id.btn_ok).performClick();
        assertEquals("学科-编程", ((TextView) booking.findViewById(R.id.txt_classify)).getText().toString());
        assertEquals(2, booking.getMyClassify());
    }

    /** The phone turned while the category chooser is open: the booking screen comes back with the chooser. */
    @Test
    public void theCategoryChooserOutlivesARotation() throws Exception {
        LiveTestBackend.start();
        ActivityController<LiveAppointmentActivity> screen = Robolectric.buildActivity(LiveAppointmentActivity.class, bookingOfTeachersRoom()).setup();
        LiveAppointmentActivity booking = screen.get();
        LiveTestBackend.settle(2100);
        booking.findViewById(R.id.txt_classify).performClick();
        LiveTestBackend.await(() -> booking.getLiveRoomSelectClassifyDialog() != null && booking.getLiveRoomSelectClassifyDialog().getDialog() != null);
        screen.recreate();
        LiveTestBackend.settle(200);
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("1") instanceof LiveRoomSelectClassifyDialog);
    }

    /** A room that may not go live by OBS refuses the OBS choice and keeps the mute and link-mic choices made. */
    @Test
    public void aRefusedObsChoiceKeepsTheOtherChoices() throws Exception {
        // 王老师's room 2 (seed.json), here allowing link mic but not OBS (roomAuth bit 1 only)
        LiveTestBackend.startWith(seed -> seed.getAsJsonArray("liveRooms").get(1).getAsJsonObject().addProperty("roomAuth", 1));
        LiveAppointmentActivity booking = Robolectric.buildActivity(LiveAppointmentActivity.class, bookingOfTeachersRoom()).setup().get();
        CheckBox mute = booking.findViewById(R.id.rb_mute);
        CheckBox linkmic = booking.findViewById(R.id.rb_linkmic);
        mute.setChecked(true);
        linkmic.setChecked(true);

        CheckBox obs = booking.findViewById(R.id.cb_select_obs);
        obs.setChecked(true);
        assertFalse(obs.isChecked());
        assertTrue(mute.isChecked());
        assertTrue(linkmic.isChecked());
    }

    /** A cover picked from the gallery that the gallery no longer answers for (its photo gone meanwhile) leaves the booking open. */
    @Test
    public void aPickedCoverTheGalleryNoLongerHasLeavesTheBookingOpen() throws Exception {
        LiveTestBackend.start();
        LiveAppointmentActivity booking = Robolectric.buildActivity(LiveAppointmentActivity.class, bookingOfTeachersRoom()).setup().get();
        ReflectionHelpers.callInstanceMethod(Activity.class, booking, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, PhotoHelper.Companion.getPHOTO_PICKED_WITH_DATA()),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().setData(Uri.parse("content://media/external/images/media/404"))));
        assertFalse(booking.isFinishing());
    }

    @Test
    public void anAnchorBooksALive() throws Exception {
        // 王老师 (user 1) owns room 2 (seed.json), here with a cover
        LiveTestBackend.startWith(seed -> seed.getAsJsonArray("liveRooms").get(1).getAsJsonObject()
                .addProperty("liveImageUrl", "http://127.0.0.1/covers/room2.png"));
        String token = LiveTestBackend.signIn("13800000001", "secret1").get("token").getAsString();
        String room = LiveTestBackend.post("v3/liveRoom/live/selUserLive", new JsonObject(), token).get("data").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAppointmentActivity.class)
                .putExtra("LiveRoomInfoV3Bean", room);
        LiveAppointmentActivity booking = Robolectric.buildActivity(LiveAppointmentActivity.class, intent).setup().get();

        ((EditText) booking.findViewById(R.id.ed_live_title)).setText("期末串讲");
        // what the label and category choosers leave behind
        LiveLabelBean.SimpleLabel label = new LiveLabelBean.SimpleLabel();
        label.labelId = "1";
        label.labelName = "数学";
        booking.getMyLabels().add(label);
        booking.setMyClassify(1);
        // the time picker, confirmed as it opens
        booking.findViewById(R.id.txt_appointment_time).performClick();
        withText(booking.getWindow().getDecorView(), "确定").performClick();
        String time = ((TextView) booking.findViewById(R.id.txt_appointment_time)).getText().toString();
        assertFalse(time.isEmpty());

        // the screen ignores a second tap within 2 s (of the phone's clock)
        LiveTestBackend.settle(2100);
        booking.findViewById(R.id.btn_start_appointment).performClick();
        LiveTestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof LiveApppintmentSuccessDialog);
        ShadowDialog.getLatestDialog().findViewById(com.priderex.common.R.id.tv_confirm).performClick();
        assertTrue(booking.isFinishing());

        JsonArray booked = LiveTestBackend.post("v3/liveRoom/live/liveReservation", new JsonObject(), token).getAsJsonArray("data");
        assertEquals(1, booked.size());
        JsonObject live = booked.get(0).getAsJsonObject();
        assertEquals("期末串讲", live.get("liveTitle").getAsString());
        assertEquals("http://127.0.0.1/covers/room2.png", live.get("liveImageUrl").getAsString());
        assertTrue(live.get("appointmentTime").getAsString().startsWith(time.substring(0, 4)));
    }

    /**
     * Editing a booking opened from the live centre (compile): it shows the category the live was booked under (not
     * the room's); the server, which knows it by its room, keeps the change.
     */
    @Test
    public void anAnchorEditsHisBooking() throws Exception {
        LiveTestBackend.start();
        // 王老师 (user 1) booked a live in his room 2 (seed.json), as LiveAppointmentActivity does
        String token = LiveTestBackend.signIn("13800000001", "secret1").get("token").getAsString();
        JsonObject book = new JsonObject();
        book.addProperty("liveTitle", "周末答疑");
        book.addProperty("sortId", 2);
        book.addProperty("startPlayTime", "2099-01-01 20:00");
        book.addProperty("liveImgUrl", "http://127.0.0.1/covers/b.png");
        book.addProperty("labelInfo", "[{\"labelId\":\"1\",\"labelName\":\"数学\"}]");
        LiveTestBackend.post("v3/liveRoom/live/liveReservation", book, token);
        // its row as the live centre's pending tab gets it, handed on by the row's edit button (LiveManageFragment)
        JsonObject pendingTab = new JsonObject();
        pendingTab.addProperty("liveState", 0);
        JsonObject row = LiveTestBackend.post("v3/liveRoom/live/liveRoom", pendingTab, token).getAsJsonObject("data")
                .getAsJsonArray("roomAndRecordInfo").get(0).getAsJsonObject();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAppointmentActivity.class)
                .putExtra("LiveRoomInfoV3Bean", row.toString()).putExtra("compile", true).putExtra("resultCode", 105);
        LiveAppointmentActivity editing = Robolectric.buildActivity(LiveAppointmentActivity.class, intent).setup().get();
        assertEquals("2099-01-01 20:00", ((TextView) editing.findViewById(R.id.txt_appointment_time)).getText().toString());
        assertEquals("学科-编程", ((TextView) editing.findViewById(R.id.txt_classify)).getText().toString());

        ((EditText) editing.findViewById(R.id.ed_live_title)).setText("周末答疑（改）");
        editing.findViewById(R.id.btn_start_appointment).performClick();
        LiveTestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof LiveApppintmentSuccessDialog);
        JsonArray booked = LiveTestBackend.post("v3/liveRoom/live/liveReservation", new JsonObject(), token).getAsJsonArray("data");
        assertEquals(1, booked.size());
        assertEquals("周末答疑（改）", booked.get(0).getAsJsonObject().get("liveTitle").getAsString());
    }
}
