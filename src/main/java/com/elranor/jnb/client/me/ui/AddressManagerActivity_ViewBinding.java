/*
 * Connects the AddressManagerActivity view fields to views found by id in the activity's layout,
 * and clears them again. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor first lets the superclass bind its own views, then looks up each
 * required view with its expected type. unbind works once: it clears the stored target, then each
 * field, before the superclass unbinds.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class AddressManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddressManagerActivity target;

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'recyclerView'", RecyclerView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_adress_manager_submit, "field 'btnSubmit'", Button.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressManagerActivity target = this.target;
        if (target == null) {
            // A second unbind call ends here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.btnSubmit = null;
        target.llError = null;
        target.ivError = null;
        target.tvError = null;

        super.unbind();
    }
}
