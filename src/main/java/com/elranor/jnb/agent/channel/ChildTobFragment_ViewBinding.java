/*
 * Fills a fragment's view fields from an inflated layout and clears them again: the constructor
 * looks up four views by id and stores them on the fragment, and unbind nulls those fields and
 * drops the fragment reference.
 */
package com.elranor.jnb.agent.channel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChildTobFragment_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; null afterwards marks the bindings as cleared.
     */
    private ChildTobFragment target;

    public ChildTobFragment_ViewBinding(ChildTobFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name appears
        // in that error.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_channel_child, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_channel_child, "field 'materialHeader'", MaterialHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_channel_child, "field 'recyclerView'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
    }

    @Override
    public void unbind() {
        ChildTobFragment target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.materialHeader = null;
        target.recyclerView = null;
        target.errorLayout = null;
    }
}
