/*
 * Wraps Android toasts, the kongzue WaitDialog and TipDialog, and the ends of SmartRefreshLayout
 * refresh and load-more. The dialog methods show only on an AppCompatActivity that is not
 * finishing, the type the dialog library takes; for any other activity nothing is shown.
 * errorDialog, successDialog and successDialogFinish all go through tip, which removes the wait
 * dialog first.
 */
package com.elranor.jnb.publics.utli;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Toasts, the one wait dialog and the error and success tips (which take the wait dialog's place on
 * screen), and the end of refresh/load-more.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showDialog(Activity activity, String msg) {
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            WaitDialog.show((AppCompatActivity) activity, msg);
        }
    }

    public static void dismiss() {
        WaitDialog.dismiss();
    }

    public static void errorDialog(Activity activity, String msg) {
        tip(activity, msg, TipDialog.TYPE.ERROR);
    }

    public static void successDialog(Activity activity, String msg) {
        tip(activity, msg, TipDialog.TYPE.SUCCESS);
    }

    /**
     * Shows the same success tip as successDialog; the activity itself is left open.
     */
    public static void successDialogFinish(Activity activity, String msg) {
        tip(activity, msg, TipDialog.TYPE.SUCCESS);
    }

    private static void tip(Activity activity, String msg, TipDialog.TYPE type) {
        // Dismissed before the activity check, so a finishing activity still loses its wait dialog
        // even though no tip appears.
        WaitDialog.dismiss();
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            TipDialog.show((AppCompatActivity) activity, msg, type);
        }
    }

    /**
     * A null layout is ignored, so screens without pull-to-refresh can call this too.
     */
    public static void finishRefresh(SmartRefreshLayout layout) {
        if (layout != null) layout.finishRefresh();
    }

    public static void finishLoadMore(SmartRefreshLayout layout) {
        if (layout != null) layout.finishLoadMore();
    }

    /**
     * isEmpty true shows errorLayout in place of the list; false shows the list.
     */
    public static void setErrorLayout(RecyclerView recyclerView, ErrorLayout errorLayout, boolean isEmpty) {
        // The two visibilities are always opposite; GONE also frees the layout space of the hidden
        // view.
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        errorLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
