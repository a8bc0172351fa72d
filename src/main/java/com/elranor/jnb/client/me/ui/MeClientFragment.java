/*
 * Runs the client's profile screen: it fills the bound views first from values cached in
 * InfoPrefs, then from MePresenter responses, and routes taps to popups or other activities. Every
 * tap first sends signed-out users to the identity selection screen, and most entries also send
 * users without InfoPrefs.isAuth() to the auth screen. Popup listeners pass verification codes,
 * phone binding, password reset, invitation codes and nicknames to MePresenter, whose success
 * callbacks write InfoPrefs keys and update the views. EventBus events keep sign, auth, balance
 * and login state in step, and logout clears prefs on a worker thread before a handler message
 * ends the activity.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.MainClientActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.WalletInfo;
import com.elranor.jnb.client.home.ui.BanlanceDetailedActivity;
import com.elranor.jnb.client.home.ui.MessageActivity;
import com.elranor.jnb.client.mvp.presenter.MePresenter;
import com.elranor.jnb.client.mvp.view.IMeView;
import com.elranor.jnb.publics.base.BaseFragment;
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
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.BindInvCodePopoup;
import com.elranor.jnb.publics.widget.popoup.BindPhonePopoup;
import com.elranor.jnb.publics.widget.popoup.SettingPassPopoup;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.mob.pushsdk.MobPush;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IMeView that MePresenter reports to and as the IHandlerListener set on objectHander,
 * so presenter results and the logout message both arrive on this fragment.
 */
public class MeClientFragment extends BaseFragment<MePresenter> implements IMeView, IHandlerListener {
    private static final String TAG = MeClientFragment.class.getName();
    @BindView(R.id.tv_me_user_name)
    TextView tvName;
    @BindView(R.id.tv_me_user_phone)
    TextView tvPhone;
    @BindView(R.id.tv_me_user_pass_setting)
    TextView tvSettingPass;
    /**
     * Declared as an ImageView although its id starts with tv_; it is shown and hidden with the
     * login entries and opens the machines manager.
     */
    @BindView(R.id.tv_me_user_bind_machines)
    ImageView ivBindMachines;
    @BindView(R.id.tv_me_invitation_code)
    TextView tvInvCode;
    @BindView(R.id.tv_me_invitation_copy)
    TextView tvCopy;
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
    @BindView(R.id.iv_me_header)
    ImageView ivUserHeader;
    @BindView(R.id.btn_out)
    Button btnOut;
    @BindView(R.id.iv_me_sign)
    ImageView ivSign;
    @BindView(R.id.tv_me_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_me_coupon_text)
    TextView tvCouponText;
    @BindView(R.id.tv_me_pay_by_card)
    TextView tvByCard;
    @BindView(R.id.tv_me_pay_by_card_text)
    TextView tvByCardText;
    @BindView(R.id.tv_me_login)
    TextView tvLogin;
    /**
     * Menu rows. All except llAuth share noDoubleClickListener; llAuth has its own listener
     * because it picks its target screen from isUserAuth.
     */
    @BindView(R.id.ll_me_client_auth)
    LinearLayout llAuth;
    @BindView(R.id.ll_me_client_shouyi)
    LinearLayout llShouYi;
    @BindView(R.id.ll_me_client_bank)
    LinearLayout llBank;
    @BindView(R.id.cv_me_out)
    CardView cvOut;
    @BindView(R.id.ll_me_client_pos)
    LinearLayout llPos;
    @BindView(R.id.ll_me_client_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_me_client_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_me_client_helper)
    LinearLayout llHelper;
    @BindView(R.id.ll_me_client_fk)
    LinearLayout llFk;
    @BindView(R.id.ll_me_client_us)
    LinearLayout llUs;
    @BindView(R.id.ll_me_client_message)
    LinearLayout llMessage;
    /**
     * Carries the logout message. It is created in init and nulled in onDestroyView, so a runnable
     * posted late from the logout thread sees null and sends nothing.
     */
    private ObjectHander objectHander;
    /**
     * True while the four amount views are masked. wordHideOrOpen mirrors it to the
     * user_balance_hide pref on every change.
     */
    private boolean isHide;
    /**
     * Chooses which screen llAuth opens. It is set true from the cid_auth_success pref, from a
     * positive cert in the user info, or from EventAuth.
     */
    private boolean isUserAuth;
    private MainClientActivity mainClientActivity;
    private BindPhonePopoup phonePopoup;
    private SettingPassPopoup passPopoup;
    private BindInvCodePopoup invCodePopoup;
    /**
     * A second BindInvCodePopoup instance that serves as the nickname editor; init gives it its
     * own title and hint.
     */
    private BindInvCodePopoup binNicPopoup;
    /**
     * phone, nicName and invCode hold the value sent with the last bind-phone, nickname or
     * invitation-code request. The matching success callbacks never read their Object argument, so
     * they store and show these fields instead.
     */
    private String phone = "";
    private String nicName = "";
    private String invCode = "";

    //创建fragment
    public static MeClientFragment newInstance(Bundle bundle) {
        MeClientFragment fragment = new MeClientFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // Registering here and unregistering in onDestroyView ties the EventBus subscription to
        // the view, because every @Subscribe method below writes to views.
        EventBusUtils.getIntance().register(this);
        mPresenter = new MePresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending logout messages are dropped and the field is nulled. A runnable already posted
        // from the logout thread then finds no handler and skips the navigation.
        EventBusUtils.getIntance().unregister(this);
        if (objectHander != null) {
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_OUT);
            objectHander = null;
        }
    }

    @Override
    public void init() {
        // The prefs file must be initialised before initData and the click handlers read any
        // InfoPrefs key.
        InfoPrefs.init("jnb_sp_file", getContext());
        if (getActivity() instanceof MainClientActivity) {
            mainClientActivity = (MainClientActivity) getActivity();
        }
        // Each popup is built once and kept if init runs again. initListener dereferences all four
        // without null checks, so init must run before it.
        if (phonePopoup == null) {
            phonePopoup = new BindPhonePopoup(getContext());
        }
        if (passPopoup == null) {
            passPopoup = new SettingPassPopoup(getContext());
        }
        if (invCodePopoup == null) {
            invCodePopoup = new BindInvCodePopoup(getContext());
        }
        if (binNicPopoup == null) {
            binNicPopoup = new BindInvCodePopoup(getContext());
            binNicPopoup.setTitle("修改昵称");
            binNicPopoup.setInputHint("请输入昵称");
        }
        if (objectHander == null) {
            objectHander = new ObjectHander();
        }
        // The listener is set on every call, not only at creation, so a handler that is reused
        // always reports to this fragment.
        objectHander.setHandlerListener(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_kh_me;
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void initData() {
        // The logout card is visible only while InfoPrefs.isLogin() holds.
        cvOut.setVisibility(InfoPrefs.isLogin() ? View.VISIBLE : View.GONE);
        if (InfoPrefs.contains("invCode")) setInvCode(InfoPrefs.getData("invCode"));
        // A cached user_name counts as a loaded profile: the name, phone, password and machines
        // entries show and the login label hides. Without the key the reverse applies.
        if (InfoPrefs.contains("user_name")) {
            setUserName(InfoPrefs.getData("user_name"));
            setLoginHide(true);
        } else {
            setLoginHide(false);
        }
        if (InfoPrefs.contains("user_phone"))
            setUserPhone(InfoPrefs.getData("user_phone"));
        // This only ever sets the flag true; a missing key leaves the current value.
        if (InfoPrefs.contains("cid_auth_success")) {
            isUserAuth = true;
        }
        setSign(InfoPrefs.contains("user_sign_success") ? R.drawable.icon_me_sign_on : R.drawable.icon_me_sign_default);
        // Masking is reapplied only when a choice was saved. Otherwise isHide keeps its default
        // false and the views keep their layout state.
        if (InfoPrefs.contains("user_balance_hide")) {
            isHide = InfoPrefs.getBooleanData("user_balance_hide");
            wordHideOrOpen();
        }
    }

    @Override
    public void initListener() {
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
        tvSettingPass.setOnClickListener(noDoubleClickListener);
        btnOut.setOnClickListener(noDoubleClickListener);
        ivBindMachines.setOnClickListener(noDoubleClickListener);
        // Verified users get UserCidActivity with auth_info put into bundle. Everyone else gets
        // AuthCidActivity with no extras.
        llAuth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!InfoPrefs.isLogin()) {
                    toLoginActivity();
                    return;
                }
                if (isUserAuth) {
                    bundle.putString("auth_info", "auth_info");
                    IntentUtils.getIntance().intent(getActivity(), UserCidActivity.class, bundle);
                } else {
                    IntentUtils.getIntance().intent(getActivity(), AuthCidActivity.class, null);
                }
            }
        });
        llShouYi.setOnClickListener(noDoubleClickListener);
        llBank.setOnClickListener(noDoubleClickListener);
        llPos.setOnClickListener(noDoubleClickListener);
        llOrder.setOnClickListener(noDoubleClickListener);
        llAddress.setOnClickListener(noDoubleClickListener);
        llHelper.setOnClickListener(noDoubleClickListener);
        llFk.setOnClickListener(noDoubleClickListener);
        llUs.setOnClickListener(noDoubleClickListener);
        llMessage.setOnClickListener(noDoubleClickListener);
        tvPhone.setOnClickListener(noDoubleClickListener);
        tvCopy.setOnClickListener(noDoubleClickListener);
        tvInvCode.setOnClickListener(noDoubleClickListener);
        ivSign.setOnClickListener(noDoubleClickListener);
        tvName.setOnClickListener(noDoubleClickListener);
        tvLogin.setOnClickListener(noDoubleClickListener);

        //验证码输入弹框监听
        phonePopoup.setOnAdapterItemListener((view, position, data) -> {
            switch (position) {
                case 0:
                    //发送验证码
                    mPresenter.requestSmsSend(data);
                    break;
                case 1:
                    //手机号绑定
                    BindPhoneBody bindPhoneBody = (BindPhoneBody) data;
                    this.phone = bindPhoneBody.getPhone();
                    mPresenter.requestBindPhone(bindPhoneBody);
                    break;
            }
        });

        //查找密码
        passPopoup.setOnAdapterItemListener((view, position, data) -> {
            switch (position) {
                case 0:
                    //发送验证码
                    mPresenter.requestSmsSend(data);
                    break;
                case 1:
                    mPresenter.requestFindPass(data);
                    break;
            }
        });

        //邀请码编辑
        invCodePopoup.setOnAdapterItemListener((view, position, data) -> {
            this.invCode = (String) data;
            if (TextUtils.isEmpty(invCode)) {
                ToastUtil.show(getContext(), getResources().getString(R.string.error_invcode_msg));
            } else {
                mPresenter.requestBindInvCode(invCode);
                invCodePopoup.dismiss();
            }
        });

        //修改昵称
        binNicPopoup.setOnAdapterItemListener((view, position, data) -> {
            this.nicName = (String) data;
            if (TextUtils.isEmpty(nicName)) {
                ToastUtil.show(getContext(), getResources().getString(R.string.error_nicname_msg));
            } else {
                mPresenter.requestUpNicName(nicName);
                binNicPopoup.dismiss();
            }
        });

    }

    /**
     * One handler for all the shared taps, switching on view id. The login check runs before any
     * case. Cases that need InfoPrefs.isAuth() open the auth screen and return without navigating;
     * bank, help, feedback, about and message skip that check.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if (!InfoPrefs.isLogin()) {
                toLoginActivity();
                return;
            }
            switch (v.getId()) {
                case R.id.tv_client_me_user_name:
                    if (binNicPopoup != null) {
                        binNicPopoup.showPopupWindow();
                    }
                    break;
                case R.id.iv_me_open:
                    // Flips the mask state and wordHideOrOpen applies it at once, so each tap
                    // alternates masked and shown.
                    isHide = !isHide;
                    wordHideOrOpen();
                    break;
                case R.id.tv_me_integral:
                // Integral and balance open the same detail activity. The two cases differ only in
                // the bundle_balance_integral value they put in the bundle.
                case R.id.tv_me_integral_text: {
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_balance_integral", "bundle_value_integral");
                    IntentUtils.getIntance().intent(getActivity(), BanlanceDetailedActivity.class, bundle);
                    break;
                }
                case R.id.tv_me_balance:
                case R.id.tv_me_balance_text: {
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_balance_integral", "bundle_value_balance");
                    IntentUtils.getIntance().intent(getActivity(), BanlanceDetailedActivity.class, bundle);
                    break;
                }
                case R.id.tv_me_pay_by_card:
                case R.id.tv_me_pay_by_card_text:
                    if (InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().intent(getActivity(), PayCardQuotaActivity.class, null);
                    } else {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                    }
                    break;
                case R.id.tv_me_coupon:
                case R.id.tv_me_coupon_text:
                    if (InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().intent(getActivity(), CouponActivity.class, null);
                    } else {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                    }
                    break;
                case R.id.btn_out:
                    outLoginDialog();
                    break;
                case R.id.iv_me_sign:
                    // Only asks for the sign popup through EventSignShow while no
                    // user_sign_success is stored; once that key is saved the tap does nothing.
                    if (!InfoPrefs.contains("user_sign_success"))
                        //签到
                        EventBusUtils.getIntance().eventSendMsg(new EventSignShow());
                    break;
                case R.id.tv_me_user_name:
                    if (binNicPopoup != null) {
                        binNicPopoup.showPopupWindow();
                    }
                    break;
                case R.id.tv_me_user_phone:
                    // The bind popup opens only while no phone is cached, so once a phone is bound
                    // the tap does nothing.
                    if (!InfoPrefs.contains("user_phone") && phonePopoup != null)
                        phonePopoup.showPopupWindow();
                    break;
                case R.id.tv_me_user_pass_setting:
                    // Setting a password requires a bound phone, because the password popup also
                    // sends a verification code.
                    if (!InfoPrefs.contains("user_phone")) {
                        ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请先绑定手机号");
                    } else {
                        if (passPopoup != null)
                            passPopoup.showPopupWindow();
                    }
                    break;
                case R.id.tv_me_invitation_copy:
                    if (InfoPrefs.contains("invCode")) {
                        RegexUtil.clipboardManager(getContext(), InfoPrefs.getData("invCode"));
                    }
                    break;
                case R.id.tv_me_invitation_code:
                    // The invitation-code popup opens only while no code is stored; after a code
                    // is bound, tapping it does nothing and only the copy action remains.
                    if (!InfoPrefs.contains("invCode") && invCodePopoup != null)
                        invCodePopoup.showPopupWindow();
                    break;
                case R.id.ll_me_client_shouyi:
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), InvitationDetailedActivity.class, null);
                    break;
                case R.id.ll_me_client_bank:
                    IntentUtils.getIntance().intent(getActivity(), BankClientActivity.class, null);
                    break;
                case R.id.tv_me_user_bind_machines:
                case R.id.ll_me_client_pos:
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), MachinesManagerActivity.class, null);
                    break;
                case R.id.ll_me_client_order:
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), OrderManagerActivity.class, null);
                    break;
                case R.id.ll_me_client_address:
                    if (!InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), AddressManagerActivity.class, null);
                    break;
                case R.id.ll_me_client_helper:
                    IntentUtils.getIntance().toWebViewActivity(getActivity(), "帮助中心", "https://m.payhelp.example/pagesUser/help/index");
                    break;
                case R.id.ll_me_client_fk:
                    IntentUtils.getIntance().intent(getActivity(), FeedBackActivity.class, null);
                    break;
                case R.id.ll_me_client_us:
                    IntentUtils.getIntance().intent(getActivity(), AboutUsActivity.class, null);
                    break;
                case R.id.ll_me_client_message:
                    IntentUtils.getIntance().intent(getActivity(), MessageActivity.class, null);
                    break;
            }
        }
    };

    //提示退出
    private void outLoginDialog() {
        TextInfo textInfo = new TextInfo();
        textInfo.setFontColor(Color.parseColor("#E02020"));
        //设置对话框属性
        MessageDialog.show((AppCompatActivity) getActivity(), "退出提示", "退出后您需要重新登录，并且平台会清除缓存在本地的相关数据，确定要退出么？", "立即退出", "考虑一下")
                //设置警告按钮颜色
                .setButtonPositiveTextInfo(textInfo).setOnOkButtonClickListener((baseDialog, v) -> {
                    // The handler is captured before the thread starts. The posted runnable still
                    // re-reads objectHander, so if the view was destroyed in between, no message
                    // is sent.
                    ObjectHander handler = objectHander;
                    new Thread(() -> {
                        MobPush.deleteAlias();
                        InfoPrefs.removeKey();
                        //登出
                        if (handler != null) {
                            handler.post(() -> {
                                if (objectHander != null) {
                                    // Removing before sending keeps at most one logout message
                                    // queued, even if OK fires more than once.
                                    objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_OUT);
                                    Message msg = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_OUT);
                                    objectHander.sendMessage(msg);
                                }
                            });
                        }
                    }).start();
                    return false;
                });
    }

    //去登录界面
    private void toLoginActivity() {
        IntentUtils.getIntance().intent(getActivity(), IdentitySelectedActivity.class, null);
    }

    /**
     * Applies isHide to the integral, balance, card and coupon values.
     * PasswordTransformationMethod draws each character as a dot, while
     * HideReturnsTransformationMethod shows the text. It then updates the eye icon and saves the
     * state so initData can restore it.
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
    }

    private void setUserPhone(String userPhone) {
        // The phone is shown only in masked form through RegexUtil.maskMobile.
        tvPhone.setText("手机号：" + RegexUtil.maskMobile(userPhone));
    }

    private void setInvCode(String invCode) {
        tvInvCode.setText(invCode);
    }

    private void setSign(int imgRes) {
        ivSign.setImageResource(imgRes);
    }

    /**
     * true shows the profile entries and hides the login label; false does the opposite.
     */
    private void setLoginHide(boolean isLogin) {
        tvName.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvPhone.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvSettingPass.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        ivBindMachines.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
    }

    @Override
    public void requestFailure(String code, String message) {

    }

    private void requestUserWallet() {
        mPresenter.requestUserWallet();
    }

    private void setBalance(String balance) {
        tvBalance.setText(balance);
    }

    @Override
    protected void loadData() {
        // Requests run only when logged in. This is called again after a phone bind and on a
        // successful login event.
        if (InfoPrefs.isLogin()) {
            mPresenter.requestUserInfo();
            requestUserWallet();
        }
    }

    @Override
    public void requestLoading(String message) {
        ToastUtil.showDialog((AppCompatActivity) getActivity(), message);
    }

    @Override
    public void requestSuccess(Object object) {
        // Casts to UserInfo. An empty name or phone leaves both the view and the pref untouched. A
        // cert above 0 marks the user verified and stores cid_auth_success; 0 or below clears only
        // the in-memory flag, and any stored key stays.
        UserInfo userInfo = (UserInfo) object;
        if (userInfo != null) {
            setLoginHide(true);
            if (!TextUtils.isEmpty(userInfo.getUserName())) {
                setUserName(userInfo.getUserName());
                InfoPrefs.setData("user_name", userInfo.getUserName());
            }
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                InfoPrefs.setData("user_phone", userInfo.getPhone());
                setUserPhone(userInfo.getPhone());
            }
            if (userInfo.getCert() > 0) {
                isUserAuth = true;
                InfoPrefs.setData("cid_auth_success", getResources().getString(R.string.auth_success));
            } else {
                isUserAuth = false;
            }
        }
    }

    @Override
    public void requestUserWalleFailure(String code, String message) {

    }

    @Override
    public void requestUserWalletSuccess(Object object) {
        // Each non-empty field is shown. Balance, integral and invCode are also cached, and
        // creditWater is shown without caching. The coupon count is always written, for example 3
        // becomes "3".
        WalletInfo walletInfo = (WalletInfo) object;
        if (walletInfo != null) {
            if (!TextUtils.isEmpty(walletInfo.getBalance())) {
                setBalance(walletInfo.getBalance());
                InfoPrefs.setData("balance", walletInfo.getBalance());
            }
            if (!TextUtils.isEmpty(walletInfo.getIntegral())) {
                tvIntegral.setText(walletInfo.getIntegral());
                InfoPrefs.setData("integral", walletInfo.getIntegral());
            }
            if (!TextUtils.isEmpty(walletInfo.getInvCode())) {
                setInvCode(walletInfo.getInvCode());
                InfoPrefs.setData("invCode", walletInfo.getInvCode());
            }
            if (!TextUtils.isEmpty(walletInfo.getCreditWater())) {
                tvByCard.setText(walletInfo.getCreditWater());
            }
            tvCoupon.setText(String.valueOf(walletInfo.getCouponNum()));
        }
    }

    @Override
    public void requestSendSmsSuccess(Object object) {
        // The key goes to both popups because either one may have asked for the code.
        ToastUtil.show(getContext(), getResources().getString(R.string.success_code_send));
        SmsInfo smsInfo = (SmsInfo) object;
        LoggerUtils.e(TAG, smsInfo.toString());
        if (smsInfo != null) {
            if (phonePopoup != null)
                phonePopoup.setSmsKey(smsInfo.getSmsKey());
            if (passPopoup != null)
                passPopoup.setSmsKey(smsInfo.getSmsKey());
        }
    }

    @Override
    public void requestSendSmsFailure(String code, String message) {
        ToastUtil.show(getContext(), message);
    }

    @Override
    public void requestBindPhoneSuccess(Object object) {
        ToastUtil.show(getContext(), getResources().getString(R.string.success_bind));
        // Uses the phone captured when the bind was submitted. If it is empty only the toast
        // appears; otherwise it is stored and shown, and loadData refetches the profile.
        if (!TextUtils.isEmpty(phone)) {
            InfoPrefs.setData("user_phone", phone);
            setUserPhone(phone);
            loadData();
        }
    }

    @Override
    public void requestBindPhoneFailure(String code, String message) {
        ToastUtil.show(getContext(), message);
    }

    @Override
    public void requestBindInvCodeSuccess(Object object) {
        // invCode is the text that was submitted from the invitation popup, not a value taken from
        // the response.
        InfoPrefs.setData("invCode", invCode);
        setInvCode(invCode);
        ToastUtil.show(getContext(), getResources().getString(R.string.success_bind));
    }

    @Override
    public void requestBindInvCodeFailure(String code, String message) {
        ToastUtil.show(getContext(), message);
    }

    @Override
    public void requestFindPassSuccess(Object object) {
        ToastUtil.successDialog((AppCompatActivity) getActivity(), "密码设置成功！");
        // Stores a marker value under user_pass, not the password itself.
        InfoPrefs.setData("user_pass", "user_pass");
    }

    @Override
    public void requestFindPassFailure(String code, String message) {
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), message);
    }

    @Override
    public void requestUserSignSuccess(Object object) {
        // Broadcast with home set false. onEventSign below ignores that flag and handles any
        // EventSign.
        EventSign eventSign = new EventSign();
        eventSign.setHome(false);
        EventBusUtils.getIntance().eventSendMsg(eventSign);
        InfoPrefs.setData("user_sign_success", "user_sign_success");
        setSign(R.drawable.icon_me_sign_on);
        ToastUtil.successDialog((AppCompatActivity) getActivity(), "签到成功");
    }

    @Override
    public void requestUserSignFailure(String code, String message) {
        ToastUtil.show(getContext(), message);
    }

    @Override
    public void requestUpNicNameSuccess(Object object) {
        InfoPrefs.setData("user_name", nicName);
        setUserName(nicName);
        ToastUtil.successDialog((AppCompatActivity) getActivity(), "修改成功");
    }

    @Override
    public void requestUpNicNameFailure(String code, String message) {
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSign(EventSign eventSign) {
        // Marks the sign icon done and fetches the wallet again so the amounts are reread from the
        // server.
        if (eventSign != null) {
            LoggerUtils.d(TAG, "接收来自签到成功的消息载体正在做数据变更...");
            setSign(R.drawable.icon_me_sign_on);
            requestUserWallet();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAuth(EventAuth eventAuth) {
        // Sets the same flag and pref as a positive cert in requestSuccess, so llAuth opens the
        // verified screen straight away.
        if (eventAuth != null) {
            isUserAuth = true;
            InfoPrefs.setData("cid_auth_success", getResources().getString(R.string.auth_success));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWithdraw(EventWithdraw eventWithdraw) {
        // Reads the balance cached under the balance pref instead of fetching it, so the view
        // shows whatever value was last written there.
        if (eventWithdraw != null) {
            setBalance(InfoPrefs.getData("balance"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOrOut(EventLoginOrOut eventLoginOrOut) {
        // Only a successful login triggers a reload; logout events are ignored here.
        if (eventLoginOrOut != null && eventLoginOrOut.isLoginSuccess()) {
            loadData();
        }
    }


    @Override
    public void handlerSendMsg(int msgWhat, Object arg) {
        // Clears the app token and finishes the main activity through its static instance if one
        // exists. It then opens the identity screen from the host activity before finishing that
        // activity, because the intent needs getActivity while the activity is still alive.
        switch (msgWhat) {
            case IHelperUtils.HANDLER_LOGIN_OUT:
                JnbApp.getInstance().setUserToken(null);
                //关闭页面，去登陆界面
                if (MainClientActivity.instance != null) {
                    MainClientActivity.instance.finish();
                }
                IntentUtils.getIntance().intent(getActivity(), IdentitySelectedActivity.class, null);
                getActivity().finish();
                break;
        }
    }
}
