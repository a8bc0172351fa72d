/*
 * Connects ClientManagerActivity's annotated view fields to the views under a root view. The
 * constructor looks up each id under the source and stores the view in the matching field. unbind
 * sets those fields back to null. BaseActivity_ViewBinding handles its own bindings through the
 * super calls in both methods. A binding can be unbound once.
 */
package com.elranor.jnb.client.manager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.zhouwei.mzbanner.MZBannerView;

public class ClientManagerActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private ClientManagerActivity target;

    public ClientManagerActivity_ViewBinding(ClientManagerActivity target)
    {
        // The decor view is the root of the whole activity window, so every id from the activity
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public ClientManagerActivity_ViewBinding(ClientManagerActivity target, View source)
    {
        super(target,source);
        this.target = target;

        // findRequiredViewAsType throws, naming the field from the quoted text, when the id is
        // missing or the view is not of the given class.
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner_manager, "field 'mMZBanner'", MZBannerView.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_client_manager_menu, "field 'rvMenu'", RecyclerView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lc_manager, "field 'lineChart'", LineChart.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_manager_data_read_total, "field 'tvRead'", TextView.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_manager_data_register_total, "field 'tvRegister'", TextView.class);
        target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_manager_data_active_total, "field 'tvActive'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_manager_data, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        ClientManagerActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the check above and throw instead
        // of clearing again.
        this.target = null;

        target.mMZBanner = null;
        target.rvMenu = null;
        target.lineChart = null;
        target.tvRead = null;
        target.tvRegister = null;
        target.tvActive = null;
        target.recyclerView = null;

        super.unbind();
    }
}
