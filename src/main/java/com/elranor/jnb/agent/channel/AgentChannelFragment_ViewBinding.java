/*
 * Connects AgentChannelFragment's annotated view fields to the views in its inflated layout. The
 * constructor looks up each layout id in the source view and assigns the result to the matching
 * field of the target, and unbind later sets all of those fields back to null. These two steps are
 * meant to pair up, one unbind for each construction, since a second unbind throws.
 */
package com.elranor.jnb.agent.channel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgentChannelFragment_ViewBinding implements Unbinder {
  private AgentChannelFragment target;

  /**
   * Butter Knife's findRequired helpers throw an IllegalStateException that names the field when
   * an id is missing from the layout, so the whole layout must contain all seventeen ids.
   */
  public AgentChannelFragment_ViewBinding(AgentChannelFragment target, View source) {
    this.target = target;

    // The status bar spacer is bound as a plain View, so any view type works for this id. The
    // other fields are cast to the class passed with them.
    target.vStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'vStatusBar'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_channle, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tv_jy_total, "field 'tvTransaction'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_sy_total, "field 'tvProfit'", TextView.class);
    target.tvWjhTotal = Utils.findRequiredViewAsType(source, R.id.tv_dl_wjh_total, "field 'tvWjhTotal'", TextView.class);
    target.tvWdbTotal = Utils.findRequiredViewAsType(source, R.id.tv_dl_wdb_total, "field 'tvWdbTotal'", TextView.class);
    target.tvWjh30 = Utils.findRequiredViewAsType(source, R.id.tv_dl_wjh_30, "field 'tvWjh30'", TextView.class);
    target.tvWjh60 = Utils.findRequiredViewAsType(source, R.id.tv_dl_wjh_60, "field 'tvWjh60'", TextView.class);
    target.tvWdb30 = Utils.findRequiredViewAsType(source, R.id.tv_dl_wdb_30, "field 'tvWdb30'", TextView.class);
    target.tvWdb60 = Utils.findRequiredViewAsType(source, R.id.tv_dl_wdb_60, "field 'tvWdb60'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_channel_day, "field 'tvDay'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_channel_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_channel_month, "field 'tvMonth'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_channel_total, "field 'tvTotal'", TextView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_channel_menu, "field 'rvMenu'", RecyclerView.class);
    target.rvSj = Utils.findRequiredViewAsType(source, R.id.rv_agent_channel_sj, "field 'rvSj'", RecyclerView.class);
    target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'rvRanking'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgentChannelFragment target = this.target;
    // A second call finds target already null and throws, which makes a double unbind fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so this binding no longer holds on to
    // the fragment.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so the views can
    // be freed while the fragment itself lives on.
    target.vStatusBar = null;
    target.smartRefreshLayout = null;
    target.tvTransaction = null;
    target.tvProfit = null;
    target.tvWjhTotal = null;
    target.tvWdbTotal = null;
    target.tvWjh30 = null;
    target.tvWjh60 = null;
    target.tvWdb30 = null;
    target.tvWdb60 = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvTotal = null;
    target.rvMenu = null;
    target.rvSj = null;
    target.rvRanking = null;
  }
}
