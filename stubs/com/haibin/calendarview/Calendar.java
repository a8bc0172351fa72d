// Stand-in for CalendarView (com.haibin:calendarview), written from the project's callers.
package com.haibin.calendarview;

import java.util.List;

/**
 * One day of the month grid, with the marks (schemes) added for it.
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private List<Scheme> schemes;
    boolean currentDay;
    boolean currentMonth;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** Month 1-12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public boolean hasScheme() {
        return schemes != null && !schemes.isEmpty();
    }

    /** Whether this is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    /** Whether this day belongs to the month the grid shows. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /**
     * A text mark on a day; type and colour are accepted, only the text is kept.
     */
    public static class Scheme {

        private final String scheme;

        public Scheme(int type, int shemeColor, String scheme) {
            this.scheme = scheme;
        }

        public String getScheme() {
            return scheme;
        }
    }
}
