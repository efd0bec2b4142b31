/*
 * Formats a millisecond timestamp for a chat list by comparing its calendar year and day of year
 * with now, in the default time zone.
 */
package com.altebex.main.activity.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Chat-style times: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else
 * "yyyy-MM-dd HH:mm".
 */
public class TimeUtil {

    public static String getChatTimeStr2(long timeStamp) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeStamp);
        Date date = new Date(timeStamp);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // Only same-year dates reach this line, so the difference counts calendar days, not
            // 24-hour spans: 23:50 yesterday seen at 00:10 today gives 1. A later timestamp gives
            // a negative value and falls through to the MM-dd form.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm").format(date);
            } else if (days == 1) {
                return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
            }
            return new SimpleDateFormat("MM-dd HH:mm").format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }
}
