/*
 * Static helpers that build strings from the current date and from durations. Each date getter
 * reads a fresh Calendar, and the two formatters use only integer division.
 */
package com.altebex.main.activity.moduler.study.record;

import java.util.Calendar;

public class DateUtils {

    public static Calendar calendar = Calendar.getInstance();

    /**
     * 返回当前年份
     *
     * @return 当前年份
     */
    public static String getYear() {
        return Calendar.getInstance().get(Calendar.YEAR) + "";
    }

    /**
     * 返回当前月份（月值加1）
     *
     * @return 返回当前月份（月值加1）
     */
    public static String getMonth() {
        // Calendar.MONTH counts from 0, so one is added to give 1 to 12.
        return (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";
    }

    /**
     * 返回当前日期
     *
     * @return 返回当前日期
     */
    public static String getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "";
    }

    /**
     * 返回当前日期（yyyy-M-d）
     *
     * @return 当前日期（yyyy-M-d）
     */
    public static String getDate() {
        // No zero padding is added: month three comes out as 3, not 03.
        return getYear() + "-" + getMonth() + "-" + getDay();
    }

    /**
     * 格式化时间 例如 从123s 到 02:03
     *
     * @param duration 时间 单位 ms
     */
    public static String getFormatHMS(long duration) {
        // Milliseconds are truncated to whole seconds and minutes are not capped: 123000 gives
        // 02:03, and 3723000 gives 62:03.
        long sum = duration / 1000;
        int minute = (int) (sum / 60);//分钟
        int second = (int) (sum % 60);//秒
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * 秒转时间格式（x小时x分x秒）
     *
     * @param secTime 时间 单位 s
     */
    public static String secondToTime(long secTime) {
        long hour = secTime / 3600;
        long rest = secTime % 3600;
        long minite = rest / 60;
        long second = rest % 60;
        // Larger units are left out only while they are zero: 3725 gives 1小时2分5秒, 65 gives 1分5秒,
        // and 3600 gives 1小时0分0秒.
        if (hour != 0) {
            return hour + "小时" + minite + "分" + second + "秒";
        }
        if (minite != 0) {
            return minite + "分" + second + "秒";
        }
        return second + "秒";
    }
}
