package com.telnevel.message;

import android.content.Intent;

import com.solvoto.ModulesBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solvoto.ScreenOpener.open;
import static com.solvoto.ScreenOpener.title;
import static org.junit.Assert.assertEquals;

/**
 * The message centre's screens open with the extras their callers pass (a notice's title and content).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    @Before
    public void setUp() throws Exception {
        ModulesBackend.start();
        ModulesBackend.signIn("13800000003", "secret3");
    }

    @After
    public void tearDown() {
        com.solvoto.ScreenOpener.closeAll();
    }

    @Test
    public void screensOpenWithTheirCallersExtras() {
        assertEquals("平台公告", title(open(PlatformMsgActivity.class,
                new Intent().putExtra("title", "系统升级").putExtra("content", "今晚维护"))));
        assertEquals("点赞", title(open(MessageListActivity.class, new Intent().putExtra("msgPgType", 4))));
        assertEquals("系统提示", title(open(MessageListActivity.class, new Intent().putExtra("msgPgType", 0))));
    }
}
