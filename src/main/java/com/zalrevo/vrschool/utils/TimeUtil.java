/*
 * Turns timestamps and date strings into display text: a short date with a today, tomorrow or
 * day-after label or a weekday, a relative age such as minutes or days ago, a reformatted string,
 * or an mm:ss or HH:mm:ss duration. Day labels come from comparing the local day numbers that
 * localDay computes. stampToDate does the final formatting and treats small values as seconds. The
 * string parsers expect slashes in yyyy/MM/dd HH:mm:ss, while getTime expects dashes.
 */
package com.zalrevo.vrschool.utils;

import com.zalrevo.vrschool.constant.Constants;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {


    /**
     * Shared parser for input strings in the pattern "yyyy/MM/dd HH:mm:ss", used by
     * time2before(String) and time2format.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /**
     * 秒级时间戳转换为 "MM-dd " 加 今天/明天/后天 或星期
     */
    public static String getDate(long unixTime) {
        Calendar cd = Calendar.getInstance();
        Calendar task_cd = Calendar.getInstance();
        // The argument is in seconds, so it is scaled to milliseconds for the calendar.
        // stampToDate below receives the raw seconds and scales them itself.
        task_cd.setTimeInMillis(unixTime * 1000);
        long days = localDay(task_cd) - localDay(cd);

        // Days are compared as local calendar days, across a year end too. A negative difference
        // (a past day) shows the weekday name.
        if (days < 0) {
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday reads
            // Constants.weeks[0] and Saturday reads Constants.weeks[6].
            return stampToDate(unixTime, "MM-dd ") + Constants.weeks[task_cd.get(Calendar.DAY_OF_WEEK) - 1];

        } else if (days < 1) {
            return stampToDate(unixTime, "MM-dd ") + "今天";

        } else if (days < 2) {
            return stampToDate(unixTime, "MM-dd ") + "明天";

        } else if (days < 3) {
            return stampToDate(unixTime, "MM-dd ") + "后天";
        }
        return stampToDate(unixTime, "MM-dd ") + Constants.weeks[task_cd.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getAppointmentTime(long unixTime) {
        Calendar cd = Calendar.getInstance();
        Calendar task_cd = Calendar.getInstance();
        // Unlike getDate, the value is used as milliseconds without scaling.
        task_cd.setTimeInMillis(unixTime);
        long days = localDay(task_cd) - localDay(cd);
        String appointmentTime;

        // Past days and days three or more ahead show the date.
        if (days == 0) {
            appointmentTime = "今天";

        } else if (days == 1) {
            appointmentTime = "明天";

        } else if (days == 2) {
            appointmentTime = "后天";
        } else {
            appointmentTime = stampToDate(unixTime, "yyyy-MM-dd");
        }
        // Example: a time on the next local day at 14:30 gives "明天 14:30".
        return appointmentTime + " " + stampToDate(unixTime, "HH:mm");
    }

    /** Days from 1970-01-01 to the calendar's date in its own time zone. */
    private static long localDay(Calendar calendar) {
        // Adding the zone and daylight offsets shifts the instant to local wall-clock time before
        // whole days are counted. With an offset of +8 hours, 20:00 UTC counts as the next day.
        return (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET))
                / (24 * 60 * 60 * 1000L);
    }

    /**
     * 时间戳转时间
     *
     * @param timeStamp 时间戳，小于 10000000000 时按秒处理
     * @param formatStr 格式
     * @return 格式化后的时间
     */
    public static String stampToDate(long timeStamp, String formatStr) {
        // Values below 10000000000 are taken as seconds, so 1700000000 becomes 1700000000000 ms,
        // while a millisecond value is left as it is.
        if (timeStamp < 10000000000L) {
            timeStamp *= 1000;
        }
        // 如果需要精确到秒，传入yyyy-MM-dd HH:mm:ss
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
        Date date = new Date(timeStamp);
        return simpleDateFormat.format(date);
    }

    /**
     * 将时间转换为时间差
     */
    public static String time2before(String timeStamp) {
        String timedifference = timeStamp;
        try {
            Date date = sdf.parse(timeStamp);
            long difference = System.currentTimeMillis() - date.getTime();
            // The thresholds are in milliseconds: 604800000 is seven days, 86400000 one day and
            // 3600000 one hour. Example: a difference of 90000000 ms divides to 1 and gives "1天前".
            // Differences of 5 s or less, and future times with a negative difference, give "刚刚".
            if (difference > 604800000) {
                timedifference = new SimpleDateFormat("yyyy-MM-dd").format(date);

            } else if (difference > 86400000) {
                timedifference = "" + (int) (difference / 86400000) + "天前";
            } else if (difference > 3600000) {
                timedifference = "" + (int) (difference / 3600000) + "小时前";
            } else if (difference > 1000 * 60) {
                timedifference = "" + (int) (difference / 60000) + "分钟前";
            } else if (difference > 5000) {
                timedifference = "" + (int) (difference / 1000) + "秒前";
            } else {
                timedifference = "刚刚";
            }
        } catch (Exception e) {
        }
        // If parsing fails, the input string is returned unchanged.
        return timedifference;
    }

    /**
     * 将时间转换为时间差
     */
    public static String time2before(long timeStamp) {
        String timedifference = "";
        try {
            // The argument is used as milliseconds, with no seconds check as in stampToDate.
            // Anything older than seven days shows as yyyy.MM.dd rather than yyyy-MM-dd.
            Date date = new Date(timeStamp);
            long difference = System.currentTimeMillis() - date.getTime();
            if (difference > 604800000) {
                timedifference = new SimpleDateFormat("yyyy.MM.dd").format(date);

            } else if (difference > 86400000) {
                timedifference = "" + (int) (difference / 86400000) + "天前";
            } else if (difference > 3600000) {
                timedifference = "" + (int) (difference / 3600000) + "小时前";
            } else if (difference > 1000 * 60) {
                timedifference = "" + (int) (difference / 60000) + "分钟前";
            } else if (difference > 5000) {
                timedifference = "" + (int) (difference / 1000) + "秒前";
            } else {
                timedifference = "刚刚";
            }
        } catch (Exception e) {
        }
        return timedifference;
    }

    /**
     * 将页面时间转换为指定格式，解析失败时原样返回
     */
    public static String time2format(String timeStamp, String str) {
        String timedifference = timeStamp;
        try {
            Date date = sdf.parse(timeStamp);

            // An unparseable input or an invalid pattern in str lands in the catch, which leaves
            // the original string as the result.
            timedifference = new SimpleDateFormat(str).format(date);
        } catch (Exception e) {
        }
        return timedifference;
    }

    /**
     * 功能描述：格式化毫秒时间 根据传进来的毫秒数格式化成"00:00"、"00:00:00"格式
     */
    public static String millisToString(long millis) {
        boolean negative = millis < 0;
        millis = Math.abs(millis);

        // Example: 3725000 ms gives 3725 s, so sec is 5. That leaves 62 minutes, so min is 2 and
        // hours is 1, which formats as "01:02:05". An input of -65000 gives "-01:05".
        millis /= 1000;
        int sec = (int) (millis % 60);
        millis /= 60;
        int min = (int) (millis % 60);
        millis /= 60;
        long hours = millis;

        String time;
        // The US locale keeps ASCII digits. The "00" pattern pads to at least two digits, so 120
        // hours prints as 120.
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.applyPattern("00");
        if (hours > 0) {
            time = (negative ? "-" : "") + format.format((int) hours) + ":" + format.format(min) + ":"
                    + format.format(sec);
        } else {
            time = (negative ? "-" : "") + format.format(min) + ":" + format.format(sec);
        }

        return time;
    }


    /**
     * 将字符串转为时间戳
     */
    public static long getTime(String time) {

        // This local formatter shadows the static sdf and expects dashes, not slashes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        long s = 0;
        try {
            date = sdf.parse(time);
            s = date.getTime();
        } catch (ParseException e) {
        }

        // A string that fails to parse returns 0.
        return s;
    }


}
