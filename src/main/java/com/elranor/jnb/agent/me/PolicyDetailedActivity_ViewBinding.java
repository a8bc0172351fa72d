/*
 * Connects PolicyDetailedActivity's six text views and reward list to their layout ids when
 * constructed, and clears those same fields on unbind. Utils.findRequiredViewAsType throws if a
 * view is missing or has the wrong type, so each id must exist in the layout shown by the
 * activity.
 */
package com.elranor.jnb.agent.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class PolicyDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PolicyDetailedActivity target;

    public PolicyDetailedActivity_ViewBinding(PolicyDetailedActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity screen.
        this(target, target.getWindow().getDecorView());
    }

    public PolicyDetailedActivity_ViewBinding(PolicyDetailedActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_policy_detailed_template, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_policy_detailed_number, "field 'tvNumber'", TextView.class);
        target.tvFast = Utils.findRequiredViewAsType(source, R.id.tv_policy_fast, "field 'tvFast'", TextView.class);
        target.tvOrdinary = Utils.findRequiredViewAsType(source, R.id.tv_policy_ordinary, "field 'tvOrdinary'", TextView.class);
        target.tvCloud = Utils.findRequiredViewAsType(source, R.id.tv_policy_cloud, "field 'tvCloud'", TextView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_policy_vip, "field 'tvVip'", TextView.class);
        target.rvReward = Utils.findRequiredViewAsType(source, R.id.rv_del_policy, "field 'rvReward'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PolicyDetailedActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvNumber = null;
        target.tvFast = null;
        target.tvOrdinary = null;
        target.tvCloud = null;
        target.tvVip = null;
        target.rvReward = null;

        // The superclass unbind runs after this class's fields are cleared, so the base views are
        // released last.
        super.unbind();
    }
}
