/* Stand-in for Kongzue DialogV3 OnDialogButtonClickListener. */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {

    /** Returning false closes the dialog; true keeps it open. */
    boolean onClick(BaseDialog baseDialog, View v);
}
