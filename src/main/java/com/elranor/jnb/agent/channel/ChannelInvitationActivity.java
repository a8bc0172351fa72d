/*
 * Runs an invitation-registration screen: the user enters a phone number, requests an SMS code,
 * enters it, and submits a registration. Tapping the code text first asks the presenter to check
 * the phone. Only when that succeeds does it send the SMS and start a 60-second countdown. The
 * returned SmsInfo is kept in a field, and submitting needs it, so the code must be requested
 * before registering. A separate tap asks for storage permission and then shows a QR share popup.
 */
package com.elranor.jnb.agent.channel;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.agent.mvp.presenter.ChannelInvitationPresenter;
import com.elranor.jnb.agent.mvp.view.IChannelInvitationView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.SmsInfo;
import com.elranor.jnb.publics.net.body.PhoneBody;
import com.elranor.jnb.publics.net.body.RegisterBody;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.RsaUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.TimerCount;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.QrSharePopoup;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.permissionx.guolindev.PermissionX;

import java.util.HashMap;
import java.util.Map;

/**
 * description 邀请注册
 */

public class ChannelInvitationActivity extends BaseActivity<ChannelInvitationPresenter> implements IChannelInvitationView {
    private static final String TAG = ChannelInvitationActivity.class.getName();
    @BindView(R.id.acet_channel_phone)
    AppCompatEditText acetPhone;
    @BindView(R.id.acet_channel_code)
    AppCompatEditText acetCode;
    @BindView(R.id.tv_channel_code)
    TextView tvCode;
    /**
     * Set only by requestSuccess; until an SMS send has succeeded it stays null and
     * requestRegister refuses to submit.
     */
    private SmsInfo smsInfo;
    private TimerCount timer;
    private QrSharePopoup sharePopoup;

    @Override
    protected void initPresenter() {
        //初始化状态栏颜色
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorMain));
        mPresenter = new ChannelInvitationPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_channel_invitation;
    }

    /**
     * Forces the countdown to its finish state when the screen is torn down, if one was created.
     */
    @Override
    protected void destory() {
        if (timer != null)
            timer.onFinish();
    }

    @Override
    public void init() {
        // Opens the preferences file that requestRegister later reads the invitation code from.
        InfoPrefs.init("jnb_sp_file", this);
        setTvBaseTitle(getResources().getString(R.string.channel_invitation));
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.colorMain));
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);
    }

    @Override
    public void initData() {
        // Both objects are created once and reused, so a repeated initData keeps any running
        // countdown.
        if (sharePopoup == null)
            sharePopoup = new QrSharePopoup(this);

        //倒计时
        if (timer == null) {
            // 60000 ms total with 1000 ms ticks gives 60 one-second steps shown on tvCode.
            timer = new TimerCount(60000L, 1000, tvCode);
            timer.setTxt(getResources().getString(R.string.forget_code_reset));
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        tvCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                requestCheckInvite();
            }
        });
        findViewById(R.id.btn_channel_invitation_ok).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Encryption inside requestRegister may throw. The exception is caught here and
                // shown as a generic submit error instead of propagating out of the click handler.
                try {
                    requestRegister();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.errorDialog(ChannelInvitationActivity.this, "提交异常");
                }
            }
        });
        findViewById(R.id.ll_channel_invitation_qr).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                getPermission();
            }
        });
    }

    /**
     * 获取权限
     */
    private void getPermission() {
        // If the storage permission is granted, the share popup is shown. If it is denied, a toast
        // lists the denied permissions and a dialog offers to open this app's system settings
        // page.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg),
                            getResources().getString(R.string.ok), getResources().getString(R.string.cancle));
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        if (sharePopoup != null) {
                            sharePopoup.showPopupWindow();
                        }
                    } else {
                        Toast.makeText(this, "您拒绝了如下权限：" + deniedList, Toast.LENGTH_SHORT).show();
                        MessageDialog.show(ChannelInvitationActivity.this, R.string.tips_permission_title, R.string.tips_permission,
                                R.string.tips_permission_ok, R.string.tips_permission_cancle)
                                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL))//设置内容居中
                                .setOnOkButtonClickListener(((dialog, v) -> { //设置拒绝后跳转设置页面
                                    Intent mIntent = new Intent();
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Builds a "package:" URI from this app's package name, so the
                                    // settings screen opens on this app's own details.
                                    mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                    ChannelInvitationActivity.this.startActivity(mIntent);
                                    return false;
                                }));
                    }
                });
    }

    /**
     * 检查邀请码是否有效
     */
    private void requestCheckInvite() {
        // Only the phone format is checked here; the presenter's check result decides, through
        // requestCheckInviteSuccess, whether an SMS is sent.
        String phoneStr = RegexUtil.textToString(acetPhone);
        if (!RegexUtil.checkMobile(phoneStr)) {
            TipDialog.show(ChannelInvitationActivity.this, getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        PhoneBody body = new PhoneBody();
        body.setPhone(phoneStr);
        mPresenter.requestCheckInvite(body);
    }

    /**
     * 发送短信
     */
    private void requestSmsCode() {
        // Called only after the invite check succeeds, so the phone was already validated in
        // requestCheckInvite.
        String phoneStr = RegexUtil.textToString(acetPhone);
        // The countdown starts before the send result is known, so it keeps running even if
        // requestFailure follows.
        if (timer != null)
            timer.start();
        Map<String, String> request = new HashMap<>();
        request.put("type", IHelperUtils.SMS_TYPE_LOGIN);
        request.put("phone", phoneStr);
        mPresenter.requestSmsSend(request);
    }


    /**
     * 注册
     */
    private void requestRegister() throws Exception {
        // Checks run in order and stop at the first failure: SMS key present, phone format, then
        // code length.
        if (smsInfo == null) {
            TipDialog.show(ChannelInvitationActivity.this, getResources().getString(R.string.error_get_sms_msg), TipDialog.TYPE.ERROR);
            return;
        }
        String phoneStr = RegexUtil.textToString(acetPhone);
        if (!RegexUtil.checkMobile(phoneStr)) {
            TipDialog.show(ChannelInvitationActivity.this, getResources().getString(R.string.error_phone_msg), TipDialog.TYPE.ERROR);
            return;
        }
        String codeStr = RegexUtil.textToString(acetCode);
        // Only a minimum length is enforced: "12345" is rejected, while "123456" and anything
        // longer pass.
        if (codeStr.length() < 6) {
            TipDialog.show(ChannelInvitationActivity.this, getResources().getString(R.string.error_code_msg), TipDialog.TYPE.ERROR);
            return;
        }
        RegisterBody body = new RegisterBody();
        // The phone number is sent RSA-encrypted with the embedded public key, while the SMS code
        // is sent as typed.
        body.setAccount(RsaUtil.encrypt(phoneStr, RsaUtil.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC2tPwwpINu42zMLJzdgCXWcmJ7hfgfg5a8QTOBK4X6gZJs49qXAdtAVfdJYHNc2lREBnbrJa5S8dGJWqDA7zwbXRAwkB/WkfPFkzEqI5mtrfNu+IYmRuPuyXuZ1ao0TfC/uxiKWGT0EPT9yJgWTHjExtXW9cejvQUjUtP9ofFLXwIDAQAB")));
        // The invitation code comes from stored preferences, not from any field on this screen.
        body.setInvCode(InfoPrefs.getData("invCode"));
        body.setSmsCode(codeStr);
        body.setSmsKey(smsInfo.getSmsKey());
        body.setUserType(2);
        mPresenter.requestInvRegister(body);
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(ChannelInvitationActivity.this, msg);
    }

    @Override
    public void requestSuccess(Object data) {
        // Keeps the SMS key that requestRegister attaches to the registration body.
        smsInfo = (SmsInfo) data;
        LoggerUtils.e(TAG, "SmsInfo:" + smsInfo.getSmsKey());
        ToastUtil.show(getApplicationContext(), getResources().getString(R.string.register_code_send_success));
    }

    @Override
    public void requestFailure(String errCode, String errMsg) {
        ToastUtil.errorDialog(this, errMsg);
    }

    @Override
    public void requestCheckInviteSuccess(Object data) {
        // Chains the second step: a passed invite check immediately triggers the SMS send.
        requestSmsCode();
    }

    @Override
    public void requestCheckInviteFailure(String errCode, String errMsg) {
        ToastUtil.errorDialog(this, errMsg);
    }

    @Override
    public void requestInvRegisterSuccess(Object data) {
        ToastUtil.successDialog(this, "邀请成功");
        // Closes the screen after a successful registration.
        finish();
    }

    @Override
    public void requestInvRegisterFailure(String errCode, String errMsg) {
        ToastUtil.errorDialog(this, errMsg);
    }
}
