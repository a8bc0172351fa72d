/*
 * Fills the fragment's three bound view fields from a given root view and clears them on unbind;
 * unlike the activity bindings, it has no base binding to call. Utils throws at construction if an
 * id is missing or has the wrong type.
 */
package com.elranor.jnb.client.manager.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.ProgressView;

public class RewardFragment_ViewBinding implements Unbinder {
  private RewardFragment target;

  public RewardFragment_ViewBinding(RewardFragment target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressview, "field 'progressView'", ProgressView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // The status-bar spacer is bound as a plain View, so no type is checked.
    target.vStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'vStatusBar'");
  }

  @Override
  public void unbind() {
    RewardFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.mWebView = null;
    target.vStatusBar = null;
  }
}
