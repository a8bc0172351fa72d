/*
 * Shows a manager's "success" screen through SuccessPresenter: a totals block with a
 * today-versus-yesterday marker, a line chart of a trend series and a filterable list. initData,
 * which also runs on every pull-to-refresh, rebuilds the month picker and fires the trend, totals
 * and list requests, whose replies come back through the ISuccessView callbacks. A right-side
 * drawer holds the filters: status buttons set activatedState and standardState, the embedded
 * picker feeds date, and the name comes from the text field. None of these take effect until
 * "find" calls requestSuccessList. trendInfo is shared between the trend callback and the x-axis
 * formatter.
 */
package com.elranor.jnb.client.manager.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.MerchantsSuccessAdapter;
import com.elranor.jnb.client.bean.FollowTotalInfo;
import com.elranor.jnb.client.bean.ManagerTrendInfo;
import com.elranor.jnb.client.mvp.presenter.SuccessPresenter;
import com.elranor.jnb.client.mvp.view.ISuccessView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.net.body.SuccessBody;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.InitViewUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.CustomDrawerLayout;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerBuilder;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MerchantsSuccessActivity extends BaseActivity<SuccessPresenter> implements ISuccessView, OnRefreshLoadMoreListener {
    /**
     * Used as the log tag when the picker reports a change of year or month.
     */
    private static final String TAG = MerchantsSuccessActivity.class.getName();

    @BindView(R.id.srl_success)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mh_header_success)
    MaterialHeader materialHeader;

    @BindView(R.id.dl_success)
    CustomDrawerLayout dlSuccess;

    @BindView(R.id.lc_merchants_success)
    LineChart lineChart;

    @BindView(R.id.tv_merchants_success_history)
    TextView tvHistory;
    @BindView(R.id.tv_merchants_success_today)
    TextView tvToday;

    //筛选条件
    @BindView(R.id.cl_search_condition)
    ConstraintLayout clCondition;
    @BindView(R.id.tv_success_search_time_select)
    TextView tvSelect;
    @BindView(R.id.tv_status_all)
    TextView tvAll;
    @BindView(R.id.tv_status_activation)
    TextView tvActivation;
    @BindView(R.id.tv_status_unstandard)
    TextView tvUnstandard;
    @BindView(R.id.tv_status_standard)
    TextView tvStandard;
    @BindView(R.id.tv_status_wait)
    TextView tvWait;
    @BindView(R.id.acet_success_search_user_input)
    AppCompatEditText acetName;

    @BindView(R.id.cl_search_time)
    ConstraintLayout clTime;
    @BindView(R.id.fl_search_time)
    FrameLayout flSearchTime;
    /**
     * Rebuilt by every setDayView call, so each refresh replaces the previous picker.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Filled in init; setDayView hands both lists to the picker and the OK handler indexes into
     * them, so init must have run first.
     */
    private List<String> yearList;
    private List<String> monthList;
    /**
     * Picker indexes, reset to 0 in setDayView and updated by its change listener; OK reads them
     * to build date.
     */
    private int selectYear;
    private int selectMonth;

    @BindView(R.id.rv_merchants_success)
    RecyclerView recyclerView;
    /**
     * Receives the raw list from requestListSuccess through setNewData.
     */
    private MerchantsSuccessAdapter enteringAdapter;

    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;


    /**
     * Sent unchanged in SuccessBody. Both stay 0 until a status button in noDoubleClickListener
     * sets them as a pair: 0 is any, 1 has such a terminal, 2 has none.
     */
    private int activatedState;//进网状态
    private int standardState;//达标状态
    /**
     * Recomputed from the input field on each requestSuccessList call, so it never keeps a name
     * the field no longer shows.
     */
    private String userName = ""; //对应的用户姓名
    /**
     * Starts in display form from init or the picker; requestSuccessList rewrites it in place into
     * the request form.
     */
    private String date = "";//所选择的时间

    /**
     * Kept as a field because the x-axis formatter reads its labels when the chart draws.
     */
    private ManagerTrendInfo trendInfo;

    @Override
    protected void initPresenter() {
        //设置沉浸式状态栏
        StatusBarUtils.setStatusBarTransparent(this, false);
        // Created here because initData and the click handlers call mPresenter.
        mPresenter = new SuccessPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.merchants_success_title));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseRightHide(true, R.drawable.icon_success_search);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);

        // The error view's picture and text are set once; setErrorLayout only toggles its
        // visibility.
        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));

        //刷新theme
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorMain),
                ContextCompat.getColor(this, R.color.color_e02020));

        yearList = DateUtils.getIntance().getYearList(this);
        monthList = DateUtils.getIntance().getMonthList(this);

        //初始化折线图
        InitViewUtils.getIntance().initChart(lineChart, MerchantsSuccessActivity.this, 100);

        // Today's date in this pattern is the initial selection shown in tvSelect and later sent
        // as the list filter.
        date = DateUtils.getIntance().getNowDate("yyyy\u5e74MM\u6708");
        setSelectedDate(date);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        enteringAdapter = new MerchantsSuccessAdapter();
        recyclerView.setAdapter(enteringAdapter);
        // Load-more is switched off, so only onRefresh is triggered and onLoadMore can stay empty.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Rebuilding the picker here also resets selectYear and selectMonth to 0 on every refresh.
        setDayView();
        // The three requests are independent; each reply updates its own part of the screen in its
        // own callback.
        mPresenter.requestTrend();
        mPresenter.requestTotal();

        // Uses whatever filters are currently set, including a status chosen in the drawer and
        // then cancelled.
        requestSuccessList();
    }

    /**
     * Builds a SuccessBody from the current date, name and status pair and hands it to the
     * presenter.
     */
    private void requestSuccessList() {
        if (!TextUtils.isEmpty(date)) {
            // replaceAll with these literals turns "年" into "-" and drops "月"; a date already
            // converted contains neither, so repeated refreshes leave it unchanged.
            date = date.replaceAll("年", "-").replaceAll("月", "");
        }
        // An empty input field clears userName.
        if (!TextUtils.isEmpty(RegexUtil.textToString(acetName))) {
            userName = RegexUtil.textToString(acetName);
        } else {
            userName = "";
        }
        SuccessBody successBody = new SuccessBody();
        successBody.setUserName(userName);
        successBody.setDate(date);
        successBody.setActivatedState(activatedState);
        successBody.setStandardState(standardState);

        // The reply arrives in requestListSuccess or requestListFailure.
        mPresenter.requestSuccessList(successBody);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        // The right title image opens the filter drawer from the end side.
        setRightImgOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dlSuccess.openDrawer(Gravity.END);
            }
        });

        // Every filter control routes to the single noDoubleClickListener, which tells them apart
        // by view id.
        tvSelect.setOnClickListener(noDoubleClickListener);

        tvAll.setOnClickListener(noDoubleClickListener);
        tvActivation.setOnClickListener(noDoubleClickListener);
        tvUnstandard.setOnClickListener(noDoubleClickListener);
        tvStandard.setOnClickListener(noDoubleClickListener);
        tvWait.setOnClickListener(noDoubleClickListener);
        // These four buttons are not bound fields, so they are looked up directly here.
        findViewById(R.id.tv_status_find).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_status_cancle).setOnClickListener(noDoubleClickListener);

        findViewById(R.id.tv_success_time_cancle).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_success_time_ok).setOnClickListener(noDoubleClickListener);
    }

    /**
     * Created when the activity is constructed, so it already exists when initListener attaches
     * it.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                // Swaps the drawer's condition panel for the time panel; the picker inside was
                // already shown by setDayView.
                case R.id.tv_success_search_time_select:
                    setTimeLayoutHide(true);
                    break;
                // Status buttons only record the state pair and move the highlight; nothing is
                // requested until "find".
                case R.id.tv_status_all:
                    activatedState = 0;
                    standardState = 0;
                    setBtnStatusClickBg(true, false, false, false, false);
                    break;
                case R.id.tv_status_activation:
                    activatedState = 1;
                    standardState = 0;
                    setBtnStatusClickBg(false, true, false, false, false);
                    break;
                // Example: "unstandard" sends activatedState 1 with standardState 2, while
                // "standard" sends 1 with 1.
                case R.id.tv_status_unstandard:
                    activatedState = 1;
                    standardState = 2;
                    setBtnStatusClickBg(false, false, true, false, false);
                    break;
                case R.id.tv_status_standard:
                    activatedState = 1;
                    standardState = 1;
                    setBtnStatusClickBg(false, false, false, true, false);
                    break;
                // "wait" filters on activatedState 2 and leaves standardState at 0.
                case R.id.tv_status_wait:
                    activatedState = 2;
                    standardState = 0;
                    setBtnStatusClickBg(false, false, false, false, true);
                    break;
                // The one place the drawer's filters are applied: it closes the drawer, then
                // re-requests the list.
                case R.id.tv_status_find:
                    dlSuccess.closeDrawer(Gravity.END);
                    requestSuccessList();
                    break;
                // Closing without searching keeps any status already tapped, so the next refresh
                // or find still sends it.
                case R.id.tv_status_cancle:
                    dlSuccess.closeDrawer(Gravity.END);
                    break;
                // Cancel only switches back to the condition panel and leaves date as it is. OK
                // also applies the picked year and month.
                case R.id.tv_success_time_cancle:
                    setTimeLayoutHide(false);
                    break;
                case R.id.tv_success_time_ok:
                    // If the picker was never scrolled, both indexes are 0 and the first year and
                    // first month are used; the choice is only displayed until "find" is pressed.
                    date = yearList.get(selectYear) + monthList.get(selectMonth);
                    setSelectedDate(date);
                    setTimeLayoutHide(false);
                    break;
            }
        }
    };


    /**
     * Builds the year/month picker inside flSearchTime rather than as a dialog; its select
     * callback is empty, so only the change listener records the choice.
     */
    private void setDayView() {
        optionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {

        })
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    LoggerUtils.e(TAG, "年:" + options1 + "，月：" + options2);
                    selectYear = options1;
                    selectMonth = options2;

                })
                .setDecorView(flSearchTime)
                .setContentTextSize(22)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(ContextCompat.getColor(MerchantsSuccessActivity.this, R.color.colorMain))
                .setTextColorOut(ContextCompat.getColor(MerchantsSuccessActivity.this, R.color.color_646566))
                .isDialog(false)
                .setBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .build();//条件选择器初始化
        // Two independent columns: options1 indexes yearList and options2 indexes monthList.
        optionsPickerView.setNPicker(yearList, monthList);
        // The shown position and the stored indexes are reset together, so OK picks what the
        // picker displays.
        optionsPickerView.setSelectOptions(0, 0);
        selectYear = 0;
        selectMonth = 0;
        optionsPickerView.show();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void requestLoading(String msg) {

    }

    @Override
    public void requestSuccess(Object result) {
        FollowTotalInfo totalInfo = (FollowTotalInfo) result;
        if (totalInfo != null) {
            tvHistory.setText(String.valueOf(totalInfo.getHistoryBrowse()));
            String today;
            int colorId;
            // Example: today 5 and yesterday 3 give "5↗" in colorMain, today 2 and yesterday 3
            // give "2↙" in color_1EA61E, and equal counts show the bare number in colorBack.
            if (totalInfo.getTodayBrowse() == totalInfo.getYesterdayBrowse()) {
                today = String.valueOf(totalInfo.getTodayBrowse());
                colorId = ContextCompat.getColor(this, R.color.colorBack);
            } else if (totalInfo.getTodayBrowse() > totalInfo.getYesterdayBrowse()) {
                today = totalInfo.getTodayBrowse() + "↗";
                colorId = ContextCompat.getColor(this, R.color.colorMain);
            } else {
                today = totalInfo.getTodayBrowse() + "↙";
                colorId = ContextCompat.getColor(this, R.color.color_1EA61E);
            }
            tvToday.setText(today);
            tvToday.setTextColor(colorId);
        }
    }

    @Override
    public void requestFailure(String code, String message) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestTrendSuccess(Object result) {
        trendInfo = (ManagerTrendInfo) result;
        List<ILineDataSet> dataSets = new ArrayList<>();
        // With no points the chart is still given an empty LineData, which clears any earlier
        // line.
        if (trendInfo.getRegin().size() > 0) {
            //X轴
            InitViewUtils.getIntance().setXAxis(lineChart, formatter, trendInfo.getLabels().size(), MerchantsSuccessActivity.this);
            LineDataSet followLineDataSet = InitViewUtils.getIntance().setLineData(trendInfo.getRegin(), ContextCompat.getColor(this, R.color.color_10C710), this);
            dataSets.add(followLineDataSet);
        }

        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);//将数据赋值到图表中
        //动画
        lineChart.animateXY(1000, 1000);
        // 刷新
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestTrendFailure(String code, String message) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestListSuccess(Object result) {
        // An unchecked raw List is handed straight to the adapter; null or empty shows the error
        // view instead of the list, but the adapter still receives it.
        List successListInfoList = (List) result;
            setErrorLayout(successListInfoList == null || successListInfoList.size() == 0);

        enteringAdapter.setNewData(successListInfoList);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestListFailure(String code, String message) {
            // A failed list request hides the list and shows the error view; the adapter keeps its
            // old data.
            setErrorLayout(true);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    /**
     *  是否显示错误图片
     * @param isHide
     */
    private void setErrorLayout(boolean isHide) {
        // true shows the error view and hides the list; INVISIBLE keeps both taking up layout
        // space.
        llError.setVisibility(isHide? View.VISIBLE:View.INVISIBLE);
        recyclerView.setVisibility(isHide? View.INVISIBLE :View.VISIBLE);
    }

    /**
     * 配置x轴数据
     */
    private ValueFormatter formatter = new ValueFormatter() {
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // Maps an axis value to a label index by truncating; values above 0 are shifted down
            // by one. Example: 0 gives index 0, 1 gives 0, 3 gives 2 and 2.5 gives 1.
            int i = (int) value;
            if (value > 0) i = (int) (value - 1);
            return trendInfo.getLabels().get(i);
        }
    };

    /**
     *  设置所选的时间，年，月
     * @param text
     */
    private void setSelectedDate(String text) {
        // An empty text leaves the previous selection showing.
        if (!TextUtils.isEmpty(text)) {
            tvSelect.setText(text);
        }
    }

    /**
     *  隐藏弹出的条件筛选
     * @param isOpen
     */
    private void setTimeLayoutHide(boolean isOpen) {
        // true shows the time panel and hides the condition panel, false the reverse, so the two
        // are never visible together.
        clTime.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        clCondition.setVisibility(isOpen ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置状态筛选按钮
     */
    private void setBtnStatusClickBg(boolean isAll, boolean isActivation, boolean isUnstandard, boolean isStandard, boolean isWait) {
        // Callers pass exactly one true flag, so one status button is highlighted at a time.
        tvAll.setBackgroundResource(isAll ? R.drawable.bg_shape_search_status_onclick : R.drawable.bg_shape_search_status_unclick);
        tvActivation.setBackgroundResource(isActivation ? R.drawable.bg_shape_search_status_onclick : R.drawable.bg_shape_search_status_unclick);
        tvUnstandard.setBackgroundResource(isUnstandard ? R.drawable.bg_shape_search_status_onclick : R.drawable.bg_shape_search_status_unclick);
        tvStandard.setBackgroundResource(isStandard ? R.drawable.bg_shape_search_status_onclick : R.drawable.bg_shape_search_status_unclick);
        tvWait.setBackgroundResource(isWait ? R.drawable.bg_shape_search_status_onclick : R.drawable.bg_shape_search_status_unclick);
    }


    @Override
    protected int provideContentViewId() {
        // Layout that the bound ids below and in the generated binding are looked up in.
        return R.layout.activity_merchants_success;
    }
}
