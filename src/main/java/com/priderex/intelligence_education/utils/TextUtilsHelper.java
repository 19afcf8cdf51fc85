/*
 * Stateless static helpers for form checks, time and number formatting, and clipboard copying. The
 * validators test phone numbers, verification codes and passwords by length and simple patterns.
 * The formatters turn second counts into Chinese-unit or mm:ss text, and large integers into short
 * 万, 百万, 千万 or 亿 forms. No method depends on another.
 */
package com.priderex.intelligence_education.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.text.DecimalFormat;

public class TextUtilsHelper {

    public static boolean checkPhone(String phone) {
        // Any 11-character string starting with "1" passes; its characters are not checked for
        // being digits.
        return !TextUtils.isEmpty(phone) && phone.startsWith("1") && phone.length() == 11;
    }

    public static boolean checkCode(String code) {
        return !TextUtils.isEmpty(code) && code.length() == 6;
    }

    public static boolean checkPwd(String pwd) {
        return !TextUtils.isEmpty(pwd) && pwd.length() >= 8 && pwd.length() <= 20;
    }

    /**
     * Returns true only when the string holds at least one digit, at least one letter, and nothing
     * but ASCII letters and digits. For example, "abc123" passes, while "abc" and "abc_12" do not.
     */
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++) {

            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) { //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";
        if (isDigit && isLetter && str.matches(regex)) {
            return true;
        }
        return false;
    }

    public static String getStrWithoutSpace(EditText editText) {
        return editText.getText().toString().replace(" ", "");
    }

    /**
     * @param second 单位：秒 s
     * @return
     */
    public static String getSecondsToStr(int second) {
        //小时
        int hour = second / 60 / 60;
        // Below one hour only whole minutes are shown, and leftover seconds are dropped, so 3599
        // gives "59分".
        if (hour <= 0) {
            //分钟
            int minute = second / 60;
            return minute + "分";
        }
        //天数
        int date = second / 60 / 60 / 24;
        if (date <= 0) {
            //分钟
            int minute = second % 3600 / 60;
            return hour + "小时" + minute + "分";
        }
        //小时
        int hour2 = second % 86400 / 3600;
        //分钟
        int minute = second % 3600 / 60;
        return date + "天" + hour2 + "小时" + minute + "分";
    }


    /**
     * @param second 单位：秒 s
     * @return
     */
    public static String getTimeStr(int second) {
        //分钟
        int minutes = second / 60;
        if (minutes <= 0) {
            return second + "秒";
        } else {
            // For example, 125 seconds gives "2分5秒".
            return minutes + "分" + second % 60 + "秒";
        }
    }

    public static String getTimeStrDot(int second) {
        //分钟
        int minutes = second / 60;
        if (minutes <= 0) {
            return "00:" + (second > 9 ? "" : "0") + second;
        } else {
            // Minutes are not wrapped into hours, so 3725 seconds gives "62:05".
            return (minutes > 9 ? "" : "0") + minutes + ":" + (((second % 60) > 9 ? "" : "0") + (second % 60));
        }
    }


    public static String addComma(String str) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern("#,###");
        // The text is parsed as a double and formatted with no decimals, so "1234567.89" becomes
        // "1,234,568". Non-numeric input throws NumberFormatException.
        return decimalFormat.format(Double.parseDouble(str));

    }

    /**
     * 移除多余的0
     * <p>
     * 输入，格式化完的文本。
     */
    public static String removeNumberO(String userAddPrice) {
        if (TextUtils.isEmpty(userAddPrice)) {
            return "0";
        }
        // Leading zeros are stripped one per recursive call, but a lone "0" is kept, so "000"
        // becomes "0".
        if (userAddPrice.startsWith("0") && userAddPrice.length() > 1) {
            return removeNumberO(userAddPrice.substring(1));
        }
        return userAddPrice;

    }


    /**
     * Scales the number by powers of ten and shows one decimal digit, which is truncated rather
     * than rounded. For example, 12345 gives "1.2万" and 1234567 gives "1.2百万".
     */
    public static String getNumStr(int price) {
        int w = price / 10000;
        if (w < 1) {
            return price + "";
        }
        int ww = price / 10000 / 100;
        if (ww < 1) {
            int s = price % 10000 / 1000;
            return w + "." + s + "万";
        }
        int www = price / 10000 / 1000;
        if (www < 1) {
            int s = price % 1000000 / 100000;
            return ww + "." + s + "百万";
        }
        int qwww = price / 10000 / 10000;
        if (qwww < 1) {
            int _s = price % 10000000 / 1000000;
            return www + "." + _s + "千万";
        }

        // Once price reaches 1,000,000,000, ewww is at least 1 and the plain digits are returned.
        int ewww = price / 10000 / 100000;
        if (ewww < 1) {
            int l = price % 100000000 / 10000000;
            return qwww + "." + l + "亿";
        } else {
            return price + "";
        }
    }


    /**
     * 复制文本到剪贴板
     */
    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the clip's description; the copied content is text.
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }


}
