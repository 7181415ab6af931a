package com.jy.empty.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Formats millisecond timestamps for display and lists the days and hours offered by the booking
 * wheel.
 */
public class DateUtil {

    /** Days the booking wheel offers, today first. */
    private static final int BOOKING_DAYS = 7;
    private static DateUtil instance;

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public static synchronized DateUtil getInstance() {
        if (instance == null) {
            instance = new DateUtil();
        }
        return instance;
    }

    public String getDate(long millis) {
        return dayFormat.format(new Date(millis));
    }

    public String getTimeString(long millis) {
        return timeFormat.format(new Date(millis));
    }

    /** Today and the following days as "yyyy-MM-dd". */
    public List<String> getDays() {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < BOOKING_DAYS; i++) {
            days.add(dayFormat.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The whole hours of a day as "HH:mm". */
    public List<String> getTimes() {
        List<String> times = new ArrayList<>();
        for (int hour = 0; hour < 24; hour++) {
            times.add(String.format(Locale.CHINA, "%02d:00", hour));
        }
        return times;
    }
}
