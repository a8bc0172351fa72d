/*
 * Connects ClientManagerFragment's eleven view fields to views under a given root view, and later
 * releases them. The constructor looks up each id and writes the view directly into the fragment's
 * field. A lookup fails if an id is missing or, for typed lookups, if the view has another class.
 * unbind nulls the same eleven fields and may run only once; a second call throws. The ids here
 * must stay in step with the fragment's @BindView annotations.
 */
package com.elranor.jnb.client.manager.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.elranor.jnb.R;

public class ClientManagerFragment_ViewBinding implements Unbinder {
    private ClientManagerFragment target;

    @UiThread
    public ClientManagerFragment_ViewBinding(ClientManagerFragment target, View source) {
        this.target = target;

        // vStatusBar is a plain View, so it is looked up without a cast.
        target.vStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'vStatusBar'");
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_client_manager_menu, "field 'rvMenu'", RecyclerView.class);
        target.tvWjhTotal = Utils.findRequiredViewAsType(source, R.id.tv_wjh_total, "field 'tvWjhTotal'", TextView.class);
        target.tvWdbTotal = Utils.findRequiredViewAsType(source, R.id.tv_wdb_total, "field 'tvWdbTotal'", TextView.class);
        target.tvWjh30 = Utils.findRequiredViewAsType(source, R.id.tv_wjh_nums30, "field 'tvWjh30'", TextView.class);
        target.tvWjh60 = Utils.findRequiredViewAsType(source, R.id.tv_wjh_nums60, "field 'tvWjh60'", TextView.class);
        target.tvWdb30 = Utils.findRequiredViewAsType(source, R.id.tv_wdb_nums30, "field 'tvWdb30'", TextView.class);
        target.tvWdb60 = Utils.findRequiredViewAsType(source, R.id.tv_wdb_nums60, "field 'tvWdb60'", TextView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_manager_data, "field 'llData'", LinearLayout.class);
        // The chart is cast to LineChart, so the layout must declare that chart class under this
        // id.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lc_manager, "field 'lineChart'", LineChart.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_manager_data, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClientManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call hits the null check above and
        // throws.
        this.target = null;

        target.vStatusBar = null;
        target.rvMenu = null;
        target.tvWjhTotal = null;
        target.tvWdbTotal = null;
        target.tvWjh30 = null;
        target.tvWjh60 = null;
        target.tvWdb30 = null;
        target.tvWdb60 = null;
        target.llData = null;
        target.lineChart = null;
        target.recyclerView = null;
    }
}
