/*
 * Connects each @BindView field of ChannelMachineDelActivity to its view, found by id inside the
 * source view. The constructor first lets the base binding connect the base activity's views, then
 * looks up all fourteen of this activity's views. Each lookup is required and must have the stated
 * type. unbind() reverses this: it clears the stored target, nulls every field, then lets the base
 * binding clear its own fields.
 */
package com.elranor.jnb.agent.channel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.CustomDrawerLayout;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChannelMachineDelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChannelMachineDelActivity target;

  public ChannelMachineDelActivity_ViewBinding(ChannelMachineDelActivity target) {
    // With no source given, the lookup starts from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelMachineDelActivity_ViewBinding(ChannelMachineDelActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_del, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_del, "field 'materialHeader'", MaterialHeader.class);
    target.dlSuccess = Utils.findRequiredViewAsType(source, R.id.dl_del, "field 'dlSuccess'", CustomDrawerLayout.class);
    target.acetName = Utils.findRequiredViewAsType(source, R.id.acet_del_search_phone_input, "field 'acetName'", AppCompatEditText.class);
    target.clCondition = Utils.findRequiredViewAsType(source, R.id.cl_machines_del_search, "field 'clCondition'", ConstraintLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_del_search_time_select, "field 'tvSelect'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_status_all, "field 'tvAll'", TextView.class);
    target.tvActivation = Utils.findRequiredViewAsType(source, R.id.tv_status_activation, "field 'tvActivation'", TextView.class);
    target.tvUnstandard = Utils.findRequiredViewAsType(source, R.id.tv_status_unstandard, "field 'tvUnstandard'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_status_standard, "field 'tvStandard'", TextView.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_search_time, "field 'clTime'", ConstraintLayout.class);
    target.flSearchTime = Utils.findRequiredViewAsType(source, R.id.fl_search_time, "field 'flSearchTime'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_del, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    ChannelMachineDelActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.dlSuccess = null;
    target.acetName = null;
    target.clCondition = null;
    target.tvSelect = null;
    target.tvAll = null;
    target.tvActivation = null;
    target.tvUnstandard = null;
    target.tvStandard = null;
    target.clTime = null;
    target.flSearchTime = null;
    target.recyclerView = null;
    target.errorLayout = null;

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
