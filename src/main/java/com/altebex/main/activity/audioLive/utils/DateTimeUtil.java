/*
 * Turns second counts and timestamps into short display strings with unit labels. formatSeconds
 * splits seconds into minutes, hours and days, while getTimeFormatText picks a shorter or longer
 * date form by how far the date lies from today.
 */
package com.altebex.main.activity.audioLive.utils;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
    private final static long minute = 60 * 1000;// 1分钟
    private final static long hour = 60 * minute;// 1小时
    private final static long day = 24 * hour;// 1天
    private final static long month = 31 * day;// 月
    private final static long year = 12 * month;// 年

    /**
     * 将秒数格式化为文字描述的时长
     */
    public static String formatSeconds(long date) {

        String showTime = "";
        showTime = date + "\u79d2";


        // Up to exactly 60 the plain seconds form stays; 3725 becomes 1 hour 2 minutes 5 seconds,
        // since here hour holds leftover minutes and day holds total hours.
        if (date > 60) {
            long second = date % 60;
            long minte = date / 60;
            showTime = minte + "\u5206" + second + "\u79d2";

            if (minte > 60) {

                long hour = minte % 60;
                long day = minte / 60;
                showTime = day + "\u5c0f\u65f6" + hour + "\u5206" + second + "\u79d2";

                long day_60 = day % 24;
                long day_day = day / 24;
                // With total hours a multiple of 24 only days are shown, so 86430 gives 1 day,
                // while 90000 (25 hours) gives 1 day 1 hour 0 minutes 0 seconds.
                if (day_60 == 0) {
                    showTime = day_day + "\u5929";
                } else if (day > 24) {
                    showTime = day_day + "\u5929" + day_60 + "\u5c0f\u65f6" + hour + "\u5206" + second + "\u79d2";
                }
            }
        }
        return showTime;

    }



    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        long diff;
        Calendar curCal = Calendar.getInstance();
        int today = curCal.get(Calendar.DAY_OF_YEAR);
        int curY = curCal.get(Calendar.YEAR);

        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        int y = dateCal.get(Calendar.YEAR);
        int day = dateCal.get(Calendar.DAY_OF_YEAR);
        int minute = dateCal.get(Calendar.MINUTE);
        String time = dateCal.get(Calendar.HOUR_OF_DAY) + ":";
        // Minutes are zero-padded but hours are not, giving 9:07.
        if (minute < 10) {
            time += "0" + minute;
        } else {
            time += minute;
        }
        int chatDay = dateCal.get(Calendar.DAY_OF_WEEK);
        if (today == day) {
            return time;
        }
        diff = today - day;
        if (diff == 1 && curY == y) {
            return "\u6628\u5929 " + time;
        }
        // Calendar months start at 0, hence the +1; a date of 14:05 on March 8 seen on March 10 of
        // the same year returns month 3, day 8 and 14:05.
        if (diff > 1 && curY == y) {
            return (dateCal.get(Calendar.MONTH) + 1) + "\u6708" + dateCal.get(Calendar.DAY_OF_MONTH) + "\u65e5 " + time + " ";
        }
        return y + "\u5e74" + (dateCal.get(Calendar.MONTH) + 1) + "\u6708" + dateCal.get(Calendar.DAY_OF_MONTH) + "\u65e5" + time + " ";
    }
}
