/*
 * Connects PolicyTemplateActivity's refresh layout, two lists and error layout to their layout
 * ids, and clears those four fields on unbind. findRequiredViewAsType throws if an id is missing
 * or holds another view type, so the layout must contain all four.
 */
package com.elranor.jnb.agent.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PolicyTemplateActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PolicyTemplateActivity target;

    public PolicyTemplateActivity_ViewBinding(PolicyTemplateActivity target) {
        // Searches the activity's whole decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public PolicyTemplateActivity_ViewBinding(PolicyTemplateActivity target, View source) {
        super(target, source);

        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_policy, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvSj = Utils.findRequiredViewAsType(source, R.id.rv_superior, "field 'rvSj'", RecyclerView.class);
        target.rvXj = Utils.findRequiredViewAsType(source, R.id.rv_subordinate, "field 'rvXj'", RecyclerView.class);
        target.errorlayout = Utils.findRequiredViewAsType(source, R.id.el_zc_xj, "field 'errorlayout'", ErrorLayout.class);
    }

    @Override
    public void unbind() {
        PolicyTemplateActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rvSj = null;
        target.rvXj = null;
        target.errorlayout = null;

        // The base class releases its own views after these four fields are cleared.
        super.unbind();
    }
}
