/*
 * Drives the sign-up screen: it sets up six input rows, a code-send link and a submit button,
 * checks the entries, and hands network work to a RegisterPresenter, which reports back through
 * the IRegisterView callbacks. The calls must happen in order. A valid phone number first asks for
 * an SMS code through requestSmsCode, and requestSuccess stores the result, because
 * requestRegister stops until that SmsInfo exists. Once the local checks pass, the phone and
 * password are RSA-encrypted into a RegisterBody and a confirmation dialog appears; only its OK
 * button sends the request. A successful registration opens the login screen with the chosen user
 * type.
 */
package com.elranor.jnb.publics.login;

import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.mvp.presenter.RegisterPresenter;
import com.elranor.jnb.publics.mvp.view.IRegisterView;
import com.elranor.jnb.publics.net.body.RegisterBody;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.RsaUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.TimerCount;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.LoginChildInputLayout;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.SelectPopoup;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements IRegisterView, OnAdapterItemListener {

    private static final String TAG = RegisterActivity.class.getName();

    @BindView(R.id.lcil_register_phone)
    LoginChildInputLayout lcilPhone;
    @BindView(R.id.lcil_register_code)
    LoginChildInputLayout lcilCode;
    @BindView(R.id.lcil_register_select)
    LoginChildInputLayout lcilSelect;
    @BindView(R.id.lcil_register_invitation)
    LoginChildInputLayout lcilIncotation;
    @BindView(R.id.lcil_register_pass)
    LoginChildInputLayout lcilPass;
    @BindView(R.id.lcil_register_pass_confirm)
    LoginChildInputLayout lcilConfirm;
    @BindView(R.id.tv_register_code)
    TextView tvCode;
    @BindView(R.id.btn_register_submit)
    Button btnSubmit;
    /**
     * Set by the role popup: list position 1 maps to USER_TYPE_B and any other position to
     * USER_TYPE_C. Until a role is picked it keeps the int default 0.
     */
    private int userType;
    private SelectPopoup selectPopoup;
    /**
     * Countdown bound to the code-send text view. It is built once in initData and started each
     * time a valid phone number asks for a code.
     */
    private TimerCount timer;
    /**
     * Result of the last successful code request. It stays null until then, and requestRegister
     * reads its key into the request body.
     */
    private SmsInfo smsInfo;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this,false);
        mPresenter = new RegisterPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // Runs the timer's finish callback on teardown, but only if initData created the timer.
        if (timer!=null){
            timer.onFinish();
        }
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.register_name));
        setBaseLayoutVisib(true,true);
        // The popup is created only once, so repeated init calls reuse the same popup and its
        // listener.
        if (selectPopoup==null){
            selectPopoup=new SelectPopoup(this);
        }
        lcilPhone.setImageIcon(R.drawable.icon_login_phone);
        lcilPhone.setInpputLength(11);
        lcilPhone.setPhoneLineHide(true,true);
        lcilPhone.setInputHint(getResources().getString(R.string.login_hint_phone));
        lcilPhone.setInputType(InputType.TYPE_CLASS_PHONE);

        lcilCode.setImageIcon(R.drawable.icon_login_code);
        lcilCode.setInpputLength(6);
        lcilCode.setInputHint(getResources().getString(R.string.login_hint_code));
        lcilCode.setInputType(InputType.TYPE_CLASS_NUMBER);

        lcilSelect.setImageIcon(R.drawable.icon_register_user);
        lcilSelect.setInpputLength(12);
        // The role row cannot be typed into; its text comes only from the popup selection.
        lcilSelect.setInputEnlabed(false);
        lcilSelect.setSelectHide(true);
        lcilSelect.setInputHint(getResources().getString(R.string.login_hint_select_user));
        lcilSelect.setInputType(InputType.TYPE_CLASS_TEXT);

        lcilIncotation.setImageIcon(R.drawable.icon_login_invitation);
        lcilIncotation.setInpputLength(12);
        lcilIncotation.setInputHint(getResources().getString(R.string.register_hint_invitation));
        lcilIncotation.setInputType(InputType.TYPE_CLASS_TEXT);

        lcilPass.setImageIcon(R.drawable.icon_login_pass);
        lcilPass.setInpputLength(12);
        lcilPass.setInputHint(getResources().getString(R.string.login_hint_pass));

        lcilConfirm.setImageIcon(R.drawable.icon_login_pass);
        lcilConfirm.setInpputLength(12);
        lcilConfirm.setInputHint(getResources().getString(R.string.login_hint_confirm));
    }

    @Override
    public void initData() {
        // The guard stops a second initData call from replacing a countdown that may be running.
        if (timer==null) {
            timer=new TimerCount(60000,1000,tvCode);
            timer.setTxt(getResources().getString(R.string.forget_code_reset));
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(()->onBackPressed());
        tvCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                requestSmsCode();
            }
        });

        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Any exception thrown by requestRegister, including one from the encryption
                // calls, is caught here and shown as an error dialog instead of leaving the click
                // handler.
                try {
                    requestRegister();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.errorDialog(RegisterActivity.this,"注册异常");
                }
            }
        });
        lcilSelect.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Hides the keyboard before the popup opens.
                hideInput();
                if (selectPopoup!=null){
                    selectPopoup.showPopupWindow();
                }
            }
        });

        // The item listener is attached only if init has already created the popup; otherwise role
        // picks would not update userType.
        if (selectPopoup!=null){
            selectPopoup.setOnAdapterItemListener((view, position, t) -> {
                // A null item leaves the row text unchanged, but userType is still set from the
                // position. For example, position 1 gives USER_TYPE_B, and position 0 or 2 gives
                // USER_TYPE_C.
                if (t!=null){
                    lcilSelect.setInputText(t.toString());
                }
                userType=position==1?IHelperUtils.USER_TYPE_B:IHelperUtils.USER_TYPE_C;
            });
        }

        // Only these four rows call back into onItemClickListener, so the role and invitation rows
        // have no effect on whether submit is enabled.
        lcilPhone.setItemListener(this);
        lcilCode.setItemListener(this);
        lcilPass.setItemListener(this);
        lcilConfirm.setItemListener(this);
    }

    /**
     * 按钮是否可点击
     */
    private boolean inputOfBtnClick(){
        // True only when the phone, code, password and confirmation rows all report non-empty
        // input. Role and invitation are checked later, in requestRegister.
        if (lcilPhone.isInputNotNull() && lcilCode.isInputNotNull()
                && lcilPass.isInputNotNull() && lcilConfirm.isInputNotNull()){
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void onItemClickListener(View view, int position, Object t) {
        // Recomputes whether submit is enabled each time one of the four wired rows calls back.
        btnSubmit.setEnabled(inputOfBtnClick());
    }

    private void requestSmsCode() {
        String phone=lcilPhone.getInputText();
        // An invalid number stops here, before the countdown starts, so the send link is not
        // locked for a bad entry.
        if (!RegexUtil.checkMobile(phone)){
            TipDialog.show(this,getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        // The countdown starts before the request is made, so it keeps running even if the send
        // later fails.
        if (timer!=null)timer.start();
        Map maps=new HashMap<>();
        // Raw map sent as the request parameters: the SMS type constant plus the entered phone
        // number.
        maps.put("type",IHelperUtils.SMS_TYPE_LOGIN);
        maps.put("phone",phone);

        mPresenter.requestSmsSend(maps);
    }


    private void requestRegister() throws Exception {
        // Without a stored SmsInfo there is no key to pair with the code, so the user must request
        // a code first.
        if (smsInfo==null) {
            TipDialog.show(this,getResources().getString(R.string.error_get_sms_msg), TipDialog.TYPE.ERROR);
            return;
        }
        String phone=lcilPhone.getInputText();
        if (!RegexUtil.checkMobile(phone)){
            TipDialog.show(this,getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        // The code must be at least six characters. The row caps input at six, so in practice it
        // must be exactly six.
        if (lcilCode.getInputText().length()<6){
            TipDialog.show(this,getResources().getString(R.string.error_code_msg), TipDialog.TYPE.ERROR);
            return;
        }
        if (TextUtils.isEmpty(lcilSelect.getInputText())){
            TipDialog.show(this,getResources().getString(R.string.error_select_msg), TipDialog.TYPE.ERROR);
            return;
        }
        String invitation=lcilIncotation.getInputText();
        // The invitation code is required only for USER_TYPE_B. For other types it is optional and
        // is added to the body only when non-empty.
        if (userType ==IHelperUtils.USER_TYPE_B && TextUtils.isEmpty(invitation)){
            TipDialog.show(this,getResources().getString(R.string.error_incode_msg), TipDialog.TYPE.ERROR);
            return;
        }
        String pass=lcilPass.getInputText();
        // Passwords must be 6 or more characters; the row limits them to 12.
        if (pass.length()<6){
            TipDialog.show(this,getResources().getString(R.string.error_pass_msg), TipDialog.TYPE.ERROR);
            return;
        }
        String confim=lcilConfirm.getInputText();
        // The confirmation must match exactly. After this check it equals the password, so
        // encrypting it below gives the same result as encrypting the password.
        if (!pass.equals(confim)){
            TipDialog.show(this,getResources().getString(R.string.error_confirm_msg), TipDialog.TYPE.ERROR);
            return;
        }
        RegisterBody body=new RegisterBody();
        // The phone and password are RSA-encrypted with the embedded public key. The SMS code, SMS
        // key and user type go in as entered.
        body.setAccount(RsaUtil.encrypt(phone,RsaUtil.getPublicKey("MIGfMA0GCShAZUw0WHAUJNAIG1JZCZVZcDDRcNKADLLE/XwRFA2hbTMA5T9GR3HJG8zYFOD1FAvHFDWMsfEnnMElWmztUl7VrBQHIqj6GNCqXH8dej0qqQnyzUHTsmEdXs4dG1+BMxnrlhWqfgx4zCC7B2tFaW4mTh7+a+lrZj7pm5o466id3BL1WYG6876L7D4eUUcFgeHY31gjpsKUZAWT")));
        if (!TextUtils.isEmpty(invitation)) body.setInvCode(invitation);
        body.setPassword(RsaUtil.encrypt(confim,RsaUtil.getPublicKey("MIGfMA0GCShAZUw0WHAUJNAIG1JZCZVZcDDRcNKADLLE/XwRFA2hbTMA5T9GR3HJG8zYFOD1FAvHFDWMsfEnnMElWmztUl7VrBQHIqj6GNCqXH8dej0qqQnyzUHTsmEdXs4dG1+BMxnrlhWqfgx4zCC7B2tFaW4mTh7+a+lrZj7pm5o466id3BL1WYG6876L7D4eUUcFgeHY31gjpsKUZAWT")));
        body.setSmsCode(lcilCode.getInputText());
        body.setSmsKey(smsInfo.getSmsKey());
        body.setUserType(userType);
        // Nothing is sent yet; the finished body is handed to the confirmation dialog.
        tipsDialog(body);

    }

    private void tipsDialog(RegisterBody body){
        // The message shows the selected role name twice. No listener is set on the second button,
        // so choosing it sends nothing.
        MessageDialog.show(this,"注册提示",new StringBuffer()
                .append("您当前注册的角色为《")
                .append(lcilSelect.getInputText())
                .append("》,注册成功之后当前账户将绑定为《")
                .append(lcilSelect.getInputText())
                .append("》,确定注册么？")
                .toString(), "立即注册", "考虑一下")
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL))
                .setOnOkButtonClickListener((dialog, v) -> {
                    // Only the OK button submits the prepared body through the presenter.
                    mPresenter.requestRegister(body);
                    return false;
                });
    }

    private void toLoginActivity(){
        // Closes the identity-selection screen if its static instance is still set.
        if (IdentitySelectedActivity.instance!=null) IdentitySelectedActivity.instance.finish();
        // Passes the registered user type to the login screen through the inherited bundle.
        bundle.putInt("user_type",userType);
        IntentUtils.getIntance().intent(this,LoginActivity.class,bundle);
        finish();
    }

    @Override
    public void requestLoading(String msg) {
        ToastUtil.showDialog(this,msg);
    }

    @Override
    public void requestSuccess(Object data) {
        // SMS results arrive here. The cast assumes the presenter delivers a SmsInfo, and storing
        // it lets requestRegister proceed.
        smsInfo=(SmsInfo) data;
        LoggerUtils.e(TAG,"SmsInfo received");
        ToastUtil.show(getApplicationContext(),getResources().getString(R.string.register_code_send_success));
    }

    @Override
    public void requestFailure(String code, String msg) {
        ToastUtil.errorDialog(this,msg);
    }

    @Override
    public void requestRegisterSuccess(Object data) {
        // The login screen opens only after the success tip is dismissed.
        TipDialog.show(this,"注册成功", TipDialog.TYPE.SUCCESS).setOnDismissListener(() -> {
           toLoginActivity();
        });
    }

    @Override
    public void requestRegisterFailure(String code, String msg) {
        ToastUtil.errorDialog(this,msg);
    }
}
