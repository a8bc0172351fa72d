/*
 * Drives a login screen for two user types, by phone and password or by WeChat, and routes either
 * result to the matching main screen. Typing in either input field calls onItemClickListener,
 * which enables submit only when both fields are non-empty. Submit runs requestLogin, which
 * validates, RSA-encrypts and hands the body to LoginPresenter, whose answer returns through
 * requestSuccess or requestFailure. The WeChat path asks ShareSDK for the user's profile, relays
 * its callbacks through objectHander into handlerSendMsg, and sends the built WeiChatLoginBody to
 * the presenter, answered by requestWeichatLoginSuccess or requestWeichatLoginFailure. Both
 * successful paths end in setUserInfo and toMainActivity.
 */
package com.elranor.jnb.publics.login;

import android.graphics.Color;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.MainAgentActivity;
import com.elranor.jnb.MainClientActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.TokenInfo;
import com.elranor.jnb.publics.mvp.presenter.LoginPresenter;
import com.elranor.jnb.publics.mvp.view.ILoginView;
import com.elranor.jnb.publics.net.body.LoginBody;
import com.elranor.jnb.publics.net.body.WeiChatLoginBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IHandlerListener;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ObjectHander;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.RsaUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.LoginAgreementLayout;
import com.elranor.jnb.publics.widget.layout.LoginInputLayout;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.mob.pushsdk.MobPush;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView, PlatformActionListener,
        IHandlerListener, OnAdapterItemListener {


    private static final String TAG = LoginActivity.class.getName();
    @BindView(R.id.lil_phone)
    LoginInputLayout lcilPhone;
    @BindView(R.id.lil_pass)
    LoginInputLayout lcilPass;
    @BindView(R.id.lal_login)
    LoginAgreementLayout agreementLayout;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.tv_login_submit)
    Button btnSubmit;
    /**
     * Read from the launching intent's user_type extra in init; it picks the title and hint,
     * decides which main screen opens and which one is finished, and is sent with both kinds of
     * login body.
     */
    private int userType;
    /**
     * Static handle to the live screen, set in initPresenter and cleared in destory only while it
     * still points here, so an older instance's teardown cannot null out a newer one.
     */
    public static LoginActivity instance;
    private Platform plat;
    /**
     * Built in handlerSendMsg from the WeChat profile and kept so toWxLoginBindPhoneActivity can
     * pass it on when the server returns no token.
     */
    private WeiChatLoginBody loginBody;
    private String openId;
    /**
     * Set from the presenter's success object and read by setUserInfo.
     */
    private TokenInfo tokenInfo;
    private ObjectHander objectHander;

    /**
     * One listener shared by the four clickable views wired in initListener and dispatched by view
     * id; any exception from requestLogin, such as one from encryption, is caught here and shown
     * as an error dialog.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.tv_login_submit:
                    try {
                        requestLogin();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.errorDialog(LoginActivity.this,"登录异常");
                    }
                    break;

                case R.id.tv_forget_pass:
                    IntentUtils.getIntance().intent(LoginActivity.this, ForgetPassActivity.class, null);
                    break;
                case R.id.ll_login_code:
                    // Reuses the extras bundle from init and passes user_type on, so CodeActivity
                    // logs in as the same user type.
                    bundle.putInt("user_type", userType);
                    IntentUtils.getIntance().intent(LoginActivity.this, CodeActivity.class, bundle);
                    break;
                case R.id.ll_login_weichat:
                    weichatLogin();

                    break;
            }
        }
    };

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        instance = this;
        InfoPrefs.init("jnb_sp_file", this);

        mPresenter = new LoginPresenter(this);
        mPresenter.init();
    }


    @Override
    protected void destory() {
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        // Replaces the inherited bundle with the intent extras, so the screen must be started with
        // extras; getInt yields 0 when user_type is absent.
        bundle = getIntent().getExtras();
        userType = bundle.getInt("user_type");
        // Only USER_TYPE_C gets the client title and phone hint; any other value falls back to the
        // b strings.
        boolean idclient = userType == IHelperUtils.USER_TYPE_C;
        tvLoginTitle.setText(idclient ? getResources().getString(R.string.login_c_title) : getResources().getString(R.string.login_b_title));
        setBaseLayoutBgColor(Color.WHITE);
        setTvBaseTitle("");
        setBaseLayoutVisib(true, false);
        lcilPhone.setImageIcon(R.drawable.icon_login_input_phone);
        // Caps the phone field at 11 characters and the password field at 12; requestLogin adds a
        // 6-character minimum for the password.
        lcilPhone.setInpputLength(11);
        lcilPhone.setInputHint(idclient ? getResources().getString(R.string.login_hint_c) : getResources().getString(R.string.login_hint_b));
        lcilPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        lcilPass.setImageIcon(R.drawable.icon_login_input_pass);
        lcilPass.setInpputLength(12);
        lcilPass.setInputHint(getResources().getString(R.string.login_hint_pass));
        agreementLayout.setAgreement(getResources().getString(R.string.login_agreement_start));
        agreementLayout.setTextViewSize(11);

    }

    @Override
    public void initData() {
        if (objectHander == null) {
            objectHander = new ObjectHander();
        }
        // Binds the listener on each call, so messages posted by the WeChat callbacks reach
        // handlerSendMsg on this activity.
        objectHander.setHandlerListener(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_forget_pass).setOnClickListener(noDoubleClickListener);
        btnSubmit.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.ll_login_code).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.ll_login_weichat).setOnClickListener(noDoubleClickListener);
        // Both input layouts report edits through onItemClickListener, which recomputes whether
        // submit is enabled.
        lcilPass.setItemListener(this);
        lcilPhone.setItemListener(this);

        setOnBaseBackListener(() -> onBackPressed());

        agreementLayout.onAgreementUserListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                IntentUtils.getIntance().toWebViewActivity(LoginActivity.this, getResources().getString(R.string.login_agreement_user), "https://m.payapp.example/pagesH5/agreement/index?type=1");
            }
        });
        agreementLayout.onAgreementPolicyListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                IntentUtils.getIntance().toWebViewActivity(LoginActivity.this, getResources().getString(R.string.login_agreement_privacy_policy), "https://m.payapp.example/pagesH5/agreement/index?type=2");

            }
        });
    }

    /**
     * 存储基本信息
     */
    private void setUserInfo() {
        // A null tokenInfo writes nothing. Cert above 0 stores the auth-success string, and phone
        // and invCode are stored only when non-empty, so an earlier saved value survives an empty
        // one. The token, push alias, app-wide token and user id are set on every call.
        if (tokenInfo != null) {
            if (tokenInfo.getCert() > 0) {
                InfoPrefs.setData("cid_auth_success", getResources().getString(R.string.auth_success));
            }
            if (!TextUtils.isEmpty(tokenInfo.getPhone())) {
                InfoPrefs.setData("user_phone", tokenInfo.getPhone());
            }
            if (!TextUtils.isEmpty(tokenInfo.getInvCode())) {
                InfoPrefs.setData("invCode", tokenInfo.getInvCode());
            }
            InfoPrefs.setData("token", tokenInfo.getToken());
            MobPush.setAlias(tokenInfo.getUserId());
            JnbApp.getInstance().setUserToken(tokenInfo.getToken());
            JnbApp.getInstance().setUserId(tokenInfo.getUserId());
        }
    }

    /**
     * 结束选择身份
     */
    private void finishIdentitySelected() {
        if (IdentitySelectedActivity.instance != null) {
            IdentitySelectedActivity.instance.finish();
        }
        // Finishes the main screen of the other role: type B closes MainClientActivity because
        // toMainActivity will open MainAgentActivity, and any other type does the reverse.
        if (userType == IHelperUtils.USER_TYPE_B) {
            if (MainClientActivity.instance != null) {
                MainClientActivity.instance.finish();
            }
        } else {
            if (MainAgentActivity.instance != null) {
                MainAgentActivity.instance.finish();
            }
        }

    }

    /**
     * 跳转到主页面
     */
    private void toMainActivity() {
        finishIdentitySelected();
        // Marks the login as successful, opens the role's main screen, records the login type and
        // posts the login event before this screen finishes.
        InfoPrefs.setData("login", "login_success");
        if (userType == IHelperUtils.USER_TYPE_B) {
            IntentUtils.getIntance().intent(LoginActivity.this, MainAgentActivity.class, null);
        } else {
            IntentUtils.getIntance().intent(LoginActivity.this, MainClientActivity.class, null);
        }
        InfoPrefs.setIntData("user_login_type", userType);
        EventBusUtils.getIntance().onEventLoginOrOut(true);
        finish();
    }

    private boolean inputOfBtnClick() {
        return (lcilPhone.isInputNotNull() && lcilPass.isInputNotNull());
    }

    @Override
    public void onItemClickListener(View view, int position, Object item) {

        // Position and item are ignored; any edit just recomputes the button state, so a filled
        // phone with an empty password leaves submit disabled.
        btnSubmit.setEnabled(inputOfBtnClick());
    }

    /**
     * 微信登录
     */
    private void weichatLogin() {
        plat = ShareSDK.getPlatform(Wechat.NAME);
        // Results come back through this activity's onComplete, onError and onCancel;
        // showUser(null) asks for the authorizing user's own profile.
        plat.setPlatformActionListener(this);
        plat.SSOSetting(true);
        ShareSDK.setActivity(this);
        plat.showUser(null);
    }

    /**
     * 登录请求
     *
     * @throws Exception
     */
    private void requestLogin() throws Exception {
        String encryPhone = lcilPhone.getInputText();
        // Shows a tip dialog and returns if the phone fails RegexUtil.checkMobile or the password
        // is shorter than 6 characters, so no request is sent.
        if (!RegexUtil.checkMobile(encryPhone)) { //验证手机号
            TipDialog.show(this, getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        String encryPass = lcilPass.getInputText();
        if (encryPass.length() < 6) {
            TipDialog.show(this, getResources().getString(R.string.error_pass_msg), TipDialog.TYPE.ERROR);
            return;
        }
        LoginBody loginBody = new LoginBody();
        // Phone and password are each RSA-encrypted with the same embedded public key before they
        // are sent; encryption errors propagate to the click handler.
        loginBody.setAccount(RsaUtil.encrypt(encryPhone, RsaUtil.getPublicKey("MIGfMA0GCShAZUw0WHAUJNAIG1JZCZVZcDDRcNKADLLE/XwRFA2hbTMA5T9GR3HJG8zYFOD1FAvHFDWMsfEnnMElWmztUl7VrBQHIqj6GNCqXH8dej0qqQnyzUHTsmEdXs4dG1+BMxnrlhWqfgx4zCC7B2tFaW4mTh7+a+lrZj7pm5o466id3BL1WYG6876L7D4eUUcFgeHY31gjpsKUZAWT")));
        loginBody.setPassword(RsaUtil.encrypt(encryPass, RsaUtil.getPublicKey("MIGfMA0GCShAZUw0WHAUJNAIG1JZCZVZcDDRcNKADLLE/XwRFA2hbTMA5T9GR3HJG8zYFOD1FAvHFDWMsfEnnMElWmztUl7VrBQHIqj6GNCqXH8dej0qqQnyzUHTsmEdXs4dG1+BMxnrlhWqfgx4zCC7B2tFaW4mTh7+a+lrZj7pm5o466id3BL1WYG6876L7D4eUUcFgeHY31gjpsKUZAWT")));
        loginBody.setUserType(userType);
        mPresenter.requestLogin(loginBody);
    }


    /**
     * 跳转到微信登录绑定手机号
     */
    private void toWxLoginBindPhoneActivity() {
        finishIdentitySelected();
        // Passes the WeChat profile body under its class name, in the same bundle that still
        // carries user_type.
        bundle.putSerializable(WeiChatLoginBody.class.getName(), loginBody);
        IntentUtils.getIntance().intent(LoginActivity.this, WxLoginBindPhoneActivity.class, bundle);
    }


    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    @Override
    public void requestSuccess(Object obj) {
        ToastUtil.dismiss();
        tokenInfo = (TokenInfo) obj;
        // Writes a fixed user_pass marker, then stores the token info before toMainActivity
        // finishes this screen.
        InfoPrefs.setData("user_pass", "user_pass");
        setUserInfo();
        toMainActivity();
    }

    @Override
    public void requestFailure(String code, String message) {
        // Clears stored preference data through InfoPrefs.removeKey and shows the server's
        // message; the WeChat failure path does the same.
        InfoPrefs.removeKey();
        ToastUtil.errorDialog(this, message);
    }

    @Override
    public void requestWeichatLoginSuccess(Object obj) {
        ToastUtil.dismiss();
        // A null result goes to phone binding with the stored loginBody; a TokenInfo logs in like
        // requestSuccess, except that no user_pass marker is written.
        if (obj == null) {
            //跳转到微信登录绑定手机号
            toWxLoginBindPhoneActivity();
        } else {
            tokenInfo = (TokenInfo) obj;
            setUserInfo();
            //主页面
            toMainActivity();
        }

    }

    @Override
    public void requestWeichatLoginFailure(String code, String message) {
        InfoPrefs.removeKey();
        ToastUtil.errorDialog(this, message);

    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // SDK callbacks are posted to objectHander instead of being handled in place; removing any
        // pending message with the same code first means only the latest result of each kind is
        // handled. If initData has not run, the result is dropped.
        if (objectHander != null) {
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
            Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_SUCCESS);
            message.obj = hashMap;
            objectHander.sendMessage(message);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Logs the cause, then posts a failure message with no payload.
        LoggerUtils.e(TAG, "onError:" + throwable.getMessage());
        if (objectHander != null) {
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
            Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_FAILURE);
            objectHander.sendMessage(message);
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (objectHander != null) {
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
            Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_CANCLE);
            objectHander.sendMessage(message);
        }
    }

    @Override
    public void handlerSendMsg(int code, Object obj) {
        // 5: WeChat authorization complete, 6: error, 7: cancelled
        switch (code) {
            case IHelperUtils.HANDLER_LOGIN_SUCCESS:
                LoggerUtils.e(TAG, "onComplete");
                // The map is the profile ShareSDK returned: only unionid, nickname, headimgurl and
                // openid are copied into the body, the other listed keys are only logged, and
                // unknown keys are ignored.
                HashMap<String, Object> map = (HashMap<String, Object>) obj;
                if (map != null) {
                    loginBody = new WeiChatLoginBody();
                    // The user type goes into this body as a string, unlike the int used in
                    // LoginBody.
                    loginBody.setUserType(String.valueOf(userType));
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        LoggerUtils.e(TAG, "key:" + entry.getKey().toString() + ",value:" + entry.getValue().toString());
                        switch (entry.getKey().toString()) {
                            case "unionid":
                                LoggerUtils.d(TAG, "unionid");
                                loginBody.setUnionid(entry.getValue().toString());
                                break;
                            case "nickname":
                                LoggerUtils.d(TAG, "nickname");
                                loginBody.setUserName(entry.getValue().toString());
                                break;
                            case "headimgurl":
                                LoggerUtils.d(TAG, "headimgurl");
                                loginBody.setIcon(entry.getValue().toString());
                                break;
                            case "sex":
                                LoggerUtils.d(TAG, "sex");
                                break;
                            case "country":
                                LoggerUtils.d(TAG, "country");
                                break;
                            case "province":
                                LoggerUtils.d(TAG, "province");
                                break;
                            case "city":
                                LoggerUtils.d(TAG, "city");
                                break;
                            case "openid":
                                LoggerUtils.d(TAG, "openid");
                                openId = entry.getValue().toString();
                                loginBody.setOpenId(openId);
                                break;
                        }

                    }
                    // Sent only when a profile arrived; a null map skips the request but still
                    // clears the account.
                    mPresenter.requestWeichatLogin(loginBody);
                }
                // Every branch here ends by removing the platform account, so each WeChat tap
                // starts from a fresh authorization.
                removeAccount();
                break;
            case IHelperUtils.HANDLER_LOGIN_CANCLE:
                removeAccount();
                LoggerUtils.e(TAG, "onCancel");
                break;
            case IHelperUtils.HANDLER_LOGIN_FAILURE:
                LoggerUtils.e(TAG, "onError");
                removeAccount();
                break;
        }

    }

    /**
     * 移出用户登录信息
     */
    private void removeAccount() {
        // Does nothing if weichatLogin never ran; otherwise clears the stored authorization for
        // the WeChat platform.
        if (plat != null) {
            plat.removeAccount(true);
        }

    }
}
