/*
 * Opens the URL passed in the extras in a WebView, with the title from the extras. A progress bar
 * runs while a page loads and is swapped for the WebView shortly after it finishes. Page-start and
 * page-finish callbacks from the WebViewClient drive a main-looper handler. That handler does the
 * progress-to-content swap after a one-second delay. Back, from the title bar or the hardware key,
 * first steps through WebView history before leaving. Teardown clears the handler and the WebView,
 * and both callbacks check the handler for null so late page events post nothing.
 */
package com.elranor.jnb.client.me.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.ProgressView;

/**
 * WebView
 */
public class WebViewActivity extends BaseActivity<Presenter> implements IBaseView {

    private static final String TAG = WebViewActivity.class.getName();
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressview)
    ProgressView progressView;
    private Bundle intentExtras;
    /**
     * Tied to the looper of the thread that builds the activity, so the view changes in
     * handleMessage run on that thread.
     */
    private Handler mHander = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == IHelperUtils.HANDLER_MSG) {
                progressView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        intentExtras = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        // Settings are applied before any URL is loaded, so the first page already uses the
        // no-cache mode and cookie rules.
        initWebView();
        // Missing "web_title" leaves the base title unchanged; missing "web_url" leaves the
        // WebView blank, with the progress bar never started.
        if (intentExtras != null) {
            if (intentExtras.containsKey("web_title")) {
                setTvBaseTitle(intentExtras.getString("web_title"));
            }
            if (intentExtras.containsKey("web_url")) {
                mWebView.loadUrl(intentExtras.getString("web_url"));

            }
        }
    }

    @Override
    protected void destory() {
        if (mHander != null) {
            mHander.removeMessages(IHelperUtils.HANDLER_MSG);
            // Pending page-finish swaps and progress-start runnables are dropped, then the field
            // is nulled so later WebView callbacks skip posting.
            mHander.removeCallbacksAndMessages(null);
            mHander = null;
        }
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.clearCache(true);
            // JavaScript is turned off before destroy so no page script keeps running while the
            // WebView is torn down.
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.destroy();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        // Title-bar back steps through page history first; the activity finishes only when there
        // is nothing to go back to.
        setOnBaseBackListener(() -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mHander != null){
                    // A page that finishes again, for example after a redirect, cancels any
                    // earlier pending swap, so the progress bar is hidden only one second after
                    // the latest finish.
                    mHander.removeMessages(IHelperUtils.HANDLER_MSG);
                    Message message = Message.obtain();
                    message.what = IHelperUtils.HANDLER_MSG;
                    mHander.sendMessageDelayed(message,1000);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is shown again for each new page, including pages reached
                // through links or back navigation.
                progressView.setVisibility(View.VISIBLE);
                if (mHander != null){
                    // The animation is started in a posted runnable so it reads the width after
                    // the now-visible bar has been laid out; called directly, the width could
                    // still be 0.
                    mHander.post(() -> {
                        if (progressView == null) return;
                        int width = progressView.getWidth();
                        progressView.startAnim(width);
                    });
                }
            }

        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Third-party cookies and mixed-content settings are applied only on API 21 or later;
        // older devices keep their defaults.
        if (Build.VERSION.SDK_INT >= 21){
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Clearing the cache and using LOAD_NO_CACHE make every load fetch fresh content from the
        // network.
        mWebView.clearCache(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultFontSize(14);
        // These names are removed so pages cannot reach them through JavaScript, which stays
        // enabled for content.
        mWebView.removeJavascriptInterface("searchBoxJavaBredge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with WebView history steps back and consumes the key; otherwise the default
        // handling, which normally finishes the activity, runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();// goBack()表示返回WebView的上一页面
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
