/*
 * Hosts a WebView that loads a reward page for the stored invite code and lets that page call into
 * the app through a JavaScript bridge named JnbAndroid. init sizes the status-bar spacer and
 * configures the WebView. initData installs the WebViewClient and the bridge, loads the page and
 * creates the share popup, which initListener then uses. The client shows a progress view while a
 * page loads and reveals the WebView one second after it finishes, through a handler that
 * onDestroyView discards. Each bridge call moves to the UI thread and does nothing unless the
 * current page is HTTPS on the original host; it sends users who are not authenticated to the auth
 * screen.
 */
package com.elranor.jnb.client.manager.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elranor.jnb.MainClientActivity;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.ProgressView;
import com.elranor.jnb.publics.widget.popoup.SharePopoup;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public class RewardFragment extends BaseFragment<Presenter> implements IBaseView {
    private static final String TAG = RewardFragment.class.getName();
    @BindView(R.id.progressview)
    ProgressView progressView;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.view_status_bar)
    View vStatusBar;
    private MainClientActivity mainClientActivity;
    private SharePopoup sharePopoup;
    /**
     * Set by the share bridge call from the page's JSON and read later when a popup item is
     * chosen; keys missing from a new JSON leave the earlier values in place.
     */
    private String shareUrl;
    private String title;
    private String desc;
    private String imgPath;
    /**
     * Host of the URL loaded in initData; isPageOrigin compares the WebView's current URL against
     * it before any bridge call acts.
     */
    private String pageHost;

    /**
     * The handler is bound to the looper of the thread that creates it. onDestroyView sets it to
     * null and init creates it again, so the WebView callbacks check for null before using it.
     */
    private Handler mHander = createHandler();

    /**
     * Handles only HANDLER_MSG, which hides the progress view and shows the WebView; any other
     * message is ignored.
     */
    private Handler createHandler() {
        return new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == IHelperUtils.HANDLER_MSG) {
                    progressView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    public static RewardFragment newInstance(Bundle bundle) {
        RewardFragment fragment = new RewardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending message and posted runnable, including the progress animation from
        // onPageStarted, then nulls the handler so late WebView callbacks skip their posts.
        if (mHander != null) {
            mHander.removeMessages(IHelperUtils.HANDLER_MSG);
            mHander.removeCallbacksAndMessages(null);
            mHander = null;
        }
        // After destroy the WebView must not be used again; init on a new view works with the
        // newly bound instance.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.destroy();
    }

    @Override
    public void init() {
        // Done before the InfoPrefs reads in initData and in the bridge methods.
        InfoPrefs.init("jnb_sp_file", getContext());
        // After an earlier onDestroyView the handler is null; it is recreated when the view is
        // built again.
        if (mHander == null) {
            mHander = createHandler();
        }
        mainClientActivity = (MainClientActivity) getActivity();

        // The cast requires the host to be a MainClientActivity. With no activity attached, the
        // spacer keeps its layout size instead of the status-bar height.
        if (mainClientActivity != null) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mainClientActivity.getStatusBarHeight());
            vStatusBar.setLayoutParams(lp);
            vStatusBar.setBackgroundColor(Color.parseColor("#F82B1A"));
        }
        // Third-party cookies and mixed-content mode exist only from API 21, so older devices skip
        // both.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // JavaScript must be on for the page to call the JnbAndroid bridge.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public void initData() {
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.setWebViewClient(webViewClient);
        // Registered before loadUrl because an added interface becomes visible to JavaScript only
        // on the next page load.
        mWebView.addJavascriptInterface(new WebAPPInterface(), "JnbAndroid");

        // pageHost is taken from this URL, so the bridge answers only pages served from the same
        // host.
        String url = "https://m.shop.example/pagesActivity/free/index?isApp=1&inviteCode=" + InfoPrefs.getData("invCode");
        LoggerUtils.e(TAG, "url:" + url);
        pageHost = Uri.parse(url).getHost();
        mWebView.loadUrl(url);

        // Created once and kept across view recreation; initListener relies on it being non-null.
        if (sharePopoup == null) {
            sharePopoup = new SharePopoup(getContext());
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            if (mHander != null) {
                // Removing the pending message first means each finished page restarts the
                // one-second delay, so after quick redirects the WebView is revealed one second
                // after the last finish.
                mHander.removeMessages(IHelperUtils.HANDLER_MSG);
                Message msg = Message.obtain();
                msg.what = IHelperUtils.HANDLER_MSG;
                mHander.sendMessageDelayed(msg, 1000);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Only the progress view is changed here; once the WebView has been shown it stays
            // visible during later loads.
            progressView.setVisibility(View.VISIBLE);
            if (mHander != null) {
                // Posted so the width is read after the current callback; progressView is
                // rechecked because unbind may have cleared it.
                mHander.post(() -> {
                    if (progressView == null)
                        return;
                    int width = progressView.getWidth();
                    progressView.startAnim(width);
                });
            }
        }
    };

    @Override
    public void initListener() {
        // Position 0 calls shareWeicat and position 1 calls shareWeicatMoments, both with the
        // fields last set by the share bridge call; other positions do nothing.
        sharePopoup.setOnAdapterItemListener((view, position, t) -> {
            if (position == 0) {
                IntentUtils.getIntance().shareWeicat(shareUrl, title, desc, imgPath, listener);
            } else if (position == 1) {
                IntentUtils.getIntance().shareWeicatMoments(shareUrl, title, desc, imgPath, listener);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * True only when the WebView's current URL is https and its host equals pageHost, ignoring
     * case. An http page on the same host, a different host, a null URL or a call before initData
     * all give false. It reads the WebView, so callers run it on the UI thread.
     */
    private boolean isPageOrigin() {
        String current = mWebView == null ? null : mWebView.getUrl();
        if (current == null || pageHost == null) {
            return false;
        }
        Uri uri = Uri.parse(current);
        return "https".equalsIgnoreCase(uri.getScheme()) && pageHost.equalsIgnoreCase(uri.getHost());
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Exposed to the page as JnbAndroid. Its JavascriptInterface methods run on a WebView
     * background thread, so each one hops to the UI thread before touching the WebView or starting
     * screens.
     */
    class WebAPPInterface implements Serializable {

        /**
         * The json argument is only logged; the origin check and the auth state alone decide what
         * opens.
         */
        @JavascriptInterface
        public void toTaskConttoller(String json) {
            LoggerUtils.e(TAG, "toTaskConttoller.json:" + json);
            getActivity().runOnUiThread(() -> {
                if (!isPageOrigin()) {
                    return;
                }
                if (InfoPrefs.isAuth()) {
                    IntentUtils.getIntance().toWebViewActivity(getActivity(), "任务中心", "https://m.shop.example/pagesActivity/task/index?inviteCode=" + InfoPrefs.getData("invCode"));
                } else {
                    IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                }
            });
        }

        @JavascriptInterface
        public void towebConttoller(String json) {
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "towebConttoller.json:" + json);
                if (!isPageOrigin()) {
                    return;
                }
                // Blank input and the literal text undefined are dropped before parsing.
                if (TextUtils.isEmpty(json) || json.equals("undefined")) {
                    return;
                }

                if (InfoPrefs.isAuth()) {
                    try {
                        // Missing keys leave title and path as empty strings; malformed JSON is
                        // caught and printed, and nothing opens.
                        JSONObject mJSONObject = new JSONObject(json);
                        String title = "";
                        String path = "";
                        if (mJSONObject.has("title")) {
                            title = mJSONObject.getString("title");
                        }
                        if (mJSONObject.has("path")) {
                            path = mJSONObject.getString("path");
                        }
                        IntentUtils.getIntance().toWebViewActivity(getActivity(), title, path);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                }
            });
        }

        @JavascriptInterface
        public void share(String json) {
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "share.json:" + json);
                if (!isPageOrigin()) {
                    return;
                }
                if (TextUtils.isEmpty(json) || json.equals("undefined")) {
                    return;
                }
                if (InfoPrefs.isAuth()) {
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // These assign the fragment's fields rather than locals, so absent keys
                        // keep the values from an earlier share.
                        if (mJSONObject.has("title")) {
                            title = mJSONObject.getString("title");
                        }
                        if (mJSONObject.has("describe")) {
                            desc = mJSONObject.getString("describe");
                        }
                        if (mJSONObject.has("imageUrl")) {
                            imgPath = mJSONObject.getString("imageUrl");
                        }
                        if (mJSONObject.has("path")) {
                            shareUrl = mJSONObject.getString("path");
                        }
                        // The popup is shown only after the fields are updated, since its item
                        // clicks read them.
                        if (sharePopoup != null) {
                            sharePopoup.showPopupWindow();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    IntentUtils.getIntance().toAuthActivity((AppCompatActivity) getActivity());
                }
            });
        }
    }

    /**
     * Callbacks for both share calls: only success shows a toast, while errors and cancels are
     * only logged.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtil.show(getContext(), "分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            LoggerUtils.e(TAG, "onError:" + throwable.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            LoggerUtils.e(TAG, "onCancel");
        }
    };
}
