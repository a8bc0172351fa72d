/*
 * Connects MachinesRzActivity's bound fields to views looked up by id under a root view, and nulls
 * them on unbind. The one-argument constructor takes the window's decor view as root. The
 * two-argument constructor runs the base binding first, then fetches each view, throwing if an id
 * is missing or of the wrong type. Unbind works once: target is nulled first, so a repeated call
 * throws.
 */
package com.elranor.jnb.client.manager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MachinesRzActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MachinesRzActivity target;

    @UiThread
    public MachinesRzActivity_ViewBinding(MachinesRzActivity target) {
        // The activity's content view must already be set for the decor view to contain these ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MachinesRzActivity_ViewBinding(MachinesRzActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup fails at bind time if the layout lacks the id or holds a different
        // view class.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_rz, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvAllTotal = Utils.findRequiredViewAsType(source, R.id.tv_rz_all_total, "field 'tvAllTotal'", TextView.class);
        target.tvTodayTotal = Utils.findRequiredViewAsType(source, R.id.tv_rz_today_total, "field 'tvTodayTotal'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_manager_data, "field 'rvData'", RecyclerView.class);
        target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_rz_details, "field 'rvDetails'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_details, "field 'errorLayout'", ErrorLayout.class);
    }

    @Override
    public void unbind() {
        MachinesRzActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smartRefreshLayout = null;
        target.tvAllTotal = null;
        target.tvTodayTotal = null;
        target.rvData = null;
        target.rvDetails = null;
        target.errorLayout = null;

        // The parent's bindings are cleared after this class's own fields.
        super.unbind();
    }
}
