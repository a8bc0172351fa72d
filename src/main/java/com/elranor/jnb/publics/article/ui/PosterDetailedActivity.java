/*
 * Shows one article's details with a poster that gets a QR code drawn onto it, and shares that
 * poster. initPresenter keeps the launch extras, init sets up the title bar and the message
 * handler, and initData asks ArticleDetailedPresenter for the article named by articleId.
 * requestSuccess fills the texts and builds posterBitmap after a Glide download. The share button
 * opens the popup only once posterBitmap exists, and the popup's two entries share the poster with
 * a link from shareUrl. Share outcomes travel from the PlatformActionListener through objectHander
 * to handlerSendMsg, which posts an EventShareSuccess on success.
 */
package com.elranor.jnb.publics.article.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.bean.ArticleDetailedInfo;
import com.elranor.jnb.publics.event.EventShareSuccess;
import com.elranor.jnb.publics.mvp.presenter.ArticleDetailedPresenter;
import com.elranor.jnb.publics.net.body.ShareRecordBody;
import com.elranor.jnb.publics.utli.DensityUtils;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IHandlerListener;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ObjectHander;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.qr.RxQrBarTool;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.SharePopoup;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class PosterDetailedActivity extends BaseActivity<ArticleDetailedPresenter> implements IBaseLoadingView, IHandlerListener {

    @BindView(R.id.tv_detailed_subtitle)
    TextView tvSubTitle;
    @BindView(R.id.tv_detailed_title)
    TextView tvTitle;
    @BindView(R.id.tv_detailed_date)
    TextView tvDate;
    @BindView(R.id.tv_detailed_read_share)
    TextView tvRead;
    @BindView(R.id.riv_poster_detailed)
    RoundedImageView rivPoster;
    private static final String TAG = PosterDetailedActivity.class.getName();
    private SharePopoup sharePopoup;
    private ArticleDetailedInfo info;
    private Bitmap posterBitmap;
    private ObjectHander objectHander;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        // Kept for initData, which requests details only when the extras contain articleId.
        bundle = getIntent().getExtras();
        mPresenter = new ArticleDetailedPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // Drops pending share results and the handler; the listener checks for null, so share
        // callbacks that arrive after this send nothing.
        if (objectHander != null) {
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
            objectHander = null;
        }
    }

    @Override
    public void initData() {
        // Created only when absent, so a repeated initData keeps the same popup and the item
        // listener set on it.
        if (sharePopoup == null) {
            sharePopoup = new SharePopoup(PosterDetailedActivity.this);
        }
        // Without an articleId nothing is requested, info stays null and no poster is built, so
        // the share button never opens the popup.
        if (bundle != null && bundle.containsKey("articleId")) {
            mPresenter.requestDetailed(bundle.getString("articleId"));
        }
    }

    @Override
    public void init() {
        InfoPrefs.init("jnb_sp_file", this);
        setTvBaseTitle(getResources().getString(R.string.poster_detailed));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseRightHide(true, R.drawable.icon_red_share);
        // Placeholder count until requestSuccess replaces it with the real share count.
        setShareText("0分享");
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        if (objectHander == null) {
            objectHander = new ObjectHander();
        }
        // Makes this activity's handlerSendMsg the receiver of every message the listener posts
        // through objectHander.
        objectHander.setHandlerListener(this);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        setRightImgOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // posterBitmap is set only after a successful detail load and QR composition, so
                // info is non-null whenever the popup can open.
                if (posterBitmap != null) {
                    sharePopoup.showPopupWindow();
                }
            }
        });
        sharePopoup.setOnAdapterItemListener((view, position, item) -> {
            // Positions 0 and 1 call the two bitmap share methods with the same link, title,
            // content, poster and trailing argument 2; other positions do nothing, and exceptions
            // from building the link or sharing are only printed.
            switch (position) {
                case 0:
                    try {
                        String shareUrl = shareUrl();
                        LoggerUtils.e(TAG, "微信：" + shareUrl);
                        IntentUtils.getIntance().shareWeicatBitmap(shareUrl, info.getTitle(),
                                info.getContent(), posterBitmap, listener, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        String shareUrl = shareUrl();
                        LoggerUtils.e(TAG, "朋友圈：" + shareUrl);
                        IntentUtils.getIntance().shareWeicatMomentsBitmap(shareUrl, info.getTitle(),
                                info.getContent(), posterBitmap, listener, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        });
    }

    private String shareUrl() throws UnsupportedEncodingException {
        StringBuffer stringBuffer = new StringBuffer();
        // The link carries types=3 and the article id; IntentUtils.shareUrl then combines it with
        // the stored invite code, login type and a fixed source label.
        stringBuffer.append("https://m.shareapp.example/pagesLogin/register/index").append("?types=").append(3).append("&id=").append(info.getId());
        return IntentUtils.getIntance().shareUrl(stringBuffer.toString(),
                InfoPrefs.getData("invCode"),
                InfoPrefs.getIntData("user_login_type"),
                "海报分享");
    }

    @Override
    public void requestFailure(String code, String error) {
    }

    @Override
    public void requestSuccess(Object response) {
        // A null response leaves the views untouched, and no poster is built.
        info = (ArticleDetailedInfo) response;
        if (info == null) {
            return;
        }
        // An empty subtitle, title or date keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(info.getSubTitle())) {
            tvSubTitle.setText(info.getSubTitle());
        }
        if (!TextUtils.isEmpty(info.getTitle())) {
            tvTitle.setText(info.getTitle());
        }
        if (!TextUtils.isEmpty(info.getCreateTime())) {
            tvDate.setText(info.getCreateTime());
        }
        tvRead.setText(info.getPlayCount() + "阅读");
        setShareText(info.getShareCount() + "分享");
        // downloadOnly yields the downloaded file, which is decoded and overlaid with a 120 by 120
        // QR code for a registration link holding the invite code, login type and source label but
        // not the article id; the 5 dp margin is converted to pixels, e.g. 10 px at a density of
        // 2.
        if (!TextUtils.isEmpty(info.getPosters())) {
            Glide.with(this).load(info.getPosters()).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(@androidx.annotation.NonNull File resource, @Nullable Transition<? super File> transition) {
                    if (resource != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getPath());
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("https://m.shareapp.example/pagesLogin/register/index").append("?inviteCode=").append(InfoPrefs.getData("invCode")).append("&role=").append(InfoPrefs.getIntData("user_login_type")).append("&source=").append("海报分享");
                        Bitmap bitmapQR = RxQrBarTool.createPosterQr(stringBuffer.toString(),120, 120);
                        posterBitmap = RxQrBarTool.posterBitmap(bitmap, bitmapQR, DensityUtils.dip2px(PosterDetailedActivity.this, 5));
                        // If composition returns null, the image view keeps its previous content
                        // and sharing stays unavailable.
                        if (posterBitmap != null) {
                            rivPoster.setImageBitmap(posterBitmap);
                        }
                    }
                }
            });
        }
    }

    private void setShareText(String text) {
        setBaseEditHide(true, text, ContextCompat.getColor(this, R.color.colorMain));
    }


    /**
     * Each callback removes any pending message with its code before sending a new one, so
     * repeated callbacks leave only the latest queued; success carries the share result map as
     * msg.obj.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (objectHander != null) {
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
                Message msg = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_SUCCESS);
                msg.obj = hashMap;
                objectHander.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            LoggerUtils.e(TAG, "onError:" + throwable.getMessage());
            if (objectHander != null) {
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
                Message msg = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_FAILURE);
                objectHander.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (objectHander != null) {
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
                Message msg = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_CANCLE);
                objectHander.sendMessage(msg);
            }
        }
    };

    @Override
    public void handlerSendMsg(int code, Object object) {
        // The cast runs for every code; failure and cancel messages carry no obj, so the value is
        // null there, and only the success path uses it.
        HashMap<String, Object> stringObjectHashMap = (HashMap<String, Object>) object;
        switch (code) {
            case IHelperUtils.HANDLER_LOGIN_SUCCESS:
                // A finished share posts an EventShareSuccess with a ShareRecordBody, built from
                // the current article id and the stored invite code.
                ShareRecordBody body = new ShareRecordBody();
                // info is non-null here, because a share can start only after posterBitmap exists,
                // and that needs a loaded info.
                body.setArticleId(info.getId());
                body.setSourceType("海报分享");
                body.setInvCode(InfoPrefs.getData("invCode"));
                EventShareSuccess event = new EventShareSuccess();
                event.setBody(body);
                // Type 6 is the one ChildPosterFrament records.
                event.setType(6);
                EventBusUtils.getIntance().eventSendMsg(event);
                LoggerUtils.e(TAG, "onComplete:" + stringObjectHashMap.toString());
                break;
            case IHelperUtils.HANDLER_LOGIN_FAILURE:
                LoggerUtils.e(TAG, "onError");
                break;
            case IHelperUtils.HANDLER_LOGIN_CANCLE:
                LoggerUtils.e(TAG, "onCancel");
                break;
        }
    }

    @Override
    public void requestLoading(String loadingTips) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_poster_detailed;
    }
}
