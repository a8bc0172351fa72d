/*
 * Binds five views of a SplashActivity to its fields by resource id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. The two-argument one
 * takes the root to search, runs the base class binding first and then fills each field.
 * Utils.findRequiredViewAsType throws when a required view is missing or has another type, so the
 * layout must contain every one of these ids.
 */
package com.elranor.jnb;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.zhouwei.mzbanner.MZBannerView;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are bound; it is set to null by unbind, which is how a second unbind
     * is detected.
     */
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity splashActivity) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(splashActivity, splashActivity.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity splashActivity, View view) {
        super(splashActivity, view);
        this.target = splashActivity;
        splashActivity.mzBannerView = Utils.findRequiredViewAsType(view, R.id.bannner_splash, "field 'mzBannerView'", MZBannerView.class);
        splashActivity.tvSubmit = Utils.findRequiredViewAsType(view, R.id.tv_splash_submit, "field 'tvSubmit'", TextView.class);
        splashActivity.clBanner = Utils.findRequiredViewAsType(view, R.id.cl_banner, "field 'clBanner'", ConstraintLayout.class);
        splashActivity.clPermission = Utils.findRequiredViewAsType(view, R.id.cl_permission, "field 'clPermission'", ConstraintLayout.class);
        splashActivity.tvTips = Utils.findRequiredViewAsType(view, R.id.tv_splash_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity splashActivity = this.target;
        if (splashActivity == null) {
            // A second unbind throws rather than nulling the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first and super.unbind runs last, the reverse of the constructor,
        // where the base class binds before these fields.
        this.target = null;
        splashActivity.mzBannerView = null;
        splashActivity.tvSubmit = null;
        splashActivity.clBanner = null;
        splashActivity.clPermission = null;
        splashActivity.tvTips = null;
        super.unbind();
    }
}
