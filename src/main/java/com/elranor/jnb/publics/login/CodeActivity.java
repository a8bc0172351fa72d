/*
 * Logs a client or an agent in with a phone number and an SMS code. The send button checks the
 * phone, starts the countdown and asks the presenter for a code. The reply arrives in
 * requestSuccess and fills smsInfo, which requestCodeLogin needs before it builds the encrypted
 * body. A login reply reaches requestCodeLoginSuccess, which saves the token data through
 * setUserInfo and then switches screens in toMainActivity. The submit button follows whether both
 * inputs hold text.
 */
package com.elranor.jnb.publics.login;

import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.MainAgentActivity;
import com.elranor.jnb.MainClientActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.bean.TokenInfo;
import com.elranor.jnb.publics.mvp.presenter.CodeLoginPresenter;
import com.elranor.jnb.publics.mvp.view.ICodeLoginView;
import com.elranor.jnb.publics.net.body.CodeLoginBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.RsaUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.TimerCount;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.LoginChildInputLayout;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.kongzue.dialog.v3.TipDialog;
import com.mob.pushsdk.MobPush;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码登录: phone and SMS code for the role given as user_type (1 client, 2 agent); on success
 * the same storing and main-screen switch as a password login.
 */
public class CodeActivity extends BaseActivity<CodeLoginPresenter> implements ICodeLoginView, OnAdapterItemListener {

    @BindView(R.id.lcil_code_phone)
    LoginChildInputLayout lcilPhone;
    @BindView(R.id.lcil_code_code)
    LoginChildInputLayout lcilCode;
    @BindView(R.id.tv_code_send)
    TextView tvCode;
    @BindView(R.id.btn_code_submit)
    Button btnSubmit;
    /**
     * Role passed in by the caller as user_type. It defaults to 0 when the extra is missing, and 0
     * then takes the client branches below.
     */
    private int userType;
    /**
     * Single countdown shared by send and teardown. initData creates it, and destory ends it.
     */
    private TimerCount timer;
    /**
     * Set by the SMS-send reply; its key goes with the code, so login waits for it.
     */
    private SmsInfo smsInfo;
    /**
     * Last successful login reply. setUserInfo reads it right after it is assigned.
     */
    private TokenInfo tokenInfo;

    /**
     * InfoPrefs is set up here, before any callback writes to it from setUserInfo or
     * toMainActivity.
     */
    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        InfoPrefs.init("jnb_sp_file", this);
        mPresenter = new CodeLoginPresenter(this);
        mPresenter.init();
    }

    /**
     * Ends the countdown when the screen is torn down, so it does not keep ticking on a closed
     * screen.
     */
    @Override
    protected void destory() {
        if (timer != null) {
            timer.onFinish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_code_login;
    }

    @Override
    public void init() {
        userType = getIntent().getIntExtra("user_type", 0);
        setBaseLayoutBgColor(Color.WHITE);
        setTvBaseTitle("验证码登录");
        setBaseLayoutVisib(true, false);
        lcilPhone.setImageIcon(R.drawable.icon_login_phone);
        lcilPhone.setInpputLength(11);
        // The hint text depends on the role: the client string for USER_TYPE_C, and the other
        // string for any other value.
        lcilPhone.setInputHint(userType == IHelperUtils.USER_TYPE_C ? getResources().getString(R.string.login_hint_c) : getResources().getString(R.string.login_hint_b));
        lcilPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        lcilCode.setImageIcon(R.drawable.icon_login_code);
        lcilCode.setInpputLength(6);
        lcilCode.setInputHint(getResources().getString(R.string.login_hint_code));
        lcilCode.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void initData() {
        if (timer == null) {
            // 60000 ms total with 1000 ms ticks gives 60 steps on tvCode before the send text
            // resets.
            timer = new TimerCount(60000, 1000, tvCode);
            timer.setTxt(getResources().getString(R.string.forget_code_reset));
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        tvCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                requestSmsCode();
            }
        });
        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Encryption or body building may throw. Any exception ends here with a generic
                // error dialog instead of crashing.
                try {
                    requestCodeLogin();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.errorDialog(CodeActivity.this, "登录异常");
                }
            }
        });
        lcilPhone.setItemListener(this);
        lcilCode.setItemListener(this);
    }

    /**
     * The input layouts call this as their text changes. Submit is enabled only when both fields
     * are non-empty.
     */
    @Override
    public void onItemClickListener(View view, int position, Object item) {
        btnSubmit.setEnabled(lcilPhone.isInputNotNull() && lcilCode.isInputNotNull());
    }

    /**
     * 获取验证码; the countdown starts before the request, as on the other SMS screens.
     */
    private void requestSmsCode() {
        String phone = lcilPhone.getInputText();
        if (!RegexUtil.checkMobile(phone)) {
            TipDialog.show(this, getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        // Null only if initData did not run. In that case the request is still sent, but there is
        // no countdown.
        if (timer != null) timer.start();
        Map<String, String> map = new HashMap<>();
        // The SMS type tells the server which flow the code belongs to. The forgot-password screen
        // sends a different type.
        map.put("type", IHelperUtils.SMS_TYPE_LOGIN);
        map.put("phone", phone);
        mPresenter.requestSmsSend(map);
    }

    /**
     * 验证码登录请求; the phone is RSA-encrypted with the same key as the password login.
     */
    private void requestCodeLogin() throws Exception {
        // Login needs the smsKey from a successful send. Without one the user is told to get a
        // code first.
        if (smsInfo == null) {
            TipDialog.show(this, getResources().getString(R.string.error_get_sms_msg), TipDialog.TYPE.ERROR);
            return;
        }
        String phone = lcilPhone.getInputText();
        if (!RegexUtil.checkMobile(phone)) {
            TipDialog.show(this, getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        String code = lcilCode.getInputText();
        // Rejects codes shorter than 6 characters, e.g. "12345".
        if (code.length() < 6) {
            TipDialog.show(this, getResources().getString(R.string.error_code_msg), TipDialog.TYPE.ERROR);
            return;
        }
        CodeLoginBody body = new CodeLoginBody();
        body.setAccount(RsaUtil.encrypt(phone, RsaUtil.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMRPHN/VmEGI5jnDWQ4O5EI3IFU9qPVDH6RGpDNSTSupSwhHGzDwwhVv3DgPNBDdy4IXAhUF2qvb8lbVyxhRRKqkRiIa3eT2+RYgomtjGdcdv3eVD9G6wQyH1fWi4+v+tvRd4ws5v824xj1BK9YQH5577E6P4kZYyEbnXD18kxawIDAQAB")));
        body.setSmsCode(code);
        // The key from the send reply ties this code to that send. A second send replaces smsInfo,
        // so only the latest key is used.
        body.setSmsKey(smsInfo.getSmsKey());
        body.setUserType(userType);
        mPresenter.requestCodeLogin(body);
    }

    /**
     * 存储基本信息, as LoginActivity does.
     */
    private void setUserInfo() {
        // Nothing is stored when the reply is null.
        if (tokenInfo != null) {
            if (tokenInfo.getCert() > 0) {
                InfoPrefs.setData("cid_auth_success", getResources().getString(R.string.auth_success));
            }
            // Phone and invite code are written only when non-empty, so earlier saved values stay
            // if the reply leaves them blank.
            if (!TextUtils.isEmpty(tokenInfo.getPhone())) {
                InfoPrefs.setData("user_phone", tokenInfo.getPhone());
            }
            if (!TextUtils.isEmpty(tokenInfo.getInvCode())) {
                InfoPrefs.setData("invCode", tokenInfo.getInvCode());
            }
            // The token is saved to prefs and also handed to the app instance. userId is set as
            // the push alias so pushes reach this account.
            InfoPrefs.setData("token", tokenInfo.getToken());
            MobPush.setAlias(tokenInfo.getUserId());
            JnbApp.getInstance().setUserToken(tokenInfo.getToken());
            JnbApp.getInstance().setUserId(tokenInfo.getUserId());
        }
    }

    /**
     * 跳转到主页面: closes role choice, the login screen below this one and the other role's main
     * screen, then opens the main screen of userType.
     */
    private void toMainActivity() {
        // Closes the role-choice and password-login screens through their static instances, so
        // back does not return to them after login.
        if (IdentitySelectedActivity.instance != null) IdentitySelectedActivity.instance.finish();
        if (LoginActivity.instance != null) LoginActivity.instance.finish();
        // An agent login closes any open client main screen, and the other roles close any agent
        // main screen, so only one role's main screen remains.
        if (userType == IHelperUtils.USER_TYPE_B) {
            if (MainClientActivity.instance != null) MainClientActivity.instance.finish();
        } else {
            if (MainAgentActivity.instance != null) MainAgentActivity.instance.finish();
        }
        // The logged-in flag and role are written to prefs, and the login event is posted, before
        // this screen finishes.
        InfoPrefs.setData("login", "login_success");
        if (userType == IHelperUtils.USER_TYPE_B) {
            IntentUtils.getIntance().intent(this, MainAgentActivity.class, null);
        } else {
            IntentUtils.getIntance().intent(this, MainClientActivity.class, null);
        }
        InfoPrefs.setIntData("user_login_type", userType);
        EventBusUtils.getIntance().onEventLoginOrOut(true);
        finish();
    }

    @Override
    public void requestLoading(String msg) {
        ToastUtil.showDialog(this, msg);
    }

    @Override
    public void requestSuccess(Object data) {
        // The SMS-send reply.
        smsInfo = (SmsInfo) data;
        ToastUtil.show(getApplicationContext(), getResources().getString(R.string.register_code_send_success));
    }

    @Override
    public void requestFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    /**
     * The loading dialog is dismissed first, then storing runs before navigation, so the main
     * screen finds the token already saved.
     */
    @Override
    public void requestCodeLoginSuccess(Object data) {
        ToastUtil.dismiss();
        tokenInfo = (TokenInfo) data;
        setUserInfo();
        toMainActivity();
    }

    @Override
    public void requestCodeLoginFailure(String code, String msg) {
        // Calls InfoPrefs.removeKey before the error is shown, so a failed login does not continue
        // on data saved by an earlier session.
        InfoPrefs.removeKey();
        ToastUtil.errorDialog(this, msg);
    }
}
