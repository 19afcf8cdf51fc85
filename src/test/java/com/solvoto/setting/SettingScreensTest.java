package com.solvoto.setting;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.priderex.intelligence_education.ui.activity.SuggestionCreateActivity;

import com.solvoto.ModulesBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.solvoto.ScreenOpener.open;
import static com.solvoto.ScreenOpener.title;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

    /** An answer that didn't help: its 意见反馈 link opens the feedback form. */
    @Test
    public void anAnswerLeadsToFeedback() {
        String qa = "{\"qa_id\":1,\"qa_title\":\"如何修改手机号\",\"qa_content\":\"在账号管理中修改\",\"qa_type\":1,\"qa_isfaq\":1}";
        QADetailActivity answer = open(QADetailActivity.class, new Intent().putExtra("qabean", qa));
        TextView link = answer.getViewBinding().tvSuggestion;
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SuggestionCreateActivity.class.getName(), next.getComponent().getClassName());
        open(SuggestionCreateActivity.class, next);
    }
}
