/*
 * Binds the six view fields of CouponActivity after the base-activity binding, and clears them
 * before passing unbind on to the base class. Every lookup is required and type-checked, so the
 * coupon layout must contain all six ids with matching view classes.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CouponActivity target;

    /**
     * Uses the window's decor view as the search root, so it only works after the content view has
     * been set.
     */
    public CouponActivity_ViewBinding(CouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        // The base binding runs first, so base-class views are filled before these fields.
        super(target, source);

        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_coupon, "field 'materialHeader'", MaterialHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'recyclerView'", RecyclerView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A null target marks this binding as released; the check above makes a second unbind
        // throw.
        this.target = null;

        target.smartRefreshLayout = null;
        target.materialHeader = null;
        target.recyclerView = null;
        target.llError = null;
        target.ivError = null;
        target.tvError = null;

        // The base class is released last, after this class's own fields are null.
        super.unbind();
    }
}
