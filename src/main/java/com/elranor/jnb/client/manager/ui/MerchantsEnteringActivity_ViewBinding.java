/*
 * Connects the activity's annotated view fields to views in its layout. The constructor looks up
 * each view by id under a root view and assigns it to the target, and unbind clears them again.
 * The base binding runs first when constructing and last when unbinding, around these nine fields.
 */
package com.elranor.jnb.client.manager.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantsEnteringActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MerchantsEnteringActivity target;

    public MerchantsEnteringActivity_ViewBinding(MerchantsEnteringActivity target) {
        // With no root given, the window's decor view is used, so each id is searched for in the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantsEnteringActivity_ViewBinding(MerchantsEnteringActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, fails with a message
        // naming the field.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_entering, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_entering, "field 'materialHeader'", MaterialHeader.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pc_merchants_entering, "field 'pieChart'", PieChart.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_merchants_entering_history, "field 'tvHistory'", TextView.class);
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_merchants_entering_today, "field 'tvToday'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_merchants_entering, "field 'recyclerView'", RecyclerView.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        MerchantsEnteringActivity target = this.target;
        // A second unbind throws. target is cleared before the fields, so the check catches any
        // later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.materialHeader = null;
        target.pieChart = null;
        target.tvHistory = null;
        target.tvToday = null;
        target.recyclerView = null;
        target.llError = null;
        target.ivError = null;
        target.tvError = null;

        // Base fields are released after this class's own fields.
        super.unbind();
    }
}
