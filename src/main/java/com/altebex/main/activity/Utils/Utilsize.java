package com.altebex.main.activity.Utils;

import java.text.DecimalFormat;

/**
 * Sizes and durations as display text.
 */
public class Utilsize {

    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /**
     * Bytes as B / KB / MB / GB with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String unitConversion(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < KB) {
            return size + "B";
        } else if (size < MB) {
            return df.format((double) size / KB) + "KB";
        } else if (size < GB) {
            return df.format((double) size / MB) + "MB";
        }
        return df.format((double) size / GB) + "GB";
    }

    /**
     * Bytes as a file size, e.g. 0 gives "0B", 2097152 gives "2.00MB".
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileS == 0) {
            return "0B";
        } else if (fileS < KB) {
            return df.format((double) fileS) + "B";
        } else if (fileS < MB) {
            return df.format((double) fileS / KB) + "KB";
        } else if (fileS < GB) {
            return df.format((double) fileS / MB) + "MB";
        }
        return df.format((double) fileS / GB) + "GB";
    }

    /**
     * Kilobytes (the unit of the document sizes) as megabytes, e.g. 2560 gives "2.50MB".
     */
    public static String FormetFileSizeMb(long sizeKb) {
        return new DecimalFormat("0.00").format((double) sizeKb / KB) + "MB";
    }

    /**
     * Seconds as "N分钟" under an hour, else "H小时M分钟".
     */
    public static String timeMinuteOrHour(int seconds) {
        int minutes = seconds / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }
}
