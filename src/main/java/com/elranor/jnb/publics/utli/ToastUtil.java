package com.elranor.jnb.publics.utli;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Toasts, the one loading dialog and the end of refresh/load-more. A tip (error or success)
 * closes the loading dialog first, as it takes its place on screen.
 */
public class ToastUtil {
    private static ProgressDialog loading;

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a modal loading dialog with msg, replacing any earlier one; dismiss closes it.
     */
    public static void showDialog(Activity activity, String msg) {
        dismiss();
        if (activity == null || activity.isFinishing()) return;
        loading = new ProgressDialog(activity);
        loading.setMessage(msg);
        loading.setCancelable(false);
        loading.show();
    }

    public static void dismiss() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        loading = null;
    }

    public static void errorDialog(Activity activity, String msg) {
        tip(activity, msg);
    }

    public static void successDialog(Activity activity, String msg) {
        tip(activity, msg);
    }

    /**
     * The same success tip; the loading dialog of the finished request is closed with it.
     */
    public static void successDialogFinish(Activity activity, String msg) {
        tip(activity, msg);
    }

    private static void tip(Activity activity, String msg) {
        dismiss();
        if (activity != null && !activity.isFinishing()) show(activity, msg);
    }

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
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        errorLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
