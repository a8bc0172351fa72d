/*
 * Connects the activity's view fields to views in its layout by resource id, after the base class
 * has bound its own views. The one-argument constructor uses the window's decor view as the root,
 * and unbind nulls every field before calling the base unbind. Calling unbind a second time
 * throws.
 */
package com.elranor.jnb.publics.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.LoginAgreementLayout;

public class WxLoginBindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WxLoginBindPhoneActivity target;

  public WxLoginBindPhoneActivity_ViewBinding(WxLoginBindPhoneActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public WxLoginBindPhoneActivity_ViewBinding(WxLoginBindPhoneActivity target, View source) {
    // The base binding runs first, so the inherited fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name appears in that error message.
    target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_wx_phone, "field 'acetPhone'", AppCompatEditText.class);
    target.acetlCode = Utils.findRequiredViewAsType(source, R.id.acet_wx_code, "field 'acetlCode'", AppCompatEditText.class);
    target.acetInvcode = Utils.findRequiredViewAsType(source, R.id.acet_wx_invcode, "field 'acetInvcode'", AppCompatEditText.class);
    target.acetPass = Utils.findRequiredViewAsType(source, R.id.acet_wx_pass, "field 'acetPass'", AppCompatEditText.class);
    target.acetConfirm = Utils.findRequiredViewAsType(source, R.id.acet_wx_pass_confirm, "field 'acetConfirm'", AppCompatEditText.class);
    target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.lal_login, "field 'agreementLayout'", LoginAgreementLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind_code, "field 'tvCode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_wx_bind_submit, "field 'btnSubmit'", Button.class);
    target.btnOr = Utils.findRequiredViewAsType(source, R.id.btn_wx_bind_or, "field 'btnOr'", Button.class);
  }

  @Override
  public void unbind() {
    WxLoginBindPhoneActivity target = this.target;
    // target is the only marker of a live binding, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acetPhone = null;
    target.acetlCode = null;
    target.acetInvcode = null;
    target.acetPass = null;
    target.acetConfirm = null;
    target.agreementLayout = null;
    target.tvCode = null;
    target.btnSubmit = null;
    target.btnOr = null;

    // The base fields are released last, mirroring the order used in the constructor.
    super.unbind();
  }
}
