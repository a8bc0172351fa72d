/*
 * Drives the agent home screen. It binds the header, statistics, shortcut icons, banner and a
 * four-item menu grid, asks AgentHomePresenter for banner, trade-management, message-count and
 * AgentInfo data, and writes each result back into the views through the IAgentHomeView callbacks.
 * A pull-to-refresh calls loadData again, and the banner, message and AgentInfo callbacks, on
 * success or failure, each pass the refresh layout to ToastUtil.finishRefresh. A login-success
 * event from EventBus re-requests only the message count and balance. Taps first send a logged-out
 * user to IdentitySelectedActivity and, for most targets, an unauthenticated user to the auth
 * screen.
 */
package com.elranor.jnb.agent.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elranor.jnb.MainAgentActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.adapter.AgentHomeMenuAdapter;
import com.elranor.jnb.agent.channel.ChannelInvitationActivity;
import com.elranor.jnb.agent.channel.ChannelMachineDelActivity;
import com.elranor.jnb.agent.channel.ChannelManagerActivity;
import com.elranor.jnb.agent.channel.ChannelManagerBActivity;
import com.elranor.jnb.agent.me.MeProfitActivity;
import com.elranor.jnb.agent.mvp.presenter.AgentHomePresenter;
import com.elranor.jnb.agent.mvp.view.IAgentHomeView;
import com.elranor.jnb.bean.AgentHomeMenu;
import com.elranor.jnb.bean.AgentInfo;
import com.elranor.jnb.bean.MgtTradeInfo;
import com.elranor.jnb.client.bean.BannerInfo;
import com.elranor.jnb.client.bean.HomeMsgInfo;
import com.elranor.jnb.client.home.ui.MessageActivity;
import com.elranor.jnb.client.me.ui.FeedBackActivity;
import com.elranor.jnb.publics.article.ui.ArticleActivity;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.event.EventLoginOrOut;
import com.elranor.jnb.publics.login.IdentitySelectedActivity;
import com.elranor.jnb.publics.shops.ui.ProductActivity;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.HomeBanner;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.SharePopoup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the view for AgentHomePresenter and the refresh listener of its own
 * SmartRefreshLayout, so presenter results and pull gestures both land in this class.
 */
public class AgentHomeFragment extends BaseFragment<AgentHomePresenter> implements IAgentHomeView , OnRefreshListener{

    /**
     * Full class name, used as the log tag for the status bar height and share error messages.
     */
    private final static String TAG = AgentHomeFragment.class.getName();
    /**
     * Spacer at the top of the layout whose height init replaces with the host activity's status
     * bar height.
     */
    @BindView(R.id.view_agent_status_bar)
    View vStatusBar;
    @BindView(R.id.iv_agent_home_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_agent_home_msg_nums)
    TextView tvMsg;
    @BindView(R.id.tv_agent_home_balance)
    TextView tvBalance;
    @BindView(R.id.tv_agent_home_balance_text)
    TextView tvBalanceText;
    @BindView(R.id.tv_agent_home_month)
    TextView tvMonth;
    @BindView(R.id.tv_agent_home_month_text)
    TextView tvMonthText;
    @BindView(R.id.tv_agent_home_machines)
    TextView tvMachines;
    @BindView(R.id.tv_agent_home_machines_name)
    TextView tvMachinesName;
    @BindView(R.id.tv_agent_home_activation)
    TextView tvActivation;
    @BindView(R.id.tv_agent_home_activation_name)
    TextView tvActivationName;
    @BindView(R.id.tv_agent_home_standard)
    TextView tvStandard;
    @BindView(R.id.tv_agent_home_standard_name)
    TextView tvStandardName;
    @BindView(R.id.tv_home_agent_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_home_agent_week)
    TextView tvWeek;
    @BindView(R.id.iv_agent_home_merchant)
    ImageView ivMerchant;
    @BindView(R.id.iv_agent_home_channel)
    ImageView ivChannel;
    @BindView(R.id.iv_agent_home_product)
    ImageView ivProduct;
    @BindView(R.id.iv_agent_home_shops)
    ImageView ivShops;
    @BindView(R.id.iv_agent_home_rule)
    ImageView ivRule;
    @BindView(R.id.iv_agent_home_customer)
    ImageView ivCustomer;
    @BindView(R.id.banner_agent_home)
    MZBannerView mzBannerView;
    @BindView(R.id.rv_agent_home)
    RecyclerView recyclerView;
    @BindView(R.id.srl_agent_home)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The six counters below are filled only by requestMgtTradeSuccess, each as a number followed
     * by a fixed unit suffix.
     */
    @BindView(R.id.tv_dl_wjh_total)
    TextView tvWjhTotal;
    @BindView(R.id.tv_dl_wjh_30)
    TextView tvWjh30;
    @BindView(R.id.tv_dl_wjh_60)
    TextView tvWjh60;
    @BindView(R.id.tv_dl_wdb_total)
    TextView tvWdbTotal;
    @BindView(R.id.tv_dl_wdb_30)
    TextView tvWdb30;
    @BindView(R.id.tv_dl_wdb_60)
    TextView tvWdb60;
    /**
     * Created in init and filled in initData; initListener attaches its item listener, so it must
     * not run before both of those.
     */
    private AgentHomeMenuAdapter menuAdapter;
    /**
     * Created lazily in initData and reused afterwards; the merchant icon shows it, and
     * initListener registers its share handler.
     */
    private SharePopoup sharePopoup;

    /**
     * Host activity cast once in init; it is only used for the status bar height.
     */
    private MainAgentActivity mainAgentActivity;

    /**
     * Standard factory; the bundle is stored as fragment arguments but nothing in this class reads
     * them.
     */
    public static AgentHomeFragment newInstance(Bundle bundle) {
        AgentHomeFragment fragment = new AgentHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delivered on the main thread, so it may touch views directly; a null event or a logout event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOrOut(EventLoginOrOut eventLoginOrOut) {
        if (eventLoginOrOut != null && eventLoginOrOut.isLoginSuccess()) {
            // Refreshes only the message count and balance; banner and trade-management data are
            // left as loaded.
            request();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_agent_home_new;
    }

    /**
     * Registers with EventBus here and unregisters in onDestroyView, pairing the subscription with
     * the view lifecycle. Prefs are opened on the named file before the presenter is built, so
     * later InfoPrefs reads by the listeners and callbacks have a backing store.
     */
    @Override
    protected void initPresenter() {
        EventBusUtils.getIntance().register(this);
        InfoPrefs.init("jnb_sp_file", getContext());
        mPresenter = new AgentHomePresenter(this);
        mPresenter.init();
    }

    /**
     * Unregisters after the superclass tears the view down, so no login event arrives while the
     * bound views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    /**
     * Fires four independent requests; their callbacks may return in any order, and each updates
     * only its own views.
     */
    @Override
    protected void loadData() {
        requestHomeBanner();
        mPresenter.requestMgtTrade();
        request();
    }

    /**
     * The subset that depends on the logged-in user, shared by loadData and the login event
     * handler.
     */
    private void request() {
        mPresenter.requestHomeMsg();
        requestBalance();
    }

    /**
     * The null check skips the status bar sizing when the fragment is not attached; the spacer
     * then keeps its layout height.
     */
    @Override
    public void init() {
        mainAgentActivity = ((MainAgentActivity)getActivity());
        if(mainAgentActivity!=null){
            // A fresh ConstraintLayout.LayoutParams replaces any constraints set in XML on the
            // spacer, keeping only full width and the measured height.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mainAgentActivity.getStatusBarHeight());
            LoggerUtils.e(TAG,"mainAgentActivity.getStatusBarHeight():"+mainAgentActivity.getStatusBarHeight());
            vStatusBar.setLayoutParams(layoutParams);
        }

        mzBannerView.setIndicatorVisible(true);
        mzBannerView.setIndicatorRes(R.drawable.bg_shape_banner_point_unselect,R.drawable.bg_shape_banner_point_select);

        // Four columns match the four entries built in initData, so the menu fills a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        menuAdapter = new AgentHomeMenuAdapter();
        recyclerView.setAdapter(menuAdapter);

        // Only pull-down refresh is used; onRefresh on this class re-runs loadData.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        if(sharePopoup==null){
            sharePopoup = new SharePopoup(getContext());
        }
        // The order of these entries defines the positions 0 to 3 that the menu click switch in
        // initListener relies on, so reordering here changes which screen each item opens.
        List<AgentHomeMenu> list = new ArrayList<>();
        list.add(agentHomeMenu("商户",R.drawable.icon_agent_menu_merchant));
        list.add(agentHomeMenu("聚道",R.drawable.icon_agent_menu_channel));
        list.add(agentHomeMenu("终端",R.drawable.icon_agent_home_menu_pos));
        list.add(agentHomeMenu("代扣",R.drawable.icon_agent_menu_withhold));
        menuAdapter.setNewData(list);
    }

    @Override
    public void initListener() {

        // Every banner page opens the same product screen; the clicked position is not used.
        mzBannerView.setBannerPageClickListener((view, position) -> {
            IntentUtils.getIntance().intent(getActivity(), ProductActivity.class,null);
        });

        // All shortcut views share one listener that switches on the view id, so a new view must
        // also get a case in noDoubleClickListener.
        ivMsg.setOnClickListener(noDoubleClickListener);
        tvMsg.setOnClickListener(noDoubleClickListener);
        tvBalance.setOnClickListener(noDoubleClickListener);
        tvBalanceText.setOnClickListener(noDoubleClickListener);
        tvMonth.setOnClickListener(noDoubleClickListener);
        tvMonthText.setOnClickListener(noDoubleClickListener);
        ivMerchant.setOnClickListener(noDoubleClickListener);
        ivChannel.setOnClickListener(noDoubleClickListener);
        ivProduct.setOnClickListener(noDoubleClickListener);
        ivShops.setOnClickListener(noDoubleClickListener);
        ivRule.setOnClickListener(noDoubleClickListener);
        ivCustomer.setOnClickListener(noDoubleClickListener);
        tvMachines.setOnClickListener(noDoubleClickListener);
        tvMachinesName.setOnClickListener(noDoubleClickListener);
        tvActivation.setOnClickListener(noDoubleClickListener);
        tvActivationName.setOnClickListener(noDoubleClickListener);
        tvStandard.setOnClickListener(noDoubleClickListener);
        tvStandardName.setOnClickListener(noDoubleClickListener);

        // Builds an invite link from a fixed base address plus the stored invite code and the
        // stored login type as role, then shares it with the launcher icon as the thumbnail.
        // Position 0 uses shareWeicatBitmap and position 1 uses shareWeicatMomentsBitmap; any
        // other position builds the link but shares nothing. Results are reported through
        // listener.
        sharePopoup.setOnAdapterItemListener((view, position, item) -> {
            StringBuffer buffer = new StringBuffer();
            buffer.append("https://m.pay.example/pagesLogin/register/index");
            buffer.append("?inviteCode=");
            buffer.append(InfoPrefs.getData("invCode"));
            buffer.append("&role=");
            buffer.append(InfoPrefs.getIntData("user_login_type"));
            // The cast assumes the launcher mipmap resolves to a BitmapDrawable; it runs on every
            // item click, before the position is checked.
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_launcher);
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            switch (position){
                case 0:
                    IntentUtils.getIntance().shareWeicatBitmap(buffer.toString(),"邀请有礼，欢迎你！","奖品多多，现金多多，返利多多，来就送!",bitmap,listener,4);
                    break;
                case 1:
                    IntentUtils.getIntance().shareWeicatMomentsBitmap(buffer.toString(),"邀请有礼，欢迎你！","奖品多多，现金多多，返利多多，来就送!",bitmap,listener,4);
                    break;
            }
        });

        // Gates every menu item on login, then on auth, and only then switches on the position set
        // by the list order in initData.
        menuAdapter.setOnAdapterItemListener((view, position, item) -> {

            if(!InfoPrefs.isLogin()){
                toLoginActivity();
                return;
            }

            if(!InfoPrefs.isAuth()){
                IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                return;
            }

            switch (position){
                case 0: {
                    // Positions 0 and 1 open different channel manager screens and pass user_type
                    // 1 and 2 respectively.
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_type",1);
                    IntentUtils.getIntance().intent(getActivity(), ChannelManagerActivity.class,bundle);
                    break;
                }
                case 1: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_type",2);
                    IntentUtils.getIntance().intent(getActivity(), ChannelManagerBActivity.class,bundle);
                    break;
                }
                case 2:
                    IntentUtils.getIntance().intent(getActivity(),PosManagerActivity.class,null);
                    break;
                case 3:
                    IntentUtils.getIntance().intent(getActivity(), DkListActivity.class,null);
                    break;
            }
        });
    }

    /**
     * Login is checked once for every id. The message, balance, month, merchant, channel, product
     * and shops cases also check auth; the rule and customer cases do not; the three machine cases
     * check it inside toCHannelMachineDel.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if(!InfoPrefs.isLogin()){
                toLoginActivity();
                return;
            }
            switch (v.getId()){
                // The icon and the count text share a case, so tapping either opens messages; the
                // same pairing is used for balance, month and the three machine counters.
                case R.id.iv_agent_home_msg:
                case R.id.tv_agent_home_msg_nums:
                    if(!InfoPrefs.isAuth()){
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(),MessageActivity.class,null);
                    break;
                case R.id.tv_agent_home_balance:
                case R.id.tv_agent_home_balance_text:
                    if(!InfoPrefs.isAuth()){
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(),MeProfitActivity.class,null);
                    break;
                case R.id.tv_agent_home_month:
                case R.id.tv_agent_home_month_text:
                    if(!InfoPrefs.isAuth()){
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(),BillActivity.class,null);
                    break;
                case R.id.iv_agent_home_merchant:
                    if(!InfoPrefs.isAuth()){
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    // Only opens the popup; the actual share happens in the popup item listener
                    // set in initListener.
                    sharePopoup.showPopupWindow();
                    break;
                case R.id.iv_agent_home_channel:
                    if(!InfoPrefs.isAuth()){
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), ChannelInvitationActivity.class,null);
                    break;
                case R.id.iv_agent_home_product:
                    if(!InfoPrefs.isAuth()){
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), AgentShopsActivity.class,null);
                    break;
                case R.id.iv_agent_home_shops:
                    if(!InfoPrefs.isAuth()){
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), ArticleActivity.class,null);
                    break;
                case R.id.iv_agent_home_rule:
                    // Opens a web page with a fixed title and address and needs only login, not
                    // auth.
                    IntentUtils.getIntance().toWebViewActivity(getActivity(),"规则说明","https://m.pay.example/pagesH5/rule/index");
                    break;
                case R.id.iv_agent_home_customer:
                    IntentUtils.getIntance().intent(getActivity(),FeedBackActivity.class,null);
                    break;
                case R.id.tv_agent_home_machines:
                case R.id.tv_agent_home_machines_name:
                    // The three machine counters map to (activation, standard) pairs: total (0,0),
                    // activation (1,0), standard (1,1).
                    toCHannelMachineDel(0,0);
                    break;
                case R.id.tv_agent_home_activation:
                case R.id.tv_agent_home_activation_name:
                    toCHannelMachineDel(1,0);
                    break;
                case R.id.tv_agent_home_standard:
                case R.id.tv_agent_home_standard_name:
                    toCHannelMachineDel(1,1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reports the outcome of a share call as a toast; onError also logs the throwable message
     * under TAG.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            LoggerUtils.e(TAG,"onComplete");
            ToastUtil.show(getContext(),"分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            LoggerUtils.e(TAG,"onError:"+throwable.getMessage());
            ToastUtil.show(getContext(),"分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtil.show(getContext(),"取消分享");
        }
    };

    /**
     * The auth check lives here rather than in each switch case, so all three machine counters are
     * gated the same way. machines_type is always 0 from this screen; only the two flags vary.
     */
    private void toCHannelMachineDel(int activation,int standard){
        if(!InfoPrefs.isAuth()){
            IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("machines_type",0);
        bundle.putInt("machines_activation",activation);
        bundle.putInt("machines_standard",standard);
        IntentUtils.getIntance().intent(getActivity(), ChannelMachineDelActivity.class,bundle);
    }

    /**
     * Used as the login target for both click listeners when InfoPrefs reports no login.
     */
    private void toLoginActivity() {
        IntentUtils.getIntance().intent(getActivity(), IdentitySelectedActivity.class,null);
    }

    /**
     * Both wrappers pass null as the request argument to the presenter.
     */
    private void requestHomeBanner() {
        mPresenter.requestHomeBanner(null);
    }

    private void requestBalance() {
        mPresenter.requestBalance(null);
    }

    /**
     * Builds one menu entry from a display name and a drawable resource id.
     */
    private AgentHomeMenu agentHomeMenu(String menuName,int menuIcon){
        AgentHomeMenu agentHomeMenu = new AgentHomeMenu();
        agentHomeMenu.setMenuName(menuName);
        agentHomeMenu.setMenuIcon(menuIcon);
        return agentHomeMenu;
    }


    /**
     * Re-runs the full load, including banner and trade data, not just the user-specific subset
     * that the login event triggers.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * A null result leaves all views unchanged but still passes the refresh layout to
     * ToastUtil.finishRefresh.
     */
    @Override
    public void requestSuccess(Object obj) {
        AgentInfo agentInfo = (AgentInfo) obj;
        if(agentInfo!=null){
            // The pattern "#0.00" always keeps at least one integer digit and exactly two
            // decimals, e.g. 1234.5 becomes "1234.50" and 0.5 becomes "0.50".
            DecimalFormat df  = new DecimalFormat("#0.00");
            tvBalance.setText(df.format(agentInfo.getBalance()));
            // The formatted balance string, not the raw number, is stored under "balance".
            InfoPrefs.setData("balance",df.format(agentInfo.getBalance()));

            // The month figure is the sum of the two trade values, e.g. 100.1 plus 20 shows and
            // stores "120.10" under "trade".
            double month = agentInfo.getTrade() + agentInfo.getSubTread();
            tvMonth.setText(df.format(month));
            InfoPrefs.setData("trade",df.format(month));

            // A tie counts as up: today 5 against yesterday 5 shows "5↗" in colorMain, while 3
            // against 5 shows "3↙" in color_10C710. The text always shows the today value, not
            // yesterday's.
            boolean isYesterdyUp = agentInfo.getTodayAct() >= agentInfo.getYesterdayAct() ? true : false ;
            String yesterdayText = isYesterdyUp ? agentInfo.getTodayAct()+"↗" : agentInfo.getTodayAct()+"↙" ;

            // Same rule for the week: the current week value is shown, with the arrow and colour
            // chosen by comparing it to the previous week.
            boolean isWeekUp = agentInfo.getCurrentWeek() >= agentInfo.getPreWeek() ? true : false ;
            String weekText = isWeekUp ? agentInfo.getCurrentWeek()+"↗" : agentInfo.getCurrentWeek()+"↙" ;

            int yesterdayColor = isYesterdyUp ? ContextCompat.getColor(getActivity(),R.color.colorMain) : ContextCompat.getColor(getActivity(),R.color.color_10C710);
            int weekColor = isWeekUp ? ContextCompat.getColor(getActivity(),R.color.colorMain) : ContextCompat.getColor(getActivity(),R.color.color_10C710);

            tvYesterday.setText(yesterdayText);
            tvYesterday.setTextColor(yesterdayColor);

            tvWeek.setText(weekText);
            tvWeek.setTextColor(weekColor);

            // The three machine counters are plain numbers; tapping them opens
            // ChannelMachineDelActivity with the matching flags.
            tvMachines.setText(String.valueOf(agentInfo.getProductTotal()));
            tvActivation.setText(String.valueOf(agentInfo.getActivationTotal()));
            tvStandard.setText(String.valueOf(agentInfo.getStandardTotal()));
        }

        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String msg, String oth) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Only banners whose location is 0 are shown. If the list is null, empty or has no location-0
     * entries, setPages is not called and the banner keeps whatever pages it had.
     */
    @Override
    public void requestBannerSuccess(Object obj) {
        List<BannerInfo> bannerInfoList = (List<BannerInfo>) obj;
        if(bannerInfoList!=null&&bannerInfoList.size()>0){
            List<BannerInfo> mine = new ArrayList<>();
            for(BannerInfo b : bannerInfoList){
                if(b.getLocation() == 0){
                    mine.add(b);
                }
            }
            if(mine != null && mine.size()>0){
                // The holder creator builds a new HomeBanner for each page; start begins
                // auto-scrolling after the pages are set.
                mzBannerView.setPages(mine, () -> new HomeBanner());
                mzBannerView.start();
            }
        }
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestBannerFailure(String msg, String oth) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    /**
     * A count of 0 still sets the text "0" but hides the badge with INVISIBLE, which keeps its
     * layout space so neighbouring views do not shift.
     */
    @Override
    public void requestHomeMsgSuccess(Object obj) {
        HomeMsgInfo homeMsgInfo = (HomeMsgInfo)obj;
        if(homeMsgInfo!=null){
            tvMsg.setText(String.valueOf(homeMsgInfo.getCount()));
            tvMsg.setVisibility(homeMsgInfo.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestHomeMsgFailure(String msg, String oth) {
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoading(String msg) {

    }

    /**
     * Each of the six labels gets its value followed by a unit suffix. A null result leaves the
     * labels as they are, and this callback does not touch the refresh layout.
     */
    @Override
    public void requestMgtTradeSuccess(Object obj) {
        MgtTradeInfo mgtTradeInfo = (MgtTradeInfo)obj;
        if(mgtTradeInfo!=null){
            tvWjhTotal.setText(mgtTradeInfo.getUnActivate()+"台");
            tvWjh30.setText(mgtTradeInfo.getUnActivate30()+"台");
            tvWjh60.setText(mgtTradeInfo.getUnActivate60()+"台");

            tvWdbTotal.setText(mgtTradeInfo.getUnStandard()+"台");
            tvWdb30.setText(mgtTradeInfo.getUnStandard30()+"台");
            tvWdb60.setText(mgtTradeInfo.getUnStandard60()+"台");
        }
    }

    @Override
    public void requestMgtTradeFailure(String msg, String oth) {

    }
}
