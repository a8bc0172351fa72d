/*
 * Wires MessageFragment's view fields to views found under a given root view, and later clears
 * them. The constructor looks up seven views by resource id and writes each one straight into the
 * fragment's package-visible field. unbind nulls the same seven fields so the fragment no longer
 * holds the view tree. Each binding instance can be unbound only once.
 */
package com.elranor.jnb.client.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        // The status bar placeholder is fetched as a plain View, so no type check is made. The
        // quoted text names the field in the error raised when the id is absent from the layout.
        target.vStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'vStatusBar'");
        // The typed lookup also casts the view and fails if the view under that id has a different
        // class.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_message, "field 'materialHeader'", MaterialHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'recyclerView'", RecyclerView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // target is cleared before the fields, so a second unbind call reaches this check and
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vStatusBar = null;
        target.smartRefreshLayout = null;
        target.materialHeader = null;
        target.recyclerView = null;
        target.llError = null;
        target.ivError = null;
        target.tvError = null;
    }
}
