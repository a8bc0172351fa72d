/*
 * Shows merchant follow statistics. A totals request fills the history and today counts, a trend
 * request fills a line chart with up to two series, and a paged list request filtered by month
 * fills a recycler view. init builds the date popup, the chart and the list, initData fires all
 * three requests, and initListener connects the month text to the popup, whose selection reloads
 * the list from page 1. The date field carries the chosen month: it holds the displayed "yyyy年MM月"
 * text until request rewrites it to "yyyy-MM" for sending. Pull-to-refresh reruns all three
 * requests.
 */
package com.elranor.jnb.client.manager.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.MerchantsFollowAdapter;
import com.elranor.jnb.client.bean.FollowInfo;
import com.elranor.jnb.client.bean.FollowTotalInfo;
import com.elranor.jnb.client.bean.ManagerTrendInfo;
import com.elranor.jnb.client.mvp.presenter.FollowPresenter;
import com.elranor.jnb.client.mvp.view.IFollowView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.net.body.FollowBody;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.InitViewUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.SelectedDatePopoup;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家管理者-用户端-商家关注度
 */
public class MerchantsFollowActivity extends BaseActivity<FollowPresenter> implements IFollowView,OnRefreshLoadMoreListener {
    private static final String TAG = MerchantsFollowActivity.class.getName();

    @BindView(R.id.srl_follow)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mh_header_follow)
    MaterialHeader materialHeader;
    @BindView(R.id.lc_merchants_follow)
    LineChart lineChart;
    @BindView(R.id.tv_merchants_follow_history)
    TextView tvHistory;
    @BindView(R.id.tv_merchants_follow_today)
    TextView tvToday;
    @BindView(R.id.tv_merchants_follow_month)
    TextView tvMonth;
    @BindView(R.id.rv_merchants_follow)
    RecyclerView recyclerView;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;
    @BindView(R.id.ll_error)
    LinearLayout llError;

    private MerchantsFollowAdapter followAdapter; //列表适配器
    private SelectedDatePopoup datePopoup;  //日期选择弹窗

    /**
     * Latest trend result. formatter reads its labels, so axis labels are only valid after
     * requestTrendSuccess has stored it.
     */
    private ManagerTrendInfo trendInfo; //趋势图数据

    /**
     * 自定义横坐标
     */
    private ValueFormatter formatter = new ValueFormatter() {
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            return trendInfo.getLabels().get((int) (value > 0 ? value - 1 : value));
        }
    };
    private String date = "";       //已选择日期
    /**
     * Page sent with the next list request; reset by request(1), advanced by onLoadMore and
     * stepped back by requestLoadMoreFailure.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size and compared in setData to decide whether load-more is allowed.
     */
    private int pageSize = 10;


    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new FollowPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_merchants_follow;
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.merchants_follow_title));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);

        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));

        //设置下拉动画
        materialHeader.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.colorMain)
                , ContextCompat.getColor(this, R.color.color_e02020)
        );

        // The popup is created here, and initListener registers on it, so init must run before
        // initListener.
        if(datePopoup == null){
            datePopoup = new SelectedDatePopoup(this);
        }

        // The current month in "yyyy年MM月" form is shown on tvMonth and kept in date; request later
        // rewrites date to "yyyy-MM".
        date = DateUtils.getIntance().getNowDate("yyyy年MM月");
        setSelectedDate(date);

        InitViewUtils.getIntance().initChart(lineChart,this,100);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        followAdapter = new MerchantsFollowAdapter();
        recyclerView.setAdapter(followAdapter);

        //设置刷新
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void destory() {

    }

    @Override
    public void initData() {
        // All three requests run on start and on every pull-to-refresh. Every one of their
        // callbacks except requestFailure ends the refresh animation, so whichever finishes first
        // closes it.
        mPresenter.requestTrend();
        mPresenter.requestTotal();
        // request(1) itself resets pageNum to 1.
        request(1);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());

        // NoDoubleClickListener filters rapid repeat taps before opening the popup.
        tvMonth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(datePopoup != null){ datePopoup.showPopupWindow();}
            }
        });

        //设置日期筛选器监听
        datePopoup.setOnAdapterItemListener((iSelectedAdapter, position, data) -> {
            // date receives the "yyyy-MM" form while tvMonth shows the original text, and
            // request(1) then reloads from page 1 with the new month.
            date = data.toString();
            if(!TextUtils.isEmpty(date)) {
                date = date.replaceAll("年","-").replaceAll("月","");
            }
            setSelectedDate(data.toString());
            request(1);
        });
    }

    /**
     * 设置选择显示日期
     * @param date      日期
     */
    private void setSelectedDate(String date) {
        // Empty text leaves the previous month label in place.
        if(!TextUtils.isEmpty(date)){
            tvMonth.setText(date);
        }
    }


    /**
     * 请求店家数据
     * @param requestType       请求类型
     */
    private void request(int requestType) {
        // Type 1 always starts over at page 1; type 2 uses the pageNum that onLoadMore has already
        // advanced.
        if(requestType == 1) {
            pageNum = 1;
        }

        // A date already in "yyyy-MM" form has no 年 or 月 left, so repeated calls leave it
        // unchanged.
        if(!TextUtils.isEmpty(date)) {
            date = date.replaceAll("年","-").replaceAll("月","");
        }

        FollowBody body = new FollowBody();
        body.setMonth(date);
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);

        mPresenter.requestBrowseList(body,requestType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; requestLoadMoreFailure steps it back if the page fails.
        pageNum = pageNum + 1;
        request(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads the trend, the totals and page 1 of the list.
        initData();
    }

    @Override
    public void requestLoading(String msg) {

    }

    @Override
    public void requestSuccess(Object data) {
        // A null totals object leaves the counts unchanged but still ends the refresh.
        FollowTotalInfo totalInfo = (FollowTotalInfo)data;
        if(totalInfo != null) {
            //设置历史数据及今日数据
            tvHistory.setText(String.valueOf(totalInfo.getHistoryBrowse()));
            // Equal counts show the bare number, a higher today appends ↗, and a lower one appends
            // ↙; the color below follows the same three cases.
            String todayRunr = ( totalInfo.getTodayBrowse() == totalInfo.getYesterdayBrowse() ?
                    String.valueOf(totalInfo.getTodayBrowse())
                    : totalInfo.getTodayBrowse() > totalInfo.getYesterdayBrowse()
                    ? totalInfo.getTodayBrowse() + "↗"
                    : totalInfo.getTodayBrowse() + "↙" );
            int todayColr = ( totalInfo.getTodayBrowse() == totalInfo.getYesterdayBrowse() ?
                    ContextCompat.getColor(this,R.color.colorBack)
                    : totalInfo.getTodayBrowse() > totalInfo.getYesterdayBrowse()
                    ? ContextCompat.getColor(this, R.color.colorMain)
                    : ContextCompat.getColor(this,R.color.color_1EA61E) );
            tvToday.setText(todayRunr);
            tvToday.setTextColor(todayColr);
        }

        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String code, String msg) {

    }

    @Override
    public void requestTrendSuccess(Object data) {
        trendInfo = (ManagerTrendInfo) data;

        // The x axis is sized by the label count, and formatter reads the trendInfo that was just
        // assigned.
        InitViewUtils.getIntance().setXAxis(lineChart, formatter, trendInfo.getLabels().size(),this);

        List<ILineDataSet> dataSets = new ArrayList<>();

        // Each series is added only when it has points, so the chart holds zero, one or two line
        // sets, with read added before regin.
        if(trendInfo.getRead().size() > 0) {
            ILineDataSet dataSet = InitViewUtils.getIntance().setLineData(trendInfo.getRead(), ContextCompat.getColor(this, R.color.color_10C710), this);
            dataSets.add(dataSet);
        }
        if(trendInfo.getRegin().size() > 0) {
            ILineDataSet dataSet = InitViewUtils.getIntance().setLineData(trendInfo.getRegin(), ContextCompat.getColor(this, R.color.colorMain), this);
            dataSets.add(dataSet);
        }

        // The data is replaced whole. notifyDataSetChanged recalculates the chart before
        // invalidate redraws it with the one-second animation.
        LineData data2 = new LineData(dataSets);
        lineChart.setData(data2);
        //设置折现图显示动画
        lineChart.animateXY(1000, 1000);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestTrendFailure(String code, String msg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestBrowseListSuccess(Object data) {
        // setData returns an empty list rather than null, so the size check decides whether the
        // empty-state layout is shown.
        setErrorLayout(setData(data) == null || setData(data).size() == 0);
        followAdapter.setNewData(setData(data));

        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestBrowseListFailure(String code, String msg) {
        // A failure shows the empty-state layout without any message and ends the refresh.
        setErrorLayout(true);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        followAdapter.addData(setData(data));
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        // Undoing the increment from onLoadMore keeps pageNum on the last page that loaded.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    /**
     * 处理列表数据 并设置是否可加载数据
     * @param data      列表数据
     * @return          处理后的数据
     */
    private List<FollowInfo> setData(Object data) {
        // For null or empty input this returns a new empty list and turns load-more off. A full
        // page of pageSize enables load-more; pageNum is left to onLoadMore, so calling this more
        // than once for one page is harmless.
        List<FollowInfo> mList = (List<FollowInfo>)data;
        List<FollowInfo> list = new ArrayList<>();
        if(mList != null && mList.size() != 0) {
            // 10 rows enable load-more and 7 disable it; a final page of exactly 10 rows allows
            // one more request, which comes back empty and then turns load-more off.
            boolean enableLoad = (mList.size() == pageSize ? true : false);
            smartRefreshLayout.setEnableLoadMore(enableLoad);
            list = mList;
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
        }

        return list;
    }

    /**
     * 设置是否显示空数据提示页
     * @param state         是否显示空数据提示页
     */
    private void setErrorLayout(boolean state){
        // INVISIBLE keeps both views' space in the layout; the list and the empty-state layout are
        // always shown opposite each other.
        llError.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(state ? View.INVISIBLE : View.VISIBLE);
    }
}
