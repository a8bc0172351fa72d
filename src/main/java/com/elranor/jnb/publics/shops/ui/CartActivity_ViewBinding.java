/*
 * Binds CartActivity's recyclerView and tvTotal fields to the views with ids rv_cart and
 * tv_cart_total_price, after the base class binds its own views, and clears them again on unbind.
 * The single-argument constructor looks the views up in the activity window's decor view.
 */
package com.elranor.jnb.publics.shops.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class CartActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CartActivity target;

    public CartActivity_ViewBinding(CartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CartActivity_ViewBinding(CartActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'recyclerView'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_cart_total_price, "field 'tvTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        CartActivity target = this.target;
        // A second unbind call finds target null and throws, so the bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvTotal = null;

        super.unbind();
    }
}
