package com.priderex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.priderex.common.Utils.UIUtils;
import com.priderex.common.ui.CommonLoadingDialog;
import com.priderex.common.ui.CommonTipsDialog;
import com.priderex.common.ui.TipsWithHtmlDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The common dialogs open on an activity and hand their buttons' and links' taps to the caller. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {
    private final List<String> heard = new ArrayList<>();

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void tipsDialogHandsBothButtonsToTheListener() {
        CommonTipsDialog dialog = new CommonTipsDialog(activity()).showTips()
                .setTitle("更新").setTipsContent("有新版本")
                .setOnClickListener(new CommonTipsDialog.TipsClickListener() {
                    @Override
                    public void onLeftClick() {
                        heard.add("left");
                    }

                    @Override
                    public void onRightClick() {
                        heard.add("right");
                    }
                });
        assertTrue(dialog.isShowing());
        assertEquals("有新版本", ((TextView) dialog.findViewById(R.id.tv_tips_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        dialog.findViewById(R.id.tv_cancle).performClick();
        assertEquals(List.of("right", "left"), heard);
        // the buttons leave closing to the caller
        assertTrue(dialog.isShowing());
    }

    @Test
    public void htmlTipsDialogReportsWhichAgreementLinkWasTapped() {
        TipsWithHtmlDialog dialog = new TipsWithHtmlDialog(activity()).showTips()
                .setTipsContent("请阅读<a href=\"https://h5.example/contract\">《服务协议》</a>和"
                        + "<a href=\"https://h5.example/privacy\">《隐私政策》</a>及<a href=\"https://h5.example/about\">说明</a>");
        dialog.setOnUrlClickListener((url, type) -> heard.add(type + "|" + url));
        dialog.setOnClickListener(new TipsWithHtmlDialog.TipsClickListener() {
            @Override
            public void onLeftClick() {
                heard.add("不同意");
            }

            @Override
            public void onRightClick() {
                heard.add("同意");
            }
        });
        TextView content = dialog.findViewById(R.id.tv_tips_content);
        Spanned text = (Spanned) content.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (!(span instanceof android.text.style.URLSpan)) {
                span.onClick(content);
            }
        }
        dialog.findViewById(R.id.tv_cancle).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(List.of("服务协议|https://h5.example/contract", "隐私政策|https://h5.example/privacy",
                "|https://h5.example/about", "不同意", "同意"), heard);
    }

    @Test
    public void loadingDialogShowsAndDismissesThroughUIUtils() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        CommonLoadingDialog loading = new CommonLoadingDialog(controller.get());
        UIUtils.showDialog(loading);
        assertTrue(loading.isShowing());
        UIUtils.showDialog(loading); // a second show of a showing dialog is nothing
        UIUtils.dissMissDialog(loading);
        assertFalse(loading.isShowing());
        UIUtils.dissMissDialog(null);

        // not on a screen that is going away
        controller.get().finish();
        UIUtils.showDialog(loading);
        assertFalse(loading.isShowing());
    }
}
