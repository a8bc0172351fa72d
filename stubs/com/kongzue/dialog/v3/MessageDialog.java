/* Stand-in for Kongzue DialogV3 MessageDialog: an AlertDialog with a title, a message, an OK button and
 * an optional cancel button whose listeners decide whether it closes. */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;

public class MessageDialog extends BaseDialog {
    private final AlertDialog alert;
    private final TextView messageView;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    private MessageDialog(AppCompatActivity activity, String title, String message, String okButton, String cancelButton) {
        messageView = new TextView(activity);
        messageView.setText(message);
        int pad = dp(activity, 24);
        messageView.setPadding(pad, pad / 2, pad, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setView(messageView)
                .setPositiveButton(okButton, null);
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton, null);
        }
        alert = builder.create();
        showDialog(alert);
        bindButton(alert.getButton(AlertDialog.BUTTON_POSITIVE), true);
        bindButton(alert.getButton(AlertDialog.BUTTON_NEGATIVE), false);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okButton) {
        return new MessageDialog(activity, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okButton,
                                     String cancelButton) {
        return new MessageDialog(activity, title, message, okButton, cancelButton);
    }

    public static MessageDialog show(AppCompatActivity activity, int titleResId, int messageResId, int okButtonResId,
                                     int cancelButtonResId) {
        return new MessageDialog(activity, activity.getString(titleResId), activity.getString(messageResId),
                activity.getString(okButtonResId), activity.getString(cancelButtonResId));
    }

    /** A listener returning false (or none) closes the dialog. */
    private void bindButton(Button button, boolean ok) {
        if (button != null) {
            button.setOnClickListener(v -> {
                OnDialogButtonClickListener listener = ok ? onOkButtonClickListener : onCancelButtonClickListener;
                if (listener == null || !listener.onClick(this, v)) {
                    doDismiss();
                }
            });
        }
    }

    public MessageDialog setMessageTextInfo(TextInfo textInfo) {
        applyTextInfo(messageView, textInfo);
        return this;
    }

    public MessageDialog setButtonPositiveTextInfo(TextInfo textInfo) {
        applyTextInfo(alert.getButton(AlertDialog.BUTTON_POSITIVE), textInfo);
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        onCancelButtonClickListener = listener;
        return this;
    }
}
