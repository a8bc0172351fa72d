/*
 * Resets a forgotten password with a phone number, an SMS code and the new password entered twice.
 * The send button checks the phone, starts the countdown and requests a code. The reply fills
 * smsInfo in requestSuccess, and requestFindPass needs it before it validates every input in order
 * and submits an encrypted body. Success shows a tip and closes the screen when the tip is
 * dismissed, and failure shows the server message. Submit is enabled only while all four fields
 * hold text.
 */
package com.elranor.jnb.publics.login;

import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.mvp.presenter.ForgetPassPresenter;
import com.elranor.jnb.publics.mvp.view.IForgetPassView;
import com.elranor.jnb.publics.net.body.ForgetPassBody;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.RsaUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.TimerCount;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.LoginChildInputLayout;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码: phone, SMS code and the new password twice; on success a tip, then the screen closes.
 */
public class ForgetPassActivity extends BaseActivity<ForgetPassPresenter> implements IForgetPassView, OnAdapterItemListener {

    /**
     * Four inputs: phone, code, new password and confirmation. All four feed the enable check and
     * the validation in requestFindPass.
     */
    @BindView(R.id.lcil_forget_phone)
    LoginChildInputLayout lcilPhone;
    @BindView(R.id.lcil_forget_code)
    LoginChildInputLayout lcilCode;
    @BindView(R.id.lcil_forget_pass)
    LoginChildInputLayout lcilPass;
    @BindView(R.id.lcil_forget_pass_confirm)
    LoginChildInputLayout lcilConfirm;
    @BindView(R.id.tv_forget_code)
    TextView tvCode;
    @BindView(R.id.btn_forget_submit)
    Button btnSubmit;
    /**
     * Shared countdown. initData creates it, requestSmsCode starts it, and destory ends it.
     */
    private TimerCount timer;
    /**
     * Set by the SMS-send reply; its key goes with the code, so submitting waits for it.
     */
    private SmsInfo smsInfo;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new ForgetPassPresenter(this);
        mPresenter.init();
    }

    /**
     * Ends any running countdown when the screen is torn down.
     */
    @Override
    protected void destory() {
        if (timer != null) {
            timer.onFinish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public void init() {
        setBaseLayoutBgColor(Color.WHITE);
        setTvBaseTitle("忘记密码");
        setBaseLayoutVisib(true, false);
        lcilPhone.setImageIcon(R.drawable.icon_login_phone);
        // The phone is limited to 11 characters, the code to 6, and both password fields to 12.
        lcilPhone.setInpputLength(11);
        lcilPhone.setInputHint(getResources().getString(R.string.login_hint_phone));
        lcilPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        lcilCode.setImageIcon(R.drawable.icon_login_code);
        lcilCode.setInpputLength(6);
        lcilCode.setInputHint(getResources().getString(R.string.login_hint_code));
        lcilCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        lcilPass.setImageIcon(R.drawable.icon_login_pass);
        lcilPass.setInpputLength(12);
        lcilPass.setInputHint(getResources().getString(R.string.login_hint_pass));
        lcilConfirm.setImageIcon(R.drawable.icon_login_pass);
        lcilConfirm.setInpputLength(12);
        lcilConfirm.setInputHint(getResources().getString(R.string.login_hint_confirm));
    }

    @Override
    public void initData() {
        if (timer == null) {
            // 60000 ms in 1000 ms steps: 60 ticks before the send text resets.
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
                // An exception thrown while encrypting or building the body shows a generic submit
                // error instead of crashing.
                try {
                    requestFindPass();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.errorDialog(ForgetPassActivity.this, "提交异常");
                }
            }
        });
        lcilPhone.setItemListener(this);
        lcilCode.setItemListener(this);
        lcilPass.setItemListener(this);
        lcilConfirm.setItemListener(this);
    }

    /**
     * The inputs call this as their text changes. Submit stays disabled until phone, code,
     * password and confirmation are all non-empty.
     */
    @Override
    public void onItemClickListener(View view, int position, Object item) {
        btnSubmit.setEnabled(lcilPhone.isInputNotNull() && lcilCode.isInputNotNull()
                && lcilPass.isInputNotNull() && lcilConfirm.isInputNotNull());
    }

    /**
     * The phone is checked before the countdown starts, so a bad number neither locks the button
     * nor reaches the server.
     */
    private void requestSmsCode() {
        String phone = lcilPhone.getInputText();
        if (!RegexUtil.checkMobile(phone)) {
            TipDialog.show(this, getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        if (timer != null) timer.start();
        Map<String, String> map = new HashMap<>();
        // Uses the password-change SMS type, which differs from the login type, so the code is
        // issued for this flow.
        map.put("type", IHelperUtils.SMS_TYPE_MDPASS);
        map.put("phone", phone);
        mPresenter.requestSmsSend(map);
    }

    /**
     * Builds the body as SettingPassPopoup does: phone and new password RSA-encrypted, the code and
     * key plain.
     */
    private void requestFindPass() throws Exception {
        // Inputs are checked in this order: an SMS key exists, the phone, the code, the password
        // length, then the match. The first failure shows its tip and stops.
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
        String pass = lcilPass.getInputText();
        // Length must be 6 to 12 inclusive: "abc12" (5) fails, "abcdef" (6) passes, and 13
        // characters fail.
        if (pass.length() < 6 || pass.length() > 12) {
            TipDialog.show(this, getResources().getString(R.string.error_pass_msg), TipDialog.TYPE.ERROR);
            return;
        }
        String confirm = lcilConfirm.getInputText();
        // Exact string comparison, so "Abc123" and "abc123" do not match.
        if (!pass.equals(confirm)) {
            TipDialog.show(this, getResources().getString(R.string.error_confirm_msg), TipDialog.TYPE.ERROR);
            return;
        }
        ForgetPassBody body = new ForgetPassBody();
        body.setPhone(RsaUtil.encrypt(phone, RsaUtil.getPublicKey("MIGfMA0GCShAZUw0WHAUJNAIG1JZCZVZcDDRcNKADLLE/XwRFA2hbTMA5T9GR3HJG8zYFOD1FAvHFDWMsfEnnMElWmztUl7VrBQHIqj6GNCqXH8dej0qqQnyzUHTsmEdXs4dG1+BMxnrlhWqfgx4zCC7B2tFaW4mTh7+a+lrZj7pm5o466id3BL1WYG6876L7D4eUUcFgeHY31gjpsKUZAWT")));
        // Encrypts the confirmation, which equals the password once the check above has passed.
        body.setNewPassword(RsaUtil.encrypt(confirm, RsaUtil.getPublicKey("MIGfMA0GCShAZUw0WHAUJNAIG1JZCZVZcDDRcNKADLLE/XwRFA2hbTMA5T9GR3HJG8zYFOD1FAvHFDWMsfEnnMElWmztUl7VrBQHIqj6GNCqXH8dej0qqQnyzUHTsmEdXs4dG1+BMxnrlhWqfgx4zCC7B2tFaW4mTh7+a+lrZj7pm5o466id3BL1WYG6876L7D4eUUcFgeHY31gjpsKUZAWT")));
        body.setSmsCode(code);
        // The key from the latest send reply. A resend replaces smsInfo, so the newest key is
        // sent.
        body.setSmsKey(smsInfo.getSmsKey());
        mPresenter.requestFindPass(body);
    }

    @Override
    public void requestLoading(String msg) {
        ToastUtil.showDialog(this, msg);
    }

    /**
     * Only the SMS-send reply arrives here. Its key is kept for requestFindPass.
     */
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
     * The loading dialog is closed first. finish runs only after the success tip is dismissed, so
     * the user sees it.
     */
    @Override
    public void requestFindPassSuccess(Object data) {
        ToastUtil.dismiss();
        TipDialog.show(this, "密码修改成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(() -> finish());
    }

    @Override
    public void requestFindPassFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }
}
