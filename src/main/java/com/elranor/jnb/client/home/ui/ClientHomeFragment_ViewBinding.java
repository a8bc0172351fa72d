/*
 * Binds the home fragment's view fields to views found by id under a given root view, and clears
 * them again in unbind. The constructor assigns every field on the target once. unbind nulls those
 * same fields and drops its reference to the fragment, so a binding can be released only once.
 * Binding must happen after the fragment's layout is inflated. Until unbind runs, the fragment
 * keeps pointing at these views.
 */
package com.elranor.jnb.client.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class ClientHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means this binding has already been
   * released.
   */
  private ClientHomeFragment target;

  /**
   * Looks up each view under source by its id. The quoted field name is the text ButterKnife puts
   * in its exception when a required view is missing or has the wrong type, so a layout change
   * that drops an id fails here.
   */
  public ClientHomeFragment_ViewBinding(ClientHomeFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_home, "field 'materialHeader'", MaterialHeader.class);
    target.vfHome = Utils.findRequiredViewAsType(source, R.id.vf_home, "field 'vfHome'", ViewFlipper.class);
    // vStatusBar and vBroadcast are bound as plain View, so no type check is made for them. The
    // other fields are cast to the class passed in.
    target.vStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'vStatusBar'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_client_home_city, "field 'tvCity'", TextView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_client_home_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_client_home_msg_nums, "field 'tvMsg'", TextView.class);
    target.vBroadcast = Utils.findRequiredView(source, R.id.view_client_home_broadcast, "field 'vBroadcast'");
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_home_balance, "field 'tvBalance'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_home_integral, "field 'tvIntegral'", TextView.class);
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_home_invitation, "field 'tvInvitation'", TextView.class);
    target.tvInvitationSuccess = Utils.findRequiredViewAsType(source, R.id.tv_home_invitation_success, "field 'tvInvitationSuccess'", TextView.class);
    target.llKf = Utils.findRequiredViewAsType(source, R.id.ll_home_customer, "field 'llKf'", LinearLayout.class);
    target.tvBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_home_balance_text, "field 'tvBalanceText'", TextView.class);
    target.tvIntegralText = Utils.findRequiredViewAsType(source, R.id.tv_home_integral_text, "field 'tvIntegralText'", TextView.class);
    target.tvInvitationText = Utils.findRequiredViewAsType(source, R.id.tv_home_invitation_text, "field 'tvInvitationText'", TextView.class);
    target.tvInvitationSuccessText = Utils.findRequiredViewAsType(source, R.id.tv_home_invitation_success_text, "field 'tvInvitationSuccessText'", TextView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_home_menu, "field 'rvMenu'", RecyclerView.class);
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.banner_client_home, "field 'mzBannerView'", MZBannerView.class);
    target.tvRecommendMore = Utils.findRequiredViewAsType(source, R.id.tv_client_home_recommend_more, "field 'tvRecommendMore'", TextView.class);
    target.clHomeRecommend = Utils.findRequiredViewAsType(source, R.id.cl_home_recommend, "field 'clHomeRecommend'", ConstraintLayout.class);
    target.rvCommend = Utils.findRequiredViewAsType(source, R.id.rv_home_recommend, "field 'rvCommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the fragment into a local before the field is cleared, so the nulling below still has
    // the fragment to work on.
    ClientHomeFragment target = this.target;
    // A second call finds target already null and throws, so calling unbind twice is an error, not
    // a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here. A new bound field needs a matching
    // line in both methods, or the fragment keeps a reference to the old view.
    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.vfHome = null;
    target.vStatusBar = null;
    target.tvCity = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.vBroadcast = null;
    target.tvBalance = null;
    target.tvIntegral = null;
    target.tvInvitation = null;
    target.tvInvitationSuccess = null;
    target.llKf = null;
    target.tvBalanceText = null;
    target.tvIntegralText = null;
    target.tvInvitationText = null;
    target.tvInvitationSuccessText = null;
    target.rvMenu = null;
    target.mzBannerView = null;
    target.tvRecommendMore = null;
    target.clHomeRecommend = null;
    target.rvCommend = null;
  }
}
