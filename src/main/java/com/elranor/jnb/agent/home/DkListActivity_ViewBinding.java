/*
 * Connects the @BindView fields of DkListActivity to their views. The constructor looks up each
 * view id under a root view, which is the window's decor view in the one-argument form, and stores
 * it in the matching field. Utils.findRequiredViewAsType fails at once if a view is missing or has
 * another type. unbind nulls the same fields, drops the target, and then lets the base class
 * release its own bindings. A second call to unbind throws because the target is already null.
 */
package com.elranor.jnb.agent.home;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 代扣列表
 */
public class DkListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DkListActivity target;

    public DkListActivity_ViewBinding(DkListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DkListActivity_ViewBinding(DkListActivity target, View source) {
        super(target, source);
        this.target = target;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_dk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_withhold, "field 'materialHeader'", MaterialHeader.class);
        target.cvDkSj = Utils.findRequiredViewAsType(source, R.id.cv_dk_sj, "field 'cvDkSj'", CardView.class);
        target.rvSj = Utils.findRequiredViewAsType(source, R.id.rv_dk_sj, "field 'rvSj'", RecyclerView.class);
        target.rvXj = Utils.findRequiredViewAsType(source, R.id.rv_dk_xj, "field 'rvXj'", RecyclerView.class);
        target.errorlayout = Utils.findRequiredViewAsType(source, R.id.el_dk_xj, "field 'errorlayout'", ErrorLayout.class);

    }

    @Override
    public void unbind() {
        DkListActivity target = this.target;
        // Guards against a repeated unbind, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.materialHeader = null;
        target.cvDkSj = null;
        target.rvSj = null;
        target.rvXj = null;
        target.errorlayout = null;

        super.unbind();
    }
}
