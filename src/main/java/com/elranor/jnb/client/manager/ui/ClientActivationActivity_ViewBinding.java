/*
 * Binds ClientActivationActivity's refresh, list and error views on top of the bindings
 * BaseActivity_ViewBinding makes for the base class, and later clears them. Construction runs the
 * super bindings first, then the six lookups here. unbind reverses that order: it nulls this
 * class's fields, then hands off to super.unbind. It throws if called a second time on the same
 * instance.
 */
package com.elranor.jnb.client.manager.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientActivationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ClientActivationActivity target;

    @UiThread
    public ClientActivationActivity_ViewBinding(ClientActivationActivity target) {
        // With no explicit root, the activity window's decor view is searched, so every id must be
        // present in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClientActivationActivity_ViewBinding(ClientActivationActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view has a different
        // class. The quoted text names the field in that error.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_coupon, "field 'materialHeader'", MaterialHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'recyclerView'", RecyclerView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        ClientActivationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.smartRefreshLayout = null;
        target.materialHeader = null;
        target.recyclerView = null;
        target.llError = null;
        target.ivError = null;
        target.tvError = null;

        // Runs last, so base-class fields are cleared after the subclass ones, mirroring the order
        // of construction.
        super.unbind();
    }
}
