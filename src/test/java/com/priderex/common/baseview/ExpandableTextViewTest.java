package com.priderex.common.baseview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;

import com.priderex.common.baseview.views.ExpandableTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A long comment shows folded with the open suffix; the suffix opens it whole with the close suffix, which folds it again; a short one stays as it is. */
@RunWith(RobolectricTestRunner.class)
public class ExpandableTextViewTest {
    @Test
    public void foldsALongTextAndTheSuffixesOpenAndCloseIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableTextView view = new ExpandableTextView(activity);
        view.initWidth(100);
        view.setMaxLines(2);
        view.setCloseInNewLine(true);
        view.setOpenSuffix("点击查看全部>>");
        String text = "第一段：老师讲得很清楚\n第二段：例题很有用\n第三段：希望多出几期\n第四段：谢谢";
        view.setOriginalText(text);

        String folded = view.getText().toString();
        assertEquals("第一段：老师讲得很清楚\n第二段：例题很有用...点击查看全部>>", folded);

        tapSuffix(view);
        assertEquals(text + "\n收起", view.getText().toString());

        tapSuffix(view);
        assertEquals(folded, view.getText().toString());

        view.setOriginalText("短评");
        assertEquals("短评", view.getText().toString());
    }

    /** The line limit given in a layout (android:maxLines) folds a long comment too. */
    @Test
    public void foldsAtTheLinesItsLayoutGives() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet layout = Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLines, "2").build();
        ExpandableTextView view = new ExpandableTextView(activity, layout);
        view.initWidth(100);
        view.setOriginalText("第一段：老师讲得很清楚\n第二段：例题很有用\n第三段：希望多出几期\n第四段：谢谢");

        assertTrue(view.getText().toString(), view.getText().toString().startsWith("第一段：老师讲得很清楚\n第二段："));
        assertTrue(view.getText().toString(), view.getText().toString().endsWith("...展开"));
    }

    private static void tapSuffix(ExpandableTextView view) {
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);
    }
}
