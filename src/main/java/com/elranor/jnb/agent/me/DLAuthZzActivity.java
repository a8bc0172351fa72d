/*
 * Handles the licence-image step of an authentication flow. Tapping the placeholder asks for
 * camera and storage permissions, opens a single-image picker, and hands the compressed image path
 * to the presenter for upload. The path returned by that upload is then sent in a DLZzAuthBody,
 * and the resulting DLZzAuthInfo is kept. The callbacks run in a fixed order: onActivityResult,
 * requestUnLoadPicture, requestSuccess, then requestAuthSuccess. A failure in either request shows
 * the placeholder again with an error dialog, and submit moves on to DLZzInfoActivity only once
 * both the uploaded path and the auth info are present.
 */
package com.elranor.jnb.agent.me;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.agent.mvp.presenter.DLAuthZzPresenter;
import com.elranor.jnb.agent.mvp.view.IDLAuthZzView;
import com.elranor.jnb.bean.DLZzAuthInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.net.body.DLZzAuthBody;
import com.elranor.jnb.publics.utli.GlideEngine;
import com.elranor.jnb.publics.utli.GlideImgloaderHelper;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.DlAuthStepLayout;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DLAuthZzActivity extends BaseActivity<DLAuthZzPresenter> implements IDLAuthZzView {
    /**
     * Set in init() and cleared in destory() while it still refers to that instance, so it holds
     * the most recently initialised live instance.
     */
    public static DLAuthZzActivity instance;
    private static final String TAG = DLAuthZzActivity.class.getName();
    @BindView(R.id.dasl_step_zz)
    DlAuthStepLayout daslLayout;
    @BindView(R.id.ll_auth_zz)
    LinearLayout llFront;
    @BindView(R.id.iv_auth_zz)
    ImageView ivFront;
    @BindView(R.id.btn_zz)
    Button btnSubmit;

    private int color;
    /**
     * zzPath is the local compressed image path from the picker. qnZzPath is the path returned by
     * the upload and sent as the licence value.
     */
    private String zzPath, qnZzPath;
    /**
     * Result of the last successful requestZz call. It is passed on to the next screen and must be
     * non-null for submit to proceed.
     */
    private DLZzAuthInfo authInfo;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dl_auth_zz;
    }

    @Override
    protected void destory() {
        // If another instance has already run init(), this one is no longer referenced by instance
        // and leaves that reference untouched.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void initPresenter() {
        color = ContextCompat.getColor(this, R.color.color_2971FF);
        StatusBarUtils.setStatusBarColor(this, color);
        mPresenter = new DLAuthZzPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        instance = this;
        setTvBaseTitle("实名认证");
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(color);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);
    }

    @Override
    public void initData() {
        // Enables the first step of the step indicator. The token request is made up front, before
        // any picture is chosen.
        daslLayout.setOneEnabled(true);
        mPresenter.requestGetQiNiuToken();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
        llFront.setOnClickListener(noDoubleClickListener);
        btnSubmit.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Does nothing until a picture has been picked. The request map carries the local path and the
     * picture type "zz", and the upload's result comes back through requestSuccess or
     * requestFailure.
     */
    private void requestUnLoadPicture() {
        if (!TextUtils.isEmpty(zzPath)) {
            Map map = new HashMap();
            map.put("picture_path", zzPath);
            map.put("picture_type", "zz");
            mPresenter.requestUnLoadPicture(map);
        }
    }

    @Override
    public void requestLoading(String info) {
        ToastUtil.showDialog(this, info);
    }

    @Override
    public void requestSuccess(Object data) {
        // The upload result must be a String path. It is stored for the submit check and sent at
        // once as the licence in a second request, whose result arrives in requestAuthSuccess or
        // requestAuthFailure.
        qnZzPath = (String) data;
        DLZzAuthBody body = new DLZzAuthBody();
        body.setLicense(qnZzPath);
        mPresenter.requestZz(body);
    }

    @Override
    public void requestFailure(String code, String info) {
        // Showing the placeholder again lets the user tap it and pick a picture after a failed
        // upload.
        llFront.setVisibility(View.VISIBLE);
        ToastUtil.errorDialog(this, info);
    }

    @Override
    public void requestQiNiuTokenFailure(String code, String info) {
        ToastUtil.errorDialog(this, info);
    }

    @Override
    public void requestAuthSuccess(Object data) {
        // The loading dialog is closed only here, after the second request succeeds. The failure
        // paths show an error dialog instead.
        authInfo = (DLZzAuthInfo) data;
        ToastUtil.dismiss();
    }

    @Override
    public void requestAuthFailure(String code, String info) {
        llFront.setVisibility(View.VISIBLE);
        ToastUtil.errorDialog(this, info);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.btn_zz:
                    requestSubmit();
                    break;
                case R.id.ll_auth_zz:
                    getPermission();
                    break;
            }
        }
    };

    private void requestSubmit() {
        // The submit button is enabled as soon as a picture is picked, but this check still blocks
        // until the upload and the auth request have both succeeded. For example, if a picked
        // image fails to upload, qnZzPath stays empty and the error dialog is shown.
        if (TextUtils.isEmpty(qnZzPath) || authInfo == null) {
            ToastUtil.errorDialog(this, "请上传营业执照");
            return;
        }
        // The auth info is stored in the shared bundle under its class name as the key, and
        // DLZzInfoActivity receives that bundle.
        bundle.putSerializable(DLZzAuthInfo.class.getName(), authInfo);
        IntentUtils.getIntance().intent(this, DLZzInfoActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        // Cancelled or failed picks are ignored, so the current image and paths stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST must match the code passed to forResult in photoAndCamera().
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and the picker allows only one image
                    // anyway. The placeholder is hidden before the upload starts so that the
                    // preview is visible.
                    if (selectList != null && selectList.size() > 0) {
                        zzPath = selectList.get(0).getCompressPath();
                        btnSubmit.setEnabled(true);
                        GlideImgloaderHelper.getInstance().chansimPicture(this, zzPath, ivFront);
                        llFront.setVisibility(View.GONE);
                        requestUnLoadPicture();
                    }
                    break;
            }
        }
    }

    //相机和相册参数设置
    public void photoAndCamera() {
        // Single-image picker with the camera allowed. Output is compressed at quality 80, and the
        // result returns under request code CHOOSE_REQUEST.
        PictureSelector.create(DLAuthZzActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.PictureSinaStyle)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，压缩、裁剪、编辑开启的情况下，不生效
                .isPreviewImage(true)// 是否可预览图片
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void getPermission() {
        // Camera access and external storage read and write are requested together. The picker
        // opens only if all three are granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList,
                        getResources().getString(R.string.permission_msg),
                        getResources().getString(R.string.ok),
                        getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        photoAndCamera();
                    } else {
                        // On any denial the user gets a toast listing the denied permissions, plus
                        // a dialog whose confirm button opens this app's system settings page.
                        Toast.makeText(this, "您拒绝了如下权限：" + deniedList, Toast.LENGTH_SHORT).show();
                        MessageDialog.show(this,
                                R.string.tips_permission_title,
                                R.string.tips_permission,
                                R.string.tips_permission_ok,
                                R.string.tips_permission_cancle)
                                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL))
                                .setOnOkButtonClickListener((baseDialog, v) -> {
                                    Intent intent = new Intent();
                                    // The application-details action with a package URI built from
                                    // this app's own package name opens the system settings page
                                    // for this app, where permissions can be granted by hand.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                    return false;
                                });
                    }
                });
    }
}
