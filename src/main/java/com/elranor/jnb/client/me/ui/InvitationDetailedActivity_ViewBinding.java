/*
 * Binds the invitation screen's refresh layout, header, balance and points texts, record list and
 * error views into the activity's fields, and clears them again. The one-argument constructor uses
 * the window's decor view as the root. The two-argument constructor looks up each view by id and
 * throws if a view is missing or has the wrong type. unbind nulls every field before the base
 * binding releases its own.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitationDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InvitationDetailedActivity target;

  public InvitationDetailedActivity_ViewBinding(InvitationDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationDetailedActivity_ViewBinding(InvitationDetailedActivity target, View source) {
    // The base binding runs first, so whatever it binds is set before this class binds its own
    // views.
    super(target, source);

    this.target = target;

    // These fields must all be bound before the activity's init uses them to set up the header
    // colours, the adapter and the refresh listener.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_invotation_details, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_invotation_details, "field 'materialHeader'", MaterialHeader.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_invitation_detailed_balance, "field 'tvBalance'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_invitation_detailed_integral, "field 'tvIntegral'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invitation_detailed, "field 'recyclerView'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_tips, "field 'ivError'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationDetailedActivity target = this.target;
    // unbind may run only once: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same eight fields bound in the constructor are nulled here, so the activity keeps no
    // references to these views.
    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.tvBalance = null;
    target.tvIntegral = null;
    target.recyclerView = null;
    target.llError = null;
    target.ivError = null;
    target.tvError = null;

    // The base binding is released last, in the reverse order of binding.
    super.unbind();
  }
}
