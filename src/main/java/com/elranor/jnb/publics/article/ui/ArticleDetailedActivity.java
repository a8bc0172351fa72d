/*
 * Shows one article in a WebView and lets the user share it. The article id comes from the launch
 * extras; ArticleDetailedPresenter fetches the details, and requestSuccess stores them in info and
 * loads the share URL into the WebView. A progress view runs while a page loads and is hidden
 * through a delayed message after loading ends. Share results from ShareSDK and that delayed hide
 * all go as messages through objectHander to handlerSendMsg. destory drops pending messages, nulls
 * the handler so later callbacks stop posting, and tears down the WebView.
 */
package com.elranor.jnb.publics.article.ui;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.bean.ArticleDetailedInfo;
import com.elranor.jnb.publics.event.EventShareSuccess;
import com.elranor.jnb.publics.mvp.presenter.ArticleDetailedPresenter;
import com.elranor.jnb.publics.net.body.ShareRecordBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IHandlerListener;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ObjectHander;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.ProgressView;
import com.elranor.jnb.publics.widget.popoup.SharePopoup;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class ArticleDetailedActivity extends BaseActivity<ArticleDetailedPresenter>
implements IBaseLoadingView, IHandlerListener {
    @BindView(R.id.progressview)
    ProgressView progressView;
    @BindView(R.id.wv_detailed)
    WebView mWebView;
    /**
     * Null until requestSuccess runs; the share button checks it before opening the popup.
     */
    private ArticleDetailedInfo info;
    private SharePopoup sharePopoup;
    private ObjectHander objectHander;

    private static final String TAG=ArticleDetailedActivity.class.getName();

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        // Stores the extras in the base field bundle, which initData reads for "articleId".
        bundle = getIntent().getExtras();
        mPresenter=new ArticleDetailedPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // Clears every message type this class posts, so none is delivered after teardown; the
        // null handler then makes the share listener and onPageFinished skip posting.
        if(null!=objectHander){
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
            objectHander.removeMessages(IHelperUtils.HANDLER_MSG);
            objectHander=null;
        }

        if(null!=mWebView){
            mWebView.stopLoading();
            WebSettings webSettings =   mWebView.getSettings();
            webSettings.setJavaScriptEnabled(false);
            mWebView.clearHistory();
            // The WebView is detached from its parent before destroy() is called on it.
            if(mWebView.getParent() instanceof ViewGroup){
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_article_detailed;
    }

    @Override
    public void init() {
        // Opens the preferences file that shareUrl and handlerSendMsg later read "invCode" and
        // "user_login_type" from.
        InfoPrefs.init("jnb_sp_file",this);
        setTvBaseTitle(getResources().getString(R.string.article_detailed_title));
        setBaseLayoutBgColor(-1);
        setBaseRightHide(true, R.drawable.icon_red_share);
        setBaseLayoutVisib(true,false);
        setBaseLineHide(true);
        initWebView();
        // The handler is created only once, but this activity is registered as its listener every
        // time init runs.
        if(null==objectHander){
            objectHander=new ObjectHander();
        }
        objectHander.setHandlerListener(this);
    }

    @Override
    public void initData() {
        if (null == sharePopoup) {
            sharePopoup = new SharePopoup(this);
        }

        // Without an "articleId" extra no request is made, info stays null, and sharing stays
        // disabled.
        if(null!=bundle&&bundle.containsKey("articleId")){
            mPresenter.requestDetailed(bundle.getString("articleId"));
        }

    }

    @Override
    public void initListener() {
        setOnBaseBackListener(()-> onBackPressed());
        setRightImgOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(null!=sharePopoup&&null!=info){
                    sharePopoup.showPopupWindow();
                }

            }
        });
        // Needs sharePopoup to exist already, because it is created in initData; if it were null
        // this call would throw. The lambda reads info without a null check, which is only sound
        // because the popup is shown only after info is set.
        sharePopoup.setOnAdapterItemListener((view, position, data) -> {
            // Takes the first comma-separated poster as the share image, e.g. "a.jpg,b.jpg" gives
            // "a.jpg"; a single value is used as is.
            String shareImg = info.getPosters().contains(",") ? info.getPosters().split(",")[0] :
                    info.getPosters();

            // Position 0 goes through shareWeicat and position 1 through shareWeicatMoments; any
            // other position does nothing. Errors, including an encoding failure in shareUrl, are
            // caught and printed.
            switch (position){
                case 0:
                    try {
                        String linkUrl = shareUrl();
                        LoggerUtils.e(TAG, "微信："+linkUrl);
                        IntentUtils.getIntance().shareWeicat(linkUrl, info.getTitle(), info.getContent(),
                                shareImg, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        String linkUrl = shareUrl();
                        LoggerUtils.e(TAG, "朋友圈："+linkUrl);
                        IntentUtils.getIntance().shareWeicatMoments(linkUrl, info.getTitle(), info.getContent(),
                                shareImg, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        });
    }
    private void initWebView(){
        WebSettings webSettings =  mWebView. getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);//缩小或者放大
        webSettings.setUseWideViewPort(false);//默认false不自动适配手机屏幕
        webSettings.setSupportZoom(false);//false不支持缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultFontSize(16);
        // Removes these three named JavaScript interfaces from the WebView so loaded pages cannot
        // call them while JavaScript is on.
        mWebView.removeJavascriptInterface("searchBoxJavaBredge_");
        mWebView. removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setWebViewClient(new WebViewClient(){
             @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(null==objectHander){
                    return;
                }
                // Dropping any pending hide before sending a new one collapses several page
                // finishes, such as redirects, into a single hide 1000 ms after the last one.
                objectHander.removeMessages(IHelperUtils.HANDLER_MSG);
                Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_MSG);
                objectHander.sendMessageDelayed(message,1000);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressView.setVisibility(View.VISIBLE);
                if(null!=objectHander){
                    // The animation start is posted to run later and uses progressView's width at
                    // that time; the null check covers a view cleared by unbinding before the post
                    // runs.
                    objectHander.post(()->{
                        if(progressView==null){
                            return;
                        }
                        int widht = progressView.getWidth();
                        progressView.startAnim(widht);
                    });


                }

            }
        });
     }

    @Override
    public void handlerSendMsg(int what, Object obj) {
        // Only the share-success message carries a map in obj; for the other message types obj is
        // null, so the cast gives null and only the success branch reads it.
        HashMap temapObj = (HashMap) obj;
        switch (what) {
            case IHelperUtils.HANDLER_LOGIN_SUCCESS:
                //分享完成
                ShareRecordBody body = new ShareRecordBody();
                // On a completed share, builds a record with the article id, a source label and
                // the stored invitation code, and posts it on the event bus as type 4.
                body.setArticleId(info.getId());
                body.setSourceType("文章分享");
                body.setInvCode(InfoPrefs.getData("invCode"));
                EventShareSuccess s=new EventShareSuccess();
                s.setBody(body);
                s.setType(4);
                EventBusUtils.getIntance().eventSendMsg(s);
                LoggerUtils.e(TAG, "onComplete:" + temapObj.toString());
                break;
            case IHelperUtils.HANDLER_LOGIN_FAILURE:
                //分享失败
                LoggerUtils.e(TAG, "onError");
                break;
            case IHelperUtils.HANDLER_LOGIN_CANCLE:
                //分享取消
                LoggerUtils.e(TAG, "onCancel");
                break;
            // The delayed message from onPageFinished: hides the progress view and shows the
            // WebView.
            case IHelperUtils.HANDLER_MSG:
                progressView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    public void requestLoading(String msg) {

    }

    @Override
    public void requestSuccess(Object object) {
        // Replaces info even when the result is null; the page loads only when the content is
        // non-empty, and what it loads is getShareUrl, not the content.
        ArticleDetailedInfo info1= (ArticleDetailedInfo) object;
        this.info=info1;
        if(null!=this.info&&!TextUtils.isEmpty(this.info.getContent())){
            mWebView.loadUrl(this.info. getShareUrl());
        }
    }


    @Override
    public void requestFailure(String code, String msg) {

    }

    /**
     * Joins the counts with fixed labels, e.g. (12, 3) gives "12阅读 · 3分享".
     */
    private String setReadAndShare(int readcount, int shareCount) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(readcount).append("阅读").append(" · ").append(shareCount).append("分享");
        return buffer.toString();
    }

    /**
     * Builds the base link with types fixed at 1 and the article id, e.g. id 57 ends
     * "?types=1&id=57", then lets IntentUtils add the invitation code, login type and source
     * label. Needs info to be set.
     */
    private String shareUrl() throws UnsupportedEncodingException {
        StringBuffer buffer = new StringBuffer();
        buffer.append("https://m.shop.example/pagesKnowledge/knowledge/detail?types=");
        buffer.append(1);
        buffer.append("&id=");
        buffer.append(info.getId());
        return IntentUtils.getIntance().shareUrl(buffer.toString(),InfoPrefs.getData("invCode")
                ,InfoPrefs.getIntData("user_login_type"),"文章分享");
    }

    /**
     * Each callback only relays a message through objectHander, so the real handling runs in
     * handlerSendMsg; after destory nulls the handler the callbacks do nothing, except that
     * onError still logs.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            if(null!=objectHander){
                // Removing a pending message of the same type first leaves at most one of each
                // type queued.
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
                Message message=objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_SUCCESS);
                message.obj=result;
                objectHander.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {

            LoggerUtils.e(TAG, "onError:" + throwable.getMessage());
            if(null!=objectHander){
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
                Message message=objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_FAILURE);
                objectHander.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if(null!=objectHander){
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
                Message message=objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_CANCLE);
                objectHander.sendMessage(message);
            }

        }
    };


}
