/*
 * Runs an agent's merchant screen: a four-item menu grid that opens other activities, a list
 * filled from AgentMarchantPresenter's result, and four tab headers that switch a pager of child
 * fragments. init builds the adapters and pager, and initData and initListener then use
 * menuAdapter, so init must run first. loadData asks the presenter for data, and requestSuccess or
 * requestFailure fills the list and ends the pull-to-refresh. Header clicks and the pager setup
 * both go through tabViewClick, so the highlighted header matches the page shown.
 */
package com.elranor.jnb.agent.merchant;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.MainAgentActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.adapter.ShTotalAdapter;
import com.elranor.jnb.agent.mvp.presenter.AgentMarchantPresenter;
import com.elranor.jnb.client.adapter.ClientManagerMenuAdapter;
import com.elranor.jnb.client.manager.ui.MachinesRzActivity;
import com.elranor.jnb.client.manager.ui.MachinesYqActivity;
import com.elranor.jnb.client.manager.ui.MachinesZcActivity;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.bean.HomeMenuInfo;
import com.elranor.jnb.publics.shops.ui.ProductActivity;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.FragmentAdapter;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MerchantManagerFragment extends BaseFragment<AgentMarchantPresenter> implements IBaseLoadingView, OnRefreshLoadMoreListener {

    private static final String TAG = MerchantManagerFragment.class.getName();

    /**
     * Holds the host activity; it is null when the fragment is not attached.
     */
    private MainAgentActivity agentActivity;
    private ClientManagerMenuAdapter menuAdapter;
    private ShTotalAdapter sjAdapter;

    @BindView(R.id.view_status_bar)
    View vStatusBar;
    @BindView(R.id.srl_merchant)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_channel_menu)
    RecyclerView rvMenu;
    @BindView(R.id.rv_agent_channel_sj)
    RecyclerView rvSj;
    @BindView(R.id.cl_indicator_zt)
    ConstraintLayout clZt;
    @BindView(R.id.cl_indicator_zg)
    ConstraintLayout clZg;
    @BindView(R.id.cl_indicator_ct)
    ConstraintLayout clCt;
    @BindView(R.id.cl_indicator_cg)
    ConstraintLayout clCg;
    @BindView(R.id.tv_indicator_zt)
    TextView tvZt;
    @BindView(R.id.tv_indicator_zg)
    TextView tvZg;
    @BindView(R.id.tv_indicator_ct)
    TextView tvCt;
    @BindView(R.id.tv_indicator_cg)
    TextView tvCg;
    @BindView(R.id.view_indicator_zt)
    View vZt;
    @BindView(R.id.view_indicator_zg)
    View vZg;
    @BindView(R.id.view_indicator_ct)
    View vCt;
    @BindView(R.id.view_indicator_cg)
    View vCg;
    @BindView(R.id.nvsp_merchant)
    NoSlidingViewPager nsvp;

    /**
     * The bundle becomes the fragment's arguments; the child pages are built later from the
     * inherited bundle field, not from this parameter.
     */
    public static MerchantManagerFragment newInstance(Bundle bundle) {
        MerchantManagerFragment fragment = new MerchantManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view, so its results come back through
        // requestSuccess and requestFailure.
        mPresenter = new AgentMarchantPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        InfoPrefs.init("jnb_sp_file", getContext());
        // The cast throws ClassCastException if the host is another activity type. The null check
        // skips the status-bar sizing when detached, and the spacer then keeps its layout size.
        agentActivity = (MainAgentActivity) getActivity();
        if (agentActivity != null) {
            // The spacer is given the activity's status bar height, so the content below starts
            // under the system bar.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, agentActivity.getStatusBarHeight());
            vStatusBar.setLayoutParams(params);
        }
        // Four columns, so the four entries added in initData fill one row.
        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menuAdapter = new ClientManagerMenuAdapter();
        rvMenu.setAdapter(menuAdapter);
        rvSj.setLayoutManager(new LinearLayoutManager(getContext()));
        sjAdapter = new ShTotalAdapter();
        rvSj.setAdapter(sjAdapter);
        intiViewPager();
        // Only pull-to-refresh is used; onLoadMore does nothing.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        List<HomeMenuInfo> homes = new ArrayList<>();
        // The order of these entries sets positions 0 to 3, which the switch in initListener maps
        // to activities. Reordering the entries means reordering those cases too.
        homes.add(homeMenuInfo("邀请商户", R.drawable.icon_manager_menu_follow));
        homes.add(homeMenuInfo("注册商户", R.drawable.icon_manager_menu_entering));
        homes.add(homeMenuInfo("入驻商户", R.drawable.icon_manager_menu_success));
        homes.add(homeMenuInfo("商户管理", R.drawable.icon_manager_menu_pos));
        menuAdapter.setNewData(homes);
    }
    
    private HomeMenuInfo homeMenuInfo(String name, int icon) {
        HomeMenuInfo  homeMenuInfo = new HomeMenuInfo();
        homeMenuInfo.setMenuName(name);
        homeMenuInfo.setMenuIcon(icon);
        return homeMenuInfo;
    }

    @Override
    public void initListener() {
        clZt.setOnClickListener(noDoubleClickListener);
        clZg.setOnClickListener(noDoubleClickListener);
        clCt.setOnClickListener(noDoubleClickListener);
        clCg.setOnClickListener(noDoubleClickListener);
        // A position outside 0 to 3 matches no case and does nothing.
        menuAdapter.setOnAdapterItemListener((v, position, item) -> {
            switch (position) {
                case 0: // 邀请商户
                    IntentUtils.getIntance().intent(getActivity(), MachinesYqActivity.class, null); break;
                case 1: // 注册商户
                    IntentUtils.getIntance().intent(getActivity(), MachinesZcActivity.class, null); break;
                case 2: // 入驻商户
                    IntentUtils.getIntance().intent(getActivity(), MachinesRzActivity.class, null); break;
                case 3: // 商户管理
                    IntentUtils.getIntance().intent(getActivity(), ProductActivity.class, null); break;
            }
        });
    }

    /**
     * Created as a field initializer, so it already exists when initListener attaches it to the
     * headers.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {

        @Override
        protected void onNoDoubleClick(View v) {
            // Each case moves the pager to its index and passes a single true flag in the same
            // position. The page index and the flag position must agree, or the wrong header is
            // highlighted.
            switch (v.getId()) {
                case R.id.cl_indicator_zt:
                    nsvp.setCurrentItem(0);
                    tabViewClick(true, false, false, false);
                    break;
                case R.id.cl_indicator_zg:
                    nsvp.setCurrentItem(1);
                    tabViewClick(false, true, false, false);
                    break;
                case R.id.cl_indicator_ct:
                    nsvp.setCurrentItem(2);
                    tabViewClick(false, false, true, false);
                    break;
                case R.id.cl_indicator_cg:
                    nsvp.setCurrentItem(3);
                    tabViewClick(false, false, false, true);
                    break;
            }
        }
    };

    /**
     * Exactly one true flag gives one highlighted header: its text gets color_2665E4 and its
     * underline view is shown, while the other three get colorBack and INVISIBLE. INVISIBLE keeps
     * their space, so the headers do not shift. For example, tabViewClick(false, true, false,
     * false) highlights only the Zg header. getContext() is used here, so this may only be called
     * while attached.
     */
    private void tabViewClick(boolean isZt, boolean isZg, boolean isCt, boolean isCg) {
        tvZt.setTextColor(isZt ? ContextCompat.getColor(getContext(), R.color.color_2665E4) : ContextCompat.getColor(getContext(), R.color.colorBack));
        tvZg.setTextColor(isZg ? ContextCompat.getColor(getContext(), R.color.color_2665E4) : ContextCompat.getColor(getContext(), R.color.colorBack));
        tvCt.setTextColor(isCt ? ContextCompat.getColor(getContext(), R.color.color_2665E4) : ContextCompat.getColor(getContext(), R.color.colorBack));
        tvCg.setTextColor(isCg ? ContextCompat.getColor(getContext(), R.color.color_2665E4) : ContextCompat.getColor(getContext(), R.color.colorBack));
        vZt.setVisibility(isZt ? View.VISIBLE : View.INVISIBLE);
        vZg.setVisibility(isZg ? View.VISIBLE : View.INVISIBLE);
        vCt.setVisibility(isCt ? View.VISIBLE : View.INVISIBLE);
        vCg.setVisibility(isCg ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Starts on page 0 and highlights the first header, so the initial state matches what a click
     * on the first header would produce.
     */
    private void intiViewPager() {
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments());
        nsvp.setAdapter(adapter);
        // Page changes come from setCurrentItem in the header click handler.
        nsvp.setScroll(false);
        nsvp.setOffscreenPageLimit(0);
        nsvp.setCurrentItem(0);
        tabViewClick(true, false, false, false);
    }

    /**
     * The list order fixes the page indices 0 to 3 that the header clicks select, and every child
     * receives the same bundle.
     */
    private List<Fragment> fragments() {
        List<Fragment> list = new ArrayList<>();
        list.clear();
        list.add(ChildZTFragment.newInstance(this.bundle));
        list.add(ChildZGFragment.newInstance(this.bundle));
        list.add(ChildCTFragment.newInstance(this.bundle));
        list.add(ChildCGFragment.newInstance(this.bundle));
        return list;
    }

    @Override
    protected void loadData() {
        // Its result comes back asynchronously through requestSuccess or requestFailure.
        mPresenter.requestShTotal();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void requestLoading(String msg) {

    }

    @Override
    public void requestSuccess(Object object) {
        // The success object must be a List, or this cast throws ClassCastException; it is passed
        // on raw to the adapter.
        List shTotals = (List) object;
        sjAdapter.setNewData(shTotals);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String code, String error) {
        // Ends the refresh on failure too, so the indicator never stays spinning; the list keeps
        // its previous data.
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_agent_merchant;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reruns the same request as the first load.
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
