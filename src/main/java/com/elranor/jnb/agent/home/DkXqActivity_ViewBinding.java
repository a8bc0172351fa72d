/*
 * Connects the @BindView fields of DkXqActivity to their views, covering the header, the progress
 * bar, the two tab texts, their underline views and the pager. The one-argument constructor uses
 * the activity window's decor view as the root. The two-argument constructor first lets the base
 * class bind its own views, then assigns each field here. Plain View fields use findRequiredView,
 * and typed ones use findRequiredViewAsType, which also checks the class. unbind nulls every field
 * it set before calling the base unbind, and it throws if the bindings were already cleared.
 */
package com.elranor.jnb.agent.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;

/**
 * 代扣详情
 */
public class DkXqActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DkXqActivity target;

    public DkXqActivity_ViewBinding(DkXqActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DkXqActivity_ViewBinding(DkXqActivity target, View source) {
        super(target, source);
        this.target = target;

        target.nsvpHome = Utils.findRequiredViewAsType(source, R.id.vp_dk_xq, "field 'nsvpHome'", NoSlidingViewPager.class);
        // The underline fields are declared as View, so no type check is needed for them.
        target.vHk = Utils.findRequiredView(source, R.id.v_dk_xq_hk, "field 'vHk'");
        target.tvTabHk = Utils.findRequiredViewAsType(source, R.id.tv_dk_xq_tab_hk, "field 'tvTabHk'", TextView.class);
        target.vFq = Utils.findRequiredView(source, R.id.v_dk_xq_fq, "field 'vFq'");
        target.tvTabFq = Utils.findRequiredViewAsType(source, R.id.tv_dk_xq_tab_fq, "field 'tvTabFq'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_dk_xq_no, "field 'tvNo'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_dk_xq_name, "field 'tvName'", TextView.class);
        target.tvFq = Utils.findRequiredViewAsType(source, R.id.tv_dk_xq_fq, "field 'tvFq'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_dk_xq, "field 'progressBar'", ProgressBar.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_dk_xq_status, "field 'tvStatus'", TextView.class);


    }

    @Override
    public void unbind() {
        DkXqActivity target = this.target;
        // A repeated unbind fails here because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nsvpHome = null;
        target.vHk = null;
        target.tvTabHk = null;
        target.vFq = null;
        target.tvTabFq = null;
        target.tvNo = null;
        target.tvName = null;
        target.tvFq = null;
        target.progressBar = null;
        target.tvStatus = null;

        super.unbind();
    }

}
