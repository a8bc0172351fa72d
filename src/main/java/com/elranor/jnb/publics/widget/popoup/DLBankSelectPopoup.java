/*
 * Bottom sheet offering a choice between a corporate and a personal bank account, sliding in and
 * out vertically over 450 ms. Picking either option notifies the optional listener and then
 * dismisses, while cancel dismisses without any callback. Outside taps are ignored, so one of the
 * three buttons has to close the sheet.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * 银行卡 选择企业账户/个人账户
 */
public class DLBankSelectPopoup extends BasePopupWindow {

    private TextView tvQy, tvGr, tvCancle;
    private OnAdapterItemListener onItemClickListener;

    public DLBankSelectPopoup(Context context) {
        super(context);
        init();
    }

    /**
     * Views are looked up right after super(context), so they must exist in the layout returned by
     * onCreateContentView.
     */
    private void init() {
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        tvQy = findViewById(R.id.tv_popoup_qy);
        tvGr = findViewById(R.id.tv_popoup_gr);

        tvCancle = findViewById(R.id.tv_popoup_dl_bank_cancle);

        //对公账户
        tvQy.setOnClickListener((View view) -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClickListener(view, 0, null);
            }
            dismiss();
        });

        //对私账户
        tvGr.setOnClickListener((View view) -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClickListener(view, 0, null);
            }
            dismiss();
        });

        tvCancle.setOnClickListener((View view) -> {
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_dl_bank_select);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Vertical translation from offset 1 to offset 0 over 450 ms; dismissal reverses it from 0
        // to 1.
        return getTranslateVerticalAnimation(1, 0, 450);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 450);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
