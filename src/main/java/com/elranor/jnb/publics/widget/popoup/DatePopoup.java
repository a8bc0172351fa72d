/*
 * Bottom-sheet calendar that tracks the chosen date in three fields and reports it as a
 * zero-padded year-month-day string when OK is pressed. The fields start at the calendar's current
 * date and are overwritten by each day selection, and a month change replaces the year and month.
 * OK formats the fields, hands the string to the listener at position 0 and then dismisses. Cancel
 * dismisses with no callback.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import razerdp.basepopup.BasePopupWindow;

public class DatePopoup extends BasePopupWindow implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    private static final String TAG = DatePopoup.class.getName();

    private TextView tvOk, tvCancle;
    private CalendarView mCalendarView;

    /**
     * Selected date, seeded from the calendar's current values in init and updated by the two
     * listener callbacks below.
     */
    private int year;
    private int month;
    private int day;

    private OnAdapterItemListener onAdapterItemListener;

    public DatePopoup(Context context) {
        super(context);
        init();
    }

    private void init() {
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        tvOk = findViewById(R.id.tv_popoup_date_ok);
        tvCancle = findViewById(R.id.tv_popoup_date_cancle);

        mCalendarView = findViewById(R.id.cv_calendar);

        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        day = mCalendarView.getCurDay();

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);

        tvCancle.setOnClickListener(v -> dismiss());

        tvOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 格式化为 yyyy-MM-dd
                StringBuffer date = new StringBuffer();
                // Values under 10 get a leading zero: month 3 and day 7 give "-03-07", while month
                // 11 and day 25 stay "-11-25"; the year is appended as it is.
                date.append(year).append("-").append(month < 10 ? "0" + month : month)
                        .append("-").append(day < 10 ? ("0" + day) : day);
                if (null != onAdapterItemListener) {
                    onAdapterItemListener.onItemClickListener(v, 0, date.toString());
                    dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_date);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 450);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 450);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Fires for every selection whether or not isClick is set, and only the last one before OK
        // is reported.
        this.year = calendar.getYear();
        this.month = calendar.getMonth();
        this.day = calendar.getDay();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Month changes replace the year and month, so OK reflects the page being viewed.
        this.year = year;
        this.month = month;
    }
}
