/*
 * Pads strings shorter than six characters with a filler "正" between each pair of characters, then
 * makes the fillers transparent and resizes them so short labels can line up with longer ones.
 * formatText calls formatStr and then reads the static n that formatStr set, so formatStr must run
 * first.
 */
package com.priderex.intelligence_education.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class AlignedTextUtils {

    private static SpannableString spannableString;
    private static double multiple;
    private static int n;

    /*
     * 通过正字给文本进行字对齐
     * */
    public static String formatStr(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        n = text.length();
        if (n >= 6) { //大于等于6个字符，不必填充“正”字
            return text;
        }
        StringBuilder stringBuilder = new StringBuilder(text);
        // Inserting from the end keeps lower indices valid: "abc" becomes "ab正c", then "a正b正c".
        // The result has 2n-1 characters with fillers at odd indices.
        for (int i = n - 1; i > 0; i--) { //在相邻字符之间填充“正”字
            stringBuilder.insert(i, "正");
        }
        return stringBuilder.toString();
    }

    /**
     * 给填充的"正"字设置字体大小和颜色
     */
    public static SpannableString formatText(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String _text = AlignedTextUtils.formatStr(text);
        // Text of 6 or more chars is not padded, so it gets no spans.
        if (n >= 6) {
            return new SpannableString(_text);
        }
        spannableString = new SpannableString(_text);

        // The scale factors are 4.0, 1.5, about 0.667 and 0.25 for two to five characters. A
        // one-character text has no fillers, so the loop below never runs.
        switch (n) {
            case 2: multiple = (double) 8 / 2;
                break;
            case 3: multiple = 4.5 / 3;
                break;
            case 4: multiple = (double) 8 / 12;
                break;
            case 5: multiple = (double) 2 / 8;
                break;
        }

        for (int i = 1; i < _text.length(); i += 2) {
            spannableString.setSpan(new RelativeSizeSpan((float) multiple), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // A colour of zero, with alpha zero, makes each filler fully transparent, so it still
            // takes up space but is not seen.
            spannableString.setSpan(new ForegroundColorSpan(0x00000000), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

}
