/*
 * Static helpers for time and duration text. They turn second counts into mm:ss or HH:mm:ss, and a
 * millisecond timestamp into a today, yesterday or day-before label or a short date. They also
 * compare two minute-precision date strings and measure the gap between two instants. The methods
 * share no state with each other; the public static fields (a Handler, a Runnable, TIME and
 * registrationID) are separate. Each call creates its own SimpleDateFormat, so concurrent callers
 * never share a formatter.
 */
package com.altebex.main.activity.moduler.mine.pay;

import android.os.Handler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimesUtils {
    public static String registrationID;
    public static int TIME=500;
    /**
     * Built during class initialization with Handler(). The first use of TimesUtils must therefore
     * happen on a thread with a Looper, such as the main thread, or class loading fails.
     */
    public static Handler handler = new Handler();
    public static Runnable runnable;
    /**
     * 获取两个时间差
     *
     * @param createTime
     * @param nowTime
     * @return
     */
    public static int getDistanceTime(long createTime, long nowTime) {
        long diff;
        long day;
        long hour;
        long min;
        long sec;
        if (createTime < nowTime) {
            diff = nowTime - createTime;
        } else {
            diff = createTime - nowTime;
        }
        day = diff / (24 * 60 * 60 * 1000);
        hour = (diff / (60 * 60 * 1000) - day * 24);
        min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        if (day != 0) {
            return (int)min;
        } else if (hour != 0) {
            return (int)min;
        } else {
            return (int) min;
        }
    }


    // 处理剩余的时间
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            return "00:00:00";
        } else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;

                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }


    /**
     * Pads 0 to 9 with a leading zero and returns anything else as plain text, for example 7
     * becomes 07, 12 stays 12 and -3 stays -3.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Labels a millisecond timestamp relative to the start of the local day. It returns 今天 (today)
     * at or after that start, 昨天 (yesterday) for the 24 hours before it and 前天 (the day before)
     * for the 24 hours before those. Otherwise it returns MM-dd in the current year and yyyy-MM-dd
     * in other years. Future timestamps also count as today.
     */
    public static String format(long paramLong) {
        String timeOfDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(paramLong));
        //获取当前时间的零点时间戳
        long time = System.currentTimeMillis();
        Date now = new Date(time);
        String hour = timeOfDay.substring(11, 13);
        String minu = timeOfDay.substring(14, 16);
        // Subtracts the elapsed hours, minutes and seconds of now, leaving the milliseconds in
        // place. Example: at 10:30:15.400 it subtracts 37,815,000 ms, giving 00:00:00.400.
        long todayStart = time - (now.getHours() * 60 * 60 + now.getMinutes() * 60 + now.getSeconds()) * 1000;
        //this day
        if (paramLong >= todayStart) {
            return "今天";
        }

        //yesterday
        long yestodayStart = todayStart - 24 * 60 * 60 * 1000;
        if (paramLong >= yestodayStart) {
            return "昨天";
        }

        //ago the day before yesterday
        if (paramLong >= (yestodayStart - 24 * 60 * 60 * 1000)) {
            return "前天";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


        String date = sdf.format(new Date(paramLong));
        String[] split = date.split("-");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Compares the year text with the current year. The else branch formats the same pattern
        // again, which yields the full yyyy-MM-dd.
        if (split[0].equals(year + "")) {
            date = split[1] + "-" + split[2];

        } else {
            date = sdf.format(new Date(paramLong));
        }
        return date;
    }
    /**
     * Uses the default locale and time zone. An invalid pattern throws IllegalArgumentException
     * from the SimpleDateFormat constructor.
     */
    public static String getDateToString(long time, String strFormat) {
        Date d = new Date(time);

        SimpleDateFormat sf = new SimpleDateFormat(strFormat);
        return sf.format(d);
    }

    /**
     * Treats int1 as milliseconds and formats it in GMT, so a duration prints with no zone offset.
     * HH wraps after 24 hours: 90,061,000 ms gives 01:01:01.
     */
    public static String getTimes(int int1) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String totals = formatter.format(int1);
        return totals;
    }

    public static void getRegistrationID(GetRegistrationID getRegistrationID) {
        runnable = new Runnable() {
            @Override
            public void run() {
            }
        };
    }

    /**
     * Formats seconds as mm:ss under an hour and as hh:mm:ss from an hour up, zero-padding each
     * part below 10. Examples: 5 gives 00:05, 125 gives 02:05, 3725 gives 01:02:05 and 36005 gives
     * 10:00:05.
     */
    public static String getTimeSeconds( long seconds) {
        if(seconds<10){
            return "00:0"+seconds;
        }
       else if(seconds<60){
            return "00:"+seconds;
        }else if(seconds<60*60){
            int minute = (int) (seconds / 60);//2
            seconds = seconds - minute * 60;
           if(minute<10) {
               if (seconds<10){
                   return "0" + minute + ":" + "0" + seconds;
               }else {
                   return "0" + minute + ":" + seconds;
               }
           }
            else {
               if (seconds<10){
                   return  minute + ":" + "0" + seconds;
               }else {
                   return  minute + ":" + seconds;
               }
           }
        }
        else {
            int hours=(int) (seconds / (60 * 60));//1小时是多少秒
            seconds=seconds-hours * (60 * 60);
            int minute = (int) (seconds / 60);//2
            seconds = seconds - minute * 60;
            if(hours<10){
                if(minute<10){
                    if(seconds<10){
                        return "0"+hours+":"+"0"+minute+":"+"0"+seconds;
                    }else {
                        return "0"+hours+":"+"0"+minute+":"+seconds;
                    }
                }
                else {
                    if (seconds<10){
                        return "0"+hours+":"+minute + ":" + "0" + seconds;
                    }else {
                        return "0"+hours+":"+minute + ":" +  seconds;
                    }
                }
            }else{
                if(minute<10){
                    if(seconds<10){
                        return hours+":"+"0"+minute+":"+"0"+seconds;
                    }else {
                        return hours+":"+"0"+minute+":"+seconds;
                    }
                }
                else {
                    if (seconds<10){
                        return hours+":"+minute + ":" + "0" + seconds;
                    }else {
                        return hours+":"+minute + ":" + seconds;
                    }
                }
            }
        }
    }

    /**
     * Minutes are not folded into hours: 65 gives 01:05 and 3725 gives 62:05.
     */
    public static String getTime(int seconds) {
        int minute = seconds / 60;
        int second = seconds % 60;
        return (minute < 10 ? "0" + minute : minute + "") + ":" + (second<10?("0"+second):second);
    }
    /**
     * Parses both strings as yyyy-MM-dd HH:mm. It returns 1 when end is before start, 2 when they
     * are equal and 3 when end is after start. It returns 0 when either string fails to parse,
     * after printing the ParseException. A null argument throws NullPointerException, which is not
     * caught.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date bt = df.parse(startTime);
            Date et = df.parse(endTime);
            if (et.getTime() < bt.getTime()) {
                //开始晚于结束
               i = 1;
            } else if (et.getTime() == bt.getTime()) {
                //开始等于结束
                i = 2;
            } else if (et.getTime() > bt.getTime()) {
                i = 3;
                //开始早于结束
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }
    public interface GetRegistrationID{
        void getRegistrationID(String registrationID);
    }

    /**
     * Uses the same minute-precision pattern that getTimeCompareSize parses, in the default time
     * zone, so its output can be passed back there.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
