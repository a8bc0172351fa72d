/*
 * Non-dismissable dialog for binding a phone number with an SMS code, in two steps that both
 * report through one listener. Requesting a code validates the number, starts a 60-second
 * countdown on the code button and sends position 0 with a map of type and phone. Submitting
 * validates the number again, requires a code of at least six characters, fills the shared
 * BindPhoneBody with phone and code, sends it as position 1 and dismisses. The key given to
 * setSmsKey is stored in the same body, so it travels with the submit. Every dismissal ends the
 * countdown.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.net.body.BindPhoneBody;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.TimerCount;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * 绑定手机号
 */
public class BindPhonePopoup extends BasePopupWindow {

    private TextView tvCode, tvCancle, tvSubmit;
    private AppCompatEditText acetPhone, acetCode;
    private TimerCount timer;

    /**
     * Single request body reused across submits: it takes the SMS key from setSmsKey and the phone
     * and code on submit, so an earlier key stays until it is replaced.
     */
    private BindPhoneBody phoneBody;
    private OnAdapterItemListener onAdapterItemListener;

    public BindPhonePopoup(Context context) {
        super(context);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        if (null == phoneBody) {
            phoneBody = new BindPhoneBody();
        }

        tvCode = findViewById(R.id.tv_popoup_bind_phone_code);
        tvCancle = findViewById(R.id.tv_popoup_bind_phone_cancle);
        tvSubmit = findViewById(R.id.tv_popoup_bind_phone_submit);

        acetPhone = findViewById(R.id.acet_popoup_bind_phone);
        acetCode = findViewById(R.id.acet_popoup_bind_phone_code);

        if (null == timer) {
            // 60000 ms in total with 1000 ms ticks, which is sixty one-second steps, bound to the
            // code button.
            timer = new TimerCount(60000, 1000, tvCode);
            timer.setTxt(context.getResources().getString(R.string.forget_code_reset));
        }

        //获取验证码
        tvCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String phone = RegexUtil.textToString(acetPhone);
                if (!RegexUtil.checkMobile(phone)) {
                    ToastUtil.show(context, context.getResources().getString(R.string.error_phone_msg));
                    return;
                }

                // The countdown starts before the listener runs, and it starts even when no
                // listener is set; a failed send does not stop it here.
                if (null != timer) timer.start();

                Map<String, String> params = new HashMap<>();
                params.put("type", IHelperUtils.SMS_TYPE_UPDATE);
                params.put("phone", phone);
                if (null != onAdapterItemListener) {
                    onAdapterItemListener.onItemClickListener(v, 0, params);
                }
            }
        });

        //取消
        tvCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        //提交
        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String phone = RegexUtil.textToString(acetPhone);
                if (!RegexUtil.checkMobile(phone)) {
                    ToastUtil.show(context, context.getResources().getString(R.string.error_phone_msg));
                    return;
                }

                String code = RegexUtil.textToString(acetCode);
                // Only a minimum length is enforced: "12345" is rejected, while six or more
                // characters of any kind pass.
                if (code.length() < 6) {
                    ToastUtil.show(context, context.getResources().getString(R.string.error_code_msg));
                    return;
                }

                if (null != phoneBody) {
                    phoneBody.setPhone(phone);
                    phoneBody.setSmsCode(code);

                    if (null != onAdapterItemListener) {
                        onAdapterItemListener.onItemClickListener(v, 1, phoneBody);
                    }

                    dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_bind_phone);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    public void setSmsKey(String key) {
        if (null != phoneBody) {
            phoneBody.setSmsKey(key);
        }
    }

    @Override
    public void onDismiss() {
        // Runs the timer's onFinish hook on every dismissal, whether by cancel or by submit,
        // before the base class handles the dismiss.
        if (null != timer) timer.onFinish();
        super.onDismiss();
    }
}
