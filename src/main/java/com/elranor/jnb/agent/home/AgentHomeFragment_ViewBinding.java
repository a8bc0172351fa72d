/*
 * Binds the views of the agent home screen's layout to the matching fields of an AgentHomeFragment
 * and later clears them. The constructor looks up each view by resource id under the given root
 * view and stores it in the fragment field with the same name. unbind() sets every one of those
 * fields back to null and drops the link to the fragment. The two steps must run in that order,
 * and each binding can be unbound only once.
 */
package com.elranor.jnb.agent.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Implements ButterKnife's Unbinder, so the code that created the binding can release all the
 * bound views with one unbind() call. No listeners are attached here, only field assignments.
 */
public class AgentHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. A null value here means unbind() has already run, and
   * unbind() checks for that state.
   */
  private AgentHomeFragment target;

  /**
   * source is the root view searched for each id. findRequiredViewAsType throws an
   * IllegalStateException when an id is missing or the view has the wrong class. The quoted text
   * names the field in that error message, so a layout that lacks any of these ids fails here
   * rather than later with a null field.
   */
  public AgentHomeFragment_ViewBinding(AgentHomeFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_agent_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // findRequiredView returns a plain View with no cast, because the status bar placeholder is
    // used only as a generic view.
    target.vStatusBar = Utils.findRequiredView(source, R.id.view_agent_status_bar, "field 'vStatusBar'");
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_agent_home_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_agent_home_msg_nums, "field 'tvMsg'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_agent_home_balance, "field 'tvBalance'", TextView.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_home_agent_yesterday, "field 'tvYesterday'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_home_agent_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_agent_home_month, "field 'tvMonth'", TextView.class);
    target.tvMachines = Utils.findRequiredViewAsType(source, R.id.tv_agent_home_machines, "field 'tvMachines'", TextView.class);
    target.tvActivation = Utils.findRequiredViewAsType(source, R.id.tv_agent_home_activation, "field 'tvActivation'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_agent_home_standard, "field 'tvStandard'", TextView.class);
    target.tvWjhTotal = Utils.findRequiredViewAsType(source, R.id.tv_dl_wjh_total, "field 'tvWjhTotal'", TextView.class);
    target.tvWdbTotal = Utils.findRequiredViewAsType(source, R.id.tv_dl_wdb_total, "field 'tvWdbTotal'", TextView.class);
    target.tvWjh30 = Utils.findRequiredViewAsType(source, R.id.tv_dl_wjh_30, "field 'tvWjh30'", TextView.class);
    target.tvWjh60 = Utils.findRequiredViewAsType(source, R.id.tv_dl_wjh_60, "field 'tvWjh60'", TextView.class);
    target.tvWdb30 = Utils.findRequiredViewAsType(source, R.id.tv_dl_wdb_30, "field 'tvWdb30'", TextView.class);
    target.tvWdb60 = Utils.findRequiredViewAsType(source, R.id.tv_dl_wdb_60, "field 'tvWdb60'", TextView.class);
    target.tvBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_agent_home_balance_text, "field 'tvBalanceText'", TextView.class);
    target.tvMonthText = Utils.findRequiredViewAsType(source, R.id.tv_agent_home_month_text, "field 'tvMonthText'", TextView.class);
    target.tvMachinesName = Utils.findRequiredViewAsType(source, R.id.tv_agent_home_machines_name, "field 'tvMachinesName'", TextView.class);
    target.tvActivationName = Utils.findRequiredViewAsType(source, R.id.tv_agent_home_activation_name, "field 'tvActivationName'", TextView.class);
    target.tvStandardName = Utils.findRequiredViewAsType(source, R.id.tv_agent_home_standard_name, "field 'tvStandardName'", TextView.class);
    target.ivCustomer = Utils.findRequiredViewAsType(source, R.id.iv_agent_home_customer, "field 'ivCustomer'", ImageView.class);
    target.ivMerchant = Utils.findRequiredViewAsType(source, R.id.iv_agent_home_merchant, "field 'ivMerchant'", ImageView.class);
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.iv_agent_home_channel, "field 'ivChannel'", ImageView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_agent_home_product, "field 'ivProduct'", ImageView.class);
    target.ivShops = Utils.findRequiredViewAsType(source, R.id.iv_agent_home_shops, "field 'ivShops'", ImageView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_agent_home_rule, "field 'ivRule'", ImageView.class);
    // The banner and the list are typed to their library classes (MZBannerView, RecyclerView), so
    // the fragment can call their own methods without casting.
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.banner_agent_home, "field 'mzBannerView'", MZBannerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_agent_home, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Releases the view references so the fragment stops holding views it no longer shows.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the fields can still be cleared after this.target is set to
    // null below.
    AgentHomeFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order. A field added to the
    // constructor needs a matching line here, or the fragment keeps that view after unbinding.
    target.smartRefreshLayout = null;
    target.vStatusBar = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.tvBalance = null;
    target.tvYesterday = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvMachines = null;
    target.tvActivation = null;
    target.tvStandard = null;
    target.tvWjhTotal = null;
    target.tvWdbTotal = null;
    target.tvWjh30 = null;
    target.tvWjh60 = null;
    target.tvWdb30 = null;
    target.tvWdb60 = null;
    target.tvBalanceText = null;
    target.tvMonthText = null;
    target.tvMachinesName = null;
    target.tvActivationName = null;
    target.tvStandardName = null;
    target.ivCustomer = null;
    target.ivMerchant = null;
    target.ivChannel = null;
    target.ivProduct = null;
    target.ivShops = null;
    target.ivRule = null;
    target.mzBannerView = null;
    target.recyclerView = null;
  }
}
