/*
 * Shows a card's quota as a trend line chart, with a calendar for picking a day and a list of that
 * day's details. The trend is requested once in initData. Its reply draws one or two series, and
 * formatter labels the X axis from the stored trendInfo. A date can be chosen in three ways: a
 * calendar tap, a month swipe, or the month popup. Each updates year, month and day, then asks for
 * that day's detail with the "yyyy-MM-dd" string from date(). A detail reply fills the list only
 * if its date still equals date(). Its total is always marked on its own calendar day.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.PayCardDetailedAdapter;
import com.elranor.jnb.client.bean.ManagerTrendInfo;
import com.elranor.jnb.client.bean.PayCardInfo;
import com.elranor.jnb.client.mvp.presenter.PayCardPresenter;
import com.elranor.jnb.client.mvp.view.IPayCardView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.InitViewUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.elranor.jnb.publics.widget.popoup.SelectedDatePopoup;

import java.util.ArrayList;
import java.util.List;

//查看额度
public class PayCardQuotaActivity extends BaseActivity<PayCardPresenter> implements IPayCardView, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    private static final String TAG = PayCardQuotaActivity.class.getName();
    private SelectedDatePopoup datePopoup;
    /**
     * Holds the last trend reply; formatter reads its labels when the chart draws the X axis.
     */
    private ManagerTrendInfo trendInfo;
    private PayCardDetailedAdapter detailedAdapter;
    /**
     * year, month and day are the selected date that date() formats for detail requests.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The calendar's month when the screen opened. The day rules below compare against it to pick
     * today's day or day 1.
     */
    private int nowMonth;
    private String date = "";
    @BindView(R.id.tv_pay_card_month_select)
    TextView tvSelected;
    @BindView(R.id.lc_pay_card)
    LineChart lineChart;
    @BindView(R.id.rv_pay_card)
    RecyclerView recyclerView;
    @BindView(R.id.el_layout)
    ErrorLayout errorLayout;
    @BindView(R.id.cv_calendar)
    CalendarView mCalendarView;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new PayCardPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_card_quota;
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.pay_card_title));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        // The first selection is today, taken from the calendar.
        year = mCalendarView.getCurYear();
        nowMonth = mCalendarView.getCurMonth();
        day = mCalendarView.getCurDay();
        month = nowMonth;
        // The header starts in the zero-padded "yyyy年MM月" form. onMonthChange writes the month
        // without padding, so month 3 shows as "3月" there.
        setSelectedDate(DateUtils.getIntance().getNowDate("yyyy年MM月"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailedAdapter = new PayCardDetailedAdapter();
        recyclerView.setAdapter(detailedAdapter);
    }

    @Override
    public void initData() {
        // initListener uses datePopoup without a null check, so this must run before it.
        if (datePopoup == null) {
            datePopoup = new SelectedDatePopoup(this);
        }
        //交易详情X轴
        mPresenter.requestTerminalWalletTrend();
        //详情请求
        requestTerminalDayWallet();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);//返回
        mCalendarView.setOnCalendarSelectListener(this);//日历选中事件
        mCalendarView.setOnMonthChangeListener(this);//月份变化
        tvSelected.setOnClickListener(new NoDoubleClickListener() {//月份选择
            @Override
            protected void onNoDoubleClick(View v) {
                if (datePopoup != null) {
                    datePopoup.showPopupWindow();
                }
            }
        });

        //月份点击事件
        datePopoup.setOnAdapterItemListener((view, position, object) -> {
            if (!TextUtils.isEmpty(object.toString())) {
                // Turns a "yyyy年MM月" label into a "yyyy-MM" string and splits it. For example, a
                // label ending "05月" yields a month part "05", parsed to 5.
                String[] time = object.toString().replaceAll("年", "-").replaceAll("月", "").split("-");
                year = Integer.parseInt(time[0]);
                month = Integer.parseInt(time[1]);
                // A month equal to today's month in today's year selects today's day; any other
                // month selects day 1.
                day = nowMonth == month && year == mCalendarView.getCurYear() ? mCalendarView.getCurDay() : 1;
                // Moves the calendar to the chosen day with animation before the header and detail
                // request are updated.
                mCalendarView.scrollToCalendar(year, month, day, true, true);
                setSelectedDate(object.toString());
                requestTerminalDayWallet();
            }

        });

    }

    //设置月份选中
    private void setSelectedDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            tvSelected.setText(date);
        }
    }

    private String date() {
        // Pads month and day to two digits, so month 3, day 7 gives "-03-07". The same string is
        // sent as the request key and compared with the reply's date.
        return new StringBuffer().append(year)
                .append("-").append(month < 10 ? "0" + month : month)
                .append("-").append(day < 10 ? "0" + day : day).toString();
    }

    private void requestTerminalDayWallet() {
        mPresenter.requestTerminalDayWallet(date());
    }

    //日历选中
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        LoggerUtils.e(TAG, "onCalendarSelect");
        year = calendar.getYear();
        month = calendar.getMonth();
        // The tapped day replaces the whole selection, then its detail is requested.
        day = calendar.getDay();
        requestTerminalDayWallet();
    }

    //月份变化
    @Override
    public void onMonthChange(int year, int month) {
        LoggerUtils.e(TAG, "onMonthChange");
        this.year = year;
        this.month = month;
        // Today's day is kept only for the current month of the current year; any other month
        // selects day 1.
        day = nowMonth == month && year == mCalendarView.getCurYear() ? mCalendarView.getCurDay() : 1;
        StringBuffer buffer = new StringBuffer();
        // Builds the header without zero padding.
        setSelectedDate(buffer.append(year).append("年").append(month).append("月").toString());
        requestTerminalDayWallet();
    }

    //选择日显示总计
    private Calendar getSchemeCalendar(String date, String text) {
        // Marks the given "yyyy-MM-dd" day, the one the reply was asked for.
        String[] time = date.split("-");
        // The date must have three "-" parts, with year, month and day in that order.
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.parseInt(time[0]));
        calendar.setMonth(Integer.parseInt(time[1]));
        calendar.setDay(Integer.parseInt(time[2]));
        List<Calendar.Scheme> schemes = new ArrayList<>();
        // A single white scheme whose text is the day's total, shown on that day in the calendar.
        schemes.add(new Calendar.Scheme(0, Color.WHITE, text));
        calendar.setSchemes(schemes);
        return calendar;
    }

    private ValueFormatter formatter = new ValueFormatter() {
        //字符串设置X轴底部信息
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // X values are 1-based positions. With 7 labels, value 7 reads index 6 and value 8
            // returns "". Values 0 and 1 both read index 0, and a fraction such as 2.5 reads index
            // 1.
            if (value <= trendInfo.getLabels().size()) {
                return trendInfo.getLabels().get((int) (value > 0 ? value - 1 : value));
            }
            return "";
        }
    };

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    //交易详情X轴
    @Override
    public void requestSuccess(Object object) {
        trendInfo = (ManagerTrendInfo) object;
        // The Y range gets 100 above the reply's max: a max of 250 gives 350. A missing reply or a
        // zero max gives 100.
        int max = trendInfo != null && trendInfo.getMax() != 0 ? 100 + trendInfo.getMax() : 100;
        if (trendInfo == null) {
            // A null reply only closes the wait dialog; the chart is left as it was.
            ToastUtil.dismiss();
            return;
        }
        InitViewUtils.getIntance().initChart(lineChart, this, max);
        InitViewUtils.getIntance().setXAxis(lineChart, formatter, trendInfo.getLabels().size(), this);
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        // Each series is added only if it has points, so the chart may hold zero, one or two
        // lines.
        if (trendInfo.getRead().size() > 0) {
            lineDataSets.add(InitViewUtils.getIntance().setLineData(trendInfo.getRead(), ContextCompat.getColor(this, R.color.color_FFA200), this));
        }
        if (trendInfo.getRegin().size() > 0) {
            lineDataSets.add(InitViewUtils.getIntance().setLineData(trendInfo.getRegin(), ContextCompat.getColor(this, R.color.colorMain), this));
        }
        LineData lineData = new LineData(lineDataSets);
        lineChart.setData(lineData);
        // Animates both axes over 1000 ms before the redraw below.
        lineChart.animateXY(1000, 1000);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        ToastUtil.dismiss();
    }

    @Override
    public void requestLoading(String message) {
    }

    @Override
    public void requestFailure(String stateCode, String message) {
    }

    //日详情
    @Override
    public void requestTerminalDayWalletSuccess(Object object) {
        PayCardInfo payCardInfo = (PayCardInfo) object;
        if (payCardInfo != null) {
            // The list is shown only while its day is still the selected one; the error layout is
            // shown when the day's list is null or empty. The day's total is still written onto
            // the calendar, on that day.
            if (payCardInfo.getDate().equals(date())) {
                // Shows the error layout when the day's list is null or empty.
                ToastUtil.setErrorLayout(recyclerView, errorLayout,
                        payCardInfo.getList() == null || payCardInfo.getList().size() == 0);
                detailedAdapter.setNewData(payCardInfo.getList());
            }
            // The scheme uses the reply's date, so a late reply marks its own day rather than the
            // current selection.
            mCalendarView.addSchemeDate(getSchemeCalendar(payCardInfo.getDate(), String.valueOf(payCardInfo.getTotal())));
        } else {
            // A null reply leaves the calendar unmarked and shows the error layout.
            ToastUtil.setErrorLayout(recyclerView, errorLayout, true);
        }
    }

    //日详情
    @Override
    public void requestTerminalDayWalletFailure(String stateCode, String message) {
        // A failed detail request shows the error layout; the list's adapter keeps its old rows.
        ToastUtil.setErrorLayout(recyclerView, errorLayout, true);
    }

    @Override
    protected void destory() {
    }
}
