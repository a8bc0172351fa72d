/*
 * Login screen that signs a user in with phone number and password or through WeChat
 * authorization, then stores the returned session data and opens the agent or client main screen.
 * The password path checks both inputs, RSA-encrypts them into a LoginBody and hands it to
 * LoginPresenter, which answers through requestSuccess or requestFailure. The WeChat path asks
 * ShareSDK for the user's profile. Its onComplete, onError and onCancel callbacks post messages to
 * an ObjectHander, and handlerSendMsg turns the profile into a WeiChatLoginBody for the presenter.
 * userType, read from preferences in init, picks the title, hints, request field and target main
 * screen, while tokenInfo carries the last presenter result to setUserInfo and the phone-binding
 * step.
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

public class LoginNewActivity extends BaseActivity<LoginPresenter> implements ILoginView, PlatformActionListener,
        IHandlerListener, OnAdapterItemListener {
    private static final String TAG = LoginNewActivity.class.getName();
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
     * Static handle to the live screen, set in initPresenter and cleared in destory only while it
     * still points at this instance, so a newer screen's handle is not wiped.
     */
    public static LoginNewActivity instance;
    private String openId;
    private TokenInfo tokenInfo;
    /**
     * Login role read from preferences in init; compared with USER_TYPE_B and USER_TYPE_C to pick
     * texts and the main screen, and sent with both kinds of login request.
     */
    private int userType;
    private ObjectHander objectHander;
    /**
     * Platform of the latest WeChat attempt, kept so removeAccount can clear its authorization
     * after each outcome.
     */
    private Platform plat;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void initPresenter() {
        // init reads user_login_type through InfoPrefs, so the preference file is opened before
        // the presenter is created and started.
        instance = this;
        StatusBarUtils.setStatusBarTransparent(this, false);
        InfoPrefs.init("jnb_sp_file", this);
        mPresenter = new LoginPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Any value other than USER_TYPE_C gets the agent title and hint here, while
        // toMainActivity sends only USER_TYPE_B to the agent screen.
        userType = InfoPrefs.getIntData("user_login_type");
        boolean isClientType = userType == IHelperUtils.USER_TYPE_C;
        tvLoginTitle.setText(isClientType ? getResources().getString(R.string.login_c_title) :
                getResources().getString(R.string.login_b_title));
        setBaseLayoutBgColor(Color.WHITE);
        setTvBaseTitle("");
        setBaseLayoutVisib(true, false);
        lcilPhone.setImageIcon(R.drawable.icon_login_input_phone);
        // Phone input is capped at 11 characters and the password at 12; requestLogin further
        // requires a valid mobile pattern and at least 6 password characters.
        lcilPhone.setInpputLength(11);
        lcilPhone.setInputHint(isClientType ? getResources().getString(R.string.login_hint_c) :
                getResources().getString(R.string.login_hint_b));
        lcilPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        lcilPass.setImageIcon(R.drawable.icon_login_input_pass);
        lcilPass.setInpputLength(12);
        lcilPass.setInputHint(getResources().getString(R.string.login_hint_pass));
        agreementLayout.setAgreement(getResources().getString(R.string.login_agreement_start));
        agreementLayout.setTextViewSize(11.0F);
    }

    @Override
    public void initData() {
        // The handler is created once and reused if initData runs again; its messages come back to
        // this activity in handlerSendMsg.
        if (objectHander == null) objectHander = new ObjectHander();
        objectHander.setHandlerListener(this);
    }

    @Override
    public void initListener() {
        // All four tappable views share one NoDoubleClickListener, which dispatches on the view
        // id.
        findViewById(R.id.tv_forget_pass).setOnClickListener(noDoubleClickListener);
        btnSubmit.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.ll_login_code).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.ll_login_weichat).setOnClickListener(noDoubleClickListener);
        // Both input layouts report back through onItemClickListener, which re-evaluates whether
        // submit is enabled.
        lcilPass.setItemListener(this);
        lcilPhone.setItemListener(this);
        setOnBaseBackListener(() -> onBackPressed());
        // Each agreement link opens the web view screen, titled with the matching string resource.
        agreementLayout.onAgreementUserListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                IntentUtils.getIntance().toWebViewActivity(LoginNewActivity.this, getResources().getString(R.string.login_agreement_user),
                        "https://m.agreement-host.example/pagesH5/agreement/index?type=1");
            }
        });
        agreementLayout.onAgreementPolicyListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                IntentUtils.getIntance().toWebViewActivity(LoginNewActivity.this, getResources().getString(R.string.login_agreement_privacy_policy),
                        "https://m.agreement-host.example/pagesH5/agreement/index?type=2");
            }
        });
    }


    private void setUserInfo() {
        // With no token yet, nothing is stored. Certification, phone and invite code are written
        // only when present, so an empty value never overwrites a stored one. The token is always
        // written and copied into JnbApp, and the user id becomes the push alias.
        if (tokenInfo == null) return;
        if (tokenInfo.getCertification() > 0) {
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

    private void finishIdentitySelected() {
        // Closes the role-picking screen if it still exists, so it is not left below the next
        // screen.
        if (IdentitySelectedActivity.instance != null) IdentitySelectedActivity.instance.finish();
    }

    private void toMainActivity() {
        finishIdentitySelected();
        // The login flag is stored before navigation, and the event bus is told of the login after
        // the main screen is started.
        InfoPrefs.setData("login", "login_success");
        if (userType == IHelperUtils.USER_TYPE_B)//B端agent==2 C端client==1
            IntentUtils.getIntance().intent(this, MainAgentActivity.class, null);
        else
            IntentUtils.getIntance().intent(this, MainClientActivity.class, null);
        EventBusUtils.getIntance().onEventLoginOrOut(true);
        // Finishing removes this screen, so going back from the main screen does not return to
        // login.
        finish();
    }

    private boolean inputOfBtnClick() {
        return lcilPhone.isInputNotNull() && lcilPass.isInputNotNull();
    }

    @Override
    public void onItemClickListener(View view, int position, Object obj) {
        // Submit is enabled only while both fields hold text; for example, phone filled and
        // password empty gives false.
        btnSubmit.setEnabled(inputOfBtnClick());
    }

    private void weichatLogin() {
        plat = ShareSDK.getPlatform(Wechat.NAME);//微信登录
        // Results come back to this activity through onComplete, onError and onCancel.
        plat.setPlatformActionListener(this);
        plat.SSOSetting(true);
        ShareSDK.setActivity(this);
        plat.showUser(null);// 平台下所有的用户帐号信息执行授权登录；plat.authorize()单独授权；
    }

    /**
     * Validation comes before any request. A phone failing RegexUtil.checkMobile, or a password
     * shorter than 6 characters, shows an error tip and sends nothing. Both values are encrypted
     * with the same embedded public key. Any exception from encryption propagates to the click
     * handler, which shows a generic error dialog.
     */
    private void requestLogin() throws Exception {
        LoginBody body = new LoginBody();
        String phone = lcilPhone.getInputText();
        if (!RegexUtil.checkMobile(phone)) {
            TipDialog.show(this, getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        String pass = lcilPass.getInputText();
        if (pass.length() < 6) {
            TipDialog.show(this, getResources().getString(R.string.error_pass_msg), TipDialog.TYPE.ERROR);
            return;
        }
        body.setAccount(RsaUtil.encrypt(phone, RsaUtil.getPublicKey("MIGfMA0GCShAZUw0WHAUJNAIG1JZCZVZcDDRcNKADLLE/XwRFA2hbTMA5T9GR3HJG8zYFOD1FAvHFDWMsfEnnMElWmztUl7VrBQHIqj6GNCqXH8dej0qqQnyzUHTsmEdXs4dG1+BMxnrlhWqfgx4zCC7B2tFaW4mTh7+a+lrZj7pm5o466id3BL1WYG6876L7D4eUUcFgeHY31gjpsKUZAWT")));
        body.setPassword(RsaUtil.encrypt(pass, RsaUtil.getPublicKey("MIGfMA0GCShAZUw0WHAUJNAIG1JZCZVZcDDRcNKADLLE/XwRFA2hbTMA5T9GR3HJG8zYFOD1FAvHFDWMsfEnnMElWmztUl7VrBQHIqj6GNCqXH8dej0qqQnyzUHTsmEdXs4dG1+BMxnrlhWqfgx4zCC7B2tFaW4mTh7+a+lrZj7pm5o466id3BL1WYG6876L7D4eUUcFgeHY31gjpsKUZAWT")));
        body.setUserType(userType);
        mPresenter.requestLogin(body);
    }

    //去绑定微信登录手机号码
    private void toWxLoginBindPhoneActivity() {
        finishIdentitySelected();
        // bundle belongs to BaseActivity; the whole TokenInfo travels with it. This screen is not
        // finished here.
        bundle.putSerializable(TokenInfo.class.getName(), tokenInfo);
        IntentUtils.getIntance().intent(this, WxLoginBindPhoneActivity.class, bundle);
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    @Override
    public void requestSuccess(Object data) {
        ToastUtil.dismiss();
        // The cast expects the presenter to pass a TokenInfo; any other type throws
        // ClassCastException.
        tokenInfo = (TokenInfo) data;
        // A fixed marker is written under user_pass before the session data is stored.
        InfoPrefs.setData("user_pass", "user_pass");
        setUserInfo();
        toMainActivity();
    }

    @Override
    public void requestFailure(String code, String msg) {
        // The InfoPrefs removeKey call runs before the error dialog; which keys it clears is
        // decided inside InfoPrefs.
        InfoPrefs.removeKey();
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestWeichatLoginSuccess(Object data) {
        ToastUtil.dismiss();
        // On either binding path setUserInfo is not called here, so this screen stores no token or
        // user id for that case.
        tokenInfo = (TokenInfo) data;
        // No phone, or an agent with no invitation code, goes to phone binding. As with password
        // login, setUserInfo runs before the main screen opens.
        if (TextUtils.isEmpty(tokenInfo.getPhone()))
            toWxLoginBindPhoneActivity();
        else {
            if (userType == IHelperUtils.USER_TYPE_B && TextUtils.isEmpty(tokenInfo.getInvCode())) {//B端 userType 2  C端1
                toWxLoginBindPhoneActivity();
            } else {
                setUserInfo();
                toMainActivity();
            }
        }
    }

    @Override
    public void requestWeichatLoginFailure(String code, String msg) {
        InfoPrefs.removeKey();
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    protected void destory() {
        // Only clears the static handle when it still refers to this instance.
        if (instance == this) instance = null;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Forwards the profile map through the handler, so handlerSendMsg processes it on the
        // handler's thread. A pending success message is dropped first, so only the latest result
        // is handled. Nothing is sent if initData never created the handler.
        if (objectHander != null) {
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
            Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_SUCCESS);
            message.obj = hashMap;
            objectHander.sendMessage(message);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LoggerUtils.e(TAG, "onError:" + throwable.getMessage());
        if (objectHander != null) {
            // Same hand-off as onComplete, without a payload; only the latest failure message is
            // kept.
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
            Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_FAILURE);
            objectHander.sendMessage(message);
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (objectHander != null) {
            // Cancellation goes through the handler the same way, so the platform account is
            // cleared in handlerSendMsg.
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
            Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_CANCLE);
            objectHander.sendMessage(message);
        }
    }

    @Override
    public void handlerSendMsg(int what, Object obj2) {
        switch (what) {
            case IHelperUtils.HANDLER_LOGIN_SUCCESS: {
                LoggerUtils.e(TAG, "onComplete");
                HashMap<String, Object> userInfo = (HashMap<String, Object>) obj2;
                if (userInfo != null) {
                    WeiChatLoginBody body = new WeiChatLoginBody();
                    // Unlike LoginBody, this body takes the role as a string, for example 2
                    // becomes "2".
                    body.setUserType(String.valueOf(userType));
                    // unionid, nickname, headimgurl and openid are copied into the body. sex,
                    // country, province and city are only logged, and other keys are ignored. A
                    // null key or value throws on toString.
                    for (Map.Entry<String, Object> entry : userInfo.entrySet()) {
                        LoggerUtils.e(TAG, "key:" + entry.getKey().toString() + ",value:" + entry.getValue().toString());
                        switch (entry.getKey().toString()) {
                            case "unionid":
                                LoggerUtils.d(TAG, "unionid");
                                body.setUnionid(entry.getValue().toString());
                                break;
                            case "nickname":
                                LoggerUtils.d(TAG, "nickname");
                                body.setUserName(entry.getValue().toString());
                                break;
                            case "headimgurl":
                                LoggerUtils.d(TAG, "headimgurl");
                                body.setIcon(entry.getValue().toString());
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
                                // openid is also kept in the openId field as well as in the
                                // request.
                                openId = entry.getValue().toString();
                                body.setOpenId(openId);
                                break;
                            default:
                                break;
                        }
                    }
                    mPresenter.requestWeichatLogin(body);
                }
                // Authorization is cleared after every success, including a null profile map, as
                // well as after failure and cancel.
                removeAccount();
            }
            break;
            case IHelperUtils.HANDLER_LOGIN_FAILURE: {
                LoggerUtils.e(TAG, "onError");
                removeAccount();
            }
            break;
            case IHelperUtils.HANDLER_LOGIN_CANCLE: {
                removeAccount();
                LoggerUtils.e(TAG, "onCancel");
            }
            break;
        }
    }

    private void removeAccount() {
        // Does nothing when WeChat login was never started.
        if (plat != null) plat.removeAccount(true);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_forget_pass:
                    IntentUtils.getIntance().intent(LoginNewActivity.this, ForgetPassActivity.class, null);
                    break;
                case R.id.tv_login_submit:
                    try {
                        // requestLogin declares Exception because of the encryption step; any
                        // failure ends in a generic error dialog.
                        requestLogin();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.errorDialog(LoginNewActivity.this, "登录异常");
                    }
                    break;
                case R.id.ll_login_code:
                    // This reuses the same BaseActivity bundle as the WeChat binding path, so keys
                    // put there earlier remain in it.
                    bundle.putInt("user_type", userType);
                    IntentUtils.getIntance().intent(LoginNewActivity.this, CodeActivity.class, bundle);
                    break;
                case R.id.ll_login_weichat:
                    weichatLogin();
                    break;
            }
        }
    };

}
