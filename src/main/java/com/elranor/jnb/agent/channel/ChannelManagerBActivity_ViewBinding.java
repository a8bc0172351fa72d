/*
 * Connects the activity's annotated view fields to views found by id under a root view, using
 * ButterKnife's Utils helpers, which throw when a required view is missing or has the wrong type.
 * The one-argument constructor uses the window's decor view as that root, and the base class
 * binding runs first to handle the fields that BaseActivity declares. unbind works in reverse: it
 * clears each field, then lets the base class clear its own.
 */
package com.elranor.jnb.agent.channel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.NoSlidingViewPager;
import com.elranor.jnb.publics.widget.layout.CustomDrawerLayout;

/**
 * Holds the bound activity until unbind, and the null target acts as the marker that unbinding has
 * already happened.
 */
public class ChannelManagerBActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChannelManagerBActivity target;

  public ChannelManagerBActivity_ViewBinding(ChannelManagerBActivity target) {
    // The decor view is the root of the whole window, so every id below is looked up across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelManagerBActivity_ViewBinding(ChannelManagerBActivity target, View source) {
    // The base binding must run first so that BaseActivity's own fields are bound before this
    // class's fields.
    super(target, source);

    this.target = target;

    // Each lookup passes a field description that shows up in the exception if the id is absent
    // from the layout.
    target.dlSuccess = Utils.findRequiredViewAsType(source, R.id.dl_channel_b, "field 'dlSuccess'", CustomDrawerLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_channel_manager_phone, "field 'tvPhone'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_channel_manager_company, "field 'tvCompany'", TextView.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_channel_b_merchant, "field 'tvMerchant'", TextView.class);
    target.tvTob = Utils.findRequiredViewAsType(source, R.id.tv_channel_to_b, "field 'tvTob'", TextView.class);
    target.tvAchievement = Utils.findRequiredViewAsType(source, R.id.tv_channel_achievement, "field 'tvAchievement'", TextView.class);
    // These three underline views are bound as plain View, so no type check is done on them.
    target.vMerchant = Utils.findRequiredView(source, R.id.view_channel_b_merchant, "field 'vMerchant'");
    target.vTob = Utils.findRequiredView(source, R.id.view_channel_to_b, "field 'vTob'");
    target.vAchievement = Utils.findRequiredView(source, R.id.view_channel_achievement, "field 'vAchievement'");
    target.clCondition = Utils.findRequiredViewAsType(source, R.id.cl_channel_search_condition, "field 'clCondition'", ConstraintLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_channel_search_time_select, "field 'tvSelect'", TextView.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_search_time, "field 'clTime'", ConstraintLayout.class);
    target.flSearchTime = Utils.findRequiredViewAsType(source, R.id.fl_search_time, "field 'flSearchTime'", FrameLayout.class);
    target.tvSearchUser = Utils.findRequiredViewAsType(source, R.id.tv_channel_search_user, "field 'tvSearchUser'", TextView.class);
    target.acetUser = Utils.findRequiredViewAsType(source, R.id.acet_channel_search_user_input, "field 'acetUser'", AppCompatEditText.class);
    target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_channel_search_phone_input, "field 'acetPhone'", AppCompatEditText.class);
    // The pager is bound last here; the activity uses it only later, in initData.
    target.nsvpChannel = Utils.findRequiredViewAsType(source, R.id.nsvp_channel_b, "field 'nsvpChannel'", NoSlidingViewPager.class);
  }

  @Override
  public void unbind() {
    ChannelManagerBActivity target = this.target;
    // A second unbind call throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above also works for later calls.
    this.target = null;

    target.dlSuccess = null;
    target.tvPhone = null;
    target.tvCompany = null;
    target.tvMerchant = null;
    target.tvTob = null;
    target.tvAchievement = null;
    target.vMerchant = null;
    target.vTob = null;
    target.vAchievement = null;
    target.clCondition = null;
    target.tvSelect = null;
    target.clTime = null;
    target.flSearchTime = null;
    target.tvSearchUser = null;
    target.acetUser = null;
    target.acetPhone = null;
    target.nsvpChannel = null;

    // The base class clears its fields only after this class's own fields are nulled.
    super.unbind();
  }
}
