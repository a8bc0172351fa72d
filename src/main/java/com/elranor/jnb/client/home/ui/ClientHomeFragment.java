/*
 * Runs the client home screen: a five-entry menu grid, a list of recommended goods, a banner, a
 * flipping strip of short messages, and the balance, points and invitation counters, plus a daily
 * sign-in popup. Set-up builds the views, fills the menu and attaches listeners; initListener
 * reads the popup that initData creates, so initData has to run first. Loading, refresh, login and
 * other bus events call request helpers that hand work to ClientHomePresenter, which answers
 * through the IClientHomeView callbacks below. State shared between calls lives in todayInfo, the
 * popup and InfoPrefs keys such as "balance", "integral", "invCode" and "user_sign_success".
 */
package com.elranor.jnb.client.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elranor.jnb.MainClientActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.HomeMenuAdapter;
import com.elranor.jnb.client.adapter.HomeRecommedAdapter;
import com.elranor.jnb.client.bean.BalanceInfo;
import com.elranor.jnb.client.bean.BannerInfo;
import com.elranor.jnb.client.bean.CarouselMsgInfo;
import com.elranor.jnb.client.bean.GoodsListInfo;
import com.elranor.jnb.client.bean.HomeMsgInfo;
import com.elranor.jnb.client.bean.SignRewardInfo;
import com.elranor.jnb.client.bean.SignTodayInfo;
import com.elranor.jnb.client.me.ui.FeedBackActivity;
import com.elranor.jnb.client.mvp.presenter.ClientHomePresenter;
import com.elranor.jnb.client.mvp.view.IClientHomeView;
import com.elranor.jnb.publics.article.ui.ArticleActivity;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.bean.HomeMenuInfo;
import com.elranor.jnb.publics.event.EventLoginOrOut;
import com.elranor.jnb.publics.event.EventSign;
import com.elranor.jnb.publics.event.EventSignShow;
import com.elranor.jnb.publics.event.EventWithdraw;
import com.elranor.jnb.publics.login.IdentitySelectedActivity;
import com.elranor.jnb.publics.net.body.ActivityByIdInfo;
import com.elranor.jnb.publics.net.body.IdBody;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.shops.ui.CommodityDetailsActivity;
import com.elranor.jnb.publics.shops.ui.ProductActivity;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.HomeBanner;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.SignPopoup;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of ClientHomePresenter, which BaseFragment keeps in mPresenter, and as the
 * pull-to-refresh listener of the SmartRefreshLayout.
 */
public class ClientHomeFragment extends BaseFragment<ClientHomePresenter> implements IClientHomeView, OnRefreshLoadMoreListener {

    private static final String TAG = ClientHomeFragment.class.getName();
    @BindView(R.id.iv_client_home_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_client_home_city)
    TextView tvCity;
    @BindView(R.id.tv_client_home_msg_nums)
    TextView tvMsg;
    @BindView(R.id.view_client_home_broadcast)
    View vBroadcast;
    @BindView(R.id.vf_home)
    ViewFlipper vfHome;
    @BindView(R.id.banner_client_home)
    MZBannerView mzBannerView;
    @BindView(R.id.rv_home_menu)
    RecyclerView rvMenu;
    private HomeMenuAdapter menuAdapter;
    @BindView(R.id.tv_home_balance)
    TextView tvBalance;

    @BindView(R.id.ll_home_customer)
    LinearLayout llKf;
    @BindView(R.id.tv_home_balance_text)
    TextView tvBalanceText;
    @BindView(R.id.tv_home_invitation_success_text)
    TextView tvInvitationSuccessText;
    @BindView(R.id.tv_home_integral_text)
    TextView tvIntegralText;
    @BindView(R.id.tv_home_invitation_text)
    TextView tvInvitationText;
    @BindView(R.id.tv_home_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_home_invitation)
    TextView tvInvitation;
    @BindView(R.id.tv_home_invitation_success)
    TextView tvInvitationSuccess;

    @BindView(R.id.rv_home_recommend)
    RecyclerView rvCommend;
    private HomeRecommedAdapter recommedAdapter;
    @BindView(R.id.srl_home)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mh_header_home)
    MaterialHeader materialHeader;
    @BindView(R.id.tv_client_home_recommend_more)
    TextView tvRecommendMore;
    @BindView(R.id.cl_home_recommend)
    ConstraintLayout clHomeRecommend;

    @BindView(R.id.view_status_bar)
    View vStatusBar;
    private MainClientActivity mainClientActivity;

    /**
     * Nothing in this class changes pageNum, so each goods request asks for page 1 with 10 items,
     * and each response replaces the whole list.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Created lazily in initData and reused afterwards, because initListener, sign() and the sign
     * callbacks all call it without a null check (except requestSignRewardSuccess).
     */
    private SignPopoup signPopoup;
    /**
     * Shared click handler for the header, counter and customer views: a logged-out user goes to
     * identity selection and an unverified user to the auth screen, and only then does the view id
     * pick a target. A click on the city label passes both checks and then reaches the default
     * branch.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            if (!InfoPrefs.isLogin()) {
                toLoginActivity();
                return;
            }
            if(!InfoPrefs.isAuth()){
                IntentUtils.getIntance().toAuthActivity((AppCompatActivity)getActivity());
                return;
            }
            switch (view.getId()) {
                case R.id.iv_client_home_msg:
                case R.id.tv_client_home_msg_nums:
                case R.id.view_client_home_broadcast:
                    IntentUtils.getIntance().intent(getActivity(), MessageActivity.class, null);
                    break;
                case R.id.ll_home_customer:
                    IntentUtils.getIntance().intent(getActivity(), FeedBackActivity.class, null);
                    break;
                case R.id.tv_client_home_recommend_more:
                    IntentUtils.getIntance().intent(getActivity(), ProductActivity.class, null);
                    break;
                case R.id.tv_home_balance:
                case R.id.tv_home_balance_text:
                    // Both counter branches open the same detail activity; only the value under
                    // "bundle_balance_integral" tells it whether to show the balance or the points
                    // history.
                    Bundle b = new Bundle();
                    b.putString("bundle_balance_integral", "bundle_value_balance");
                    IntentUtils.getIntance().intent(getActivity(), BanlanceDetailedActivity.class, b);
                    break;
                case R.id.tv_home_integral:
                case R.id.tv_home_integral_text:
                    Bundle bi = new Bundle();
                    bi.putString("bundle_balance_integral", "bundle_value_integral");
                    IntentUtils.getIntance().intent(getActivity(), BanlanceDetailedActivity.class, bi);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Factory that attaches the given bundle as the fragment's arguments.
     */
    public static ClientHomeFragment newInstance(Bundle b) {
        ClientHomeFragment frag = new ClientHomeFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    protected void initPresenter() {
        // The named preference file is set up here, before anything in this class reads or writes
        // InfoPrefs.
        InfoPrefs.init("jnb_sp_file", getContext());
        // Pairs with the unregister in onDestroyView, so the four @Subscribe methods receive
        // events only between these two calls.
        EventBusUtils.getIntance().register(this);
        mPresenter = new ClientHomePresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // The cast assumes the host is MainClientActivity; the null check covers a fragment that
        // is not yet attached.
        mainClientActivity = (MainClientActivity) getActivity();
        if (mainClientActivity != null) {
            // Gives the spacer view the exact height of the status bar so the header content
            // starts below it.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, mainClientActivity.getStatusBarHeight());
            vStatusBar.setLayoutParams(params);
        }

        // The refresh header spins through these two colors.
        materialHeader.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorMain), ContextCompat.getColor(getContext(), R.color.color_e02020));
        mzBannerView.setIndicatorVisible(true);
        mzBannerView.setIndicatorRes(R.drawable.bg_shape_banner_point_unselect, R.drawable.bg_shape_banner_point_select);
        // Five columns, one per entry added in initData, so the menu fits on a single row.
        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 5));
        menuAdapter = new HomeMenuAdapter();
        rvMenu.setAdapter(menuAdapter);

        rvCommend.setLayoutManager(new LinearLayoutManager(getContext()));
        recommedAdapter = new HomeRecommedAdapter();
        rvCommend.setAdapter(recommedAdapter);
    }

    @Override
    public void initData() {
        clHomeRecommend.setVisibility(View.VISIBLE);
        // Reuses the popup on later calls instead of creating a second one.
        if (signPopoup == null) {
            signPopoup = new SignPopoup(getContext());
        }

        // Order matters: the menu click switch in initListener picks its action by position 0 to 4
        // in this list, so reordering entries here changes what each one opens.
        List<HomeMenuInfo> list = new ArrayList<>();
        list.add(homeMenuInfo("刷卡免单", R.drawable.icon_home_menu_free));
        list.add(homeMenuInfo("任务中心", R.drawable.icon_home_menu_task));
        list.add(homeMenuInfo("设备中心", R.drawable.icon_home_menu_pos));
        list.add(homeMenuInfo("知识天地", R.drawable.icon_home_menu_zstd));
        list.add(homeMenuInfo("规则说明", R.drawable.icon_home_menu_rule));
        menuAdapter.setNewData(list);
    }

    @Override
    public void initListener() {
        // Loading more is off, so this listener is driven only through onRefresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // A tap on a recommended product passes the same login and auth checks, then opens its
        // detail screen with the product id and order_type 0.
        recommedAdapter.setOnAdapterItemListener((view1, position, o) -> {
            if (!InfoPrefs.isLogin()) {
                toLoginActivity();
                return;
            }
            if(!InfoPrefs.isAuth()){
                IntentUtils.getIntance().toAuthActivity((AppCompatActivity)getActivity());
                return;
            }
            GoodsListInfo info = (GoodsListInfo) o;
            Bundle b = new Bundle();
            b.putString("goodsId", info.getId());
            b.putInt("order_type", 0);
            IntentUtils.getIntance().intent(getActivity(), CommodityDetailsActivity.class, b);
        });

        // Every one of these views shares the single listener defined above, which tells them
        // apart by view id.
        tvCity.setOnClickListener(noDoubleClickListener);
        ivMsg.setOnClickListener(noDoubleClickListener);
        tvMsg.setOnClickListener(noDoubleClickListener);
        vBroadcast.setOnClickListener(noDoubleClickListener);
        tvBalance.setOnClickListener(noDoubleClickListener);
        tvBalanceText.setOnClickListener(noDoubleClickListener);
        tvIntegral.setOnClickListener(noDoubleClickListener);
        tvIntegralText.setOnClickListener(noDoubleClickListener);
        llKf.setOnClickListener(noDoubleClickListener);
        tvRecommendMore.setOnClickListener(noDoubleClickListener);

        // Tapping an item in the sign popup sends the sign-in request with no body; the result
        // arrives in requestSignSuccess or requestSignFailure.
        signPopoup.setOnAdapterItemListener((view, position, o) -> {
            mPresenter.requestSign(null);
        });

        menuAdapter.setOnAdapterItemListener((view, position, o) -> {
            if (!InfoPrefs.isLogin()) {
                toLoginActivity();
                return;
            }
            if(!InfoPrefs.isAuth()){
                IntentUtils.getIntance().toAuthActivity((AppCompatActivity)getActivity());
                return;
            }

            switch (position) {
                case 0:
                    // Appends the invite code stored under "invCode" by requestSuccess, so the
                    // page reflects the code saved by the last balance response.
                    String webUrl = "https://m.shop.example/pagesActivity/ranking/index?inviteCode=" + InfoPrefs.getData("invCode");
                    IntentUtils.getIntance().toWebViewActivity(getActivity(), "免单排行榜", webUrl);
                    break;
                case 1:
                    IntentUtils.getIntance().toWebViewActivity(getActivity(), "任务中心", "https://m.shop.example/pagesActivity/task/index?inviteCode=" + InfoPrefs.getData("invCode"));
                    break;
                case 2:
                    IntentUtils.getIntance().intent(getActivity(), ProductActivity.class, null);
                    break;
                case 3:
                    IntentUtils.getIntance().intent(getActivity(), ArticleActivity.class, null);
                    break;
                case 4:
                    IntentUtils.getIntance().toWebViewActivity(getActivity(), "规则说明", "https://m.shop.example/pagesH5/rule/index");
                    break;
            }
        });
    }

    private void toLoginActivity() {
        IntentUtils.getIntance().intent(getActivity(), IdentitySelectedActivity.class, null);
    }

    private HomeMenuInfo homeMenuInfo(String menuName, int menuIcon) {
        HomeMenuInfo info = new HomeMenuInfo();
        info.setMenuName(menuName);
        info.setMenuIcon(menuIcon);
        return info;
    }

    /**
     * Asks for location 0 banners; requestBannerSuccess filters on location 0 again before showing
     * them.
     */
    private void requestHomeBanner() {
        Map map = new HashMap<>();
        map.put("Location", String.valueOf(0));
        mPresenter.requestHomeBanner(map);
    }

    /**
     * The activity id sent here is fixed at "2".
     */
    private void requestPopoupActivity() {
        IdBody body = new IdBody();
        body.setId("2");
        mPresenter.requestPopoupActivity(body);
    }

    private void requestGoodsList() {
        PageBody body = new PageBody();
        body.setPageSize(pageSize);
        body.setPageNum(pageNum);
        mPresenter.requestGoodsList(body);
    }

    /**
     * Requests the balance with no body; the response is read as a BalanceInfo in requestSuccess.
     */
    private void requestBattan() {
        mPresenter.requestBalance(null);
    }

    private void setBalance(String balance) {
        tvBalance.setText(balance);
    }

    /**
     * Logged-in users also get sign status, message count, balance and carousel; banner and goods
     * load for everyone. Both the banner and the goods callbacks end the refresh animation, so it
     * stops at whichever answers first.
     */
    private void request() {
        if (InfoPrefs.isLogin()) {
            mPresenter.requestSignToday();
            mPresenter.requestHomeMsg();
            requestBattan();
            mPresenter.requestCarouselMsg();
        }
        requestHomeBanner();
        requestGoodsList();
    }

    /**
     * Full load: the popup activity plus everything in request(); also re-run when a login-success
     * event arrives.
     */
    @Override
    protected void loadData() {
        requestPopoupActivity();
        request();
    }

    /**
     * Lighter reload for logged-in users: carousel, message count and balance only, with no
     * banner, goods or sign-status request.
     */
    @Override
    protected void refreshData() {
        if (InfoPrefs.isLogin()) {
            mPresenter.requestCarouselMsg();
            mPresenter.requestHomeMsg();
            requestBattan();
        }
    }

    /**
     * Pull-to-refresh reuses request(), so for a logged-in user the sign status is fetched again
     * and sign() may show the popup again.
     */
    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        request();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void requestLoading(String msg) {

    }

    /**
     * Each field is written only when non-empty, so a missing field keeps the text from the
     * previous load. Balance and points are also cached; onEventWithdraw later shows the cached
     * balance, and the invite code feeds the menu web pages.
     */
    @Override
    public void requestSuccess(Object o) {
        BalanceInfo battanInfo = (BalanceInfo) o;
        if (battanInfo != null) {
            if (!TextUtils.isEmpty(battanInfo.getBalance())) {
                setBalance(battanInfo.getBalance());
                InfoPrefs.setData("balance", battanInfo.getBalance());
            }

            if (!TextUtils.isEmpty(battanInfo.getIntegral())) {
                tvIntegral.setText(battanInfo.getIntegral());
                InfoPrefs.setData("integral", battanInfo.getIntegral());
            }

            if (!TextUtils.isEmpty(battanInfo.getSpreadCount())) {
                tvInvitation.setText(battanInfo.getSpreadCount());
            }

            if (!TextUtils.isEmpty(battanInfo.getSpreadSuccCount())) {
                tvInvitationSuccess.setText(battanInfo.getSpreadSuccCount());
            }

            if (!TextUtils.isEmpty(battanInfo.getInvCode())) {
                InfoPrefs.setData("invCode", battanInfo.getInvCode());
            }
        }
    }

    @Override
    public void requestFailure(String code, String errorMsg) {
        LoggerUtils.d(TAG, "requestFailure.code:" + code + ",errorMsg:" + errorMsg);
    }

    /**
     * Rebuilds the flipper from scratch: old views are removed first so repeated loads do not
     * stack, and each entry gets its own inflated view. A null or empty list leaves the current
     * views and flipping untouched.
     */
    @Override
    public void requestCarouselMsgSuccess(Object o) {
        CarouselMsgInfo info = (CarouselMsgInfo) o;
        if (info == null) {
            return;
        }

        List<CarouselMsgInfo.ListBean> list = info.getList();
        if (list != null && list.size() > 0) {
            CarouselMsgInfo.ListBean listBean;
            vfHome.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                listBean = list.get(i);
                View view = View.inflate(vfHome.getContext(), R.layout.layout_home_carousel_msg, null);
                TextView tvCarousel = view.findViewById(R.id.tv_client_home_carousel);
                String content = listBean.getContent();
                // With empty content the text view keeps whatever the layout defines.
                if (!TextUtils.isEmpty(content)) {
                    tvCarousel.setText(content);
                }
                vfHome.addView(view);
            }
            // Each message stays 2000 ms, sliding in from the bottom and out at the top.
            vfHome.setFlipInterval(2000);
            vfHome.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom));
            vfHome.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top));
            vfHome.startFlipping();
        }
    }

    @Override
    public void requestCarouselMsgFailure(String code, String errorMsg) {
        LoggerUtils.d(TAG, "requestCarouselMsgFailure.code:" + code + ",errorMsg:" + errorMsg);
    }

    /**
     * Keeps only location 0 entries; if none remain, the banner keeps its old pages. The refresh
     * is ended either way.
     */
    @Override
    public void requestBannerSuccess(Object o) {
        List<BannerInfo> infos = (List<BannerInfo>) o;
        if (infos != null && infos.size() > 0) {
            List<BannerInfo> list = new ArrayList<>();
            for (BannerInfo info : infos) {
                if (info.getLocation() == 0) {
                    list.add(info);
                }
            }

            if (list.size() > 0) {
                mzBannerView.setPages(list, () -> new HomeBanner());
                mzBannerView.start();
            }
        }
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestBannerFailure(String code, String errorMsg) {
        ToastUtil.finishRefresh(smartRefreshLayout);
        LoggerUtils.d(TAG, "requestBannerFailure.code:" + code + ",errorMsg:" + errorMsg);
    }

    /**
     * The badge shows the count as text, e.g. 3 shows "3"; at 0 it becomes INVISIBLE, which keeps
     * its space in the layout.
     */
    @Override
    public void requestHomeMsgSuccess(Object o) {
        HomeMsgInfo homeMsgInfo = (HomeMsgInfo) o;
        if (homeMsgInfo != null) {
            tvMsg.setText(String.valueOf(homeMsgInfo.getCount()));
            tvMsg.setVisibility(homeMsgInfo.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void requestHomeMsgFailure(String code, String errorMsg) {
        LoggerUtils.d(TAG, "requestHomeMsgFailure.code:" + code + ",errorMsg:" + errorMsg);
    }

    @Override
    public void requestPopoupActivitySuccess(Object o) {
        ActivityByIdInfo popoupActivityInfo = (ActivityByIdInfo) o;
    }

    @Override
    public void requestPopoupActivityFailure(String code, String errorMsg) {
        LoggerUtils.d(TAG, "requestPopoupActivityFailure.code:" + code + ",errorMsg:" + errorMsg);
    }

    /**
     * Replaces the whole adapter list, which fits because only page 1 is ever requested.
     */
    @Override
    public void requestGoodsListSuccess(Object o) {
        List<GoodsListInfo> infos = (List<GoodsListInfo>) o;
        recommedAdapter.setNewData(infos);
        finishRefresh();
    }

    @Override
    public void requestGoodsListFailure(String code, String errorMsg) {
        finishRefresh();
        LoggerUtils.d(TAG, "requestGoodsListFailure.code:" + code + ",errorMsg:" + errorMsg);
    }

    /**
     * Each reward is stamped with the sign count from todayInfo, so this relies on the sign-status
     * answer arriving first; sign() only asks for rewards after todayInfo is set. With 7 rewards
     * the popup receives 8 entries, the last two being the same object.
     */
    @Override
    public void requestSignRewardSuccess(Object o) {
        List<SignRewardInfo> tempList = (List<SignRewardInfo>) o;
        if (tempList != null && tempList.size() > 0) {
            List<SignRewardInfo> list = new ArrayList<>();
            SignRewardInfo signRewardInfo = null;
            for (SignRewardInfo info : tempList) {
                signRewardInfo = info;
                signRewardInfo.setNum(todayInfo.getSignNum());
                list.add(signRewardInfo);
            }
            // the last reward is added once more
            list.add(signRewardInfo);

            if (signPopoup != null) {
                signPopoup.setAdapterData(list);
                signPopoup.showPopupWindow();
            }
        }
    }

    @Override
    public void requestSignRewardFailure(String code, String errorMsg) {
        LoggerUtils.d(TAG, "requestSignRewardFailure.code:" + code + ",errorMsg:" + errorMsg);
    }

    /**
     * Null until the first sign-status answer; read later by sign(), the reward handler and
     * onEventSignShow.
     */
    private SignTodayInfo todayInfo;

    /**
     * A non-null answer is cached and immediately decides whether the popup opens.
     */
    @Override
    public void requestSignTodaySuccess(Object o) {
        todayInfo = (SignTodayInfo) o;
        if (todayInfo != null) {
            sign();
        }
    }

    @Override
    public void requestSignTodayFailure(String code, String errorMsg) {
        LoggerUtils.d(TAG, "requestSignTodayFailure.code:" + code + ",errorMsg:" + errorMsg);
    }

    /**
     * Broadcasts EventSign marked as coming from home; this fragment is itself subscribed, so
     * onEventSign runs here too and requests the balance in addition to the call below. The saved
     * flag records that today is signed.
     */
    @Override
    public void requestSignSuccess(Object o) {
        EventSign eventSign = new EventSign();
        eventSign.setHome(true);
        EventBusUtils.getIntance().eventSendMsg(eventSign);
        InfoPrefs.setData("user_sign_success", "user_sign_success");
        requestBattan();
        signPopoup.dismiss();
        ToastUtil.successDialog((AppCompatActivity) getActivity(), "签到成功");
    }

    @Override
    public void requestSignFailure(String code, String errorMsg) {
        // Shows the server's error text in a dialog and leaves the popup open.
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), errorMsg);
    }

    private void finishRefresh() {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * getIsSign() of 0 means not yet signed today: the popup gets the day count and the rewards
     * are fetched, and requestSignRewardSuccess then shows it. Any other value saves the signed
     * flag, so the "user_sign_success" key follows today's status.
     */
    private void sign() {
        // not signed yet today: show the sign popup with its rewards
        if (todayInfo.getIsSign() == 0) {
            signPopoup.setSignDays(todayInfo.getSignNum());
            mPresenter.requestSignReward();
            InfoPrefs.removeKey("user_sign_success");
        } else {
            InfoPrefs.setData("user_sign_success", "user_sign_success");
        }
    }

    /**
     * Any sign-in event, including the one this fragment posts itself, refreshes the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSign(EventSign eventSign) {
        if (eventSign != null) {
            LoggerUtils.d(TAG, "接收来自签到成功的消息载体正在做数据变更...");
            requestBattan();
        }
    }

    /**
     * Re-runs the popup decision with the cached todayInfo and no new request; before the first
     * sign-status answer it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignShow(EventSignShow eventSignShow) {
        if (eventSignShow != null) {
            if (todayInfo != null) {
                LoggerUtils.d(TAG, "接收来自签到的消息通知，正在弹出签到框...");
                sign();
            }
        }
    }

    /**
     * After a withdrawal, the balance label is filled from the "balance" cache, with no network
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWithdraw(EventWithdraw withdraw) {
        if (withdraw != null) {
            setBalance(InfoPrefs.getData("balance"));
        }
    }

    /**
     * Only a successful login reloads the screen; a logout event changes nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOrOut(EventLoginOrOut eventLoginOrOut) {
        if (eventLoginOrOut != null) {
            if (eventLoginOrOut.isLoginSuccess()) {
                loadData();
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_client_home;
    }

    /**
     * Logs sharing completion and errors; a cancel is ignored.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            LoggerUtils.e(TAG, "onComplete");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            LoggerUtils.e(TAG, "onError:" + throwable.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };
}
