/*
 * Input filter for an EditText that limits how many digits may follow the decimal point. Digits
 * typed before the point are not limited.
 */
package com.priderex.intelligence_education.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class PointLengthFilter implements InputFilter {
    private int decimalPlaces = 1;

    public PointLengthFilter(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // An empty source means a deletion. Returning null keeps the edit as proposed.
        if ("".equals(source.toString())) { //删除等特殊字符，直接返回
            return null;
        }
        String dValue = dest.toString();
        if (TextUtils.isEmpty(dValue)) { //输入框为空时，截断超出的小数位
            if (source.toString().contains(".")) {
                int index = source.toString().indexOf(".");
                // Pasting into an empty field is cut after the allowed decimals. For example, with
                // decimalPlaces 2, "3.1415" has its point at index 1 and end 6 > 4, so the field
                // gets "3.14".
                if (end > index + decimalPlaces + 1) {
                    return source.subSequence(start, index + decimalPlaces + 1);
                }
            }
            return source;
        }
        String[] splitArray = dValue.split("\\.");
        /**dend与dValue.indexOf（"."）比较，是为了限制有小数点之后的
         只能输入XX位，如果是在小数点前面输入数值是不受限制的
         */
        if (splitArray != null && splitArray.length > 1 && dend > dValue.indexOf(".")) {
            String dotValue = splitArray[1];
            // With decimalPlaces 2, a dest of "3.1" gives diff 0 and the input is accepted. A dest
            // of "3.12" gives diff 1 and the input is rejected by returning "".
            int diff = dotValue.length() + 1 - decimalPlaces;
            if (diff > 0) {
                return "";
            }
        }
        if (end < decimalPlaces || !dValue.contains(".") || splitArray == null) {
            return source;
        }
        if (splitArray.length == 1) return source.subSequence(start, decimalPlaces);
        int v = decimalPlaces - splitArray[1].length();
        if (v > 0) return source.subSequence(start, v);
        return "";
    }


}
