/*
 * Shows a withdrawal popup with an amount field, a fee notice chosen by login type, a submit
 * button and a close button; outside touches do not close it. Submit is enabled only while the
 * amount field has text. Pressing it calls the listener with the clicked view and index 0 without
 * dismissing, so the caller reads acetMoney and closes the popup itself.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import razerdp.basepopup.BasePopupWindow;

public class WithdrawalPopoup extends BasePopupWindow {
    private TextView tvTips;
    /**
     * Public so that the listener can read the entered amount.
     */
    public AppCompatEditText acetMoney;
    private TextView tvSubmit;
    private ImageView ivClose;

    private OnAdapterItemListener onAdapterItemListener;
    public WithdrawalPopoup(Context context) {
        super(context);
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        // Preferences are initialised on the named file before the login type is read from them
        // below.
        InfoPrefs.init("jnb_sp_file",getContext());
        tvTips = findViewById(R.id.tv_popoup_withdrawal_tips);
        acetMoney = findViewById(R.id.acet_popoup_withdrawal);
        tvSubmit = findViewById(R.id.tv_popoup_withdrawal_submit);
        ivClose = findViewById(R.id.iv_popoup_withdrawal_close);

        // Login type 1 shows a 20% fee notice; any other value shows the notice for 8% plus 3 yuan
        // per transaction.
        tvTips.setText(InfoPrefs.getIntData("user_login_type") == 1?"收20%手续费":"收8%手续费+每笔3元");

        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null){
                    // The popup stays open after submit; only the close icon or the caller
                    // dismisses it.
                    onAdapterItemListener.onItemClickListener(v,0,null);
                }
            }
        });
        acetMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables submit, so clearing the field blocks a submit with no
                // amount.
                tvSubmit.setEnabled(!TextUtils.isEmpty(s));
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_withdrawal);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
