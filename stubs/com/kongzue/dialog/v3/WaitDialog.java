/* Stand-in for Kongzue DialogV3 WaitDialog: one shared loading dialog (a spinner and a message). */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class WaitDialog extends BaseDialog {
    /** The wait or tip dialog on screen; a new one replaces it. */
    private static WaitDialog current;

    public static WaitDialog show(AppCompatActivity activity, String message) {
        return open(new WaitDialog(), activity, new ProgressBar(activity), message, false);
    }

    /** Closes the current wait or tip dialog. */
    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }

    /** Closes the current dialog after the given milliseconds. */
    public static void dismiss(int millis) {
        WaitDialog shown = current;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (shown != null && shown == current) {
                dismiss();
            }
        }, millis);
    }

    static <D extends WaitDialog> D open(D waitDialog, Activity activity, View icon, String message, boolean cancelable) {
        dismiss();
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(activity, 24);
        box.setPadding(pad, pad, pad, pad);
        box.addView(icon);
        TextView text = new TextView(activity);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        box.addView(text);
        waitDialog.showDialog(new AlertDialog.Builder(activity).setView(box).setCancelable(cancelable).create());
        current = waitDialog;
        return waitDialog;
    }
}
