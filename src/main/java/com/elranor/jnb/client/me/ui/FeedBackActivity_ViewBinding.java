/*
 * Binds the two input fields of FeedBackActivity after the base binding, and clears them on unbind
 * before releasing the base binding. A missing or wrongly typed view makes construction throw, and
 * a second unbind throws IllegalStateException.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FeedBackActivity target;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        super(target, source);

        this.target = target;

        target.acetFeedBack = Utils.findRequiredViewAsType(source, R.id.acet_feedback_content, "field 'acetFeedBack'", AppCompatEditText.class);
        target.acetPhone = Utils.findRequiredViewAsType(source, R.id.acet_feedback_phone, "field 'acetPhone'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails the guard above instead of touching the
        // activity again.
        this.target = null;

        target.acetFeedBack = null;
        target.acetPhone = null;

        super.unbind();
    }
}
