/*
 * Connects ClientStandardActivity's bound fields to views looked up by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. The two-argument constructor lets the base binding run first and then looks up each view,
 * failing if an id is absent or of the wrong type. Unbind can succeed only once.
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

public class ClientStandardActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept until unbind; null marks the bindings as already cleared.
     */
    private ClientStandardActivity target;

    @UiThread
    public ClientStandardActivity_ViewBinding(ClientStandardActivity target) {
        // Uses the decor view as root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClientStandardActivity_ViewBinding(ClientStandardActivity target, View source) {
        // The base binding handles the parent class's fields before this class fills its own.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, so a layout change surfaces at bind time.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_coupon, "field 'materialHeader'", MaterialHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'recyclerView'", RecyclerView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        ClientStandardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared so a second unbind hits the check above and throws.
        this.target = null;

        target.smartRefreshLayout = null;
        target.materialHeader = null;
        target.recyclerView = null;
        target.llError = null;
        target.ivError = null;
        target.tvError = null;

        // Parent fields are released after this class's own.
        super.unbind();
    }
}
