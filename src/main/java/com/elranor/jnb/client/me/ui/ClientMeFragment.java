/*
 * Builds the client "me" tab. At start it shows the cached user name, phone, invite code, sign-in
 * state and balance-mask flag from InfoPrefs. When the user is logged in, it asks MePresenter for
 * user info and wallet data and writes the replies into both the views and InfoPrefs. Taps go
 * through one shared NoDoubleClickListener that checks login and, for the money and management
 * entries, authentication before opening activities or popups. Popups for phone, password, invite
 * code and nickname forward input to the presenter and keep the submitted value in a field so the
 * matching success callback can store it. EventBus events and a handler message drive sign-in
 * refresh, balance updates, reload after login, and logout.
 */
package com.elranor.jnb.client.me.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.MainClientActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.WalletInfo;
import com.elranor.jnb.client.home.ui.BanlanceDetailedActivity;
import com.elranor.jnb.client.mvp.presenter.MePresenter;
import com.elranor.jnb.client.mvp.view.IMeView;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.bean.AuthInfo;
import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.bean.UserInfo;
import com.elranor.jnb.publics.event.EventAuth;
import com.elranor.jnb.publics.event.EventLoginOrOut;
import com.elranor.jnb.publics.event.EventSign;
import com.elranor.jnb.publics.event.EventSignShow;
import com.elranor.jnb.publics.event.EventWithdraw;
import com.elranor.jnb.publics.login.IdentitySelectedActivity;
import com.elranor.jnb.publics.net.body.BindPhoneBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IHandlerListener;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ObjectHander;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.JnbNestScrollView;
import com.elranor.jnb.publics.widget.MeMenuChildLayout;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.BindInvCodePopoup;
import com.elranor.jnb.publics.widget.popoup.BindPhonePopoup;
import com.elranor.jnb.publics.widget.popoup.SettingPassPopoup;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.mob.pushsdk.MobPush;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's IMeView, the scroll view's listener and the handler's listener;
 * initPresenter, initListener and init register this instance with each of them.
 */
public class ClientMeFragment extends BaseFragment<MePresenter> implements IMeView, JnbNestScrollView.OnScrollListener, IHandlerListener {

    /**
     * The fully qualified class name, used as the log tag.
     */
    private final static String TAG = ClientMeFragment.class.getName();

    /**
     * Attaches the given bundle as the fragment arguments; callers in this file do not read them
     * back.
     */
    public static ClientMeFragment newInstance(Bundle bundle) {
        ClientMeFragment clientMeFragment = new ClientMeFragment();
        clientMeFragment.setArguments(bundle);
        return clientMeFragment;
    }

    /**
     * The views below are bound from fragment_client_me, so they can only be touched from the
     * lifecycle hooks after binding, never from field initializers or the constructor.
     */
    @BindView(R.id.iv_me_header)
    ImageView ivUserHeader;

    @BindView(R.id.tv_me_user_name)
    TextView tvName;

    @BindView(R.id.tv_me_user_phone)
    TextView tvPhone;

    @BindView(R.id.iv_me_open)
    ImageView ivOpen;

    @BindView(R.id.tv_me_integral)
    TextView tvIntegral;

    @BindView(R.id.tv_me_integral_text)
    TextView tvIntegralText;

    @BindView(R.id.tv_me_balance)
    TextView tvBalance;

    @BindView(R.id.tv_me_balance_text)
    TextView tvBalanceText;

    @BindView(R.id.tv_me_coupon)
    TextView tvCoupon;

    @BindView(R.id.tv_me_coupon_text)
    TextView tvCouponText;

    @BindView(R.id.tv_me_pay_by_card)
    TextView tvByCard;

    @BindView(R.id.tv_me_pay_by_card_text)
    TextView tvByCardText;

    @BindView(R.id.mcl_invite_code)
    MeMenuChildLayout mclInvite;

    @BindView(R.id.mcl_my_order)
    MeMenuChildLayout mclOrder;

    @BindView(R.id.tv_me_invitation_code)
    TextView tvInvCode;

    @BindView(R.id.tv_me_invitation_copy)
    TextView tvCopy;

    @BindView(R.id.mcl_auth)
    MeMenuChildLayout mclAuth;

    /**
     * Title-bar avatar and name. setUserName writes tvTitleUser together with tvName, and a tap on
     * it opens the nickname popup just like tvName.
     */
    @BindView(R.id.iv_client_me_header)
    ImageView ivHeader;

    @BindView(R.id.tv_client_me_user_name)
    TextView tvTitleUser;

    /**
     * Made visible when wallet data arrives without an invite code; nothing in this class sets it
     * back.
     */
    @BindView(R.id.cl_me_menu_crux)
    ConstraintLayout clCrux;

    @BindView(R.id.cl_me_title)
    ConstraintLayout clTitle;

    @BindView(R.id.jnsv_me)
    JnbNestScrollView jnsvMe;

    @BindView(R.id.tv_me_login)
    TextView tvLogin;

    @BindView(R.id.iv_me_sign)
    ImageView ivSign;

    @BindView(R.id.mcl_settlement_manager)
    MeMenuChildLayout mclSettlement;

    @BindView(R.id.mcl_machine_manager)
    MeMenuChildLayout mclMachine;

    @BindView(R.id.mcl_address_manager)
    MeMenuChildLayout mclAddress;

    @BindView(R.id.mcl_help)
    MeMenuChildLayout mclHelp;

    @BindView(R.id.mcl_opinion)
    MeMenuChildLayout mclOpinion;

    @BindView(R.id.mcl_about_us)
    MeMenuChildLayout mclAbout;

    @BindView(R.id.tv_me_login_out)
    TextView tvLoginOut;

    @BindView(R.id.tv_me_user_pass_setting)
    ImageView ivPass;

    @BindView(R.id.tv_me_user_bind_machines)
    ImageView ivBindMachines;

    private AuthInfo authInfo;
    private BindPhonePopoup phonePopoup;
    private SettingPassPopoup passPopoup;
    private BindInvCodePopoup invCodePopoup;
    /**
     * A second BindInvCodePopoup used as the nickname editor; init gives it its own title and
     * hint, and initListener gives it its own submit handler.
     */
    private BindInvCodePopoup binNicPopoup;
    /**
     * phone, nicName and invCode hold the last value submitted through a popup. The success
     * callbacks receive the server response, not the input, so they store these fields instead.
     */
    private String phone = "";
    private String nicName = "";
    private String invCode = "";
    /**
     * Carries the logout message from the worker thread in outLoginDialog to handlerSendMsg;
     * onDestroyView clears it so a late logout finds no handler.
     */
    private ObjectHander objectHander;
    private MainClientActivity mainClientActivity;

    /**
     * True while the four amount views are masked; iv_me_open toggles it and wordHideOrOpen saves
     * it under user_balance_hide.
     */
    private boolean isHide;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_client_me;
    }

    @Override
    protected void initPresenter() {
        // Registers the @Subscribe methods at the end of the class. onDestroyView unregisters, so
        // each view lifecycle pairs one register with one unregister.
        EventBusUtils.getIntance().register(this);
        mPresenter = new MePresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
        // Drops a queued logout message and the handler reference, so the logout thread's null
        // check on its local copy then skips posting.
        if (objectHander != null) {
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_OUT);
            objectHander = null;
        }
    }

    @Override
    public void init() {
        // Points InfoPrefs at the jnb_sp_file preferences before the cached keys are read in
        // initData.
        InfoPrefs.init("jnb_sp_file", getContext());
        // Only a MainClientActivity host receives the status-bar callback from onScroll; any other
        // host leaves the field null and onScroll skips the call.
        if (getActivity() instanceof MainClientActivity)
            mainClientActivity = (MainClientActivity) getActivity();
        // The null checks keep existing popups across repeated init calls. initListener attaches
        // listeners to all four popups without checking, so init must run before it.
        if (phonePopoup == null)
            phonePopoup = new BindPhonePopoup(getContext());
        if (passPopoup == null)
            passPopoup = new SettingPassPopoup(getContext());
        if (invCodePopoup == null)
            invCodePopoup = new BindInvCodePopoup(getContext());
        if (binNicPopoup == null) {
            binNicPopoup = new BindInvCodePopoup(getContext());
            binNicPopoup.setTitle("修改昵称");
            binNicPopoup.setInputHint("请输入昵称");
        }
        if (objectHander == null)
            objectHander = new ObjectHander();
        // Set on every call, including when the handler is reused, so logout messages always reach
        // this instance's handlerSendMsg.
        objectHander.setHandlerListener(this);
    }

    @Override
    public void initData() {
        // Fills the views from values cached by earlier sessions, so the page shows data before
        // loadData's replies arrive.
        if (InfoPrefs.contains("invCode")) {
            setInvCode(InfoPrefs.getData("invCode"));
        }
        // Whether the logged-in rows show at start depends on a cached user_name, not on
        // InfoPrefs.isLogin.
        if (InfoPrefs.contains("user_name")) {
            setUserName(InfoPrefs.getData("user_name"));
            setLoginHide(true);
        } else

            setLoginHide(false);

        if (InfoPrefs.contains("user_phone")) {
            setUserPhone(InfoPrefs.getData("user_phone"));
        }
        setLayout(mclInvite, R.drawable.icon_me_menu_invitation_detailed, getResources().getString(R.string.me_menu_invitation_detailed));
        mclInvite.setMenuContentHide(true);
        mclInvite.setMenuContentColor(ContextCompat.getColor(getContext(), R.color.colorMain));
        // Placeholder summary, shown until requestUserWalletSuccess builds the real one from
        // rebate and integral.
        mclInvite.setMenuContent("获利*元，*积分");

        setLayout(mclAuth, R.drawable.icon_me_menu_auth, getResources().getString(R.string.me_menu_auth));
        setAuthStatus(false);
        mclAuth.setMenuContentHide(true);
        mclAuth.setMenuContentColor(ContextCompat.getColor(getContext(), R.color.color_969799));
        setLayout(mclSettlement, R.drawable.icon_me_menu_settlement_manager, getResources().getString(R.string.me_menu_settlement_manager));
        setLayout(mclMachine, R.drawable.icon_me_menu_machine_manager, getResources().getString(R.string.me_menu_machine_manager));
        setLayout(mclOrder, R.drawable.icon_me_menu_my_order, getResources().getString(R.string.me_menu_my_order));
        setLayout(mclAddress, R.drawable.icon_me_menu_address_manager, getResources().getString(R.string.me_menu_address_manager));
        mclAddress.setMenuLineHide(false);
        setLayout(mclHelp, R.drawable.icon_me_menu_help, getResources().getString(R.string.me_menu_help));
        setLayout(mclOpinion, R.drawable.icon_me_menu_opinion, getResources().getString(R.string.me_menu_opinion));
        setLayout(mclAbout, R.drawable.icon_me_menu_about_us, getResources().getString(R.string.me_menu_about_us));
        mclAbout.setMenuLineHide(false);
        // The sign icon is the "on" one as soon as the user_sign_success key exists, whatever its
        // value; requestUserSignSuccess writes that key.
        setSign(!InfoPrefs.contains("user_sign_success") ? R.drawable.icon_me_sign_default : R.drawable.icon_me_sign_on);
        // With no saved flag, isHide stays false and wordHideOrOpen is not called, so the views
        // keep their default display and no flag is written.
        if (InfoPrefs.contains("user_balance_hide")) {
            isHide = InfoPrefs.getBooleanData("user_balance_hide");
            wordHideOrOpen();
        }


    }

    private void setLayout(MeMenuChildLayout meMenuChildLayout, int menuIcon, String menuName) {
        meMenuChildLayout.setMenuIcon(menuIcon);
        meMenuChildLayout.setMenuName(menuName);
    }

    private void setAuthStatus(boolean isAuth) {

    }
    @Override
    public void initListener() {

        // Nested scrolling is off on the custom scroll view; scroll positions reach onScroll
        // through the listener set next.
        jnsvMe.setNestedScrollingEnabled(false);
        jnsvMe.setOnScrollListener(this);
        ivUserHeader.setOnClickListener(noDoubleClickListener);
        ivOpen.setOnClickListener(noDoubleClickListener);
        tvIntegral.setOnClickListener(noDoubleClickListener);
        tvIntegralText.setOnClickListener(noDoubleClickListener);
        tvBalance.setOnClickListener(noDoubleClickListener);
        tvBalanceText.setOnClickListener(noDoubleClickListener);
        tvCoupon.setOnClickListener(noDoubleClickListener);
        tvCouponText.setOnClickListener(noDoubleClickListener);
        tvByCard.setOnClickListener(noDoubleClickListener);
        tvByCardText.setOnClickListener(noDoubleClickListener);
        ivPass.setOnClickListener(noDoubleClickListener);
        mclInvite.setOnClickListener(noDoubleClickListener);
        // The auth entry has its own listener. It requires login but not prior authentication, and
        // passes authInfo on to the auth screen when one is held.
        mclAuth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!InfoPrefs.isLogin()) {
                    toLoginActivity();
                    return;
                }
                if (authInfo != null)
                    bundle.putSerializable(AuthInfo.class.getName(), authInfo);
                IntentUtils.getIntance().intent(getActivity(), AuthCidActivity.class, bundle);
            }
        });
        mclSettlement.setOnClickListener(noDoubleClickListener);
        mclMachine.setOnClickListener(noDoubleClickListener);
        mclOrder.setOnClickListener(noDoubleClickListener);
        mclAddress.setOnClickListener(noDoubleClickListener);
        mclHelp.setOnClickListener(noDoubleClickListener);
        mclOpinion.setOnClickListener(noDoubleClickListener);
        mclAbout.setOnClickListener(noDoubleClickListener);
        // Logout skips the shared listener's login check and always asks for confirmation first.
        tvLoginOut.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                outLoginDialog();
            }
        });
        tvPhone.setOnClickListener(noDoubleClickListener);
        tvCopy.setOnClickListener(noDoubleClickListener);
        tvInvCode.setOnClickListener(noDoubleClickListener);
        ivSign.setOnClickListener(noDoubleClickListener);
        tvTitleUser.setOnClickListener(noDoubleClickListener);
        tvName.setOnClickListener(noDoubleClickListener);
        tvLogin.setOnClickListener(noDoubleClickListener);
        // Position 0 requests an SMS code and position 1 submits the binding. phone is saved
        // before the request so requestBindPhoneSuccess can store it.
        phonePopoup.setOnAdapterItemListener((view, position, item) -> {
            switch (position) {
                case 0:
                    mPresenter.requestSmsSend(item);
                    break;
                case 1:
                    BindPhoneBody bindPhoneBody = (BindPhoneBody) item;
                    phone = bindPhoneBody.getPhone();
                    mPresenter.requestBindPhone(bindPhoneBody);
                    break;
            }
        });
        // Uses the same two steps as the phone popup: position 0 sends the code and position 1
        // submits the new password. Both popups receive the SMS key in requestSendSmsSuccess.
        passPopoup.setOnAdapterItemListener((view, position, item) -> {
            switch (position) {
                case 0:
                    mPresenter.requestSmsSend(item);
                    break;
                case 1:
                    mPresenter.requestFindPass(item);
                    break;
            }
        });
        // An empty code shows an error and returns before dismiss, so the popup stays open for
        // another try.
        invCodePopoup.setOnAdapterItemListener((view, position, item) -> {
            invCode = (String) item;
            if (TextUtils.isEmpty(invCode)) {
                ToastUtil.show(getContext(), getResources().getString(R.string.error_invcode_msg));
                return;
            }
            mPresenter.requestBindInvCode(invCode);
            invCodePopoup.dismiss();
        });
        // Like the invite popup: an empty nickname keeps the popup open. A non-empty one is kept
        // in nicName for requestUpNicNameSuccess.
        binNicPopoup.setOnAdapterItemListener((view, position, item) -> {
            nicName = (String) item;
            if (TextUtils.isEmpty(nicName)) {
                ToastUtil.show(getContext(), getResources().getString(R.string.error_nicname_msg));
                return;
            }
            mPresenter.requestUpNicName(nicName);
            binNicPopoup.dismiss();
        });
    }

    private void outLoginDialog() {
        // Logout runs only after the user confirms in this two-button message dialog.
        MessageDialog.show((AppCompatActivity) getActivity(), "退出提示", "退出后您需要重新登录，并且平台会清除"
                + "缓存在本地的相关数据，确定要退出么？", "立即退出", "考虑一下").setOnOkButtonClickListener((dialog, v) -> {
            // Alias removal and clearing the prefs run on a new thread. The UI part is not done
            // here but handed to objectHander as HANDLER_LOGIN_OUT.
            new Thread(() -> {
                MobPush.deleteAlias();
                InfoPrefs.removeKey();
                // Reading the field once into a local keeps the null check and the three calls on
                // the same object, even if onDestroyView clears the field in the meantime.
                ObjectHander hander = objectHander;
                if (hander != null) {
                    // Removing a queued logout message first means a repeated confirmation
                    // replaces a pending message instead of adding a second one.
                    hander.removeMessages(IHelperUtils.HANDLER_LOGIN_OUT);
                    Message message = hander.obtainMessage(IHelperUtils.HANDLER_LOGIN_OUT);
                    hander.sendMessage(message);
                }

            }).start();
            return false;
        });
    }

    /**
     * Every tap first requires login; without it the user goes to IdentitySelectedActivity.
     * Integral, balance, coupon, card quota, invite details, machines, orders and addresses also
     * require authentication and otherwise open the auth screen. Help, feedback, about, copy and
     * the popup entries do not check it. ivUserHeader has no case, so for it only the login
     * redirect happens.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            if (!InfoPrefs.isLogin()) {
                toLoginActivity();
                return;
            }
            switch (view.getId()) {
                // The toggle re-applies the masks and saves the new flag, so initData restores the
                // same choice next time.
                case R.id.iv_me_open:
                    isHide = !isHide;
                    wordHideOrOpen();
                    break;
                case R.id.tv_me_pay_by_card:
                case R.id.tv_me_pay_by_card_text:
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), PayCardQuotaActivity.class, null);
                    break;
                case R.id.tv_me_coupon:
                case R.id.tv_me_coupon_text:
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), CouponActivity.class, null);
                    break;
                case R.id.tv_me_balance:
                case R.id.tv_me_balance_text:
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Balance and integral open the same detail activity and differ only in the
                    // value passed under bundle_balance_integral.
                    bundle.putString("bundle_balance_integral", "bundle_value_balance");
                    IntentUtils.getIntance().intent(getActivity(), BanlanceDetailedActivity.class, bundle);
                    break;
                case R.id.tv_me_integral:
                case R.id.tv_me_integral_text:
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    Bundle bundlenew = new Bundle();
                    bundlenew.putString("bundle_balance_integral", "bundle_value_integral");
                    IntentUtils.getIntance().intent(getActivity(), BanlanceDetailedActivity.class, bundlenew);
                    break;
                case R.id.mcl_invite_code:
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), InvitationDetailedActivity.class, null);
                    break;
                case R.id.mcl_machine_manager:
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), MachinesManagerActivity.class, null);
                    break;
                case R.id.mcl_my_order:
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), OrderManagerActivity.class, null);
                    break;
                case R.id.mcl_address_manager:
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), AddressManagerActivity.class, null);
                    break;
                case R.id.mcl_help:
                    IntentUtils.getIntance().toWebViewActivity(getActivity(), "帮助中心", "https://m.payhelp.example/pagesUser/help/index");
                    break;
                case R.id.mcl_opinion:
                    IntentUtils.getIntance().intent(getActivity(), FeedBackActivity.class, null);
                    break;
                case R.id.mcl_about_us:
                    IntentUtils.getIntance().intent(getActivity(), AboutUsActivity.class, null);
                    break;
                case R.id.tv_me_invitation_copy:
                    // Copies the cached code, not the text shown in tvInvCode; with no cached code
                    // nothing is copied.
                    if (InfoPrefs.contains("invCode")) {
                        RegexUtil.clipboardManager(getContext(), InfoPrefs.getData("invCode"));
                    }
                    break;
                case R.id.tv_me_user_pass_setting:
                    // Password setting needs a bound phone because the popup's first step sends an
                    // SMS code.
                    if (!InfoPrefs.contains("user_phone")) {
                        ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请先绑定手机号");
                        return;
                    }
                    if (passPopoup != null)
                        passPopoup.showPopupWindow();
                    break;
                case R.id.tv_me_user_phone:
                    // A tap on the phone line acts only before a phone is bound; afterwards it
                    // does nothing.
                    if (!InfoPrefs.contains("user_phone")) {
                        if (phonePopoup != null)
                            phonePopoup.showPopupWindow();
                    }
                    break;
                case R.id.tv_me_invitation_code:
                    // Like the phone line, the invite-code tap opens the popup only while no code
                    // is cached.
                    if (!InfoPrefs.contains("invCode")) {
                        if (invCodePopoup != null)
                            invCodePopoup.showPopupWindow();
                    }
                    break;
                case R.id.iv_me_sign:
                    // The sign-in dialog is not shown here; this only sends EventSignShow, and
                    // only while the user has not signed in.
                    if (!InfoPrefs.contains("user_sign_success"))
                        EventBusUtils.getIntance().eventSendMsg(new EventSignShow());
                    break;
                case R.id.tv_me_user_name:
                // Both name views open the same nickname popup.
                case R.id.tv_client_me_user_name:
                    if (binNicPopoup != null)
                        binNicPopoup.showPopupWindow();
                    break;
            }
        }
    };

    private void toLoginActivity() {
        IntentUtils.getIntance().intent(getActivity(), IdentitySelectedActivity.class,
                null);
    }


    /**
     * PasswordTransformationMethod shows each character as a dot, while
     * HideReturnsTransformationMethod shows the numbers readable. Each call also switches the eye
     * icon and writes isHide to prefs.
     */
    private void wordHideOrOpen() {
        if (isHide) {
            tvIntegral.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvBalance.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvByCard.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvCoupon.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            tvIntegral.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvBalance.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvByCard.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvCoupon.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        ivOpen.setImageResource(isHide ? R.drawable.icon_me_close : R.drawable.icon_me_open);
        InfoPrefs.setBooleanData("user_balance_hide", isHide);
    }

    private void setUserName(String userName) {
        tvName.setText(userName);
        tvTitleUser.setText(userName);
    }

    private void setUserPhone(String userPhone) {
        // Shows the number masked by RegexUtil.maskMobile after a fixed label.
        tvPhone.setText("手机号：" + RegexUtil.maskMobile(userPhone));
    }
    private void setInvCode(String invCode) {
        tvInvCode.setText(invCode);
    }
    private void setSign(int signResoure) {
        ivSign.setImageResource(signResoure);
    }
    /**
     * true shows the profile rows, password and binding icons and the logout button, and hides the
     * login button; false does the reverse. The title text becomes a fixed label in both cases.
     */
    private void setLoginHide(boolean isShow) {
        tvTitleUser.setText(isShow ? "昵称" : "点击登录");
        tvName.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvPhone.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivPass.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvLoginOut.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivBindMachines.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvLogin.setVisibility(isShow ? View.GONE : View.VISIBLE);

    }

    private void requestUserWallet() {
        mPresenter.requestUserWallet();
    }

    @Override
    public void onScroll(int scrollY) {
        // Both checks use 230. At scrollY 231 the title bar shows and setStatusBarColor(false) is
        // called; at 100 the bar hides and true is passed; at exactly 230 the bar hides and false
        // is passed.
        clTitle.setVisibility(scrollY > 230 ? View.VISIBLE : View.GONE);
        if (mainClientActivity != null)
            mainClientActivity.setStatusBarColor(scrollY < 230 ? true : false);
    }

    /**
     * Used both for fresh wallet data and for the cached balance after a withdrawal event.
     */
    private void setBalance(String balance) {

        tvBalance.setText(balance);

    }

    /**
     * Nothing is requested while logged out. Replies arrive in requestSuccess and
     * requestUserWalletSuccess. This also runs again after a phone is bound and after a login
     * event.
     */
    @Override
    protected void loadData() {
        //请求网络数据
        if (InfoPrefs.isLogin()){
            mPresenter.requestUserInfo();
            requestUserWallet();
        }

    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void requestLoading(String deMsg) {
        //请求网络加载动画
        WaitDialog.show((AppCompatActivity) getActivity(), deMsg);
    }

    /**
     * The reply is cast to UserInfo. An empty name or phone leaves the matching view and prefs
     * entry as they were, so a partial reply never blanks cached data.
     */
    @Override
    public void requestSuccess(Object obj) {
        //请求成功
        UserInfo userInfo = (UserInfo) obj;
        if (userInfo != null) {
            setLoginHide(true);
            //用户昵称设置
            if (!TextUtils.isEmpty(userInfo.getUserName())) {
                setUserName(userInfo.getUserName());
                InfoPrefs.setData("user_name", userInfo.getUserName());
            }
            //手机号码设置
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                InfoPrefs.setData("user_phone", userInfo.getPhone());
                setUserPhone(userInfo.getPhone());
            }
        }
    }

    @Override
    public void requestUserWalleFailure(String deCode, String deMsg) {
    }

    @Override
    public void requestUserWalletSuccess(Object o) {
        // Each non-empty wallet field updates both its view and its prefs key. The cached balance
        // is what onEventWithdraw later shows.
        WalletInfo walletInfo = (WalletInfo) o;
        if (walletInfo!=null){
            if (!TextUtils.isEmpty(walletInfo.getBalance())){
                setBalance(walletInfo.getBalance());
                InfoPrefs.setData("balance", walletInfo.getBalance());
            }
            if (!TextUtils.isEmpty(walletInfo.getIntegral())){
                tvIntegral.setText(walletInfo.getIntegral());
                InfoPrefs.setData("integral", walletInfo.getIntegral());
            }
            // A missing invite code makes clCrux visible instead of clearing the cached code.
            if (!TextUtils.isEmpty(walletInfo.getInvCode())){
                setInvCode(walletInfo.getInvCode());
                InfoPrefs.setData("invCode", walletInfo.getInvCode());
            }
            else {
                clCrux.setVisibility(View.VISIBLE);
            }
            // Card quota is replaced only when non-empty, while the coupon count is always
            // written.
            if (!TextUtils.isEmpty(walletInfo.getCreditWater()))
                tvByCard.setText(walletInfo.getCreditWater());
            tvCoupon.setText(String.valueOf(walletInfo.getCouponNum()));
            // With rebate 12.5 and integral 300, the menu reads 获利12.5元，300积分.
            StringBuffer sb = new StringBuffer();
            sb.append("获利").append(walletInfo.getRebate()).append("元，").append(walletInfo.getIntegral()).
                    append("积分");
            mclInvite.setMenuContent(sb.toString());
        }
    }

    @Override
    public void requestFailure(String deCode, String deMsg) {
    }

    @Override
    public void requestSendSmsSuccess(Object o) {
        // One SMS key goes to both popups, because this callback cannot tell which popup asked for
        // the code.
        ToastUtil.show(getContext(), getResources().getString(R.string.success_code_send));
        SmsInfo smsInfo = (SmsInfo) o;
        LoggerUtils.e(TAG, smsInfo.toString());
        if (smsInfo != null) {
            if (phonePopoup != null)
                phonePopoup.setSmsKey(smsInfo.getSmsKey());
            if (passPopoup != null)
                passPopoup.setSmsKey(smsInfo.getSmsKey());
        }
    }

    @Override
    public void requestSendSmsFailure(String deCode, String deMsg) {
        ToastUtil.show(getContext(), deMsg);
    }

    @Override
    public void requestBindPhoneSuccess(Object o) {
        ToastUtil.show(getContext(), getResources().getString(R.string.success_bind));
        // phone comes from the popup's position-1 submit; if it is empty, storing and the reload
        // are skipped.
        if (!TextUtils.isEmpty(phone)) {
            InfoPrefs.setData("user_phone", phone);
            setUserPhone(phone);
            loadData();
        }
    }

    @Override
    public void requestBindPhoneFailure(String deCode, String deMsg) {
        ToastUtil.show(getContext(), deMsg);
    }

    @Override
    public void requestBindInvCodeSuccess(Object o) {
        // Stores the code entered in invCodePopoup; once cached, a tap on the invite code no
        // longer reopens the popup.
        InfoPrefs.setData("invCode", invCode);
        setInvCode(invCode);
        ToastUtil.show(getContext(), getResources().getString(R.string.success_bind));
    }

    @Override
    public void requestBindInvCodeFailure(String deCode, String deMsg) {
        ToastUtil.show(getContext(), deMsg);
    }

    @Override
    public void requestFindPassSuccess(Object o) {
        ToastUtil.successDialog((AppCompatActivity) getActivity(), "密码设置成功！");
        // The value stored is a fixed marker string, not the password.
        InfoPrefs.setData("user_pass", "user_pass");
    }

    @Override
    public void requestFindPassFailure(String deCode, String deMsg) {
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), deMsg);
    }

    @Override
    public void requestUserSignSuccess(Object o) {
        // Posts EventSign with the home flag false, then stores user_sign_success so initData and
        // the sign tap treat the user as signed in.
        EventSign eventSign = new EventSign();
        eventSign.setHome(false);
        EventBusUtils.getIntance().eventSendMsg(eventSign);
        InfoPrefs.setData("user_sign_success", "user_sign_success");
        setSign(R.drawable.icon_me_sign_on);
        ToastUtil.successDialog((AppCompatActivity) getActivity(), "签到成功");
    }

    @Override
    public void requestUserSignFailure(String deCode, String deMsg) {
        ToastUtil.show(getContext(), deMsg);
    }

    @Override
    public void requestUpNicNameSuccess(Object o) {
        InfoPrefs.setData("user_name", nicName);
        setUserName(nicName);
        ToastUtil.successDialog((AppCompatActivity) getActivity(), "修改成功");

    }

    @Override
    public void requestUpNicNameFailure(String deCode, String deMsg) {
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), deMsg);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSign(EventSign eventSign) {
        if (eventSign != null) {
            LoggerUtils.d(TAG, "接收来自签到成功的消息载体正在做数据变更...");
            setSign(R.drawable.icon_me_sign_on);
            requestUserWallet();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAuth(EventAuth eventAuth) {
        if (eventAuth != null) {
            setAuthStatus(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWithdraw(EventWithdraw eventWithdraw) {
        if (eventWithdraw != null) {
            setBalance(InfoPrefs.getData("balance"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOrOut(EventLoginOrOut eventLoginOrOut) {
        // Only a successful login reloads the data; any other EventLoginOrOut is ignored.
        if (eventLoginOrOut != null&&eventLoginOrOut.isLoginSuccess()) {
            loadData();
        }
    }
    @Override
    public void handlerSendMsg(int what, Object obj) {
        // 8: logout message sent after local data was cleared
        if (what == IHelperUtils.HANDLER_LOGIN_OUT) {
            JnbApp.getInstance().setUserToken(null);
            if (MainClientActivity.instance != null)
                MainClientActivity.instance.finish();
            IntentUtils.getIntance().intent(getActivity(), IdentitySelectedActivity.class, null);
            getActivity().finish();
        }
    }

}
