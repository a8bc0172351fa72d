/*
 * Bottom sheet offering two share targets and a cancel text. Tapping the first row reports
 * position 0 and the second reports position 1, both with null data, and each then dismisses.
 * Cancel only dismisses, without calling the listener. The popup slides in from the bottom and
 * back out over 450 ms.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import razerdp.basepopup.BasePopupWindow;

public class SharePopoup extends BasePopupWindow {
    private static final String TAG = SharePopoup.class.getName();

    private OnAdapterItemListener onAdapterItemListener;
    private TextView tvCancle;
    private LinearLayout llWeichat, llWeichatCircle;


    public SharePopoup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        tvCancle = (TextView) findViewById(R.id.tv_popoup_cancle);
        llWeichat = (LinearLayout) findViewById(R.id.ll_popoup_weichat);
        llWeichatCircle = (LinearLayout) findViewById(R.id.ll_popoup_weichat_circle);

        // Uses a plain click listener, while the second row is wired through
        // NoDoubleClickListener.
        llWeichat.setOnClickListener(view -> {
            if (onAdapterItemListener != null) {
                onAdapterItemListener.onItemClickListener(view, 0, null);
            }
            dismiss();
        });

        llWeichatCircle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, 1, null);
                }
                dismiss();
            }
        });

        tvCancle.setOnClickListener(view -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_share);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The vertical offset goes from 1.0 to 0.0 over 450 ms to slide the popup into place; the
        // dismiss animation runs the same path in reverse.
        return getTranslateVerticalAnimation(1.0F, 0.0F, 450);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0.0F, 1.0F, 450);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

}
