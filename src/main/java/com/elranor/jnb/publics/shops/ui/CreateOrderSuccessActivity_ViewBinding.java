/*
 * Attaches the recycler view from the inflated layout to CreateOrderSuccessActivity, and detaches
 * it again, on top of the base activity bindings.
 */
package com.elranor.jnb.publics.shops.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class CreateOrderSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CreateOrderSuccessActivity target;

    public CreateOrderSuccessActivity_ViewBinding(CreateOrderSuccessActivity target) {
        // Without an explicit root, it searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CreateOrderSuccessActivity_ViewBinding(CreateOrderSuccessActivity target, View source) {
        super(target,source);
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.rv_order_success,"field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind(){
        CreateOrderSuccessActivity target = this.target;
        if(null == target){
            // A second unbind finds target already cleared and fails here instead of nulling
            // fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        super.unbind();
    }
}
