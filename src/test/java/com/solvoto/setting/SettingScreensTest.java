package com.solvoto.setting;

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
 * The help screens open with the extras their callers pass (an answer gets the question as JSON).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Before
    public void setUp() throws Exception {
        ModulesBackend.start();
    }

    @After
    public void tearDown() {
        com.solvoto.ScreenOpener.closeAll();
    }

    @Test
    public void screensOpenWithTheirCallersExtras() {
        assertEquals("反馈与帮助", title(open(QAActivity.class, null)));
        assertEquals("联系客服", title(open(QAContactActivity.class, null)));
        String qa = "{\"qa_id\":1,\"qa_title\":\"如何修改手机号\",\"qa_content\":\"在账号管理中修改\",\"qa_type\":1,\"qa_isfaq\":1}";
        QADetailActivity answer = open(QADetailActivity.class, new Intent().putExtra("qabean", qa));
        assertEquals("问题详情", title(answer));
        // T2: the answer page shows the question and its answer
        assertEquals("如何修改手机号", answer.getViewBinding().tvTitle.getText().toString());
        assertEquals("在账号管理中修改", answer.getViewBinding().tvContent.getText().toString());
    }
}
