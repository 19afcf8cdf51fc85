package com.priderex.intelligence_education.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.micknow.edu.R;
import com.solvoto.book.ui.activity.CommitSuccessActivity;
import com.solvoto.book.ui.activity.PlatformBuildActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The app's start as the start command plays it, and the router the app's screens open each other through. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartTest {
    private final Host host = new Host();

    @Before
    public void backend() throws Exception {
        Host.backend();
    }

    /** The report screen's "[平台共建]" link goes through ARouter's generated tables to the platform page. */
    @Test
    public void aRouterLinkOpensItsActivity() throws Exception {
        CommitSuccessActivity report = (CommitSuccessActivity) host.launch(
                new Intent().setClass(RuntimeEnvironment.getApplication(), CommitSuccessActivity.class));
        TextView link = report.findViewById(R.id.txt_platform_build);
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(link);
        assertTrue(host.settle(500) instanceof PlatformBuildActivity);
        assertTrue(report.isFinishing());
    }
}
