/*
 * Static helpers for form checks, text formatting, clipboard use and date comparisons, each
 * independent of the others. The checks test only emptiness, length, leading character and
 * character classes. The formatters turn second counts into Chinese unit or colon clock strings,
 * shorten large counts with Chinese magnitude words, strip leading zeros and add thousands
 * separators. The date helpers work against the device clock in the default time zone.
 */
package com.priderex.common.Utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TextUtilsHelper {

    //检测手机号
    public static boolean checkPhone(String s) {
        // Any 11-character string starting with "1" passes; the other characters are not checked,
        // so "1abcdefghij" is accepted.
        if (!TextUtils.isEmpty(s) && s.startsWith("1") && s.length() == 11) {
            return true;
        }
        return false;
    }

    //检测验证码
    public static boolean checkCode(String s) {
        // Any four characters pass, not only digits.
        if (!TextUtils.isEmpty(s) && s.length() == 4) {
            return true;
        }
        return false;
    }

    //检测密码
    public static boolean checkPwd(String s) {
        if (!TextUtils.isEmpty(s) && s.length() >= 8 && s.length() <= 20) {
            return true;
        }
        return false;
    }

    /**
     * True only when str has at least one digit, at least one letter, and every character is an
     * ASCII letter or digit; the loop alone would accept non-ASCII letters and digits, the regex
     * rejects them. E.g. "abc123" is true, "abcdef" false.
     */
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) { //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";
        return isDigit && isLetter && str.matches(regex);
    }

    public static String getStrWithoutSpace(EditText editText) {
        // Removes only the ASCII space, not tabs or other whitespace.
        return editText.getText().toString().replace(" ", "");
    }

    /**
     * Uses the largest unit present and drops seconds: under an hour gives minutes only, under a
     * day hours and minutes, otherwise days, hours and minutes. E.g. 90061 gives "1天1小时1分".
     */
    public static String getSecondsToStr(int recLen) {
        if(recLen/(60 * 60) <= 0){
            return recLen/(60)  + "分";
        }else if(recLen/(60 * 60 * 24) <= 0) {
            return recLen/(60 * 60)  + "小时" + (recLen%(60 * 60))/60 + "分";
        }else {
            return recLen/(60 * 60 * 24)  + "天" + (recLen%(60 * 60 * 24))/(60 * 60) + "小时" + (recLen%(60 * 60 ))/60 + "分";
        }
    }

    /**
     * E.g. 125 gives "2分5秒".
     */
    public static String getTimeStr(int recLen) {
        if(recLen /60 <= 0){ //如果秒小于1分钟，那么显示为秒
            return recLen + "秒";
        }else{
            return recLen /60 + "分" + recLen %60 + "秒";
        }
    }

    /**
     * 接收一个int型参数转换为小时、分钟、秒
     *
     * @param time 接收的参数（单位：秒）
     * @return 返回小时、分钟、秒
     */
    public static String timeConversion(int time) {
        // Pads each part below 10 with a zero, e.g. 3725 gives "01:02:05"; hours of 100 or more
        // print in full.
        int s = 0;// 秒
        int f = 0;// 分钟
        int x = 0;// 小时
        int yushu = time % 3600;
        if (time >= 3600) {// 看接收的数据是否达到3600秒
            x = time / 3600;// 取整，算小时
            time = time % 3600;// 将余数再次赋值，在取分钟、秒
            if (yushu != 0) {
                if (yushu >= 60) {
                    f = yushu / 60;
                    s = yushu % 60;
                    if (s == 0) {
                        s = 0;
                    }
                } else {
                    s = yushu;
                }
            } else {
                s = 0;
                f = 0;
            }
        } else {
            f = time / 60;
            s = time % 60;
            if (s == 0) {
                s = 0;
            }
        }
        return (x < 10 ? ("0" + x) : x) + ":"
                + (f < 10 ? ("0" + f) : f) + ":"
                + (s < 10 ? ("0" + s) : s);
    }

    /**
     * 接收一个int型参数转换为小时、分钟、秒
     *
     * @param time 接收的参数（单位：秒）
     * @return 返回小时、分钟、秒
     */
    public static String timeConversionAD(int time) {
        // Same split as timeConversion, but zero hours or minutes are left out and units are
        // Chinese words; seconds always print, padded. E.g. 3605 gives "01小时05秒" and 65 gives
        // "01分05秒".
        int s = 0;// 秒
        int f = 0;// 分钟
        int x = 0;// 小时
        int yushu = time % 3600;
        if (time >= 3600) {// 看接收的数据是否达到3600秒
            x = time / 3600;// 取整，算小时
            time = time % 3600;// 将余数再次赋值，在取分钟、秒
            if (yushu != 0) {
                if (yushu >= 60) {
                    f = yushu / 60;
                    s = yushu % 60;
                    if (s == 0) {
                        s = 0;
                    }
                } else {
                    s = yushu;
                }
            } else {
                s = 0;
                f = 0;
            }
        } else {
            f = time / 60;
            s = time % 60;
            if (s == 0) {
                s = 0;
            }
        }
        return (x < 10 ? (x > 0 ? ("0" + x) + "小时" : "") : x + "小时")
                + (f < 10 ? f > 0 ? ("0" + f) + "分" : "" : f + "分")
                + (s < 10 ? ("0" + s) : s) + "秒";
    }


    public static String getTimeStrDot(int recLen) {
        if(recLen /60 <= 0){ //如果秒小于1分钟，那么显示为秒
            return "00:" + ( (recLen > 9 ? "" : "0") + recLen ); //秒数不足两位时补0，如1显示为00:01
        }else{
            // Minutes are not capped at 60, so 3725 gives "62:05".
            return    (( recLen /60)>9? "" : "0")+ recLen /60 + ":" +(recLen % 60 > 9 ? "" : "0") +  recLen % 60 ;
        }
    }
    /**
     * 千分位添加","号
     */
    public static String addComma(final String input) {
        // Input is parsed as a double, so non-numeric text throws NumberFormatException, and the
        // pattern rounds away any fraction; separators follow the default locale, e.g. "1234567"
        // gives "1,234,567".
        DecimalFormat myformat = new DecimalFormat();
        myformat.applyPattern("#,###");
        return myformat.format(Double.parseDouble(input));
    }



    /**
     * 去除数字前面的0
     */

    public static String removeNumberO(String number){

        // The recursion drops one leading zero per call and stops at one character, so "007" gives
        // "7" and "000" gives "0".
        if(TextUtils.isEmpty(number)){
            return "0";
        }
        if(number.startsWith("0")&&number.length()>1){
            number = removeNumberO(number.substring(1));
        }
        return number;
    }

    /**
     * Shortens with one truncated decimal: below 10000 as is, then 万 up to 999999, then 百万, 千万, 亿,
     * and 1000000000 or more in full. E.g. 12345 gives "1.2万" and 2500000 gives "2.5百万".
     */
    public static String getNumStr(int num) {
        if (num <= 0) {
            return num + "";
        }
        if (num / 10000 < 1) {
            return num + "";
        } else if (num / 1000000 < 1) {
            int m0 = num / 10000;
            int m1 = num % 10000 / 1000;
            return m0 + "." + m1 + "万";
        } else if (num / 10000000 < 1) {
            int m0 = num / 1000000;
            int m1 = num % 1000000 / 100000;
            return m0 + "." + m1 + "百万";
        } else if (num / 100000000 < 1) {
            int m0 = num / 10000000;
            int m1 = num % 10000000 / 1000000;
            return m0 + "." + m1 + "千万";
        } else if (num / 1000000000 < 1) {
            int m0 = num / 100000000;
            int m1 = num % 100000000 / 10000000;
            return m0 + "." + m1 + "亿";
        } else {
            return num + "";
        }
    }

    public static void copyTextToClipboard(Context context, String result) {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", result);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * True while the device clock is before local midnight at the start of the fixed day set
     * below; the time-of-day fields are zeroed so the cutoff falls exactly at that midnight.
     */
    public static boolean judgeIsNewYear() {
        int testYear = 2021;
        int testMonth = 1; //实际月份减一
        int testDay = 27;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,testYear);
        calendar.set(Calendar.MONTH,testMonth);
        calendar.set(Calendar.DAY_OF_MONTH,testDay);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long testTime = calendar.getTimeInMillis();

        long currentTime = Calendar.getInstance().getTimeInMillis();
        return currentTime < testTime;
    }

    /**
     * Above 99 gives "99+"; zero and negatives print as they are.
     */
    public static String getDotNumStr(int num) {
        if(num > 99){
            return "99+";
        }else{
            return num + "";
        }
    }




    /**
     * @param oldTime yyyy-MM-dd HH:mm:ss 格式的时间
     * @return 今天返回 HH:mm，昨天返回"昨天"，更早返回 MM月d日，解析失败返回空串
     */
    public static String getPernalizeTimeStr(String oldTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date oldDate = simpleDateFormat.parse(oldTime);

            Date cutDate = new Date();
            cutDate.setHours(0);
            cutDate.setMinutes(0);
            cutDate.setSeconds(0);

            long cutTimestamp = cutDate.getTime();
            long oldTimestamp = oldDate.getTime();

            // Yesterday's start is taken as exactly 24 hours before today's start.
            long ydayTimestamp = cutTimestamp - 24 * 3600 * 1000;
            // Strictly after, so a time exactly at the cut goes to the next branch.
            if (oldTimestamp > cutTimestamp) {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
                return simpleDateFormat1.format(oldDate);
            } else if (oldTimestamp > ydayTimestamp) {
                return "昨天";
            } else {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM月d日");
                return simpleDateFormat1.format(oldDate);
            }

        } catch (ParseException e) {
        }
        return "";
    }

    public static String getPernalizeTimeStrByTimestamp(long timeStamp) {
        Date date = new Date(timeStamp);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return simpleDateFormat.format(date);
    }

    /**
     * 校验身份证
     */
    public static boolean personIdValidation(String personId) {
        boolean ret = false;
        // Accepts 15 digits, 18 digits, or 17 digits followed by X or x; only the shape is
        // checked, not any check digit or date.
        if (personId.matches("[0-9]{17}X") || personId.matches("[0-9]{15}") || personId.matches("[0-9]{18}") || personId.matches("[0-9]{17}x")) {
            ret = true;
        }
        return ret;
    }

}
