/*
 * Builds a merchant management screen from four parts: a menu grid, unactivated and below-standard
 * counts, a trend line chart, and a data distribution list. initData fills the menu locally and
 * fires the trend, trade and analysis requests, and each result arrives through its own callback
 * that updates one part. trendInfo is shared between requestTrendSuccess, which stores it, and the
 * axis formatter, which reads its labels whenever the chart draws. Menu taps open an activity
 * chosen by the tapped position.
 */
package com.elranor.jnb.client.manager.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.elranor.jnb.MainClientActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.MgtTradeInfo;
import com.elranor.jnb.client.adapter.ClientManagerMenuAdapter;
import com.elranor.jnb.client.adapter.ManagerDataAdapter;
import com.elranor.jnb.client.bean.ManagerTrendInfo;
import com.elranor.jnb.client.mvp.presenter.ClientManagerPresenter;
import com.elranor.jnb.client.mvp.view.IClientManagerView;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.bean.HomeMenuInfo;
import com.elranor.jnb.publics.shops.ui.ProductActivity;
import com.elranor.jnb.publics.utli.InitViewUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：商户管理
 */
public class ClientManagerFragment extends BaseFragment<ClientManagerPresenter> implements IClientManagerView {

    private static final String TAG = ClientManagerFragment.class.getName();

    @BindView(R.id.view_status_bar)
    View vStatusBar;//占位高度
    @BindView(R.id.rv_client_manager_menu)
    RecyclerView rvMenu;//菜单
    @BindView(R.id.tv_wjh_total)
    TextView tvWjhTotal;//未激活总数
    @BindView(R.id.tv_wdb_total)
    TextView tvWdbTotal;//未达标总数
    @BindView(R.id.tv_wjh_nums30)
    TextView tvWjh30;//未激活30
    @BindView(R.id.tv_wjh_nums60)
    TextView tvWjh60;//未激活60
    @BindView(R.id.tv_wdb_nums30)
    TextView tvWdb30;//未达标30
    @BindView(R.id.tv_wdb_nums60)
    TextView tvWdb60;//未达标60
    @BindView(R.id.ll_manager_data)
    LinearLayout llData;
    @BindView(R.id.lc_manager)
    LineChart lineChart;//趋势
    @BindView(R.id.rv_manager_data)
    RecyclerView recyclerView;//数据分布

    private MainClientActivity mainClientActivity;
    private ClientManagerMenuAdapter menuAdapter;
    private ManagerDataAdapter dataAdapter;

    /**
     * Null until the first trend result arrives. The formatter below reads it, so axis labels
     * depend on requestTrendSuccess having stored it first.
     */
    private ManagerTrendInfo trendInfo;

    private ValueFormatter formatter = new ValueFormatter() {
        // Maps an x value to the label one position lower, except that values at or below zero use
        // the value itself. For example, x=3 gives labels[2], and x=1 and x=0 both give labels[0].
        // Fractions are truncated, so 2.7 gives index 1.
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            return trendInfo.getLabels().get((int) (value > 0 ? value - 1 : value));
        }
    };

    public static ClientManagerFragment newInstance(Bundle bundle) {
        ClientManagerFragment managerFragment = new ClientManagerFragment();
        managerFragment.setArguments(bundle);
        return managerFragment;
    }

    @Override
    protected int provideContentViewId() {
        return (R.layout.fragment_client_manager);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClientManagerPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        mainClientActivity = (MainClientActivity) getActivity();
        // getActivity() is null when the fragment is not attached. In that case the placeholder
        // keeps the height from its layout.
        if (mainClientActivity != null) {
            //占位
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, mainClientActivity.getStatusBarHeight());
            // The placeholder's height is set to the host's status bar height so the content below
            // starts under the status bar.
            vStatusBar.setLayoutParams(params);
        }

        llData.setVisibility(View.VISIBLE);
        InitViewUtils.getIntance().initChart(lineChart, getActivity(), 100);

        // Four columns, so the four menu entries built in initData fill exactly one row.
        rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuAdapter = new ClientManagerMenuAdapter();
        rvMenu.setAdapter(menuAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataAdapter = new ManagerDataAdapter();
        recyclerView.setAdapter(dataAdapter);


    }

    @Override
    public void initData() {
        // The order of entries must match the position switch in initListener: index 0 opens
        // MachinesYqActivity, and index 3 opens ProductActivity.
        List<HomeMenuInfo> homeMenuInfoList = new ArrayList<>();
        homeMenuInfoList.add(homeMenuInfo("邀请商户", R.drawable.icon_manager_menu_follow));
        homeMenuInfoList.add(homeMenuInfo("注册商户", R.drawable.icon_manager_menu_entering));
        homeMenuInfoList.add(homeMenuInfo("入驻商户", R.drawable.icon_manager_menu_success));
        homeMenuInfoList.add(homeMenuInfo("商户管理", R.drawable.icon_manager_menu_pos));
        menuAdapter.setNewData(homeMenuInfoList);
        // These three requests are independent; the trend, trade and analysis results are each
        // handled by a separate callback below.
        mPresenter.requestTrend();
        mPresenter.requestMgtTrade();
        mPresenter.requestAnalysis();
    }

    @Override
    public void initListener() {
        menuAdapter.setOnAdapterItemListener((v, position, d) -> {
            //根据菜单position跳转
            switch (position) {
                case 0:
                    IntentUtils.getIntance().intent(getActivity(), MachinesYqActivity.class, null);
                    break;
                case 1:
                    IntentUtils.getIntance().intent(getActivity(), MachinesZcActivity.class, null);
                    break;
                case 2:
                    IntentUtils.getIntance().intent(getActivity(), MachinesRzActivity.class, null);
                    break;
                case 3:
                    IntentUtils.getIntance().intent(getActivity(), ProductActivity.class, null);
                    break;
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshData() {

    }

    //首页菜单
    private HomeMenuInfo homeMenuInfo(String menuName, int menuIcon) {
        HomeMenuInfo homeMenuInfo = new HomeMenuInfo();
        homeMenuInfo.setMenuName(menuName);
        homeMenuInfo.setMenuIcon(menuIcon);
        return homeMenuInfo;
    }

    @Override
    public void requestLoading(String requestCode) {

    }

    @Override
    public void requestSuccess(Object result) {
        // The cast means this callback expects the trade summary. A null result leaves the
        // previously shown counts unchanged.
        MgtTradeInfo tradeInfo = (MgtTradeInfo) result;
        if (tradeInfo != null) {
            //未激活
            tvWjhTotal.setText(tradeInfo.getUnActivate() + "台");
            // The 30 and 60 figures show bare numbers, while the totals above and below carry the
            // 台 suffix.
            tvWjh30.setText(String.valueOf(tradeInfo.getUnActivate30()));
            tvWjh60.setText(String.valueOf(tradeInfo.getUnActivate60()));
            //未达标
            tvWdbTotal.setText(tradeInfo.getUnStandard() + "台");
            tvWdb30.setText(String.valueOf(tradeInfo.getUnStandard30()));
            tvWdb60.setText(String.valueOf(tradeInfo.getUnStandard60()));
        }

    }

    @Override
    public void requestFailure(String requestCode, String resultCode) {

    }

    @Override
    public void requestTrendSuccess(Object result) {
        trendInfo = (ManagerTrendInfo) result;
        // The label count sizes the x axis, and the formatter reads its labels from the trendInfo
        // just stored.
        InitViewUtils.getIntance().setXAxis(lineChart, formatter, trendInfo.getLabels().size(), getActivity());

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        // Each of the three series is added only if it has points, so the chart can get fewer than
        // three lines, or none. Each colour stays tied to its series, not to its position in the
        // list.
        if (trendInfo.getRead().size() > 0) {
            lineDataSets.add(InitViewUtils.getIntance().setLineData(trendInfo.getRead(), ContextCompat.getColor(getActivity(), R.color.color_jy), getActivity()));
        }

        if (trendInfo.getRegin().size() > 0) {
            lineDataSets.add(InitViewUtils.getIntance().setLineData(trendInfo.getRegin(), ContextCompat.getColor(getActivity(), R.color.color_dl), getActivity()));
        }

        if (trendInfo.getActive().size() > 0) {
            lineDataSets.add(InitViewUtils.getIntance().setLineData(trendInfo.getActive(), ContextCompat.getColor(getActivity(), R.color.color_jh), getActivity()));
        }

        // After the data is set, the chart animates over one second on both axes;
        // notifyDataSetChanged and invalidate then make it recompute and redraw.
        LineData lineData = new LineData(lineDataSets);
        lineChart.setData(lineData);
        lineChart.animateXY(1000, 1000);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();

    }

    @Override
    public void requestTrendFailure(String requestCode, String resultCode) {
        // Only calls ToastUtil.dismiss, so the chart keeps whatever data it showed before.
        ToastUtil.dismiss();
    }

    @Override
    public void requestAnalysisSuccess(Object result) {
        // The list's element type is not checked here; it is handed to the adapter as is.
        List analysisInfoList = (List) result;
        dataAdapter.setNewData(analysisInfoList);
    }

    @Override
    public void requestAnalysisFailure(String requestCode, String resultCode) {

    }
}
