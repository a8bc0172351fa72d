/*
 * Binds the progress bar and the WebView from the given root view into WebViewActivity's fields,
 * and nulls them on unbind. The base binding is set up first and released after these fields are
 * cleared.
 */
package com.elranor.jnb.client.me.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity_ViewBinding;
import com.elranor.jnb.publics.widget.ProgressView;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The window's decor view is the default search root for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressview, "field 'progressView'", ProgressView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbinding twice throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.mWebView = null;

    super.unbind();
  }
}
