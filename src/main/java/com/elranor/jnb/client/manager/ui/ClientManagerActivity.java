/*
 * Runs the client manager dashboard: a banner, a six-entry menu grid, a trend line chart, three
 * total counts and an analysis list. initPresenter creates a ClientManagerPresenter bound to this
 * view and calls its init. init wires the widgets, and initData fills the menu and fires four
 * requests: banner, trend, totals and analysis. Each request answers through its own success or
 * failure callback, which casts the Object payload and fills one area of the screen. The x-axis
 * labels of the chart are read from the last trend response, kept in trendInfo.
 */
package com.elranor.jnb.client.manager.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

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
import com.elranor.jnb.JnbApp;
import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.ClientManagerMenuAdapter;
import com.elranor.jnb.client.adapter.ManagerDataAdapter;
import com.elranor.jnb.client.bean.ManagerTotalInfo;
import com.elranor.jnb.client.bean.ManagerTrendInfo;
import com.elranor.jnb.client.mvp.presenter.ClientManagerPresenter;
import com.elranor.jnb.client.mvp.view.IClientManagerView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.HomeMenuInfo;
import com.elranor.jnb.publics.shops.ui.ProductActivity;
import com.elranor.jnb.publics.utli.InitViewUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.ShopsBannerViewHolder;
import com.kongzue.dialog.v3.WaitDialog;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientManagerActivity extends BaseActivity<ClientManagerPresenter> implements IClientManagerView {
    private static final String TAG = ClientManagerActivity.class.getName();
    @BindView(R.id.banner_manager)
    MZBannerView mMZBanner;
    @BindView(R.id.rv_client_manager_menu)
    RecyclerView rvMenu;
    @BindView(R.id.lc_manager)
    LineChart lineChart;
    @BindView(R.id.tv_manager_data_read_total)
    TextView tvRead;
    @BindView(R.id.tv_manager_data_register_total)
    TextView tvRegister;
    @BindView(R.id.tv_manager_data_active_total)
    TextView tvActive;
    @BindView(R.id.rv_manager_data)
    RecyclerView recyclerView;

    private ClientManagerMenuAdapter menuAdapter;
    private ManagerDataAdapter dataAdapter;

    /**
     * Holds the last trend response. It stays null until requestTrendSuccess receives data, and
     * the axis formatter at the bottom reads its labels.
     */
    private ManagerTrendInfo trendInfo;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_client_manager;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this,false);
        // initData calls four request methods on mPresenter, so it relies on the presenter created
        // here.
        mPresenter = new ClientManagerPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.tab_manager));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true,false);
        setBaseLineHide(true);
        mMZBanner.setIndicatorVisible(true);
        mMZBanner.setIndicatorRes(R.drawable.bg_shape_banner_point_unselect,R.drawable.bg_shape_banner_point_select);


        // The chart is styled once here; its data only arrives later in requestTrendSuccess.
        InitViewUtils.getIntance().initChart(lineChart,this,100);

        // With four columns, the six menu entries lay out as one row of four and one row of two.
        rvMenu.setLayoutManager(new GridLayoutManager(this,4));
        menuAdapter = new ClientManagerMenuAdapter();
        rvMenu.setAdapter(menuAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataAdapter = new ManagerDataAdapter();
        recyclerView.setAdapter(dataAdapter);


    }

    @Override
    public void initData() {
        if(JnbApp.getInstance().getAndroidBean() !=null){
            JnbApp.getInstance().getAndroidBean().getType2();
        }

        // The order of these entries fixes the positions used by the switch in initListener. Index
        // 0 opens the follow list, 3 the product screen and 5 the standard screen. Inserting or
        // moving an entry shifts every mapping after it.
        List<HomeMenuInfo> menuInfos = new ArrayList<>();
        menuInfos.add(homeMenuInfo("关注商户",R.drawable.icon_manager_menu_follow));
        menuInfos.add(homeMenuInfo("入驻商户",R.drawable.icon_manager_menu_entering));
        menuInfos.add(homeMenuInfo("成功商户",R.drawable.icon_manager_menu_success));
        menuInfos.add(homeMenuInfo("产品中心",R.drawable.icon_manager_menu_pos));
        menuInfos.add(homeMenuInfo("未激活",R.drawable.icon_manager_menu_activation));
        menuInfos.add(homeMenuInfo("未达标",R.drawable.icon_manager_menu_standard));
        menuAdapter.setNewData(menuInfos);

        requestBanner();
        mPresenter.requestTrend();
        mPresenter.requestTotal();
        mPresenter.requestAnalysis();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(()->{
            onBackPressed();
        });

        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {

            }
        });

        // Positions outside 0 to 5 fall through the switch and do nothing.
        menuAdapter.setOnAdapterItemListener((view, position, content) -> {
            switch (position){
                case 0:
                    IntentUtils.getIntance().intent(this, MerchantsFollowActivity.class,null);
                    break;
                case 1:
                    IntentUtils.getIntance().intent(this, MerchantsEnteringActivity.class,null);
                    break;
                case 2:
                    IntentUtils.getIntance().intent(this, MerchantsSuccessActivity.class,null);
                    break;
                case 3:
                    IntentUtils.getIntance().intent(this, ProductActivity.class,null);
                    break;
                case 4:
                    IntentUtils.getIntance().intent(this, ClientActivationActivity.class,null);
                    break;
                case 5:
                    IntentUtils.getIntance().intent(this, ClientStandardActivity.class,null);
                    break;
            }
        });
    }

    private HomeMenuInfo homeMenuInfo(String name , int iconId){
        HomeMenuInfo info = new HomeMenuInfo();
        info.setMenuName(name);
        info.setMenuIcon(iconId);
        return info;
    }

    private void requestBanner(){
        Map params = new HashMap<>();
        // The banner request sends one "Location" entry, with its value as a string, in a raw Map
        // handed to the presenter.
        params.put("Location","7");
        mPresenter.requestBanner(params);
    }

    @Override
    protected void destory() {

    }

    @Override
    public void requestLoading(String string) {
        WaitDialog.show(this, string);
    }

    @Override
    public void requestBannerSuccess(Object data) {
        // The payload is cast to a raw List, and a null list leaves the banner untouched. setPages
        // gets a factory that makes a ShopsBannerViewHolder for each page, and start is called
        // only after the pages are set.
        List bannerInfos = (List) data;
        if(bannerInfos !=null){
            mMZBanner.setPages(bannerInfos, () -> new ShopsBannerViewHolder());
            mMZBanner.start();
        }
    }

    @Override
    public void requestBannerFailure(String result, String errorMessage) {

    }

    @Override
    public void requestSuccess(Object data) {
        // A null payload leaves the three counters as they were. Otherwise each total is turned
        // into text with String.valueOf.
        ManagerTotalInfo totalInfo = (ManagerTotalInfo) data;
        if(totalInfo !=null){
            tvRead.setText(String.valueOf(totalInfo.getTotalRead()));
            tvRegister.setText(String.valueOf(totalInfo.getTotalRegis()));
            tvActive.setText(String.valueOf(totalInfo.getTotalUse()));
        }
    }

    @Override
    public void requestFailure(String result, String errorMessage) {

    }

    @Override
    public void requestTrendSuccess(Object data) {
        // A null payload returns without touching the chart or trendInfo, but still calls
        // ToastUtil.dismiss, as every exit of both trend callbacks does.
        if(data == null){
            ToastUtil.dismiss();
            return;
        }
        // trendInfo must be assigned before the chart uses the formatter handed to setXAxis,
        // because the formatter reads trendInfo.getLabels().
        trendInfo =(ManagerTrendInfo) data;

        InitViewUtils.getIntance().setXAxis(lineChart,formatter,trendInfo.getLabels().size(),this);

        // A series is added only when it has points, so an empty read, register or active list
        // drops that line instead of adding an empty data set. Each series gets its own color
        // resource.
        List<ILineDataSet> iLineDataSetList = new ArrayList<>();
        if(trendInfo.getRead().size()>0){
            iLineDataSetList.add(InitViewUtils.getIntance().setLineData(trendInfo.getRead(),
                    ContextCompat.getColor(this,R.color.color_2971FF),this));
        }

        if(trendInfo.getRegin().size()>0){
            iLineDataSetList.add(InitViewUtils.getIntance().setLineData(trendInfo.getRegin(),
                    ContextCompat.getColor(this,R.color.colorMain),this));
        }

        if(trendInfo.getActive().size()>0){
            iLineDataSetList.add(InitViewUtils.getIntance().setLineData(trendInfo.getActive(),
                    ContextCompat.getColor(this,R.color.color_FFA200),this));
        }

        LineData lineData = new LineData(iLineDataSetList);
        lineChart.setData(lineData);

        // Both axes animate over 1000 ms. Then notifyDataSetChanged and invalidate make the chart
        // recompute from the new LineData and redraw.
        lineChart.animateXY(1000, 1000);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();

        ToastUtil.dismiss();
    }

    @Override
    public void requestTrendFailure(String result, String errorMessage) {
        ToastUtil.dismiss();
    }

    @Override
    public void requestAnalysisSuccess(Object data) {
        // The raw list goes straight to the adapter and replaces whatever rows it showed.
        List analysisInfos = (List) data;
        dataAdapter.setNewData(analysisInfos);
    }

    @Override
    public void requestAnalysisFailure(String result, String errorMessage) {

    }

    /**
     * X轴坐标转换
     */
    private ValueFormatter formatter = new ValueFormatter() {
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // Turns an axis value into a label index by moving positive values down one. Value 3
            // reads labels[2], while both 0 and 1 read labels[0], and the int cast drops
            // fractions, so 2.7 becomes 1.7 and then index 1. Values must stay within 0 to
            // labels.size() so the index falls inside the list.
            if(value>0){
                value -=1;
            }
            return trendInfo.getLabels().get((int)value);
        }
    };
}
