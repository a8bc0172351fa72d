/*
 * Connects the fourteen view fields of OrderDetailedActivity to the views with matching IDs, and
 * clears them again. The constructor lets the base binding bind its own views first, then looks up
 * each ID under the given root view. unbind reverses this: it nulls the activity's fields before
 * the base class unbinds. A binding instance can be unbound only once.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only until unbind; a null target marks the binding as cleared.
     */
    private OrderDetailedActivity target;

    public OrderDetailedActivity_ViewBinding(OrderDetailedActivity target) {
        // Without an explicit root, the search starts at the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailedActivity_ViewBinding(OrderDetailedActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required. A missing ID or a view of another class fails at bind time with
        // an error naming the field given in the quoted string.
        target.ivOrder = Utils.findRequiredViewAsType(source, R.id.riv_order_detailed, "field 'ivOrder'", RoundedImageView.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_detailed_title, "field 'tvOrderTitle'", TextView.class);
        target.tvOrderNums = Utils.findRequiredViewAsType(source, R.id.tv_order_detailed_nums, "field 'tvOrderNums'", TextView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total_number, "field 'tvOrderTotal'", TextView.class);
        target.tvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight_number, "field 'tvOrderFreight'", TextView.class);
        target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_number, "field 'tvOrderDiscount'", TextView.class);
        target.tvOrderPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_number, "field 'tvOrderPayment'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_address_user, "field 'tvOrderName'", TextView.class);
        target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_address_phone, "field 'tvOrderPhone'", TextView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address_content, "field 'tvOrderAddress'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_numbe, "field 'tvOrderSn'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detailed_status, "field 'tvOrderStatus'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_order_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        OrderDetailedActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later call hits the check above.
        this.target = null;

        target.ivOrder = null;
        target.tvOrderTitle = null;
        target.tvOrderNums = null;
        target.tvOrderTotal = null;
        target.tvOrderFreight = null;
        target.tvOrderDiscount = null;
        target.tvOrderPayment = null;
        target.tvOrderName = null;
        target.tvOrderPhone = null;
        target.tvOrderAddress = null;
        target.tvOrderSn = null;
        target.tvOrderDate = null;
        target.tvOrderStatus = null;
        target.btnSubmit = null;

        // Base fields are cleared last, after this class's own fields.
        super.unbind();
    }
}
