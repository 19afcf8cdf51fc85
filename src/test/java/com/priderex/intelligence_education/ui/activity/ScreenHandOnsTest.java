package com.priderex.intelligence_education.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.priderex.common.bean.GuessEventInfo;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Parts of screens that the first commit had apart from their screen: the guessing screen's countdown
 * to the match start (MatchCountdownTimer), and its watching an ad for more bets.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenHandOnsTest {
    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
    }

    @After
    public void signOut() {
        com.priderex.common.Utils.UserInfoManager.getIns().logout();
    }

    @Test
    public void aMatchNotStartedShowsTheTimeLeftToItsStart() {
        WorldCupActivity screen = Robolectric.buildActivity(WorldCupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorldCupActivity.class).putExtra("guessEventInfoId", "1").putExtra("title", "竞猜"))
                .setup().get();
        ScreenBackend.await("the event is loaded", () -> screen.getGuessEventInfo() != null);
        screen.getCountDownTimerWordCup().cancel(); // the loaded event's own countdown, which would write the same view

        // an event whose match starts in two and a half hours, with a live stream and guessing open
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        GuessEventInfo event = new GuessEventInfo();
        event.title = "甲队 vs 乙队";
        event.matchStartTime = at.format(new Date(now + 150 * 60_000L));
        event.startTime = at.format(new Date(now - 60 * 60_000L));
        event.endTime = at.format(new Date(now + 140 * 60_000L));
        screen.loadCountryInfo(event, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_countdown_game_start).getVisibility());
        String left = ((TextView) screen.findViewById(R.id.txt_countdown_time)).getText().toString();
        assertTrue(left, left.matches("02:(29:5\\d|30:00)"));
    }

    /** Watching an ad for more bets asks for the reward video; with none to show the spinner closes and the user is told. */
    @Test
    public void watchingAnAdWithNoneToShowClosesTheSpinner() {
        WorldCupActivity screen = Robolectric.buildActivity(WorldCupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorldCupActivity.class).putExtra("guessEventInfoId", "1").putExtra("title", "竞猜"))
                .setup().get();
        TextView watch = screen.findViewById(R.id.txt_watch_ad);
        ScreenBackend.await("the ad may be watched", () -> "观看广告获取\n更多竞猜数".equals(watch.getText().toString()));
        watch.performClick();
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ScreenBackend.await("the spinner closes", () -> !loading.isShowing());
        android.widget.Toast told = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertEquals("广告偷偷溜走了，等会再来看看吧~~", ((TextView) told.getView().findViewById(R.id.tv_content)).getText().toString());
    }
}
