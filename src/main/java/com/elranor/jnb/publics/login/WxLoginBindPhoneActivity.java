/*
 * Completes a login by binding a phone number to the login body that arrives in the intent extras,
 * together with a user role. The user asks for an SMS code, and the presenter reports the result
 * through requestSuccess, which stores an SmsInfo, enables one of two submit buttons and prefills
 * or unlocks the invite code. Either button runs request(), which validates the form, writes
 * phone, invite code and an RSA-encrypted optional password into the body, and sends it. On
 * success the token and user id go to the app and preferences, other login and main screens are
 * closed, and the role's main screen opens.
 */
package com.elranor.jnb.publics.login;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.elranor.jnb.JnbApp;
import com.elranor.jnb.MainAgentActivity;
import com.elranor.jnb.MainClientActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.bean.TokenInfo;
import com.elranor.jnb.publics.mvp.presenter.WxLoginBindPhonePresenter;
import com.elranor.jnb.publics.mvp.view.IWxLoginBindPhoneView;
import com.elranor.jnb.publics.net.body.WeiChatLoginBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.RsaUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.TimerCount;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.LoginAgreementLayout;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.mob.pushsdk.MobPush;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the callbacks of IWxLoginBindPhoneView that the presenter reports to: SMS sending
 * through requestSuccess/requestFailure, and the bind call through
 * requestWeichatLoginSuccess/Failure.
 */
public class WxLoginBindPhoneActivity extends BaseActivity<WxLoginBindPhonePresenter> implements IWxLoginBindPhoneView {
    
    private static final String TAG = WxLoginBindPhoneActivity.class.getName();
    
    @BindView(R.id.acet_wx_phone) AppCompatEditText acetPhone;
    @BindView(R.id.acet_wx_code) AppCompatEditText acetlCode;
    @BindView(R.id.acet_wx_invcode) AppCompatEditText acetInvcode;
    @BindView(R.id.acet_wx_pass) AppCompatEditText acetPass;
    @BindView(R.id.acet_wx_pass_confirm) AppCompatEditText acetConfirm;
    @BindView(R.id.lal_login) LoginAgreementLayout agreementLayout;
    @BindView(R.id.tv_wx_bind_code) TextView tvCode;
    @BindView(R.id.btn_wx_bind_submit) Button btnSubmit;
    @BindView(R.id.btn_wx_bind_or) Button btnOr;
    
    /**
     * Stays null until an SMS request succeeds; request() refuses to submit while it is null,
     * unless tokenInfo already carries a phone.
     */
    private SmsInfo smsInfo;
    private TimerCount timer;
    /**
     * Set only by a successful bind call; a non-empty phone on it also waives the SMS and
     * code-length checks in request().
     */
    private TokenInfo tokenInfo;
    /**
     * Read from the extras in init; request() fills this same object and hands it to the
     * presenter.
     */
    private WeiChatLoginBody loginBody;
    /**
     * Overwritten in init from the "user_type" extra, which reads as 0 if the key is absent; type
     * B requires an invite code and is routed to MainAgentActivity.
     */
    private int userType = IHelperUtils.USER_TYPE_C;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        InfoPrefs.init("jnb_sp_file", this);

        // init() reads user_type and the login body from this bundle, so it is assigned before the
        // presenter is created.
        bundle = getIntent().getExtras();
        
        mPresenter = new WxLoginBindPhonePresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        if (timer != null) timer.onFinish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wx_login_bind_phone;
    }

    @Override
    public void init() {
        // Prefs are set up again here; the role comes with the extras, as LoginActivity passes it.
        InfoPrefs.init("jnb_sp_file", this);
        
        setTvBaseTitle("还差一步，完成创建");

        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, true);
        setBaseLineHide(false);

        userType = bundle.getInt("user_type");
        loginBody = (WeiChatLoginBody) bundle.getSerializable(WeiChatLoginBody.class.getName());
        agreementLayout.setAgreement(getResources().getString(R.string.login_agreement_wx_bind));
        agreementLayout.setTextViewSize(10);
    }

    @Override
    public void initData() {
        if (timer == null) {
            // 60000 ms total with 1000 ms ticks gives a 60-step countdown on tvCode; the null
            // check keeps one timer if initData runs again.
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
        
        // Both buttons run the same request(); which one is enabled is decided in requestSuccess.
        // Exceptions, such as ones from the RSA step, are only printed, so the user sees no
        // dialog.
        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                try {
                    request();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        
        btnOr.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                try {
                    request();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        
        // Both agreement links open a web view whose title comes from string resources; the two
        // URLs differ only in the type parameter.
        agreementLayout.onAgreementUserListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                IntentUtils.getIntance().toWebViewActivity(WxLoginBindPhoneActivity.this, getResources().getString(R.string.login_agreement_user),"https://m.payment-portal.example/pagesH5/agreement/index?type=1");
            }
        });
        agreementLayout.onAgreementPolicyListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                IntentUtils.getIntance().toWebViewActivity(WxLoginBindPhoneActivity.this, getResources().getString(R.string.login_agreement_privacy_policy),"https://m.payment-portal.example/pagesH5/agreement/index?type=2");
            }
        });
    }
    
    /**
     * 请求获取短信验证码
     */
    private void requestSmsCode() {
        String phone = RegexUtil.textToString(acetPhone);

        // An invalid number shows an error and returns before the countdown starts.
        if(!RegexUtil.checkMobile(phone)) {
            TipDialog.show(this, getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        
        // The countdown starts before the request is sent, so it runs even if sending then fails.
        if(timer !=null) timer.start();
        Map map = new HashMap<>();
        // The SMS request is a raw map with the login SMS type and the phone number.
        map.put("type", IHelperUtils.SMS_TYPE_LOGIN);
        map.put("phone", phone);
        mPresenter.requestSmsSend(map);
    }


    /**
     * 提交手机号绑定请求
     */
    private void request() throws Exception {
        
        /* 判断是否获取过验证 */
        if(null == smsInfo && (tokenInfo == null || TextUtils.isEmpty(tokenInfo.getPhone()))) {
            TipDialog.show(this, getResources().getString(R.string.error_get_sms_msg), TipDialog.TYPE.ERROR);
            return;
        }

        /* 判断是否输入了需要的信息 */
        String phone = RegexUtil.textToString(acetPhone);
        // The phone is checked again at submit time, since it may have been edited after the code
        // was sent.
        if(!RegexUtil.checkMobile(phone)) {
            TipDialog.show(this, getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }

        // Only the length is checked: "12345" is rejected and any six or more characters pass; the
        // check is skipped when tokenInfo has a phone.
        if(RegexUtil.textToString(acetlCode).length() < 6 && (tokenInfo == null || TextUtils.isEmpty(tokenInfo.getPhone()))) { /* 验证码 */
            TipDialog.show(this, getResources().getString(R.string.error_code_msg), TipDialog.TYPE.ERROR);
            return;
        }

        String invCode = RegexUtil.textToString(acetInvcode);
        // An invite code is required only for USER_TYPE_B; other roles may leave it empty.
        if (userType == IHelperUtils.USER_TYPE_B && TextUtils.isEmpty(invCode)) {
            TipDialog.show(this, getResources().getString(R.string.error_incode_msg), TipDialog.TYPE.ERROR);
            return;
        }
        
        String pass = RegexUtil.textToString(acetPass);
        String confirm = RegexUtil.textToString(acetConfirm);
        
        // The password is optional: length and match checks apply when either field is
        // filled.
        boolean isPass = !TextUtils.isEmpty(pass) || !TextUtils.isEmpty(confirm) ? true : false;
        // Example: pass empty and confirm "abcdef" gives isPass true and length 0, so the length
        // error shows; pass "abc" is rejected the same way.
        if (isPass && pass.length() < 6) {
            TipDialog.show(this, getResources().getString(R.string.error_pass_msg), TipDialog.TYPE.ERROR);
            return;
        }

        // Reached only with a pass of at least six characters, so this compares the two fields
        // exactly, case included.
        if(isPass && !pass.equals(confirm)) { /* 密码 */
            TipDialog.show(this, getResources().getString(R.string.error_confirm_msg), TipDialog.TYPE.ERROR);
            return;
        }

        loginBody.setPhone(phone);
        // For roles other than B this may be an empty string.
        loginBody.setInvCode(invCode);
        // The checked password from the first field is what gets encrypted and sent.
        if (isPass) loginBody.setPassword(RsaUtil.encrypt(pass, RsaUtil.getPublicKey("MIGfMA0GCShAZUw0WHAUJNAIG1JZCZVZcDDRcNKADLLE/XwRFA2hbTMA5T9GR3HJG8zYFOD1FAvHFDWMsfEnnMElWmztUl7VrBQHIqj6GNCqXH8dej0qqQnyzUHTsmEdXs4dG1+BMxnrlhWqfgx4zCC7B2tFaW4mTh7+a+lrZj7pm5o466id3BL1WYG6876L7D4eUUcFgeHY31gjpsKUZAWT")));
        // The result returns through requestWeichatLoginSuccess or requestWeichatLoginFailure.
        mPresenter.requestWeichatLogin(loginBody);
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }
    
    @Override
    public void requestSuccess(Object obj) {
        // Assumes the presenter delivers an SmsInfo here, the result of requestSmsSend.
        smsInfo = (SmsInfo) obj;
        LoggerUtils.e(TAG, "SmsInfo:" + smsInfo.getSmsKey());

        // isExist() true enables btnOr and disables btnSubmit, false does the reverse, so exactly
        // one submit button is usable after each SMS result.
        btnSubmit.setEnabled(!smsInfo.isExist());
        btnOr.setEnabled(smsInfo.isExist());
        
        // A server-supplied invite code is filled in and locked; otherwise the field is cleared
        // and unlocked, undoing a code prefilled by an earlier request.
        if (!TextUtils.isEmpty(smsInfo.getInvCode())) {
            acetInvcode.setText(smsInfo.getInvCode());
            acetInvcode.setEnabled(false);
        }else {
            acetInvcode.setText("");
            acetInvcode.setEnabled(true);
        }
        ToastUtil.show(getApplicationContext(), getResources().getString(R.string.register_code_send_success));
    }

    @Override
    public void requestFailure(String code, String msg) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void requestWeichatLoginSuccess(Object obj) {
        ToastUtil.dismiss();
        // Stored before setUserInfo runs, because that method reads token, phone, invite code and
        // cert from it.
        tokenInfo = (TokenInfo) obj;
        
        JnbApp.getInstance().setUserToken(tokenInfo.getToken());
        JnbApp.getInstance().setUserId(tokenInfo.getUserId());
        // Preferences are written before navigating, so the next screen sees the logged-in state.
        setUserInfo();
        toMainActivity();
    }

    @Override
    public void requestWeichatLoginFailure(String code, String msg) {
        InfoPrefs.removeKey();
        ToastUtil.errorDialog(this, msg);
    }

    private void toMainActivity() {
        ToastUtil.successDialog(this, "绑定成功");

        // Any open login screen is finished. For role B the client main screen is closed and the
        // agent one opened; for every other role the reverse.
        if (LoginActivity.instance != null) LoginActivity.instance.finish();
        if (userType == IHelperUtils.USER_TYPE_B) {
            if (MainClientActivity.instance != null) MainClientActivity.instance.finish();
        }else {
            if (MainAgentActivity.instance != null) MainAgentActivity.instance.finish();
        }
        if (userType == IHelperUtils.USER_TYPE_B) IntentUtils.getIntance().intent(this, MainAgentActivity.class, null);
        else IntentUtils.getIntance().intent(this, MainClientActivity.class, null);

        // Announces the login to listeners before this screen finishes itself.
        EventBusUtils.getIntance().onEventLoginOrOut(true);
        finish();
    }

    private void setUserInfo() {
        // Stored so that the splash screen opens this role's main screen next time.
        InfoPrefs.setIntData("user_login_type", userType);
        InfoPrefs.setData("login", "login_success");
        
        if (tokenInfo != null) {
            // A cert above 0 records the auth-success string; phone and invite code are stored
            // only when non-empty, so earlier values are not overwritten by blanks.
            if (tokenInfo.getCert() > 0) InfoPrefs.setData("cid_auth_success", getResources().getString(R.string.auth_success));
            if (!TextUtils.isEmpty(tokenInfo.getPhone())) InfoPrefs.setData("user_phone", tokenInfo.getPhone());
            if (!TextUtils.isEmpty(tokenInfo.getInvCode())) InfoPrefs.setData("invCode", tokenInfo.getInvCode());
            InfoPrefs.setData("token", tokenInfo.getToken());
            // Push messages are then addressed by the user id.
            MobPush.setAlias(tokenInfo.getUserId());
        }
    }
}
