/*
 * Butter Knife binding for LoginNewActivity. The constructor lets the base class bind its own
 * views, then looks up the five annotated views in the given root and assigns them to the
 * activity's fields. unbind clears them again.
 */
package com.elranor.jnb.publics.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.layout.LoginAgreementLayout;
import com.elranor.jnb.publics.widget.layout.LoginInputLayout;

public class LoginNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginNewActivity target;

    public LoginNewActivity_ViewBinding(LoginNewActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public LoginNewActivity_ViewBinding(LoginNewActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of the wrong type; the quoted
        // field name appears in that error.
        target.lcilPhone = Utils.findRequiredViewAsType(source, R.id.lil_phone, "field 'lcilPhone'", LoginInputLayout.class);
        target.lcilPass = Utils.findRequiredViewAsType(source, R.id.lil_pass, "field 'lcilPass'", LoginInputLayout.class);
        target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.lal_login, "field 'agreementLayout'", LoginAgreementLayout.class);
        target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_login_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        LoginNewActivity target = this.target;
        // A second unbind throws instead of clearing twice; this class's fields are nulled before
        // the base class unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lcilPhone = null;
        target.lcilPass = null;
        target.agreementLayout = null;
        target.tvLoginTitle = null;
        target.btnSubmit = null;

        super.unbind();
    }
}
