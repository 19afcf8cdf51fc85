/*
 * Time-string helpers: stringForTime formats a second count as a clock string through a Formatter
 * writing into a builder owned by the instance. dateDiff parses two times with a caller-given
 * pattern and splits their difference into units. compareTimeByCurrentTime tests whether a
 * minute-precision time is still ahead of the device clock. The builder is cleared at the start of
 * each stringForTime call.
 */
package com.priderex.common.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtil {
    private StringBuilder mFormatBuilder = new StringBuilder();
    private Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    /**
     * The value is in seconds. For example, 3725 gives "1:02:05" and 125 gives "02:05".
     */
    public String stringForTime(int totalSeconds) {
        int seconds = totalSeconds %  60;
        int minutes = (totalSeconds %  3600) /  60;
        int hours = totalSeconds /  3600;

        // Cleared first, because the Formatter appends to the same builder on every call; the
        // String already returned to a caller is a separate copy.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public String dateDiff(String startTime, String endTime, String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        try {
            // 获得两个时间的毫秒时间差异
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            // E.g. a 3725000 ms difference gives day 0, hour 1, min 2, sec 5, returned as "1:2:5"
            // without padding.
            long day = diff / nd;// 计算差多少天
            long hour = diff % nd / nh;// 计算差多少小时
            long min = diff % nd % nh / nm;// 计算差多少分钟
            long sec = diff % nd % nh % nm / ns;// 计算差多少秒
            // 输出结果
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟"
                    + sec + "秒。");
            return hour + ":" + min + ":" + sec;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 通过当前设备的时间和传递进来的时间做比较
     *
     * @param timeDate(yyyy-MM-dd HH:mm 格式的日期字符串)
     * @return 当前时间早于传入时间时返回 true
     */
    public boolean compareTimeByCurrentTime(String timeDate) {
        // 格式化时间(取到分钟)
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        // 获取当前时间
        String currentTime = sdf.format(new Date());
        boolean flag = false;
        // Both sides are cut to the minute by the same pattern, so a time equal to the current
        // minute gives false.
        try {
            // 把当前的时间转换为Date型
            Date currentTime_data = sdf.parse(currentTime);
            // 把用户填写的时间转换为Date型
            Date onsaleData = sdf.parse(timeDate);
            // 判断时间大小
            flag = currentTime_data.getTime() < onsaleData.getTime() ? true
                    : false;
        } catch (Exception e) {
            // Any exception while parsing also gives false.
            flag = false;
        }
        // 返回比较的结果
        return flag;
    }
}
