/*
 * Collects a phone number, an SMS code and a new password entered twice, and hands the results to
 * the host through OnAdapterItemListener at two positions. The code text validates the phone,
 * starts a 60-second countdown and sends position 0 with a map holding type UPDATE and the phone.
 * setSmsKey writes into the same ForgetPassBody that the submit handler later fills. Submit checks
 * every field, RSA-encrypts the phone and password into the body, sends position 1 and dismisses.
 * Dismissal also runs the timer's finish step.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.net.body.ForgetPassBody;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.RsaUtil;
import com.elranor.jnb.publics.utli.TimerCount;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description 设置密码popoupWindow
 */
public class SettingPassPopoup extends BasePopupWindow {

    private OnAdapterItemListener onAdapterItemListener;

    private TextView tvCode, tvCancle, tvSubmit;
    private AppCompatEditText acetPhone, acetCode, acetPass, acetPassConfirm;

    /**
     * Countdown bound to tvCode, created once in the constructor and reused on each code request.
     */
    private TimerCount timer;

    /**
     * Request body shared by setSmsKey and the submit handler. A key set before submit is part of
     * the body sent at position 1.
     */
    private ForgetPassBody body;

    public SettingPassPopoup(Context context) {
        super(context);

        setOutSideDismiss(false);
        setOutSideTouchable(false);
        if (body == null) {
            body = new ForgetPassBody();
        }
        tvCode = (TextView) findViewById(R.id.tv_popoup_bind_phone_code);
        tvCancle = (TextView) findViewById(R.id.tv_popoup_bind_phone_cancle);
        tvSubmit = (TextView) findViewById(R.id.tv_popoup_bind_phone_submit);

        acetPhone = (AppCompatEditText) findViewById(R.id.acet_popoup_bind_phone);
        acetCode = (AppCompatEditText) findViewById(R.id.acet_popoup_bind_phone_code);
        acetPass = (AppCompatEditText) findViewById(R.id.acet_popoup_pass);
        acetPassConfirm = (AppCompatEditText) findViewById(R.id.acet_popoup_pass_confirm);

        if (timer == null) {
            // 60000 ms in 1000 ms ticks means 60 one-second updates on tvCode; the reset string is
            // handed to the timer.
            timer = new TimerCount(60000, 1000, tvCode);
            timer.setTxt(context.getResources().getString(R.string.forget_code_reset));
        }

        tvCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The phone is checked before the timer starts, so an invalid number only shows a
                // toast and the countdown does not begin.
                String phone = RegexUtil.textToString(acetPhone);
                if (!RegexUtil.checkMobile(phone)) {
                    ToastUtil.show(context, context.getResources().getString(R.string.error_phone_msg));
                    return;
                }
                if (timer != null) {
                    timer.start();
                }
                // Position 0 with this map marks a code request, kept apart from the submit result
                // sent at position 1.
                Map<String, String> map = new HashMap<>();
                map.put("type", "UPDATE");
                map.put("phone", phone);
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, 0, map);
                }
            }
        });

        tvCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String phone = RegexUtil.textToString(acetPhone);
                if (!RegexUtil.checkMobile(phone)) {
                    ToastUtil.show(context, context.getResources().getString(R.string.error_phone_msg));
                    return;
                }

                String code = RegexUtil.textToString(acetCode);
                // Checks run in the order phone, code, password, confirmation, and the first
                // failure shows a toast and stops. The code needs at least six characters and has
                // no upper limit.
                if (code.length() < 6) {
                    ToastUtil.show(context, context.getResources().getString(R.string.error_code_msg));
                    return;
                }

                String pass = RegexUtil.textToString(acetPass);
                // The password length must be from 6 to 12 inclusive: 5 or 13 characters are
                // rejected, while 6 and 12 pass.
                if (pass.length() < 6 || pass.length() > 12) {
                    ToastUtil.show(context, context.getResources().getString(R.string.error_pass_msg));
                    return;
                }

                String passConfirm = RegexUtil.textToString(acetPassConfirm);
                if (!pass.equals(passConfirm)) {
                    ToastUtil.show(context, context.getResources().getString(R.string.error_confirm_msg));
                    return;
                }

                if (body != null) {
                    try {
                        // The phone and the confirmed password, which equals pass at this point,
                        // are each encrypted by RsaUtil with a public key parsed from the embedded
                        // Base64 text. The SMS code is sent as typed.
                        body.setPhone(RsaUtil.encrypt(phone, RsaUtil.getPublicKey("MIGfMA0GCShAZUw0WHAUJNAIG1JZCZVZcDDRcNKADLLE/XwRFA2hbTMA5T9GR3HJG8zYFOD1FAvHFDWMsfEnnMElWmztUl7VrBQHIqj6GNCqXH8dej0qqQnyzUHTsmEdXs4dG1+BMxnrlhWqfgx4zCC7B2tFaW4mTh7+a+lrZj7pm5o466id3BL1WYG6876L7D4eUUcFgeHY31gjpsKUZAWT")));
                        body.setNewPassword(RsaUtil.encrypt(passConfirm, RsaUtil.getPublicKey("MIGfMA0GCShAZUw0WHAUJNAIG1JZCZVZcDDRcNKADLLE/XwRFA2hbTMA5T9GR3HJG8zYFOD1FAvHFDWMsfEnnMElWmztUl7VrBQHIqj6GNCqXH8dej0qqQnyzUHTsmEdXs4dG1+BMxnrlhWqfgx4zCC7B2tFaW4mTh7+a+lrZj7pm5o466id3BL1WYG6876L7D4eUUcFgeHY31gjpsKUZAWT")));
                        body.setSmsCode(code);
                        if (onAdapterItemListener != null) {
                            onAdapterItemListener.onItemClickListener(v, 1, body);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_setting_pass);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    /**
     * Stores the key into the shared body; it has effect only if called before submit.
     */
    public void setSmsKey(String smsKey) {
        if (body != null) {
            body.setSmsKey(smsKey);
        }
    }

    @Override
    public void onDismiss() {
        if (timer != null) {
            // Runs the timer's finish step every time the popup closes, including after a
            // successful submit, before the base class handles dismissal.
            timer.onFinish();
        }
        super.onDismiss();
    }
}
