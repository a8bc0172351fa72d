// Stand-in for CalendarView (com.haibin:calendarview), written from the project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one month as a 7x6 grid drawn by a MonthView. The MonthView class is named by the layout
 * attribute month_view (declare it in attrs.xml, format string); without it the plain MonthView
 * is used. Tapping a day selects it; moving to another month reports onMonthChange.
 */
public class CalendarView extends FrameLayout {

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    int shownYear;
    int shownMonth;
    Calendar selected;
    final Map<String, Calendar> schemes = new HashMap<>();
    private final MonthView monthView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = day(curYear, curMonth, curDay);
        monthView = createMonthView(context, attrs);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                try {
                    return (MonthView) Class.forName(attrs.getAttributeValue(i))
                            .getConstructor(Context.class).newInstance(context);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("month_view " + attrs.getAttributeValue(i), e);
                }
            }
        }
        return new MonthView(context);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /**
     * Shows the day's month and selects the day; invokeListener also reports it to the select
     * listener (as not a click).
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        select(year, month, day, false, invokeListener);
    }

    /**
     * Adds the marks of a day; a later call for the same day replaces them.
     */
    public void addSchemeDate(Calendar calendar) {
        schemes.put(key(calendar.getYear(), calendar.getMonth(), calendar.getDay()), calendar);
        monthView.invalidate();
    }

    void select(int year, int month, int day, boolean isClick, boolean notify) {
        boolean monthChanged = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        selected = day(year, month, day);
        if (monthChanged && monthListener != null) monthListener.onMonthChange(year, month);
        monthView.invalidate();
        if (notify && selectListener != null) selectListener.onCalendarSelect(selected, isClick);
    }

    /**
     * Builds the grid's Calendar for a day, with its today/month flags and marks.
     */
    Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.currentDay = year == curYear && month == curMonth && day == curDay;
        c.currentMonth = year == shownYear && month == shownMonth;
        Calendar marked = schemes.get(key(year, month, day));
        if (marked != null) c.setSchemes(marked.getSchemes());
        return c;
    }

    static String key(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }

    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }
}
