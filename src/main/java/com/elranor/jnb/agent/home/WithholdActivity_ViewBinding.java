/*
 * Binds the view fields of WithholdActivity by id from a root view and releases them on unbind.
 * The constructors hand target and source to BaseActivity_ViewBinding first and then assign the
 * ten fields. unbind clears them and then calls the base unbind, and a second unbind throws.
 */
package com.elranor.jnb.agent.home;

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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithholdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithholdActivity target;

  public WithholdActivity_ViewBinding(WithholdActivity target) {
    // With no root given, the window's decor view is used, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WithholdActivity_ViewBinding(WithholdActivity target, View source) {
    super(target, source);

    // Kept so unbind can reach the same activity and detect a repeated unbind.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not of the given class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_withhold, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_withhold, "field 'materialHeader'", MaterialHeader.class);
    target.dlSuccess = Utils.findRequiredViewAsType(source, R.id.dl_withhold, "field 'dlSuccess'", CustomDrawerLayout.class);
    target.clCondition = Utils.findRequiredViewAsType(source, R.id.cl_channel_search_condition, "field 'clCondition'", ConstraintLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_channel_search_time_select, "field 'tvSelect'", TextView.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_search_time, "field 'clTime'", ConstraintLayout.class);
    target.flSearchTime = Utils.findRequiredViewAsType(source, R.id.fl_search_time, "field 'flSearchTime'", FrameLayout.class);
    target.acetUser = Utils.findRequiredViewAsType(source, R.id.acet_channel_search_user_input, "field 'acetUser'", AppCompatEditText.class);
    target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_channel_search_phone_input, "field 'acetPhone'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_withhold, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithholdActivity target = this.target;
    // target is nulled on the first unbind, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity stop holding its views after unbinding.
    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.dlSuccess = null;
    target.clCondition = null;
    target.tvSelect = null;
    target.clTime = null;
    target.flSearchTime = null;
    target.acetUser = null;
    target.acetPhone = null;
    target.recyclerView = null;

    // The base fields are released last, mirroring the constructor, where they were bound first.
    super.unbind();
  }
}
