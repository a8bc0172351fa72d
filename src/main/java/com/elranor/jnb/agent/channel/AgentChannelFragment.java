/*
 * Builds the agent channel dashboard: a four-entry menu grid, trade and device totals, day, week
 * and month counts with trend arrows, a sub-list and a ranking list. ChannelPresenter is created
 * in initPresenter, and loadData fires four separate requests whose results come back through the
 * IChannelView callbacks. init must run before initData and initListener, because those two use
 * menuAdapter, which init creates. Pull-to-refresh calls loadData again, and load-more is turned
 * off. The trade, inventory and ranking callbacks close the refresh indicator on both success and
 * failure, while the sub-list callbacks never do.
 */
package com.elranor.jnb.agent.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.MainAgentActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.adapter.QdTotalAdapter;
import com.elranor.jnb.adapter.RankingAdapter;
import com.elranor.jnb.agent.home.DkListActivity;
import com.elranor.jnb.agent.home.PosManagerActivity;
import com.elranor.jnb.agent.mvp.presenter.ChannelPresenter;
import com.elranor.jnb.agent.mvp.view.IChannelView;
import com.elranor.jnb.bean.MgtIvNumInfo;
import com.elranor.jnb.bean.MgtTradeInfo;
import com.elranor.jnb.client.adapter.ClientManagerMenuAdapter;
import com.elranor.jnb.client.me.ui.MachinesManagerActivity;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.bean.HomeMenuInfo;
import com.elranor.jnb.publics.login.IdentitySelectedActivity;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AgentChannelFragment extends BaseFragment<ChannelPresenter> implements
        IChannelView,
        OnRefreshListener {
    private static final String TAG = AgentChannelFragment.class.getName();

    @BindView(R.id.view_status_bar)
    View vStatusBar;

    @BindView(R.id.srl_channle)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_jy_total)
    TextView tvTransaction;
    @BindView(R.id.tv_sy_total)
    TextView tvProfit;
    @BindView(R.id.tv_dl_wjh_total)
    TextView tvWjhTotal;
    @BindView(R.id.tv_dl_wdb_total)
    TextView tvWdbTotal;
    @BindView(R.id.tv_dl_wjh_30)
    TextView tvWjh30;
    @BindView(R.id.tv_dl_wjh_60)
    TextView tvWjh60;
    @BindView(R.id.tv_dl_wdb_30)
    TextView tvWdb30;
    @BindView(R.id.tv_dl_wdb_60)
    TextView tvWdb60;
    @BindView(R.id.tv_channel_day)
    TextView tvDay;
    @BindView(R.id.tv_channel_week)
    TextView tvWeek;
    @BindView(R.id.tv_channel_month)
    TextView tvMonth;
    @BindView(R.id.tv_channel_total)
    TextView tvTotal;

    @BindView(R.id.rv_channel_menu)
    RecyclerView rvMenu;
    @BindView(R.id.rv_agent_channel_sj)
    RecyclerView rvSj;
    @BindView(R.id.rv_ranking)
    RecyclerView rvRanking;

    private ClientManagerMenuAdapter menuAdapter;
    private QdTotalAdapter sjAdapter;
    private RankingAdapter rankingAdapter;
    /**
     * The host activity is cast to MainAgentActivity, so attaching this fragment to any other
     * activity fails with a ClassCastException in init.
     */
    private MainAgentActivity agentActivity;


    /**
     * The bundle becomes the fragment arguments as given, without being read or checked here.
     */
    public static AgentChannelFragment newInstance(Bundle bundle) {
        AgentChannelFragment fragment = new AgentChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChannelPresenter(this);
        // The presenter is initialised as soon as it is created, so it is ready before loadData
        // issues any requests.
        mPresenter.init();
    }

    @Override
    public void init() {
        // InfoPrefs is set up here because the menu listener later calls isLogin() and isAuth() on
        // it.
        InfoPrefs.init("jnb_sp_file", getContext());
        agentActivity = (MainAgentActivity) getActivity();
        if (null != agentActivity) {
            // The spacer view is resized to the activity's status bar height so content starts
            // below the bar. If the fragment is detached, the spacer keeps its layout height.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, agentActivity.getStatusBarHeight());
            vStatusBar.setLayoutParams(params);
        }

        // Four columns put the four menu entries from initData on a single row.
        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menuAdapter = new ClientManagerMenuAdapter();
        rvMenu.setAdapter(menuAdapter);

        rvSj.setLayoutManager(new LinearLayoutManager(getContext()));
        sjAdapter = new QdTotalAdapter();
        rvSj.setAdapter(sjAdapter);

        rvRanking.setLayoutManager(new LinearLayoutManager(getContext()));
        rankingAdapter = new RankingAdapter();
        rvRanking.setAdapter(rankingAdapter);

        // Only pull-to-refresh is used. It goes to onRefresh, which re-runs all four requests.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The order of this list sets the positions 0 to 3 that the switch in initListener maps to
        // screens, so reordering one means reordering the other.
        List<HomeMenuInfo> list = new ArrayList<>();
        list.add(homeMenuInfo("渠道管理", R.drawable.icon_agent_menu_channel));
        list.add(homeMenuInfo("终端管理", R.drawable.icon_agent_home_menu_pos));
        list.add(homeMenuInfo("设备管理", R.drawable.icon_agent_home_menu_sb));
        list.add(homeMenuInfo("代扣管理", R.drawable.icon_agent_menu_withhold));
        menuAdapter.setNewData(list);
    }

    @Override
    public void initListener() {

        // Every tap is gated in the same order: no login sends the user to identity selection,
        // login without auth goes to the auth screen, and only then is the menu position used.
        menuAdapter.setOnAdapterItemListener((view, pos, item) -> {
            if (!InfoPrefs.isLogin()) {
                toLoginActivity();
            } else if (!InfoPrefs.isAuth()) {
                IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
            } else {
                // Positions outside 0 to 3 fall through the switch and do nothing.
                switch (pos) {
                    case 0:
                        IntentUtils.getIntance().intent(
                                getActivity(),
                                ChannelManagerBActivity.class,
                                null);
                        break;
                    case 1:
                        IntentUtils.getIntance().intent(
                                getActivity(),
                                PosManagerActivity.class,
                                null);
                        break;

                    case 2:
                        IntentUtils.getIntance().intent(
                                getActivity(),
                                MachinesManagerActivity.class,
                                null);
                        break;
                    case 3:
                        IntentUtils.getIntance().intent(
                                getActivity(),
                                DkListActivity.class,
                                null);
                        break;
                }
            }
        });
    }

    private HomeMenuInfo homeMenuInfo(String name, int icon) {
        HomeMenuInfo menuInfo = new HomeMenuInfo();
        menuInfo.setMenuName(name);
        menuInfo.setMenuIcon(icon);
        return menuInfo;
    }

    private void toLoginActivity() {
        IntentUtils.getIntance().intent(getActivity(), IdentitySelectedActivity.class, null);
    }


    /**
     * Left empty. Refreshing goes through onRefresh to loadData instead.
     */
    @Override
    protected void refreshData() {
    }

    @Override
    protected void loadData() {
        // All four requests go out at once and complete independently, so their callbacks can
        // arrive in any order.
        mPresenter.requestMgtTrade();
        mPresenter.requestMgtInvNum();
        mPresenter.requestSjTotal();
        mPresenter.requestRanking();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_agent_channel;
    }

    @Override
    public void requestLoading(String backMsg) {

    }

    @Override
    public void requestSuccess(Object response) {
        // The response is assumed to be an MgtTradeInfo. A null response leaves the shown values
        // as they are but still closes the refresh indicator.
        MgtTradeInfo tradeInfo = (MgtTradeInfo) response;
        if (null != tradeInfo) {
            tvTransaction.setText(String.valueOf(tradeInfo.getTrade()));
            tvProfit.setText(String.valueOf(tradeInfo.getIncome()));
            // Device counts get the 台 suffix; for example, getUnActivate() of 5 shows "5台".
            tvWjhTotal.setText(String.valueOf(tradeInfo.getUnActivate() + "台"));
            tvWjh30.setText(String.valueOf(tradeInfo.getUnActivate30() + "台"));
            tvWjh60.setText(String.valueOf(tradeInfo.getUnActivate60() + "台"));
            tvWdbTotal.setText(String.valueOf(tradeInfo.getUnStandard() + "台"));
            tvWdb30.setText(String.valueOf(tradeInfo.getUnStandard30() + "台"));
            tvWdb60.setText(String.valueOf(tradeInfo.getUnStandard60() + "台"));
        }
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String code, String backMsg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestMgtInvNumSuccess(Object response) {
        MgtIvNumInfo ivNumInfo = (MgtIvNumInfo) response;
        String day, week, month;
        if (null != ivNumInfo) {
            // A tie counts as up. Today 3 against yesterday 3 shows "3↗" in colorMain, and today 2
            // against yesterday 5 shows "2↙" in color_10C710. Week and month follow the same rule.
            int dayUp = ivNumInfo.getToDay() >= ivNumInfo.getYesterDay() ? 1 : 0;
            int weekUp = ivNumInfo.getNowWeek() >= ivNumInfo.getBeforeWeek() ? 1 : 0;
            int monthUp = ivNumInfo.getMonth() >= ivNumInfo.getLastMonth() ? 1 : 0;
            int dayColor = dayUp > 0
                    ? ContextCompat.getColor(getContext(), R.color.colorMain)
                    : ContextCompat.getColor(getContext(), R.color.color_10C710);
            int weekColor = weekUp > 0
                    ? ContextCompat.getColor(getContext(), R.color.colorMain)
                    : ContextCompat.getColor(getContext(), R.color.color_10C710);
            int monthColor = monthUp > 0
                    ? ContextCompat.getColor(getContext(), R.color.colorMain)
                    : ContextCompat.getColor(getContext(), R.color.color_10C710);
            week = weekUp > 0
                    ? ivNumInfo.getNowWeek() + "↗"
                    : ivNumInfo.getNowWeek() + "↙";
            day = dayUp > 0
                    ? ivNumInfo.getToDay() + "↗"
                    : ivNumInfo.getToDay() + "↙";
            month = monthUp > 0
                    ? ivNumInfo.getMonth() + "↗"
                    : ivNumInfo.getMonth() + "↙";

            tvWeek.setText(week);
            tvDay.setText(day);
            tvMonth.setText(month);

            tvWeek.setTextColor(weekColor);
            tvDay.setTextColor(dayColor);
            tvMonth.setTextColor(monthColor);
            // The total is shown as a plain number, with no comparison or arrow.
            tvTotal.setText(String.valueOf(ivNumInfo.getTotal()));
        }
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestMgtInvNumFailure(String code, String backMsg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestRankingSuccess(Object response) {
        // The raw list goes straight to the adapter, whose item type has to match what the
        // presenter sends.
        List mgtRankInfoList = (List) response;
        rankingAdapter.setNewData(mgtRankInfoList);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestRankingFailure(String code, String backMsg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestSjTotalSuccess(Object response) {
        List sjTotalInfoList = (List) response;
        // Unlike the other success callbacks, this one does not call finishRefresh.
        sjAdapter.setNewData(sjTotalInfoList);
    }

    @Override
    public void requestSjTotalFailure(String code, String backMsg) {
    }

}
