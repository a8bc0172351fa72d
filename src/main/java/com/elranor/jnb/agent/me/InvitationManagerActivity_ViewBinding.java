/*
 * Binds the refresh layout, its header, the two counter texts, the list and the error placeholder
 * of InvitationManagerActivity, in addition to the base activity views. The one-argument
 * constructor searches the window's decor view. unbind clears these fields and then calls the base
 * unbind.
 */
package com.elranor.jnb.agent.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitationManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind uses it to detect a repeat call.
   */
  private InvitationManagerActivity target;

  @UiThread
  public InvitationManagerActivity_ViewBinding(InvitationManagerActivity target) {
    // The decor view covers the whole window, so the base layout's ids and the content layout's
    // ids are both found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationManagerActivity_ViewBinding(InvitationManagerActivity target, View source) {
    // The base binding runs first, so inherited view fields are ready before these lookups.
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_invitation, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.mh_header_invitation, "field 'materialHeader'", MaterialHeader.class);
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    target.tvMonthTotal = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonthTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invitation, "field 'recyclerView'", RecyclerView.class);
    // The error placeholder must be in the layout, because the lookup fails at once if el_layout
    // is absent.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    InvitationManagerActivity target = this.target;
    // A second unbind throws before anything is cleared, including the base fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.tvInvitation = null;
    target.tvMonthTotal = null;
    target.recyclerView = null;
    target.errorLayout = null;

    // Base fields are cleared last, after this class's references.
    super.unbind();
  }
}
