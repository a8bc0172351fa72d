/*
 * Shows statistics for one terminal, identified by the "terminalNo" extra: a summary of week,
 * quarter and month amounts with their change from the previous period, plus a per-day list for
 * the date chosen on a calendar. The summary request is sent once on load. A day request is sent
 * whenever the date changes, whether through a calendar tap, a month swipe or the month popup.
 * year, month, day and sn are shared state that date() reads when each day request is built, so
 * every handler updates them before calling requestTerminalDayStatis. Summary results arrive in
 * requestSuccess and day results in requestLoadMoreSuccess.
 */
package com.elranor.jnb.client.me.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.MachinesDetailedAdapter;
import com.elranor.jnb.client.bean.TerminalDayInfo;
import com.elranor.jnb.client.bean.TerminalInfo;
import com.elranor.jnb.client.mvp.presenter.MachinesDetailedPresenter;
import com.elranor.jnb.client.mvp.view.IMachinelDetalisView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.net.body.BaseMachinesBody;
import com.elranor.jnb.publics.net.body.MachinesBody;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.DensityUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.BubbleLayout;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.SelectedDatePopoup;
import com.kongzue.dialog.v3.WaitDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MachinesDetailedActivity extends BaseActivity<MachinesDetailedPresenter> implements IMachinelDetalisView,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener
{
    private static final String TAG = MachinesDetailedActivity.class.getName();
    @BindView(R.id.rv_machines_detailed)
    RecyclerView recyclerView;
    @BindView(R.id.tv_machines_title)
    TextView tvName;
    @BindView(R.id.tv_machines_nubmer)
    TextView tvSn;
    @BindView(R.id.tv_machines_detailed_month_select)
    TextView tvSelected;
    @BindView(R.id.tv_machines_rise)
    TextView tvMonth;
    @BindView(R.id.tv_week_quota)
    TextView tvWeekQuota;
    @BindView(R.id.tv_week_quota_rise)
    TextView tvWeekRise;
    @BindView(R.id.tv_quarter_quota)
    TextView tvQuarter;
    @BindView(R.id.tv_quarter_rise)
    TextView tvQuarterRise;
    @BindView(R.id.tv_month_quota)
    TextView tvMonthQuota;
    @BindView(R.id.tv_month_quota_rise)
    TextView tvMonthRise;
    @BindView(R.id.bl_week)
    BubbleLayout blWeek;
    @BindView(R.id.bl_quarter)
    BubbleLayout blQuarter;
    @BindView(R.id.bl_month)
    BubbleLayout blMonth;
    @BindView(R.id.cv_calendar)
    CalendarView mCalendarView;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;
    /**
     * Created in init and refilled through setNewData on every day response.
     */
    private MachinesDetailedAdapter detailedAdapter;
    /**
     * Created in initData and reused afterwards; initListener attaches its item listener, so it
     * must exist by then.
     */
    private SelectedDatePopoup datePopoup;
    /**
     * Terminal number from the intent extras; stays null when the extras lack "terminalNo", and
     * then initData sends no request.
     */
    private String sn;
    /**
     * Year, month (as the calendar reports it) and day of the date sent with each day request;
     * read by date() and getSchemeCalendar.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Month of today's date, fixed in init; decides whether a newly chosen month starts at today's
     * day or at day 1.
     */
    private int nowMonth;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorMain));
        // Extras are cached in the inherited bundle field, which initData later reads for the
        // terminal number and name.
        bundle = getIntent().getExtras();
        mPresenter = new MachinesDetailedPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_machines_detailed;
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.machines_detailed));
        // -1 is the ARGB int for opaque white, matching the white back arrow set next.
        setTitleTextColor(-1);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.colorMain));
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);
        // Starts on today: year, nowMonth and day come from the calendar's current date, and month
        // begins equal to nowMonth.
        year = mCalendarView.getCurYear();
        nowMonth = mCalendarView.getCurMonth();
        day = mCalendarView.getCurDay();
        month = nowMonth;
        // Initial header label uses a zero-padded month with the 年 and 月 markers, the same shape
        // the popup handler parses.
        setSelectedDate(DateUtils.getIntance().getNowDate("yyyy年MM月"));
        setBlLayout(blWeek);
        setBlLayout(blQuarter);
        setBlLayout(blMonth);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailedAdapter = new MachinesDetailedAdapter();
        recyclerView.setAdapter(detailedAdapter);
    }

    @Override
    public void initData() {
        // Guard keeps a single popup instance if initData runs again.
        if (datePopoup == null) {
            datePopoup = new SelectedDatePopoup(this);
        }
        // Without a terminal number neither request is made, and the summary and list keep their
        // layout defaults.
        if (bundle != null && bundle.containsKey("terminalNo")) {
            sn = bundle.getString("terminalNo");
            String name = bundle.getString("terminalName");
            if (!TextUtils.isEmpty(sn)) {
                tvSn.setText(sn);
            }
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            }
            BaseMachinesBody body = new BaseMachinesBody();
            body.setSn(sn);
            // Summary request is sent only here; later date changes repeat only the day request.
            mPresenter.requestTerminalStatis(body);
            requestTerminalDayStatis();
        }
    }

    @Override
    protected void destory() {

    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> {
            onBackPressed();
        });
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        tvSelected.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (datePopoup != null) {
                    datePopoup.showPopupWindow();
                }
            }
        });
        // Item text is expected as digits, 年, digits, 月; replacing the markers gives year-month,
        // which split separates into two integers. Text of another shape makes parseInt throw.
        datePopoup.setOnAdapterItemListener((view, positon, o) -> {
            if (!TextUtils.isEmpty(o.toString())) {
                String dateStr = o.toString();
                String date = dateStr.replaceAll("年", "-").replaceAll("月", "");
                String[] str = date.split("-");
                year = Integer.parseInt(str[0]);
                month = Integer.parseInt(str[1]);
                // Today's day is kept only when the picked month and year are the current ones;
                // any other month starts at day 1.
                day = nowMonth == month && year == mCalendarView.getCurYear() ? mCalendarView.getCurDay() : 1;
                // Scrolls the calendar to the picked date so its display matches the label and the
                // request.
                mCalendarView.scrollToCalendar(year, month, day, true, true);
                setSelectedDate(o.toString());
                requestTerminalDayStatis();
            }
        });
    }

    private void setSelectedDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            tvSelected.setText(date);
        }
    }

    private String date() {
        // Builds year-MM-dd with zero padding for month and day below 10, so month 3 and day 7
        // become "03" and "07"; the year is written as is.
        return new StringBuffer().append(year).append("-").append(month < 10 ? "0" + month : month).append("-").append(day < 10 ? "0" + day : day).toString();
    }

    private void setBlLayout(BubbleLayout mBubbleLayout) {
        // Puts each bubble's pointer on the bottom edge, 50dp from its start (converted to pixels
        // for this screen), with zero length and width.
        mBubbleLayout.setLookPosition(DensityUtils.dip2px(this, 50f));
        mBubbleLayout.setLookLength(0);
        mBubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
        mBubbleLayout.setLookWidth(0);
    }

    private void requestTerminalDayStatis() {
        // Reads sn and the current year, month and day at call time, so callers must update those
        // fields first.
        MachinesBody body = new MachinesBody();
        body.setSn(sn);
        body.setDate(date());
        mPresenter.requestTerminalDayStatis(body);
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    @Override
    public void requestSuccess(Object data) {
        TerminalInfo info = (TerminalInfo) data;
        if (info != null) {
            // Colours use >=: an unchanged or higher value gets colorMain, and a lower value gets
            // color_10C710.
            int colorWeek = info.getNowWeek() >= info.getBeforeWeek() ? ContextCompat.getColor(this, R.color.colorMain) : ContextCompat.getColor(this, R.color.color_10C710);
            int colorQuarter = info.getNowQuarter() >= info.getBeforeQuarter() ? ContextCompat.getColor(this, R.color.colorMain) : ContextCompat.getColor(this, R.color.color_10C710);
            int colorMonth = info.getMonth() >= info.getBeforeMonth() ? ContextCompat.getColor(this, R.color.colorMain) : ContextCompat.getColor(this, R.color.color_10C710);

            // Size of the change from the previous period in percent (the arrow below gives its
            // direction), or 0 when the previous value is not positive.
            double week = info.getBeforeWeek() > 0 ? Math.abs(info.getNowWeek() - info.getBeforeWeek()) / info.getBeforeWeek() * 100 : 0;
            double quarter = info.getBeforeQuarter() > 0 ? Math.abs(info.getNowQuarter() - info.getBeforeQuarter()) / info.getBeforeQuarter() * 100 : 0;
            double month = info.getBeforeMonth() > 0 ? Math.abs(info.getMonth() - info.getBeforeMonth()) / info.getBeforeMonth() * 100 : 0;

            // Two decimals, with at least one digit before the point, for both amounts and
            // percentages.
            DecimalFormat moneyFormat = new DecimalFormat("#0.00");
            // Arrow uses a strict >, so an unchanged value shows "0.00% ↙" while its colour stays
            // colorMain.
            String dateWeek = info.getNowWeek() > info.getBeforeWeek() ? moneyFormat.format(week) + "% " + "↗" : moneyFormat.format(week) + "% " + "↙";
            String dateQuarter = info.getNowQuarter() > info.getBeforeQuarter() ? moneyFormat.format(quarter) + "% " + "↗" : moneyFormat.format(quarter) + "% " + "↙";
            String dateMonth = info.getMonth() > info.getBeforeMonth() ? moneyFormat.format(month) + "% " + "↗" : moneyFormat.format(month) + "% " + "↙";

            tvWeekQuota.setText(moneyFormat.format(info.getNowWeek()));
            tvQuarter.setText(moneyFormat.format(info.getNowQuarter()));
            tvMonthQuota.setText(moneyFormat.format(info.getMonth()));

            tvWeekRise.setText(dateWeek);
            tvQuarterRise.setText(dateQuarter);
            tvMonthRise.setText(dateMonth);

            tvWeekRise.setTextColor(colorWeek);
            tvQuarterRise.setTextColor(colorQuarter);
            tvMonthRise.setTextColor(colorMonth);
            // tvMonth shows the overall total from the same response.
            tvMonth.setText(moneyFormat.format(info.getTotal()));
        }
        ToastUtil.dismiss();
    }

    @Override
    public void requestFailure(String code, String msg) {
        ToastUtil.dismiss();
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        TerminalDayInfo info = (TerminalDayInfo) data;
        // A null or empty list swaps the list for the error view, and setNewData still runs with
        // that list.
        setErrorLayout(info.getList() == null || info.getList().size() == 0);
        detailedAdapter.setNewData(info.getList());
        // Marks the selected date with the day's total as scheme text; year, month and day are
        // read when the response arrives, not when the request was sent.
        mCalendarView.addSchemeDate(getSchemeCalendar(String.valueOf(info.getTotal())));
        ToastUtil.dismiss();
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        // A failed day request hides the list and shows the error view, leaving the summary
        // untouched.
        setErrorLayout(true);
        ToastUtil.dismiss();
    }

    private void setErrorLayout(boolean f) {
        // INVISIBLE rather than GONE keeps both views' space in the layout, so switching does not
        // move the views around them.
        llError.setVisibility(f ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(f ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    //选中日期回调
    @Override
    public void onCalendarSelect(Calendar calendar, boolean b) {
        LoggerUtils.e(TAG, "onCalendarSelect");
        // A tap copies the calendar's full date into the request fields before that day is
        // requested.
        year = calendar.getYear();
        month = calendar.getMonth();
        day = calendar.getDay();
        requestTerminalDayStatis();
    }

    @Override
    public void onMonthChange(int year, int month) {
        LoggerUtils.e(TAG, "onMonthChange");
        this.year = year;
        this.month = month;
        // Same rule as the popup handler: today's day in the current month of the current year,
        // otherwise day 1.
        day = nowMonth == month && year == mCalendarView.getCurYear() ? mCalendarView.getCurDay() : 1;
        // This label is rebuilt without zero padding, so months below 10 show one digit, unlike
        // the initial label.
        setSelectedDate(new StringBuffer().append(year).append("年").append(month).append("月").toString());
        requestTerminalDayStatis();
    }

    /**
     * 获取日期有数据
     *
     * @param num 显示在当前选中日期上的数据
     */
    private Calendar getSchemeCalendar(String num) {
        // The new Calendar carries only year, month, day and one scheme holding num; addSchemeDate
        // uses it to mark that date.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        List<Calendar.Scheme> list = new ArrayList<>();
        list.add(new Calendar.Scheme(0, -1, num));
        calendar.setSchemes(list);
        return calendar;
    }
}
