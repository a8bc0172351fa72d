/*
 * Binds the views of the "me" screen to the fields of a ClientMeFragment and releases them again.
 * The constructor looks up every view by resource id under one source view and stores each view in
 * its field. Each lookup is required and type-checked by Utils.findRequiredViewAsType, so the
 * layout must contain every id listed, with the declared view class. unbind() nulls the same
 * fields and can run only once per binding; a second call throws IllegalStateException.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.JnbNestScrollView;
import com.elranor.jnb.publics.widget.MeMenuChildLayout;

/**
 * Holds the fragment between construction and unbind, and fills the fragment's package-visible
 * view fields directly, with no reflection.
 */
public class ClientMeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared, and
     * unbind checks for it.
     */
    private ClientMeFragment target;

    /**
     * Source must be the inflated root of the fragment's layout, since all ids are searched under
     * it; the fragment cannot use these fields before this constructor returns.
     */
    public ClientMeFragment_ViewBinding(ClientMeFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the exception message when the id is missing or the
        // view has another class.
        target.jnsvMe = Utils.findRequiredViewAsType(source, R.id.jnsv_me, "field 'jnsvMe'", JnbNestScrollView.class);
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_me_title, "field 'clTitle'", ConstraintLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_client_me_header, "field 'ivHeader'", ImageView.class);
        target.tvTitleUser = Utils.findRequiredViewAsType(source, R.id.tv_client_me_user_name, "field 'tvTitleUser'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_me_login, "field 'tvLogin'", TextView.class);
        target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_me_header, "field 'ivUserHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_me_user_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_me_user_phone, "field 'tvPhone'", TextView.class);
        target.tvInvCode = Utils.findRequiredViewAsType(source, R.id.tv_me_invitation_code, "field 'tvInvCode'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_me_invitation_copy, "field 'tvCopy'", TextView.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_me_sign, "field 'ivSign'", ImageView.class);
        target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_me_open, "field 'ivOpen'", ImageView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_me_integral, "field 'tvIntegral'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_me_balance, "field 'tvBalance'", TextView.class);
        target.tvByCard = Utils.findRequiredViewAsType(source, R.id.tv_me_pay_by_card, "field 'tvByCard'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_me_coupon, "field 'tvCoupon'", TextView.class);
        // The lookup checks the class and not the id name, so the view with this id must be an
        // ImageView in the layout.
        target.ivPass = Utils.findRequiredViewAsType(source, R.id.tv_me_user_pass_setting, "field 'ivPass'", ImageView.class);
        target.ivBindMachines = Utils.findRequiredViewAsType(source, R.id.tv_me_user_bind_machines, "field 'ivBindMachines'", ImageView.class);
        target.tvIntegralText = Utils.findRequiredViewAsType(source, R.id.tv_me_integral_text, "field 'tvIntegralText'", TextView.class);
        target.tvBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_me_balance_text, "field 'tvBalanceText'", TextView.class);
        target.tvCouponText = Utils.findRequiredViewAsType(source, R.id.tv_me_coupon_text, "field 'tvCouponText'", TextView.class);
        target.tvByCardText = Utils.findRequiredViewAsType(source, R.id.tv_me_pay_by_card_text, "field 'tvByCardText'", TextView.class);
        target.clCrux = Utils.findRequiredViewAsType(source, R.id.cl_me_menu_crux, "field 'clCrux'", ConstraintLayout.class);
        // These menu rows must be MeMenuChildLayout instances in the layout, or the lookup fails
        // with that field named in the message.
        target.mclInvite = Utils.findRequiredViewAsType(source, R.id.mcl_invite_code, "field 'mclInvite'", MeMenuChildLayout.class);
        target.mclAuth = Utils.findRequiredViewAsType(source, R.id.mcl_auth, "field 'mclAuth'", MeMenuChildLayout.class);
        target.mclSettlement = Utils.findRequiredViewAsType(source, R.id.mcl_settlement_manager, "field 'mclSettlement'", MeMenuChildLayout.class);
        target.mclMachine = Utils.findRequiredViewAsType(source, R.id.mcl_machine_manager, "field 'mclMachine'", MeMenuChildLayout.class);
        target.mclOrder = Utils.findRequiredViewAsType(source, R.id.mcl_my_order, "field 'mclOrder'", MeMenuChildLayout.class);
        target.mclAddress = Utils.findRequiredViewAsType(source, R.id.mcl_address_manager, "field 'mclAddress'", MeMenuChildLayout.class);
        target.mclHelp = Utils.findRequiredViewAsType(source, R.id.mcl_help, "field 'mclHelp'", MeMenuChildLayout.class);
        target.mclOpinion = Utils.findRequiredViewAsType(source, R.id.mcl_opinion, "field 'mclOpinion'", MeMenuChildLayout.class);
        target.mclAbout = Utils.findRequiredViewAsType(source, R.id.mcl_about_us, "field 'mclAbout'", MeMenuChildLayout.class);
        target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_me_login_out, "field 'tvLoginOut'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the member, so the fields below can still
        // be reached through it.
        ClientMeFragment target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call hits the guard above.
        this.target = null;

        // Nulling each field drops the fragment's references to the old view tree, so that tree
        // can be freed while the fragment object lives on.
        target.jnsvMe = null;
        target.clTitle = null;
        target.ivHeader = null;
        target.tvTitleUser = null;
        target.tvLogin = null;
        target.ivUserHeader = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvInvCode = null;
        target.tvCopy = null;
        target.ivSign = null;
        target.ivOpen = null;
        target.tvIntegral = null;
        target.tvBalance = null;
        target.tvByCard = null;
        target.tvCoupon = null;
        target.ivPass = null;
        target.ivBindMachines = null;
        target.tvIntegralText = null;
        target.tvBalanceText = null;
        target.tvCouponText = null;
        target.tvByCardText = null;
        target.clCrux = null;
        target.mclInvite = null;
        target.mclAuth = null;
        target.mclSettlement = null;
        target.mclMachine = null;
        target.mclOrder = null;
        target.mclAddress = null;
        target.mclHelp = null;
        target.mclOpinion = null;
        target.mclAbout = null;
        target.tvLoginOut = null;
    }
}
