/*
 * Chooses the first screen of each launch. Without the stored permission flag it shows a
 * permission panel whose OK button requests camera and storage access. Once that is granted, or on
 * later launches, it shows a three-page guide banner. If the main client screen has been reached
 * before, it calls toHome instead. toHome opens the agent or client main activity by the stored
 * login type, forwards the launch extras and finishes the splash. A tips line holds two clickable
 * titles that open agreement pages in a web view.
 */
package com.elranor.jnb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elranor.jnb.client.bean.SwitchInfo;
import com.elranor.jnb.client.me.ui.WebViewActivity;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseView;
import com.elranor.jnb.publics.base.Presenter;
import com.elranor.jnb.publics.net.RequestCallback;
import com.elranor.jnb.publics.net.ResquestManager;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.permissionx.guolindev.PermissionX;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity<Presenter> implements IBaseView {

    @BindView(R.id.cl_permission)
    ConstraintLayout clPermission;
    @BindView(R.id.cl_banner)
    ConstraintLayout clBanner;
    @BindView(R.id.bannner_splash)
    MZBannerView mzBannerView;
    @BindView(R.id.tv_splash_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_splash_tips)
    TextView tvTips;


    /**
     * Drawable ids of the guide pages; its size decides which page shows the submit button.
     */
    private List<Integer> bannaerList;

    private static final String TAG = SplashActivity.class.getName();


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initPresenter() {
        InfoPrefs.init("jnb_sp_file",this);
        // Kept so toHome can forward the launch extras to the main activity.
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }


    @Override
    protected void destory() {

    }

    @Override
    public void initData() {
        bannaerList = new ArrayList<>();
        bannaerList.add(R.drawable.bg_guide_1);
        bannaerList.add(R.drawable.bg_guide_2);
        bannaerList.add(R.drawable.bg_guide_3);
        // Each page gets a new BannerViewHolder that loads one drawable id.
        mzBannerView.setPages(bannaerList, () -> new BannerViewHolder());
        tvTips.setText(getClickableSpan(this));
        // The clickable spans in the tips text react to taps only while a link movement method is
        // set on the view.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void init() {
        // When the launch only brings an existing task to the front, the splash closes at once
        // instead of running the flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            LoggerUtils.e(TAG, "finish");
            finish();
            return;
        }
        // The permission flag is written only after every permission is granted, so until then the
        // permission panel shows; otherwise setViewHide may leave this screen at once through
        // toHome.
        setViewHide(!InfoPrefs.contains("permission"));
        mzBannerView.setIndicatorVisible(false);
    }

    @Override
    public void initListener() {
        mzBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LoggerUtils.e(TAG, "onPageSelected:" + position);
                // With three pages the submit button appears only at position 2 and hides again
                // when the user swipes back.
                tvSubmit.setVisibility(position == bannaerList.size() - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toHome();
            }
        });

        // Declining closes the splash without opening any main screen.
        findViewById(R.id.btn_splash_cancle).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_splash_ok).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getPermission();
            }
        });
    }

    /**
     * A stored login type of 2 opens the agent main screen; any other value, or none, opens the
     * client one. finish keeps the splash off the back stack.
     */
    private void toHome() {
        if(InfoPrefs.contains("user_login_type")&&InfoPrefs.getIntData("user_login_type")==2) {
            IntentUtils.getIntance().intent(SplashActivity.this, MainAgentActivity.class,bundle);
        }else{
            IntentUtils.getIntance().intent(SplashActivity.this, MainClientActivity.class,bundle);
        }
        finish();
    }

    /**
     * Static, so it holds no reference to the activity. There is one holder per page, and
     * createView must run before onBind because onBind draws into the image view found there.
     */
    public static class BannerViewHolder implements MZViewHolder<Integer> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_splash_layout, null);
            mImageView = (ImageView) view.findViewById(R.id.iv_splash_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            // data is a drawable id; the RESOURCE strategy caches the decoded resource on disk.
            Glide.with(context).load(data).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mImageView);
        }
    }

    private void request(){
        ResquestManager.getInstance().iApiServer()
                .requestGetSwitch()
                .enqueue(new RequestCallback<SwitchInfo>() {
                    @Override
                    protected void onSuccess(SwitchInfo data, String message) {
                        if(data!=null){
                            JnbApp.getInstance().setAndroidBean(data.getAndroid());
                            if(mzBannerView.getVisibility()==View.GONE){
                                toHome();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        if(mzBannerView.getVisibility()==View.GONE){
                            toHome();
                        }
                    }

                    @Override
                    protected void onException(Throwable e) {
                        if(mzBannerView.getVisibility()==View.GONE){
                            toHome();
                        }
                    }
                });
    }

    /**
     * Asks for camera access and storage read and write. Denied permissions first get an
     * explanation dialog. If any are still denied, a toast lists them and a dialog lets the user
     * either go on to the main screen anyway or open this app's settings page.
     */
    private void getPermission(){
        PermissionX.init(this)
                .permissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Stored so later launches skip the permission panel; the banner or the
                        // main screen follows at once.
                        InfoPrefs.setData("permission", "permission");
                        setViewHide(false);
                    } else {
                        Toast.makeText(SplashActivity.this, "您拒绝了如下权限：" + deniedList, Toast.LENGTH_SHORT).show();
                        MessageDialog.show(this,R.string.tips_permission_title, R.string.tips_permission, R.string.tips_permission_ok,R.string.tips_permission_cancle)
                                .setMessageTextInfo(new TextInfo().setGravity(1))
                                .setOnCancelButtonClickListener((baseDialog, v) -> {
                                    toHome();
                                    return false;
                                })
                                .setOnOkButtonClickListener((baseDialog, v) -> {
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Opens this app's details page in system settings, picked by
                                    // a package URI built from this app's package name.
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                    return false;
                                });
                    }
                });
    }

    /**
     * true shows only the permission panel. false shows the banner panel, then either shows the
     * guide banner when the "home" key has never been written, or hides the banner and calls
     * toHome straight away.
     */
    private void setViewHide(boolean isHide){
        LoggerUtils.e(TAG, "isHide:" + isHide);
        clPermission.setVisibility(isHide ? View.VISIBLE : View.GONE);
        clBanner.setVisibility(isHide ? View.GONE : View.VISIBLE);
        if (!isHide) {
            if (!InfoPrefs.hasKey("home")) {
                mzBannerView.setVisibility(View.VISIBLE);
            } else {
                mzBannerView.setVisibility(View.GONE);
                toHome();
            }
        }
    }

    /**
     * Offsets count characters in the built text. The 30 characters before the first bracketed
     * title fill indices 0 to 29, so the nine-character user agreement title spans 30 to 38 (end
     * 39). The one-character joiner sits at 39, and the privacy policy title spans 40 to 48 (end
     * 49). Any change to the text before or inside the titles means moving these offsets.
     */
    private SpannableString getClickableSpan(Context context){
        StringBuffer textString = new StringBuffer();
        textString.append("感谢您信任并使用星河云 App，依据是新法律要求，我们更新了")
                .append("《星河云用户协议》").append("及")
                .append("《星河云隐私政策》")
                .append("，现向您说明如下：");
        SpannableString spanableInfo = new SpannableString(textString.toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the user agreement in WebViewActivity, passing its title and address as
                // extras.
                Bundle bundle = new Bundle();
                bundle.putString("web_title",getResources().getString(R.string.login_agreement_user));
                bundle.putString("web_url", "https://m.sample-pay.example/pagesH5/agreement/index?type=1");
                IntentUtils.getIntance().intent(SplashActivity.this, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The default drawing is not called, so the link colour and underline are skipped;
                // the colour comes from the ForegroundColorSpan set over the same range.
                ds.setUnderlineText(false);
            }
        };
        spanableInfo.setSpan(clickableSpan, 30, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorMain)), 30, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Same as the first span, but for the privacy policy page.
                Bundle bundle = new Bundle();
                bundle.putString("web_title",getResources().getString(R.string.login_agreement_privacy_policy));
                bundle.putString("web_url", "https://m.sample-pay.example/pagesH5/agreement/index?type=2");
                IntentUtils.getIntance().intent(SplashActivity.this, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spanableInfo.setSpan(clickableSpan1, 40, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorMain)),40,49,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

}
