/*
 * Confirmation dialog with a content line and cancel and confirm texts. Cancel dismisses. Confirm
 * reports position 0 with null data to the listener and leaves dismissal to that listener. Each
 * setter overwrites its view's text only for a non-empty string, so null or "" keeps whatever the
 * layout already shows.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import razerdp.basepopup.BasePopupWindow;

public class TipsPopoup extends BasePopupWindow {

    private OnAdapterItemListener onAdapterItemListener;

    private TextView tvContent, tvCancle, tvSubmit;

    public TipsPopoup(Context context) {
        super(context);

        setOutSideDismiss(false);
        setOutSideTouchable(false);

        tvContent = (TextView) findViewById(R.id.tv_popoup_tips_content);
        tvCancle = (TextView) findViewById(R.id.tv_popoup_tips_cancle);
        tvSubmit = (TextView) findViewById(R.id.tv_popoup_tips_ok);

        tvCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // No dismiss here; without a listener, tapping confirm does nothing.
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, 0, null);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_tips);
    }

    public void setContentText(String contentText) {
        // TextUtils.isEmpty is true for both null and "", so either input leaves the current text
        // in place.
        if (tvContent != null && !TextUtils.isEmpty(contentText)) {
            tvContent.setText(contentText);
        }
    }

    public void setCancleText(String cancleText) {
        if (tvCancle != null && !TextUtils.isEmpty(cancleText)) {
            tvCancle.setText(cancleText);
        }
    }

    public void setSubmitText(String submitText) {
        if (tvSubmit != null && !TextUtils.isEmpty(submitText)) {
            tvSubmit.setText(submitText);
        }
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

}
