/*
 * Binds the 11 order confirmation views into the fields of a CreateOrderActivity, after the base
 * binding has run. unbind sets the same 11 fields back to null and then calls the base unbind. A
 * second unbind throws, because the cleared target field records that the binding is finished.
 */
package com.elranor.jnb.publics.shops.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class CreateOrderActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * This field is non-null while bound. unbind sets it to null, and that null is what rejects
     * any later unbind.
     */
    private CreateOrderActivity target;

    public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
        // The window's decor view is the search root, so the content must already be set.
        this(target,target.getWindow().getDecorView());
    }

    public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
        // The base class binds its fields before this class fills its own.
        super(target, source);

        this.target = target;

        // Each id must exist under source with the named type, or the lookup throws with the
        // quoted field text. This covers the ids spelled as written, such as the alipay icon's id.
        target.tvUserName = Utils.findRequiredViewAsType(source,R.id.tv_create_order_address_user,"field 'tvUserName'",TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source,R.id.tv_create_order_address_phone,"field 'tvUserPhone'",TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source,R.id.tv_create_order_address_content,"field 'tvAddress'",TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source,R.id.tv_create_order_total_number,"field 'tvTotal'",TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source,R.id.tv_create_order_discount_number,"field 'tvCoupon'",TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source,R.id.tv_cart_total_price,"field 'tvTotalPrice'",TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source,R.id.tv_cart_total_integral,"field 'tvIntegral'",TextView.class);
        target.ivWeichat = Utils.findRequiredViewAsType(source,R.id.iv_create_order_weichat_selected,"field 'ivWeichat'",ImageView.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source,R.id.iv_create_order_alipay_seleted,"field 'ivAlipay'",ImageView.class);
        target.ivBalance = Utils.findRequiredViewAsType(source,R.id.iv_create_order_balance_pay_select,"field 'ivBalance'",ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.rv_create_order,"field 'recyclerView'",RecyclerView.class);
    }

    @Override
    public void unbind() {

        CreateOrderActivity target = this.target;
        // A second call finds null here and throws IllegalStateException.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvAddress = null;
        target.tvTotal = null;
        target.tvCoupon = null;
        target.tvTotalPrice = null;
        target.tvIntegral = null;
        target.ivWeichat = null;
        target.ivAlipay = null;
        target.ivBalance = null;
        target.recyclerView = null;

        // The base class releases its fields last, after this class has cleared its own.
        super.unbind();
    }
}
