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
import static org.junit.Assert.assertTrue;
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
        // the answer page shows the question and its answer
        assertEquals("如何修改手机号", answer.getViewBinding().tvTitle.getText().toString());
        assertEquals("在账号管理中修改", answer.getViewBinding().tvContent.getText().toString());
    }

    /** The answer about frozen accounts saves the customer-service QR code the server holds. */
    @Test
    public void anAnswersQrCodeIsSaved() throws Exception {
        // as the app's built-in answers name it (PrepareDataService): the picture on the API host
        String qa = new com.google.gson.Gson().toJson(new com.zalbenex.beans.kotlin.QaBean(10, "为什么我的账号登录不上显示冻结？", "扫描二维码",
                1, 0, ModulesBackend.server.url() + "/upload/cs/qr_code.jpg?1", 1));
        QADetailActivity answer = open(QADetailActivity.class, new Intent().putExtra("qabean", qa));
        answer.getViewBinding().btnConfirm.performClick();
        // the picture is fetched off the main thread; its toast tells when it is saved
        ModulesBackend.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        java.io.File[] saved = new java.io.File(RuntimeEnvironment.getApplication()
                .getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "zhidian").listFiles();
        assertEquals(1, saved.length);
        byte[] picture = java.nio.file.Files.readAllBytes(saved[0].toPath());
        assertTrue("a JPEG picture", picture.length > 2 && picture[0] == (byte) 0xFF && picture[1] == (byte) 0xD8);
    }

    /** A QR code whose address doesn't answer is not saved, and the user is told so (no other picture saved). */
    @Test
    public void anUnreachableQrCodeIsNotSaved() {
        String qa = new com.google.gson.Gson().toJson(new com.zalbenex.beans.kotlin.QaBean(10, "为什么我的账号登录不上显示冻结？", "扫描二维码",
                1, 0, "http://127.0.0.1:1/upload/cs/qr_code.jpg", 1));
        QADetailActivity answer = open(QADetailActivity.class, new Intent().putExtra("qabean", qa));
        answer.getViewBinding().btnConfirm.performClick();
        ModulesBackend.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        TextView shown = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(com.micknow.edu.R.id.tv_content);
        assertEquals("图片保存失败,请检查网络", shown.getText().toString());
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
