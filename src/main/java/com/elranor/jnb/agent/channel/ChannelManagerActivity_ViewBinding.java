/*
 * Looks up each view that ChannelManagerActivity needs by id in a source view, checks its type and
 * stores it in the matching activity field. unbind sets those fields back to null and may run only
 * once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChannelManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ChannelManagerActivity target;

  public ChannelManagerActivity_ViewBinding(ChannelManagerActivity target) {
    // Without a given view, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelManagerActivity_ViewBinding(ChannelManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup needs the view to be present with the given type; the quoted field name is there
    // to label the error when it is not.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_channel_manager, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.dlSuccess = Utils.findRequiredViewAsType(source, R.id.dl_channel, "field 'dlSuccess'", CustomDrawerLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_channel_manager_phone, "field 'tvPhone'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_channel_manager_company, "field 'tvCompany'", TextView.class);
    target.clCondition = Utils.findRequiredViewAsType(source, R.id.cl_channel_search_condition, "field 'clCondition'", ConstraintLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_channel_search_time_select, "field 'tvSelect'", TextView.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_search_time, "field 'clTime'", ConstraintLayout.class);
    target.flSearchTime = Utils.findRequiredViewAsType(source, R.id.fl_search_time, "field 'flSearchTime'", FrameLayout.class);
    target.acetUser = Utils.findRequiredViewAsType(source, R.id.acet_channel_search_user_input, "field 'acetUser'", AppCompatEditText.class);
    target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_channel_search_phone_input, "field 'acetPhone'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_channel_menu, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    ChannelManagerActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.dlSuccess = null;
    target.tvPhone = null;
    target.tvCompany = null;
    target.clCondition = null;
    target.tvSelect = null;
    target.clTime = null;
    target.flSearchTime = null;
    target.acetUser = null;
    target.acetPhone = null;
    target.recyclerView = null;
    target.errorLayout = null;

    // The parent then clears the views that BaseActivity_ViewBinding bound.
    super.unbind();
  }
}
