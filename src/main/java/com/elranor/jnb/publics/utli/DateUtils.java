package com.elranor.jnb.publics.utli;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates as the screens show them: "yyyy年MM月" month labels and "yyyy-MM-dd" ID-card dates.
 */
public class DateUtils {
    /** The first year the month pickers offer. */
    private static final int FIRST_YEAR = 2019;

    private static class Holder {
        private static final DateUtils INSTANCE = new DateUtils();
    }

    public static DateUtils getIntance() {
        return Holder.INSTANCE;
    }

    private DateUtils() {
    }

    public String getNowDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Year labels, "2019年" up to the current year, oldest first.
     */
    public List<String> getYearList(Context context) {
        List<String> list = new ArrayList<>();
        int now = Calendar.getInstance().get(Calendar.YEAR);
        for (int y = FIRST_YEAR; y <= now; y++) list.add(y + "年");
        return list;
    }

    /**
     * "01月" to "12月"; joined to a year label it gives "yyyy年MM月".
     */
    public List<String> getMonthList(Context context) {
        List<String> list = new ArrayList<>();
        for (int m = 1; m <= 12; m++) list.add(String.format(Locale.CHINA, "%02d月", m));
        return list;
    }

    /**
     * An ID-card OCR date "20200131" as "2020-01-31". A value that is not eight digits (such as
     * "长期") is returned as it is.
     */
    public String cidDate(String date) throws ParseException {
        if (date == null || !date.matches("\\d{8}")) return date;
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        in.setLenient(false);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(in.parse(date));
    }
}
