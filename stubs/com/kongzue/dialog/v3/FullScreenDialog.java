/* Stand-in for Kongzue DialogV3 FullScreenDialog: a full-screen Dialog with a title bar (title and an
 * optional OK button) above a custom layout that the caller binds. */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;

public class FullScreenDialog extends BaseDialog {
    private final TextView titleView;
    private final Button okView;

    /** Called once with the inflated custom layout. */
    public interface OnBindView {
        void onBind(FullScreenDialog dialog, View rootView);
    }

    private FullScreenDialog(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(activity, 12);
        bar.setPadding(pad, pad, pad, pad);
        titleView = new TextView(activity);
        okView = new Button(activity);
        okView.setVisibility(View.GONE);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(okView);
        root.addView(bar);
        View content = LayoutInflater.from(activity).inflate(layoutResId, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (onBindView != null) {
            onBindView.onBind(this, content);
        }
        // Shown as a plain full-screen Dialog. DialogV3's FullScreenDialog instead slides up from
        // the bottom as a sheet with cancel and OK buttons in its title bar.
        Dialog full = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        full.setContentView(root);
        showDialog(full);
    }

    public static FullScreenDialog show(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        return new FullScreenDialog(activity, layoutResId, onBindView);
    }

    /** Shows the OK button; a listener returning false (or none) closes the dialog. */
    public FullScreenDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        okView.setText(text);
        okView.setVisibility(View.VISIBLE);
        okView.setOnClickListener(v -> {
            if (listener == null || !listener.onClick(this, v)) {
                doDismiss();
            }
        });
        return this;
    }

    public FullScreenDialog setTitleTextInfo(TextInfo textInfo) {
        applyTextInfo(titleView, textInfo);
        return this;
    }

    public FullScreenDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }
}
