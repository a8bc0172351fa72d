/*
 * Connects ArticleDetailedActivity's progress view and WebView fields to views in its layout,
 * after the base bindings from BaseActivity_ViewBinding. unbind nulls both fields and the stored
 * target, then the base bindings, and throws if called a second time.
 */
package com.elranor.jnb.publics.article.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.ProgressView;

public class ArticleDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ArticleDetailedActivity target;

    public ArticleDetailedActivity_ViewBinding(ArticleDetailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleDetailedActivity_ViewBinding(ArticleDetailedActivity target, View source) {
        super(target ,source);
        this.target = target;
        // Throws if either id is missing or has an unexpected view type, so both views must be in
        // the activity's layout.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressview, "field 'progressView'", ProgressView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_detailed, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        ArticleDetailedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.progressView = null;
        target.mWebView = null;
        super.unbind();
    }
}
