/*
 * Finds thirty views of MeClientFragment's layout by id and stores each in a field of the
 * fragment, and clears all of them again in unbind. The class implements Unbinder directly, with
 * no base binding, so it covers only the fields named here. There is only the two-argument
 * constructor, so the caller must pass the root view that holds these ids. After unbind, the
 * fragment's fields are null until a new binding is created.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;

public class MeClientFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while it is bound; null means unbind has already run.
   */
  private MeClientFragment target;

  public MeClientFragment_ViewBinding(MeClientFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or its view has another type. The
    // layout under source must therefore contain all thirty ids with the expected view classes.
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_me_header, "field 'ivUserHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_me_user_name, "field 'tvName'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_me_login, "field 'tvLogin'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_me_user_phone, "field 'tvPhone'", TextView.class);
    target.tvInvCode = Utils.findRequiredViewAsType(source, R.id.tv_me_invitation_code, "field 'tvInvCode'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_me_invitation_copy, "field 'tvCopy'", TextView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_me_sign, "field 'ivSign'", ImageView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_me_open, "field 'ivOpen'", ImageView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_me_integral, "field 'tvIntegral'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_me_balance, "field 'tvBalance'", TextView.class);
    target.tvByCard = Utils.findRequiredViewAsType(source, R.id.tv_me_pay_by_card, "field 'tvByCard'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_me_coupon, "field 'tvCoupon'", TextView.class);
    target.tvSettingPass = Utils.findRequiredViewAsType(source, R.id.tv_me_user_pass_setting, "field 'tvSettingPass'", TextView.class);
    // The view behind this id must be an ImageView in the layout, because the lookup casts to
    // ImageView.
    target.ivBindMachines = Utils.findRequiredViewAsType(source, R.id.tv_me_user_bind_machines, "field 'ivBindMachines'", ImageView.class);
    target.tvIntegralText = Utils.findRequiredViewAsType(source, R.id.tv_me_integral_text, "field 'tvIntegralText'", TextView.class);
    target.tvBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_me_balance_text, "field 'tvBalanceText'", TextView.class);
    target.tvCouponText = Utils.findRequiredViewAsType(source, R.id.tv_me_coupon_text, "field 'tvCouponText'", TextView.class);
    target.tvByCardText = Utils.findRequiredViewAsType(source, R.id.tv_me_pay_by_card_text, "field 'tvByCardText'", TextView.class);
    target.llShouYi = Utils.findRequiredViewAsType(source, R.id.ll_me_client_shouyi, "field 'llShouYi'", LinearLayout.class);
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_me_client_auth, "field 'llAuth'", LinearLayout.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_me_client_bank, "field 'llBank'", LinearLayout.class);
    target.llPos = Utils.findRequiredViewAsType(source, R.id.ll_me_client_pos, "field 'llPos'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_me_client_order, "field 'llOrder'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_me_client_address, "field 'llAddress'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_me_client_message, "field 'llMessage'", LinearLayout.class);
    target.llHelper = Utils.findRequiredViewAsType(source, R.id.ll_me_client_helper, "field 'llHelper'", LinearLayout.class);
    target.llFk = Utils.findRequiredViewAsType(source, R.id.ll_me_client_fk, "field 'llFk'", LinearLayout.class);
    target.llUs = Utils.findRequiredViewAsType(source, R.id.ll_me_client_us, "field 'llUs'", LinearLayout.class);
    // Requires an androidx CardView at this id; a view of another type fails the lookup.
    target.cvOut = Utils.findRequiredViewAsType(source, R.id.cv_me_out, "field 'cvOut'", CardView.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", Button.class);
  }

  @Override
  public void unbind() {
    MeClientFragment target = this.target;
    // Makes a second unbind fail at once instead of clearing fields on the same fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above already applies if unbind is called
    // again.
    this.target = null;

    // Setting each field to null drops the fragment's references to the bound views, which lets
    // them be collected while the fragment object itself is still reachable. Code that uses these
    // fields after unbind will see null.
    target.ivUserHeader = null;
    target.tvName = null;
    target.tvLogin = null;
    target.tvPhone = null;
    target.tvInvCode = null;
    target.tvCopy = null;
    target.ivSign = null;
    target.ivOpen = null;
    target.tvIntegral = null;
    target.tvBalance = null;
    target.tvByCard = null;
    target.tvCoupon = null;
    target.tvSettingPass = null;
    target.ivBindMachines = null;
    target.tvIntegralText = null;
    target.tvBalanceText = null;
    target.tvCouponText = null;
    target.tvByCardText = null;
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
    // Nothing is called after the last field, because this class has no parent binding to unbind.
    target.btnOut = null;
  }
}
