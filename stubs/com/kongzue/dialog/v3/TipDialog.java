/* Stand-in for Kongzue DialogV3 TipDialog: a success or error tip that closes itself after 1.5 s. */
package com.kongzue.dialog.v3;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class TipDialog extends WaitDialog {

    public enum TYPE { SUCCESS, ERROR }

    public static TipDialog show(AppCompatActivity activity, String message, TYPE type) {
        ImageView icon = new ImageView(activity);
        icon.setImageResource(type == TYPE.SUCCESS ? android.R.drawable.checkbox_on_background
                : android.R.drawable.ic_delete);
        TipDialog tip = open(new TipDialog(), activity, icon, message, true);
        dismiss(1500);
        return tip;
    }
}
