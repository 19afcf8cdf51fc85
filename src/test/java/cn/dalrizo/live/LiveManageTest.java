package cn.dalrizo.live;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dalrizo.live.Fragment.LiveManageFragment;
import cn.dalrizo.live.Fragment.RecordedLiveManageFragment;
import cn.dalrizo.live.ui.MyLiveManagerActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priderex.common.bean.LiveRoomInfoV3Bean;
import com.priderex.common.ui.DeleteAppointmentLiveDialog;
import com.priderex.common.ui.DeleteDraftsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The live centre lists my sessions by state, and deletes a booking (with a reason) or an ended live. */
@RunWith(RobolectricTestRunner.class)
public class LiveManageTest {
    private String token;
    private int booked;
    private ActivityController<MyLiveManagerActivity> screen;

    @Before
    public void setUp() throws Exception {
        LiveTestBackend.start();
        // 王老师 (user 1) ended "期中复习" (record 2) in his room 2 (seed.json) and books another, as LiveAppointmentActivity does
        token = LiveTestBackend.signIn("13800000001", "secret1").get("token").getAsString();
        JsonObject book = new JsonObject();
        book.addProperty("liveTitle", "周末答疑");
        book.addProperty("sortId", 1);
        book.addProperty("startPlayTime", "2099-01-01 20:00");
        booked = LiveTestBackend.post("v3/liveRoom/live/liveReservation", book, token).getAsJsonObject("data").get("recordId").getAsInt();
        screen = Robolectric.buildActivity(MyLiveManagerActivity.class).setup();
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    /** A tab's list once its answer is in, laid out so its rows and their buttons exist. */
    private RecyclerView rows(LiveManageFragment tab, int count) {
        RecyclerView list = tab.getView().findViewById(R.id.rcy_base);
        LiveTestBackend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** The row showing this title. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.txt_live_title)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + title);
    }

    /** The visible view showing exactly this text, under root (null: none). */
    private static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private JsonArray myBookings() throws IOException {
        return LiveTestBackend.post("v3/liveRoom/live/liveReservation", new JsonObject(), token).getAsJsonArray("data");
    }

    private JsonObject session(int recordId) throws IOException {
        JsonObject byRecord = new JsonObject();
        byRecord.addProperty("recordId", recordId);
        return LiveTestBackend.post("v3/liveRoom/live/liveRoomInfo", byRecord, token);
    }

    /** A live 王老师 goes on air with and ends, as his anchor screen does; its record id. */
    private int endedLive(String title) throws IOException {
        JsonObject live = new JsonObject();
        live.addProperty("liveTitle", title);
        live.addProperty("sortId", 1);
        int recordId = LiveTestBackend.post("v3/liveRoom/live/startLive", live, token).getAsJsonObject("data").get("recordId").getAsInt();
        assertEquals(200, LiveTestBackend.post("v3/liveRoom/live/closeLive", new JsonObject(), token).get("code").getAsInt());
        return recordId;
    }

    /** What the anchor screen tells the centre when its live ends. */
    private static void liveEnded(int recordId) {
        Bundle ended = new Bundle();
        ended.putInt("type", 3);
        ended.putInt("recordId", recordId);
        EventBus.getDefault().post(ended);
    }

    /** A finger pulling the list up from its bottom. */
    private static void pullUp(View v) {
        long down = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y0 = v.getHeight() * 0.8f, y1 = v.getHeight() * 0.2f;
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y1, 0));
    }

    @Test
    public void theCentreListsMySessionsByStateAndDeletesThem() throws Exception {
        MyLiveManagerActivity centre = screen.get();
        RecyclerView all = rows(centre.getAllliveManagaFragment(), 2);
        View booking = row(all, "周末答疑");
        assertEquals("预约时间:2099-01-01 20:00", ((TextView) booking.findViewById(R.id.txt_live_time)).getText().toString());
        assertNotNull(withText(booking, "开始直播"));
        assertNotNull(withText(row(all, "期中复习"), "转为录播"));
        // the pending and done tabs each hold only their own
        View pending = rows(centre.getAppointmentliveManagaFragment(), 1).getChildAt(0);
        assertEquals("周末答疑", ((TextView) pending.findViewById(R.id.txt_live_title)).getText().toString());
        View done = rows(centre.getOverliveManagaFragment(), 1).getChildAt(0);
        assertEquals("期中复习", ((TextView) done.findViewById(R.id.txt_live_title)).getText().toString());

        // a booking is deleted with a reason
        withText(booking, "删除").performClick();
        LiveTestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof DeleteAppointmentLiveDialog);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(com.priderex.common.R.id.et_delete_live_reason)).setText("时间冲突");
        reason.findViewById(com.priderex.common.R.id.btn_delete).performClick();
        LiveTestBackend.await(() -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 1);
        assertEquals(0, myBookings().size());

        // an ended live after a plain confirmation
        rows(centre.getAllliveManagaFragment(), 1);
        withText(row(all, "期中复习"), "删除").performClick();
        LiveTestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof DeleteDraftsDialog);
        ShadowDialog.getLatestDialog().findViewById(com.priderex.common.R.id.btn_delete).performClick();
        LiveTestBackend.await(() -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().isEmpty());
        assertEquals(20001, session(2).get("code").getAsInt());
    }

    /** A row whose session changed on the server since the list came is not acted on: the centre says so and updates it. */
    @Test
    public void aSessionThatChangedSinceTheListCameIsNotDeleted() throws Exception {
        MyLiveManagerActivity centre = screen.get();
        RecyclerView all = rows(centre.getAllliveManagaFragment(), 2);
        View booking = row(all, "周末答疑");
        // the booking starts meanwhile (AnchorAppointmentActivity on the anchor's other phone)
        JsonObject start = new JsonObject();
        start.addProperty("recordId", booked);
        assertEquals(200, LiveTestBackend.post("v3/liveRoom/live/startLiveR", start, token).get("code").getAsInt());

        withText(booking, "删除").performClick();
        LiveTestBackend.await(() -> ShadowDialog.getLatestDialog() != null && withText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该记录状态已改变，请重试") != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        LiveRoomInfoV3Bean row = null;
        for (Object item : ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData())
            if (((LiveRoomInfoV3Bean) item).recordId == booked) row = (LiveRoomInfoV3Bean) item;
        assertEquals(2, row.liveReserveStatus);
        assertEquals(2, session(booked).getAsJsonObject("data").get("liveReserveStatus").getAsInt());
    }

    /** A booking that went live and ended since the list came leaves the pending tab once the centre hears so. */
    @Test
    public void aBookingThatEndedSinceTheListCameLeavesThePendingTab() throws Exception {
        MyLiveManagerActivity centre = screen.get();
        RecyclerView all = rows(centre.getAllliveManagaFragment(), 2);
        RecyclerView pending = rows(centre.getAppointmentliveManagaFragment(), 1);
        View booking = row(all, "周末答疑");
        // the booking is started and ended meanwhile (AnchorAppointmentActivity on the anchor's other phone)
        JsonObject start = new JsonObject();
        start.addProperty("recordId", booked);
        assertEquals(200, LiveTestBackend.post("v3/liveRoom/live/startLiveR", start, token).get("code").getAsInt());
        assertEquals(200, LiveTestBackend.post("v3/liveRoom/live/closeLive", new JsonObject(), token).get("code").getAsInt());

        withText(booking, "删除").performClick();
        LiveTestBackend.await(() -> ShadowDialog.getLatestDialog() != null && withText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该记录状态已改变，请重试") != null);
        assertTrue(((BaseQuickAdapter<?, ?>) pending.getAdapter()).getData().isEmpty());
    }

    /** A live that ends after the done tab's second page came in reloads that tab from its first page. */
    @Test
    public void aLiveThatEndsReloadsTheDoneTabFromItsFirstPage() throws Exception {
        MyLiveManagerActivity centre = screen.get();
        LiveManageFragment done = centre.getOverliveManagaFragment();
        rows(done, 1);
        // eleven more lives end: twelve, a page of ten and two
        int last = 0;
        for (int i = 1; i <= 11; i++) last = endedLive("答疑 " + i);
        liveEnded(last);
        rows(done, 10);
        pullUp(done.getView().findViewById(R.id.refreshLayout));
        rows(done, 12);

        liveEnded(endedLive("答疑 12"));
        RecyclerView list = rows(done, 10);
        assertEquals("答疑 12", ((TextView) list.getChildAt(0).findViewById(R.id.txt_live_title)).getText().toString());
    }

    /** The phone turned on the live centre: its tabs come back, each listing what it lists. */
    @Test
    public void theCentreOutlivesARotation() throws Exception {
        screen.recreate();
        MyLiveManagerActivity centre = screen.get();
        String tab = "android:switcher:" + R.id.vp_works + ":";
        LiveManageFragment pending = (LiveManageFragment) centre.getSupportFragmentManager().findFragmentByTag(tab + 1);
        View booking = rows(pending, 1).getChildAt(0);
        assertEquals("周末答疑", ((TextView) booking.findViewById(R.id.txt_live_title)).getText().toString());
        RecordedLiveManageFragment recorded = (RecordedLiveManageFragment) centre.getSupportFragmentManager().findFragmentByTag(tab + 3);
        assertNotNull(recorded.getView());
    }
}
