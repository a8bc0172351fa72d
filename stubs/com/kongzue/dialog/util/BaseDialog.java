/* Stand-in for Kongzue DialogV3 BaseDialog: the shown android.app.Dialog and its dismiss listener. */
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDismissListener;

public abstract class BaseDialog {
    protected Dialog dialog;
    private OnDismissListener onDismissListener;

    /** Shows the dialog; the dismiss listener set later still hears its close. */
    protected void showDialog(Dialog dialog) {
        this.dialog = dialog;
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        dialog.show();
    }

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public BaseDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * Only gravity and font colour are applied here. DialogV3's TextInfo also carries font size
     * and bold, which this stub neither stores nor sets.
     */
    protected static void applyTextInfo(TextView view, TextInfo textInfo) {
        if (view != null && textInfo != null) {
            if (textInfo.getGravity() != null) {
                view.setGravity(textInfo.getGravity());
            }
            if (textInfo.getFontColor() != null) {
                view.setTextColor(textInfo.getFontColor());
            }
        }
    }

    protected static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
