/*
 * Shows one video article: it reads an article id from the launch extras, asks
 * VideoDetailedPresenter for that article's detail and for a list of other videos, and fills the
 * player, title, date and counters from the answers that arrive through requestSuccess and
 * requestLoadMoreSuccess. Share results from the share SDK listener are forwarded as messages to
 * an ObjectHander that has this activity registered as its IHandlerListener, and handlerSendMsg
 * reacts to the three message kinds. The state shared across these steps is the inherited bundle,
 * which holds the current article id, and the field info, which stays null until the detail
 * arrives.
 */
package com.elranor.jnb.publics.article.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.adapter.VideoOtherAdapter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.bean.ArticleDetailedInfo;
import com.elranor.jnb.publics.event.EventShareSuccess;
import com.elranor.jnb.publics.mvp.presenter.VideoDetailedPresenter;
import com.elranor.jnb.publics.net.body.ShareRecordBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.GlideImgloaderHelper;
import com.elranor.jnb.publics.utli.IHandlerListener;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ObjectHander;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

public class VideoDetailedActivity extends BaseActivity<VideoDetailedPresenter> implements
        IBaseLoadMoreView, IHandlerListener {
    @BindView(R.id.jzvd_video_detailed)
    JzvdStd jzvdStd;
    @BindView(R.id.tv_video_detailed_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_detailed_date)
    TextView tvDate;
    @BindView(R.id.tv_video_detailed_share)
    TextView tvShare;
    @BindView(R.id.iv_video_detailed_back)
    ImageView ivBack;
    @BindView(R.id.rv_video_detailed)
    RecyclerView recyclerView;
    private static final String TAG = VideoDetailedActivity.class.getName();
    /**
     * Null until a detail request succeeds, and set back to null by a null result; both share
     * buttons do nothing while it is null.
     */
    private ArticleDetailedInfo info;
    /**
     * Created in init and set to null in destory; the share callbacks check it for null, so a
     * result that arrives after teardown is dropped instead of sent.
     */
    private ObjectHander objectHander;
    private VideoOtherAdapter videoOtherAdapter;

    @Override
    protected void initPresenter() {
        // Runs from BaseActivity.onCreate after the views are bound; the launch extras are copied
        // into the inherited bundle before the presenter exists, so requestDetailed can find the
        // article id.
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        bundle = getIntent().getExtras();
        mPresenter = new VideoDetailedPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // Clears queued share results so none is handled once the screen is gone, and nulling the
        // field makes later SDK callbacks skip sending.
        if (objectHander != null) {
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
            objectHander = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every Jzvd player when the screen leaves the foreground, so playback does not go
        // on in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void init() {
        // InfoPrefs is initialised here, before shareUrl and handlerSendMsg call its getters.
        InfoPrefs.init("jnb_sp_file", this);
        // An existing handler is reused if init runs again, but this activity is registered as its
        // listener every time.
        if (objectHander == null) {
            objectHander = new ObjectHander();
        }
        objectHander.setHandlerListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // initListener attaches the item listener to this adapter, so init has to run before
        // initListener.
        videoOtherAdapter = new VideoOtherAdapter();
        recyclerView.setAdapter(videoOtherAdapter);
    }

    @Override
    public void initData() {
        requestDetailed();
        // The other-videos request passes null parameters; its list comes back through
        // requestLoadMoreSuccess.
        mPresenter.requestVideoOther(null);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        // The link and share texts come from info, so nothing is shared before the detail has
        // loaded; an encoding failure while building the link is only printed and no share starts.
        findViewById(R.id.ll_video_detailed_weichat).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (info != null) {
                    try {
                        IntentUtils.getIntance().shareWeicat(shareUrl(), info.getTitle(),
                                info.getContent(), info.getPosters(), listener);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        findViewById(R.id.ll_video_detailed_weichat_circle)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (info != null) {
                            try {
                                IntentUtils.getIntance().shareWeicatMoments(shareUrl(),
                                        info.getTitle(), info.getContent(),
                                        info.getPosters(), listener);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        // Opening another video overwrites articleId in the inherited bundle and starts this same
        // activity class with it; if the intent reaches this instance, onNewIntent reloads the
        // detail from the new extras.
        videoOtherAdapter.setOnAdapterItemListener((View view, int position, Object data) -> {
            // This local shadows the field info and is used only to read the clicked item's id.
            ArticleDetailedInfo info = (ArticleDetailedInfo) data;
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("articleId", info.getId());
            IntentUtils.getIntance().intent(this, VideoDetailedActivity.class, bundle);
        });
    }

    /**
     * 设置视频播放地址
     *
     * @param path      地址
     * @param posterUrl 封面地址
     */
    public void setVideoPlayUrl(String path, String posterUrl) {
        // The player title is left empty; the cover is loaded separately into the player's own
        // poster view.
        jzvdStd.setUp(path, "", 0);
        GlideImgloaderHelper.getInstance().chansimPicture(this, posterUrl,
                jzvdStd.posterImageView);
    }

    private void requestDetailed() {
        // Without an articleId in the extras no detail request is sent, so title, date and player
        // keep their layout defaults.
        if (bundle != null && bundle.containsKey("articleId")) {
            mPresenter.requestDetailed(bundle.getString("articleId"));
        }
    }
    /**
     * Each callback removes any still-queued message of its own kind before sending a new one, so
     * only the latest result of that kind is handled; on completion the SDK's result map travels
     * as the message object.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            if (objectHander != null) {
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
                Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_SUCCESS);
                message.obj = hashMap;
                objectHander.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            LoggerUtils.e(TAG, "onError:" + throwable.getMessage());
            if (objectHander != null) {
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
                Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_FAILURE);
                objectHander.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (objectHander != null) {
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
                Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_CANCLE);
                objectHander.sendMessage(message);
            }
        }

    };

    private String shareUrl() throws UnsupportedEncodingException {
        StringBuffer sb = new StringBuffer();
        // The link carries the type value 2 and the article id, and is passed to
        // IntentUtils.shareUrl with the stored invitation code, the stored login type and the same
        // source label used in handlerSendMsg; callers check info for null first.
        sb.append("https://m.app.example/pagesKnowledge/knowledge/detail?types=")
                .append(2).append("&id=")
                .append(info.getId());
        return IntentUtils.getIntance().shareUrl(sb.toString(),
                InfoPrefs.getData("invCode"),
                InfoPrefs.getIntData("user_login_type"),
                "视频分享");
    }

    /**
     * Builds the counter line; for example, play 120 and share 8 give "120观看 · 8分享".
     */
    private String setReadAndShare(int play, int share) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(play)
                .append("观看").append(" · ").append(share)
                .append("分享");
        return stringBuffer.toString();
    }

    @Override
    public void requestSuccess(Object data) {
        // An empty title or date leaves the previous text in place instead of clearing it.
        info = (ArticleDetailedInfo) data;
        if (info != null) {
            if (!TextUtils.isEmpty(info.getTitle())) {
                tvTitle.setText(info.getTitle());
            }
            if (!TextUtils.isEmpty(info.getCreateTime())) {
                tvDate.setText(info.getCreateTime());
            }
            // The counters are always written once info is non-null, even when other fields are
            // empty.
            tvShare.setText(setReadAndShare(info.getPlayCount(), info.getShareCount()));
            // The player is set up only when getPosters returns a non-empty value.
            if (!TextUtils.isEmpty(info.getPosters())) {
                setVideoPlayUrl(info.getPosters(), info.getPosters());
            }
        }
    }

    @Override
    public void requestFailure(String code, String message) {

    }

    @Override
    public void requestLoading(String message) {

    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        // The cast is unchecked; a value that is not a List fails here with ClassCastException.
        List<ArticleDetailedInfo> infoList = (List<ArticleDetailedInfo>) data;
        videoOtherAdapter.setNewData(infoList);
    }

    @Override
    public void requestLoadMoreFailure(String code, String message) {
    }

    @Override
    public void handlerSendMsg(int msgWhat, Object object) {
        // The cast happens before the switch; failure and cancel messages carry no object, so s is
        // null for them and only the success branch reads it.
        HashMap<String, Object> s = (HashMap<String, Object>) object;
        switch (msgWhat) {
            case IHelperUtils.HANDLER_LOGIN_SUCCESS:
                // A completed share is reported as a ShareRecordBody with the article id, the
                // source label and the stored invitation code, wrapped in an EventShareSuccess for
                // any subscriber on the event bus.
                ShareRecordBody recordBody = new ShareRecordBody();
                recordBody.setArticleId(info.getId());
                recordBody.setSourceType("视频分享");
                recordBody.setInvCode(InfoPrefs.getData("invCode"));
                EventShareSuccess event = new EventShareSuccess();
                event.setBody(recordBody);
                // Type 5 is the one ChildVideoFrament records.
                event.setType(5);
                EventBusUtils.getIntance().eventSendMsg(event);
                LoggerUtils.e(TAG, "onComplete:" + s.toString());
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new extras replace the inherited bundle, and only the detail is reloaded; the
        // other-videos list is not requested again.
        if (intent != null) {
            bundle = intent.getExtras();
            requestDetailed();
        }
    }

    @Override
    protected int provideContentViewId() {
        // BaseActivity inflates this layout into its content area below the shared title bar.
        return R.layout.activity_video_detailed;
    }
}
