/*
 * Looks up each of the fragment's nineteen views by id in the given root view and stores it in the
 * matching fragment field. It drops all those references again when unbind() is called. The
 * constructor must run after the layout is inflated, because every lookup is required:
 * Utils.findRequiredViewAsType throws if an id is absent or the view is not of the stated class,
 * and the quoted field name goes into that error message. unbind() may be called once per binding,
 * and a second call throws.
 */
package com.elranor.jnb.agent.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;

public class AgentMeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. It is null after unbind(), which is how a repeated unbind() is
   * detected.
   */
  private AgentMeFragment target;

  public AgentMeFragment_ViewBinding(AgentMeFragment target, View source) {
    this.target = target;

    // Views are resolved against source, not against the fragment, so source must be the
    // fragment's inflated root view that contains every one of these ids.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_me_login, "field 'tvLogin'", TextView.class);
    target.tvSettingPass = Utils.findRequiredViewAsType(source, R.id.tv_me_user_pass_setting, "field 'tvSettingPass'", TextView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_me_header, "field 'ivUserHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_me_user_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_me_user_phone, "field 'tvPhone'", TextView.class);
    target.tvInvCode = Utils.findRequiredViewAsType(source, R.id.tv_me_invitation_code, "field 'tvInvCode'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_me_invitation_copy, "field 'tvCopy'", TextView.class);
    target.llShouYi = Utils.findRequiredViewAsType(source, R.id.ll_dl_me_shouyi, "field 'llShouYi'", LinearLayout.class);
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_dl_me_auth, "field 'llAuth'", LinearLayout.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_dl_me_bank, "field 'llBank'", LinearLayout.class);
    target.llPos = Utils.findRequiredViewAsType(source, R.id.ll_dl_me_pos, "field 'llPos'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_dl_me_order, "field 'llOrder'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_dl_me_address, "field 'llAddress'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_dl_me_message, "field 'llMessage'", LinearLayout.class);
    target.llHelper = Utils.findRequiredViewAsType(source, R.id.ll_dl_me_helper, "field 'llHelper'", LinearLayout.class);
    target.llFk = Utils.findRequiredViewAsType(source, R.id.ll_dl_me_fk, "field 'llFk'", LinearLayout.class);
    target.llUs = Utils.findRequiredViewAsType(source, R.id.ll_dl_me_us, "field 'llUs'", LinearLayout.class);
    target.cvOut = Utils.findRequiredViewAsType(source, R.id.cv_me_out, "field 'cvOut'", CardView.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", Button.class);
  }

  @Override
  public void unbind() {
    AgentMeFragment target = this.target;
    // The target is copied into a local and the field is nulled before the views are cleared. A
    // second call therefore finds null and fails with IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected once the fragment's view is gone while the
    // fragment object lives on. Any fragment code that touches them afterwards gets a
    // NullPointerException.
    target.tvLogin = null;
    target.tvSettingPass = null;
    target.ivUserHeader = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvInvCode = null;
    target.tvCopy = null;
    target.llShouYi = null;
    target.llAuth = null;
    target.llBank = null;
    target.llPos = null;
    target.llOrder = null;
    target.llAddress = null;
    target.llMessage = null;
    target.llHelper = null;
    target.llFk = null;
    target.llUs = null;
    target.cvOut = null;
    target.btnOut = null;
  }
}
