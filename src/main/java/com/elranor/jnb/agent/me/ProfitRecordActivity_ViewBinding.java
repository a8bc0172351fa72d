/*
 * Connects ProfitRecordActivity's refresh layout, header, record list and error layout to their
 * layout ids, and clears those four fields on unbind. findRequiredViewAsType throws when an id is
 * missing or holds a different view type, so the layout must contain all four.
 */
package com.elranor.jnb.agent.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProfitRecordActivity target;

    public ProfitRecordActivity_ViewBinding(ProfitRecordActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ProfitRecordActivity_ViewBinding(ProfitRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_profit_record, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_profit_record, "field 'materialHeader'", MaterialHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_profit_record, "field 'recyclerView'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
    }

    @Override
    public void unbind() {
        ProfitRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail with IllegalStateException.
        this.target = null;

        target.smartRefreshLayout = null;
        target.materialHeader = null;
        target.recyclerView = null;
        target.errorLayout = null;

        // Base-class views are released only after this class's fields are set to null.
        super.unbind();
    }
}
