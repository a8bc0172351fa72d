/*
 * Shows merchant settlement statistics. A totals request fills a history count, a today count
 * compared with yesterday, and a two-slice pie chart, while a paged list request fills a recycler
 * view with pull-to-refresh and load-more. BaseActivity calls the lifecycle hooks: initPresenter
 * builds the presenter, init sets up the views and chart, initData fires the totals request and
 * the first page, and results come back through the IEnteringView callbacks. pageNum is shared
 * between the request helper and the callbacks: refresh resets it to 1, load-more advances it, and
 * a failed load-more steps it back. totalInfo holds the last totals and feeds the pie chart.
 */
package com.elranor.jnb.client.manager.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.MerchantsEnteringAdapter;
import com.elranor.jnb.client.bean.EnteringListInfo;
import com.elranor.jnb.client.bean.EnteringTotalInfo;
import com.elranor.jnb.client.mvp.presenter.EnteringPresenter;
import com.elranor.jnb.client.mvp.view.IEnteringView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家管理者-商家端-商家入驻率
 */
public class MerchantsEnteringActivity extends BaseActivity<EnteringPresenter> implements IEnteringView,OnRefreshLoadMoreListener {
    private static final String TAG = MerchantsEnteringActivity.class.getName();
    @BindView(R.id.srl_entering)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mh_header_entering)
    MaterialHeader materialHeader;
    @BindView(R.id.pc_merchants_entering)
    PieChart pieChart;
    @BindView(R.id.tv_merchants_entering_history)
    TextView tvHistory;
    @BindView(R.id.tv_merchants_entering_today)
    TextView tvToday;
    @BindView(R.id.rv_merchants_entering)
    RecyclerView recyclerView;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;

    private MerchantsEnteringAdapter enteringAdapter; //入驻率列表适配器

    /**
     * Last totals stored by requestSuccess; setPieChartData reads it and is only called after a
     * non-null value has been stored.
     */
    private EnteringTotalInfo totalInfo;

    /**
     * Page sent with the next list request; changed by initData, onRefresh, onLoadMore and
     * requestLoadMoreFailure.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size and also used by setData: a page of exactly 10 rows enables load-more,
     * and fewer disables it.
     */
    private int pageSize = 10;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new EnteringPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_merchants_entering;
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.merchants_entering_title));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);

        // The empty-state image and text are set once here; setErrorLayout only toggles visibility
        // later.
        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));

        //设置下拉动画
        materialHeader.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.colorMain)
                , ContextCompat.getColor(this, R.color.color_e02020)
        );

        //初始化饼状图
        initPirChat();
        //初始化列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; requestEnteringSuccess replaces its rows and
        // requestLoadMoreSuccess appends to them.
        enteringAdapter = new MerchantsEnteringAdapter();
        recyclerView.setAdapter(enteringAdapter);

        //设置刷新
        smartRefreshLayout.setEnableLoadMore(false);
        // Load-more stays off until setData sees a full page, so a short or empty first page never
        // triggers a page-2 request.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Totals and the first list page are two separate presenter calls; pageNum is reset before
        // request reads it.
        mPresenter.requestTotal();
        pageNum = 1;
        request(1);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
    }

    /**
     * 设置饼状图原点数据
     */
    private void setPieChartData() {
        // The center text shows the success count, which is not one of the slices; only the two
        // waiting counts are drawn.
        pieChart.setCenterText(totalInfo.getSuccess() + "\n已注册");

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#86CE63"));
        colors.add(Color.parseColor("#FAC246"));

        // Zero counts become 1 for the slice values, which gives the chart a visible slice. The
        // labels' percentages use the raw counts: waitAct 0 and waitReceive 3 give slices 1 and 3,
        // mul 3, with labels 0% and 100%. A zero count is labelled 0 without dividing.
        int waitAct = (totalInfo.getWaitAct() == 0 ? 1 : totalInfo.getWaitAct());
        int reviceAct = (totalInfo.getWaitReceive() == 0 ? 1 : totalInfo.getWaitReceive());
        // mul is the raw total used as the percentage divisor, and integer division truncates:
        // waitAct 1 and waitReceive 2 give mul 3 and labels 33% and 66%, which sum to less than
        // 100. If both are 0, mul is 0, both labels take the "0" branch, and the slices are 1 and
        // 1, drawn as equal halves.
        int mul = totalInfo.getWaitAct() + totalInfo.getWaitReceive();

        StringBuffer b1 = new StringBuffer()
                .append("待激活 | ")
                .append((totalInfo.getWaitAct() == 0 ? "0" : totalInfo.getWaitAct() * 100 / mul))
                .append("% ")
                .append(totalInfo.getWaitAct());
        StringBuffer b2 = new StringBuffer()
                .append("待拿货 | ")
                .append((totalInfo.getWaitReceive() == 0 ? "0" : totalInfo.getWaitReceive() * 100 / mul))
                .append("% ")
                .append(totalInfo.getWaitReceive());

        PieEntry val1 = new PieEntry(waitAct, b1.toString());
        PieEntry val2 = new PieEntry(reviceAct, b2.toString());

        entries.add(val1);
        entries.add(val2);

        // The label is empty because the legend shows each entry's own label.
        PieDataSet dataSet = new PieDataSet(entries,"");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(3f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Slice values are hidden because they may be the substituted 1s; the true counts appear
        // only in the legend text.
        data.setDrawValues(false);
        pieChart.setData(data);
        // Clearing highlights drops any slice that was selected by a tap before the new data
        // arrived, and invalidate then redraws.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * 初始化饼状图
     */
    private void initPirChat() {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setBackgroundColor(Color.WHITE);
        // The 50-unit right offset leaves room for the legend, which is drawn outside the chart at
        // the top right.
        pieChart.setExtraOffsets(0f, 0f, 50f, 0f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        // 270 degrees places the start of the first slice, the waiting-activation entry, at the
        // top of the circle.
        pieChart.setRotationAngle(270);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);

        // The identity easing function makes the one-second Y animation linear.
        pieChart.animateY(1000, input -> input);

        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawHoleEnabled(true);
        // A 72 percent hole leaves a thin ring of slices and room for the bold center text.
        pieChart.setHoleRadius(72f);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pieChart.setCenterTextSize(20f);
        pieChart.setCenterTextColor(Color.BLACK);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setForm(Legend.LegendForm.CIRCLE);

        legend.setFormSize(6f);
        legend.setFormToTextSpace(5f);
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(true);
        legend.setXEntrySpace(0);
        legend.setYEntrySpace(14);
        legend.setYOffset(14f);
        legend.setTextSize(12f);
        legend.setTextColor(Color.BLACK);
    }

    /**
     * 查询店家列表
     * @param requestType       请求类型
     */
    private void request(int requestType) {
        // A new body is built from the current pageNum, so callers set pageNum first. requestType
        // goes to the presenter unchanged: 1 from initData and onRefresh, 2 from onLoadMore.
        PageBody body = new PageBody();
        body.setPageNum(pageNum);
        body.setPageSize(pageSize);
        mPresenter.requestEntering(body,requestType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is advanced before the request; requestLoadMoreFailure undoes this so that the
        // next attempt asks for the same page.
        pageNum++;
        request(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads only the list from page 1; the totals and the pie chart keep their last
        // values.
        pageNum = 1;
        request(1);
    }

    @Override
    protected void destory() {

    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this,msg);
    }

    @Override
    public void requestSuccess(Object data) {
        // The cast expects an EnteringTotalInfo or null; null leaves every view as it was.
        totalInfo = (EnteringTotalInfo)data;
        if(totalInfo != null) {
            //设置历史数据及今日数据
            tvHistory.setText(String.valueOf(totalInfo.getHistoryBrowse()));
            // Today is compared with yesterday. Equal shows the bare number, higher appends ↗, and
            // lower appends ↙; today 5 and yesterday 3 give "5↗".
            String todayRunr = ( totalInfo.getTodayBrowse() == totalInfo.getYesterdayBrowse() ?
                    String.valueOf(totalInfo.getTodayBrowse())
                    : totalInfo.getTodayBrowse() > totalInfo.getYesterdayBrowse()
                    ? totalInfo.getTodayBrowse() + "↗"
                    : totalInfo.getTodayBrowse() + "↙" );
            // The color follows the same three cases as the text, so both ternaries must be
            // changed together.
            int todayColr = ( totalInfo.getTodayBrowse() == totalInfo.getYesterdayBrowse() ?
                    ContextCompat.getColor(this,R.color.colorBack)
                    : totalInfo.getTodayBrowse() > totalInfo.getYesterdayBrowse()
                    ? ContextCompat.getColor(this, R.color.colorMain)
                    : ContextCompat.getColor(this,R.color.color_1EA61E) );
            tvToday.setText(todayRunr);
            tvToday.setTextColor(todayColr);

            setPieChartData();
        }
    }

    @Override
    public void requestFailure(String code, String msg) {

    }

    @Override
    public void requestEnteringSuccess(Object data) {
        // An empty or null page shows the empty-state layout and hides the list. setNewData then
        // replaces all rows, so a refresh drops earlier pages.
        setErrorLayout(setData(data).isEmpty());
        enteringAdapter.setNewData(setData(data));
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestEnteringFailure(String code, String msg) {
        // Any list failure hides the list behind the empty-state layout and shows msg in an error
        // dialog.
        setErrorLayout(true);
        ToastUtil.errorDialog(this,msg);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        // Rows are appended, and setData decides whether another load-more is allowed.
        enteringAdapter.addData(setData(data));
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String msg) {
        // Undoing the increment from onLoadMore keeps pageNum on the last page that loaded.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    /**
     * 处理入驻率列表数据 并设置是否可加载数据
     * @param data      入驻率列表数据
     * @return          处理后的数据
     */
    private List<EnteringListInfo> setData(Object data) {
        // For null or empty input this returns a new empty list and turns load-more off. pageNum is
        // left to onLoadMore, so calling this more than once for one page is harmless.
        List<EnteringListInfo> mList = (List<EnteringListInfo>)data;
        List<EnteringListInfo> enteringInfos = new ArrayList<>();
        if(mList != null && mList.size() != 0) {
            // 10 rows enable load-more and 7 rows disable it. A final page of exactly 10 rows
            // allows one more request, which comes back empty and then disables it.
            boolean enableLoad = (mList.size() == pageSize ? true : false);
            smartRefreshLayout.setEnableLoadMore(enableLoad);
            enteringInfos = mList;
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
        }

        return enteringInfos;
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
