package com.priderex.common.baseview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.SeekBar;

import com.priderex.common.R;
import com.priderex.common.baseview.views.AdvencedVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The works' player: a video set to start plays once prepared, pauses and resumes with the page, and plays again after being torn down. */
@RunWith(RobolectricTestRunner.class)
public class AdvencedVideoViewTest {
    private static final String URL = "http://127.0.0.1/works/1.mp4";

    @Test
    public void playsWhenPreparedFollowsThePageAndPlaysAgainAfterDestroy() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdvencedVideoView view = new AdvencedVideoView(activity);
        activity.setContentView(view);

        view.setVideoPath(URL, true);
        assertFalse("not before it is prepared", view.isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isPlaying());
        assertEquals(60_000, ((SeekBar) view.findViewById(R.id.vv_progress)).getMax());

        view.onPause();
        assertFalse(view.isPlaying());
        view.onResume();
        assertTrue("resumes what was playing", view.isPlaying());

        view.onDestroy();
        assertFalse(view.isPlaying());
        view.setVideoPath(URL, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a torn-down player plays a new video", view.isPlaying());
    }

    /** A video the user paused before leaving the page counts its play time again once played on return. */
    @Test
    public void aVideoPausedBeforeLeavingCountsAgainWhenPlayedOnReturn() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdvencedVideoView view = new AdvencedVideoView(activity);
        activity.setContentView(view);
        List<Integer> played = new ArrayList<>();
        view.setOnAdvencedVideoViewPlayListener(played::add);
        view.setVideoPath(URL, true);
        shadowOf(Looper.getMainLooper()).idle();

        view.findViewById(R.id.img_playstatus).performClick();
        view.onPause();
        view.onResume();
        view.findViewById(R.id.img_playstatus).performClick();
        assertTrue(view.isPlaying());
        played.clear();
        for (int i = 0; i < 60 && played.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("the play time is counted again", played.isEmpty());
    }

    @Test
    public void theFullScreenButtonFillsTheScreenWithThePlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdvencedVideoView view = new AdvencedVideoView(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        view.findViewById(R.id.img_orientation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getIsFullScreen());
        assertEquals(com.priderex.common.Utils.ScreenHelper.getScreenRealHeight(activity), view.findViewById(R.id.fl_top).getHeight());
    }
}
