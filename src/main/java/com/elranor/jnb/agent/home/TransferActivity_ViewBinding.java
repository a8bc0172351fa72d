/*
 * Binds TransferActivity's six view fields from a root view by resource id, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.elranor.jnb.agent.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class TransferActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TransferActivity target;

    public TransferActivity_ViewBinding(TransferActivity target) {
        // The decor view spans the whole window, so every id in the content layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public TransferActivity_ViewBinding(TransferActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_transfer_name, "field 'tvName'", TextView.class);

        target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_transfer_product, "field 'tvProduct'", TextView.class);

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tvType'", TextView.class);

        target.acetBeginId = Utils.findRequiredViewAsType(source, R.id.acet_begin_id, "field 'acetBeginId'", AppCompatEditText.class);

        target.acetEndId = Utils.findRequiredViewAsType(source, R.id.acet_end_id, "field 'acetEndId'", AppCompatEditText.class);

        target.acetSums = Utils.findRequiredViewAsType(source, R.id.acet_sums, "field 'acetSums'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        TransferActivity target = this.target;
        // A second unbind throws because the first call clears target; the base class is unbound
        // last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvProduct = null;
        target.tvType = null;
        target.acetBeginId = null;
        target.acetEndId = null;
        target.acetSums = null;

        super.unbind();
    }
}
