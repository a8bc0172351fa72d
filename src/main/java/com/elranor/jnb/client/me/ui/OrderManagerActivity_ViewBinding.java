/*
 * Connects OrderManagerActivity's tab indicator and pager fields to their views after the base
 * binding runs. On unbind it clears them before the base class does, and it throws if called
 * twice.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderManagerActivity target;

    public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
        // Searches from the window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    public OrderManagerActivity_ViewBinding(OrderManagerActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both views are required; a missing ID or a wrong view class fails at bind time.
        target.miOrder = Utils.findRequiredViewAsType(source, R.id.mi_order, "field 'miOrder'", MagicIndicator.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.miOrder = null;
        target.vpOrder = null;

        super.unbind();
    }
}
