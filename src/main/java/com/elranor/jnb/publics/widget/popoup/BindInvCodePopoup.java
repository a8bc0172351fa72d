/*
 * Non-dismissable dialog for entering an invitation code, with optional title and hint overrides.
 * Cancel just closes it. Submit hands the entered text to the listener as position 0 and leaves
 * the dialog open, so the caller decides when to dismiss, for example once the code is accepted.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * 绑定邀请码
 */
public class BindInvCodePopoup extends BasePopupWindow {

    private TextView tvTitle, tvCancle, tvSubmit;
    private AppCompatEditText acetInvcode;

    private OnAdapterItemListener onAdapterItemListener;

    public BindInvCodePopoup(Context context) {
        super(context);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        tvTitle = findViewById(R.id.tv_popoup_bind_invcode);
        tvCancle = findViewById(R.id.tv_popoup_bind_invcode_cancle);
        tvSubmit = findViewById(R.id.tv_popoup_bind_invcode_submit);
        acetInvcode = findViewById(R.id.acet_popoup_bind_invcode);

        tvCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // No length or format check is made here, so the listener has to validate the text
                // it receives.
                String invcode = RegexUtil.textToString(acetInvcode);
                if (null != onAdapterItemListener) {
                    onAdapterItemListener.onItemClickListener(v, 0, invcode);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_bind_invcode);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    /**
     * Null or empty titles are ignored, so the layout's default text stays; the view null check
     * guards against a failed lookup.
     */
    public void setTitle(String title) {
        if (null != tvTitle && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * Same rule as setTitle: an empty hint keeps the layout default.
     */
    public void setInputHint(String hint) {
        if (null != acetInvcode && !TextUtils.isEmpty(hint)) {
            acetInvcode.setHint(hint);
        }
    }
}
