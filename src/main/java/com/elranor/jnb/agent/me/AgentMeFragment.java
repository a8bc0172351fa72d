/*
 * Runs the agent's profile screen: it shows the cached name, masked phone number and invitation
 * code, refreshes them from the server through MePresenter, and sends menu taps to other screens
 * or to input popups. InfoPrefs acts as the shared cache: initData reads keys from it, and the
 * presenter success callbacks write the new values back and update the views. Each popup's
 * listener keeps the typed value in a field (phone, invCode, nicName) and calls the presenter, and
 * the matching success callback later stores that field. Logout clears data on a background
 * thread, then returns to the main thread through ObjectHander, which calls back into
 * handlerSendMsg. initListener must run after init, because it sets listeners on the popups that
 * init creates.
 */
package com.elranor.jnb.agent.me;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.MainAgentActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.WalletInfo;
import com.elranor.jnb.client.home.ui.MessageActivity;
import com.elranor.jnb.client.me.ui.AboutUsActivity;
import com.elranor.jnb.client.me.ui.AddressManagerActivity;
import com.elranor.jnb.client.me.ui.BankClientActivity;
import com.elranor.jnb.client.me.ui.FeedBackActivity;
import com.elranor.jnb.client.me.ui.OrderManagerActivity;
import com.elranor.jnb.client.mvp.presenter.MePresenter;
import com.elranor.jnb.client.mvp.view.IMeView;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.bean.UserInfo;
import com.elranor.jnb.publics.event.EventAuth;
import com.elranor.jnb.publics.event.EventLoginOrOut;
import com.elranor.jnb.publics.event.EventSignShow;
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

public class AgentMeFragment extends BaseFragment<MePresenter> implements IMeView, IHandlerListener {

    /**
     * Log tag, used only when requestSendSmsSuccess writes the SMS response to the log.
     */
    private static final String TAG = AgentMeFragment.class.getName();
    /**
     * Logout card. init shows it only while InfoPrefs reports a login.
     */
    @BindView(R.id.cv_me_out)
    CardView cvOut;
    @BindView(R.id.tv_me_user_name)
    TextView tvName;
    @BindView(R.id.tv_me_login)
    TextView tvLogin;
    @BindView(R.id.tv_me_user_pass_setting)
    TextView tvSettingPass;
    @BindView(R.id.tv_me_user_phone)
    TextView tvPhone;
    @BindView(R.id.tv_me_invitation_copy)
    TextView tvCopy;
    @BindView(R.id.tv_me_invitation_code)
    TextView tvInvCode;
    @BindView(R.id.ll_dl_me_auth)
    LinearLayout llAuth;
    @BindView(R.id.ll_dl_me_shouyi)
    LinearLayout llShouYi;
    @BindView(R.id.ll_dl_me_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_dl_me_pos)
    LinearLayout llPos;
    @BindView(R.id.ll_dl_me_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_dl_me_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_dl_me_helper)
    LinearLayout llHelper;
    @BindView(R.id.ll_dl_me_fk)
    LinearLayout llFk;
    @BindView(R.id.ll_dl_me_us)
    LinearLayout llUs;
    @BindView(R.id.ll_dl_me_message)
    LinearLayout llMessage;
    @BindView(R.id.btn_out)
    Button btnOut;

    @BindView(R.id.iv_me_header)
    ImageView ivUserHeader;

    /**
     * Chooses which screen the auth row opens. It is set from the cached cid_auth_success key,
     * from the cert field of a user-info response, or by an EventAuth.
     */
    private boolean isUserAuth;

    /**
     * Created once in init and then reused. The nickname popup is a second BindInvCodePopoup with
     * a new title and hint.
     */
    private BindPhonePopoup phonePopoup;
    private SettingPassPopoup passPopoup;
    private BindInvCodePopoup invCodePopoup;
    private BindInvCodePopoup binNicPopoup;

    /**
     * Values typed into the popups, kept until the matching success callback stores them. They
     * start as empty strings, not null, so the isEmpty checks and the prefs writes never receive
     * null.
     */
    private String phone = "";
    private String nicName = "";
    private String invCode = "";

    /**
     * Carries the logout message from the background thread to handlerSendMsg on the main thread.
     * onDestroyView sets it to null, so a logout thread that finishes later sends nothing.
     */
    private ObjectHander objectHander;


    /**
     * Factory method. The bundle goes to setArguments so the fragment keeps it when Android
     * recreates the fragment.
     */
    public static AgentMeFragment newInstance(Bundle bundle) {
        AgentMeFragment fragment = new AgentMeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // Registration is needed for the two @Subscribe methods to receive events. onDestroyView
        // unregisters to match.
        EventBusUtils.getIntance().register(this);
        this.mPresenter = new MePresenter(this);
        this.mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_dl_me_new;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and removing any queued logout message stop events and the logout teardown
        // from reaching a fragment that has lost its view.
        EventBusUtils.getIntance().unregister(this);
        if (objectHander != null) {
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_OUT);
            objectHander = null;
        }
    }

    @Override
    public void init() {
        // The store must be initialised before the isLogin call on the next line and before any
        // read in initData.
        InfoPrefs.init("jnb_sp_file", getContext());
        cvOut.setVisibility(InfoPrefs.isLogin() ? View.VISIBLE : View.GONE);
        // The null checks keep the same popup instances, with their listeners, when init runs
        // again after the view is recreated.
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
        // The listener is set again on every call, so the handler always reports to this fragment.
        if (objectHander == null) {
            objectHander = new ObjectHander();
        }
        objectHander.setHandlerListener(this);
    }


    @Override
    protected void refreshData() {

    }

    @Override
    public void initData() {
        // Only cached values are shown here, with no network call. A missing user_name counts as
        // logged out, so the login text is shown and the name, phone and password rows are hidden.
        if (InfoPrefs.contains("invCode")) {
            setInvCode(InfoPrefs.getData("invCode"));
        }
        if (InfoPrefs.contains("user_name")) {
            setUserName(InfoPrefs.getData("user_name"));
            setLoginHide(true);
        } else {
            setLoginHide(false);
        }

        if (InfoPrefs.contains("user_phone")) {
            setUserPhone(InfoPrefs.getData("user_phone"));
        }

        // This only sets the flag to true. A missing key leaves the earlier value unchanged.
        if (InfoPrefs.contains("cid_auth_success")) {
            isUserAuth = true;
        }
    }


    @Override
    public void initListener() {
        tvName.setOnClickListener(noDoubleClickListener);
        ivUserHeader.setOnClickListener(noDoubleClickListener);
        tvPhone.setOnClickListener(noDoubleClickListener);
        tvCopy.setOnClickListener(noDoubleClickListener);
        tvInvCode.setOnClickListener(noDoubleClickListener);
        tvLogin.setOnClickListener(noDoubleClickListener);
        tvSettingPass.setOnClickListener(noDoubleClickListener);
        btnOut.setOnClickListener(noDoubleClickListener);

        // The auth row has its own listener because its target depends on isUserAuth. A verified
        // user opens DLAuthActivity and anyone else opens DLAuthZzActivity, after the same login
        // check as the shared listener.
        llAuth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!InfoPrefs.isLogin()) {
                    toLoginActivity();
                    return;
                }
                if (isUserAuth) {
                    IntentUtils.getIntance().intent(getActivity(), DLAuthActivity.class, null);
                } else {
                    IntentUtils.getIntance().intent(getActivity(), DLAuthZzActivity.class, null);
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

        // position is used as an action code. 0 requests an SMS code and 1 submits the binding.
        // The phone number is kept so that requestBindPhoneSuccess can cache and show it.
        phonePopoup.setOnAdapterItemListener((view, position, data) -> {
            switch (position) {
                case 0:
                    mPresenter.requestSmsSend(data);
                    break;
                case 1:
                    BindPhoneBody bindPhoneBody = (BindPhoneBody) data;
                    phone = bindPhoneBody.getPhone();
                    mPresenter.requestBindPhone(bindPhoneBody);
                    break;
            }

        });
        // Same action codes as the phone popup: 0 sends an SMS code and 1 submits the new password
        // through requestFindPass.
        passPopoup.setOnAdapterItemListener((view, position, data) -> {
            switch (position) {
                case 0:
                    mPresenter.requestSmsSend(data);
                    break;
                case 1:
                    mPresenter.requestFindPass(data);
                    break;
            }
        });
        // An empty code shows an error and leaves the popup open. Otherwise the code is kept in
        // invCode for requestBindInvCodeSuccess, the request is sent and the popup closes without
        // waiting for the result.
        invCodePopoup.setOnAdapterItemListener((view, position, data) -> {
            invCode = (String) data;
            if (TextUtils.isEmpty(invCode)) {
                ToastUtil.show(getContext(), getResources().getString(R.string.error_invcode_msg));
                return;
            }
            mPresenter.requestBindInvCode(invCode);
            invCodePopoup.dismiss();
        });

        // Works like the invitation popup. An empty nickname is rejected with an error, and a
        // valid one is kept in nicName until requestUpNicNameSuccess stores it.
        binNicPopoup.setOnAdapterItemListener((view, position, data) -> {
            nicName = (String) data;
            if (TextUtils.isEmpty(nicName)) {
                ToastUtil.show(getContext(), getResources().getString(R.string.error_nicname_msg));
                return;
            }
            mPresenter.requestUpNicName(nicName);
            binNicPopoup.dismiss();
        });
    }

    /**
     * 退出登录弹窗
     */
    private void outLoginDialog() {
        // Colours the positive "exit now" button red.
        TextInfo textInfo = new TextInfo();
        textInfo.setFontColor(Color.parseColor("#E02020"));
        MessageDialog.show((AppCompatActivity) getActivity(), "退出提示", "退出后您需要重新登录，并且平台会清除缓存在本地的相关数据，确定要退出么？", "立即退出", "考虑一下")
                .setButtonPositiveTextInfo(textInfo)
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    // The push alias is removed and the stored keys are cleared off the UI thread.
                    // Screen changes are posted back through the handler because handlerSendMsg
                    // finishes activities.
                    new Thread(() -> {
                        MobPush.deleteAlias();
                        InfoPrefs.removeKey();
                        // The field is copied to a local variable so that onDestroyView setting it
                        // to null cannot happen between the null check and its use. Any earlier
                        // pending logout message is removed, so at most one stays queued.
                        ObjectHander handler = objectHander;
                        if (handler != null) {
                            handler.removeMessages(IHelperUtils.HANDLER_LOGIN_OUT);
                            Message msg = handler.obtainMessage(IHelperUtils.HANDLER_LOGIN_OUT);
                            handler.sendMessage(msg);
                        }
                    }).start();
                    return false;
                });
    }

    /**
     * 设置用户昵称
     *
     * @param s
     */
    private void setUserName(String s) {
        tvName.setText(s);
    }

    /**
     * 设置用户手机号
     *
     * @param s
     */
    private void setUserPhone(String s) {
        // Only the masked form produced by RegexUtil.maskMobile is shown, after a label. The cache
        // keeps the full number.
        tvPhone.setText("手机号：" + RegexUtil.maskMobile(s));
    }

    /**
     * 设置用户邀请码
     *
     * @param s
     */
    private void setInvCode(String s) {
        tvInvCode.setText(s);
    }

    /**
     * 显示或隐藏登录
     */
    private void setLoginHide(boolean isVisibility) {
        // true shows the name, phone and password rows and hides the login text. false does the
        // reverse, so exactly one of the two groups is visible.
        tvName.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        tvPhone.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        tvSettingPass.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        tvLogin.setVisibility(isVisibility ? View.GONE : View.VISIBLE);
    }

    /**
     * 去登录
     */
    private void toLoginActivity() {
        IntentUtils.getIntance().intent(getActivity(), IdentitySelectedActivity.class, null);
    }

    @Override
    protected void loadData() {
        // Logged-out users trigger no requests. Both calls run asynchronously and return through
        // requestSuccess and requestUserWalletSuccess. This method is also called again after a
        // phone binding and after a login event.
        if (InfoPrefs.isLogin()) {
            mPresenter.requestUserInfo();
            mPresenter.requestUserWallet();
        }
    }



    @Override
    public void requestLoading(String msg) {
        // The presenter calls this to show a loading dialog with its message.
        ToastUtil.showDialog((AppCompatActivity) getActivity(), msg);
    }

    @Override
    public void requestFailure(String code, String msg) {
    }

    @Override
    public void requestSuccess(Object data) {
        // Any non-null response counts as logged in. An empty name or phone leaves the shown and
        // cached value unchanged. For example, cert 1 sets isUserAuth and caches cid_auth_success.
        // cert 0 clears only the in-memory flag, and a cached key stays until logout clears it.
        UserInfo userInfo = (UserInfo) data;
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
    public void requestUserWalletSuccess(Object data) {
        // Only the invitation code is used from the wallet response. A non-empty code updates the
        // view and the cache, which then hides the bind popup and enables copying.
        WalletInfo walletInfo = (WalletInfo) data;
        if (walletInfo != null) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("获利").append(walletInfo.getBalance()).append("元");
            if (!TextUtils.isEmpty(walletInfo.getInvCode())) {
                setInvCode(walletInfo.getInvCode());
                InfoPrefs.setData("invCode", walletInfo.getInvCode());
            }
        }
    }

    @Override
    public void requestUserWalleFailure(String code, String msg) {
    }

    @Override
    public void requestUserSignSuccess(Object data) {

    }

    @Override
    public void requestUserSignFailure(String code, String msg) {

    }

    @Override
    public void requestSendSmsSuccess(Object data) {
        ToastUtil.show(getContext(), getResources().getString(R.string.success_code_send));
        // The presenter callback does not say which popup asked for the code, so the key goes to
        // both popups. A null response shows the success toast but hands over no key.
        SmsInfo smsInfo = (SmsInfo) data;
        if (smsInfo != null) {
            LoggerUtils.e(TAG, smsInfo.toString());
            if (phonePopoup != null) {
                phonePopoup.setSmsKey(smsInfo.getSmsKey());
            }
            if (passPopoup != null) {
                passPopoup.setSmsKey(smsInfo.getSmsKey());
            }
        }
    }

    @Override
    public void requestSendSmsFailure(String code, String msg) {
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void requestBindPhoneSuccess(Object data) {
        ToastUtil.show(getContext(), getResources().getString(R.string.success_bind));
        // The new number is cached and shown only if the listener kept one. loadData then asks the
        // server for the full profile again.
        if (!TextUtils.isEmpty(phone)) {
            InfoPrefs.setData("user_phone", phone);
            setUserPhone(phone);
            loadData();
        }
    }

    @Override
    public void requestBindPhoneFailure(String code, String msg) {
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void requestBindInvCodeSuccess(Object data) {
        // Stores the value the popup listener kept before the request. A second bind started
        // before this reply would overwrite that field.
        InfoPrefs.setData("invCode", invCode);
        setInvCode(invCode);
        ToastUtil.successDialog((AppCompatActivity) getActivity(), getResources().getString(R.string.success_bind));
    }

    @Override
    public void requestBindInvCodeFailure(String code, String msg) {
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), msg);
    }

    @Override
    public void requestFindPassSuccess(Object data) {
        ToastUtil.successDialog((AppCompatActivity) getActivity(), "密码设置成功！");
        // Stores a marker value under user_pass to show that a password has been set.
        InfoPrefs.setData("user_pass", "user_pass");
    }

    @Override
    public void requestFindPassFailure(String code, String msg) {
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), msg);
    }

    @Override
    public void requestUpNicNameSuccess(Object data) {
        // Stores the nickname that the nickname popup kept before the request.
        InfoPrefs.setData("user_name", nicName);
        setUserName(nicName);
        ToastUtil.successDialog((AppCompatActivity) getActivity(), "修改成功");
    }

    @Override
    public void requestUpNicNameFailure(String code, String msg) {
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), msg);
    }


    /**
     * Shared click handler. Every tap first requires a login and otherwise opens the identity
     * selection screen. It then switches on the view id.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if (!InfoPrefs.isLogin()) {
                toLoginActivity();
                return;
            }
            switch (v.getId()) {
                case R.id.iv_me_sign:
                    if (!InfoPrefs.contains("user_sign_success")) {
                        EventBusUtils.getIntance().eventSendMsg(new EventSignShow());
                    }
                    break;
                case R.id.tv_me_invitation_copy:
                    // Copies only a cached code. Without one the tap does nothing.
                    if (InfoPrefs.contains("invCode")) {
                        RegexUtil.clipboardManager(getContext(), InfoPrefs.getData("invCode"));
                    }
                    break;
                case R.id.tv_me_invitation_code:
                    // 绑定邀请码
                    if (!InfoPrefs.contains("invCode") && invCodePopoup != null) {
                        invCodePopoup.showPopupWindow();
                    }
                    break;
                case R.id.tv_me_user_pass_setting:
                    // 设置密码
                    if (!InfoPrefs.contains("user_phone")) {
                        ToastUtil.errorDialog((AppCompatActivity) getActivity(), "请先绑定手机号");
                        return;
                    }
                    if (passPopoup != null) {
                        passPopoup.showPopupWindow();
                    }
                    break;
                case R.id.tv_me_user_phone:
                    // 设置绑定手机号
                    if (!InfoPrefs.contains("user_phone") && phonePopoup != null) {
                        phonePopoup.showPopupWindow();
                    }
                    break;
                case R.id.ll_dl_me_address:
                    // 地址管理
                    if (InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().intent(getActivity(), AddressManagerActivity.class, null);
                    } else {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                    }

                    break;
                case R.id.ll_dl_me_order:
                    // 订单管理
                    if (InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().intent(getActivity(), OrderManagerActivity.class, null);
                    } else {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                    }

                    break;
                case R.id.ll_dl_me_pos:
                    // 政策模版
                    if (InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().intent(getActivity(), PolicyTemplateActivity.class, null);
                    } else {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                    }

                    break;
                case R.id.ll_dl_me_bank:
                    // 同名卡管理
                    IntentUtils.getIntance().intent(getActivity(), BankClientActivity.class, null);
                    break;
                case R.id.ll_dl_me_helper:
                    // 帮助中心
                    IntentUtils.getIntance().toWebViewActivity(getActivity(), "帮助中心", "https://m.helpdesk.example/pagesUser/help/index");
                    break;
                case R.id.ll_dl_me_fk:
                    // 意见反馈
                    IntentUtils.getIntance().intent(getActivity(), FeedBackActivity.class, null);
                    break;
                case R.id.ll_dl_me_us:
                    // 关于我们
                    IntentUtils.getIntance().intent(getActivity(), AboutUsActivity.class, null);
                    break;
                case R.id.ll_dl_me_message:
                    // 消息中心
                    IntentUtils.getIntance().intent(getActivity(), MessageActivity.class, null);
                    break;
                case R.id.ll_dl_me_shouyi:
                    // 我的收益
                    if (InfoPrefs.isAuth()) {
                        IntentUtils.getIntance().intent(getActivity(), MeProfitActivity.class, null);
                    } else {
                        IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                    }

                    break;
                case R.id.tv_me_login:
                    break;
                case R.id.tv_client_me_user_name:
                case R.id.tv_me_user_name:
                    // 设置用户昵称
                    if (binNicPopoup != null) {
                        binNicPopoup.showPopupWindow();
                    }

                    break;

                case R.id.btn_out:
                    // Asks for confirmation first. The logout work starts only from the dialog's
                    // OK button.
                    outLoginDialog();
                    break;
            }


        }
    };

    /**
     * 实名认证成功
     *
     * @param event EventAuth
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAuth(EventAuth event) {
        // Takes the same path as a positive cert in requestSuccess: the in-memory flag and the
        // cached key are set together.
        if (event != null) {
            isUserAuth = true;
            InfoPrefs.setData("cid_auth_success", getResources().getString(R.string.auth_success));
        }
    }

    /**
     * 登录成功后刷新界面
     *
     * @param event EventLoginOrOut
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOrOut(EventLoginOrOut event) {
        // Only a successful login reloads the profile. Other EventLoginOrOut events are ignored
        // here.
        if (event != null && event.isLoginSuccess()) {
            loadData();
        }

    }

    @Override
    public void handlerSendMsg(int what, Object data) {
        // Runs on the handler's thread after the stored data is cleared. It drops the app-wide
        // token, finishes the main agent activity if it exists, opens identity selection and
        // finishes this host activity, in that order.
        if (IHelperUtils.HANDLER_LOGIN_OUT == what) {
            JnbApp.getInstance().setUserToken(null);
            if (MainAgentActivity.instance != null) {
                MainAgentActivity.instance.finish();
            }
            IntentUtils.getIntance().intent(getActivity(), IdentitySelectedActivity.class, null);
            getActivity().finish();
        }
    }
}
