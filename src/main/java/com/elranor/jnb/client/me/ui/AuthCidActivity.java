/*
 * Runs the identity-card step of real-name verification. The user picks a photo of each card side,
 * each photo is uploaded, and once both uploaded keys are known the presenter is asked to read the
 * card. initData first requests the upload token. The isBack flag ties each pick, upload and
 * upload failure to one side, and the uploaded keys fill qnFrontPath and qnBackPath.
 * requestSuccess copies the card data and both keys into cidBody; submit checks them, passes
 * cidBody on to UserCidActivity and closes this screen.
 */
package com.elranor.jnb.client.me.ui;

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

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.AuthCidInfo;
import com.elranor.jnb.client.mvp.presenter.AuthCidPresenter;
import com.elranor.jnb.client.mvp.view.IBaseQiNiuView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.net.body.AuthCardBody;
import com.elranor.jnb.publics.net.body.AuthCidBody;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.GlideEngine;
import com.elranor.jnb.publics.utli.GlideImgloaderHelper;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthCidActivity extends BaseActivity<AuthCidPresenter> implements IBaseQiNiuView {

    private static final String TAG = AuthCidActivity.class.getName();

    /**
     * 正面图片
     */
    @BindView(R.id.ll_auth_cid_front)
    LinearLayout llFront;

    /**
     * 反面图片
     */
    @BindView(R.id.ll_auth_cid_back)
    LinearLayout llBack;

    /**
     * 正面图片
     */
    @BindView(R.id.iv_auth_cid_front)
    ImageView ivFront;

    /**
     * 反面图片
     */
    @BindView(R.id.iv_auth_cid_back)
    ImageView ivBack;

    /**
     * 提交按钮
     */
    @BindView(R.id.btn_cid_submit)
    Button btnSubmit;

    /**
     * 身份证识别信息
     */
    private AuthCidInfo authCidInfo;

    /**
     * 认证请求对象
     */
    private AuthCidBody cidBody;

    /**
     * 本地路径
     */
    private String frontPath, backPath;

    /**
     * 七牛云图片路径  上传
     */
    private String qnFrontPath, qnBackPath;

    /**
     * Records which side is being picked. It is set by the click listener before the picker opens,
     * then read by onActivityResult and requestUnLoadPicture to route the result.
     */
    private boolean isBack;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new AuthCidPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle("实名认证");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
    }

    @Override
    public void initData() {
        // cidBody is created only once. requestSuccess fills it and requestSubmit forwards it, so
        // it must exist before any result arrives.
        if (cidBody == null) cidBody = new AuthCidBody();
        // The upload token is requested up front; a failure is only reported through
        // requestGetQiNiuTokenFailure and is not retried here.
        mPresenter.requestGetQiNiuToken();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
        llFront.setOnClickListener(noDoubleClickListener);
        llBack.setOnClickListener(noDoubleClickListener);
        btnSubmit.setOnClickListener(noDoubleClickListener);
    }

    /**
     * 加载中
     */
    @Override
    public void requestLoading(String tips) {
        ToastUtil.showDialog(this, tips);
    }

    /**
     * 七牛云令牌失败
     */
    @Override
    public void requestGetQiNiuTokenFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestUnLoadPictureSuccess(Object o) {
        // The uploaded key carries the side, "cid_2" for the back.
        if (((String) o).contains("_cid_2_")) {
            qnBackPath = (String) o;
        } else {
            qnFrontPath = (String) o;
        }

        //判断提交
        if (!TextUtils.isEmpty(qnFrontPath) && !TextUtils.isEmpty(qnBackPath)) {
            AuthCardBody authCardBody = new AuthCardBody();
            authCardBody.setIdCardFront(qnFrontPath);
            authCardBody.setIdCardBack(qnBackPath);
            mPresenter.requestGetIdCardCert(authCardBody);
        }

    }

    @Override
    public void requestUnLoadPictureFailure(String code, String msg) {
        //失败提示
        (isBack ? llBack : llFront).setVisibility(View.VISIBLE);
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestSuccess(Object o) {
        // A null result leaves cidBody unchanged; requestSubmit later blocks it through its
        // authCidInfo check.
        authCidInfo = (AuthCidInfo) o;
        if (authCidInfo != null) {
            cidBody.setRealName(authCidInfo.getRealName());
            cidBody.setIdCardFront(qnFrontPath);
            cidBody.setIdCardBack(qnBackPath);
            cidBody.setIdCardNo(authCidInfo.getIdCardNo());
            cidBody.setSex(authCidInfo.getSex());
            // If a date fails to parse, the exception is only printed and any date not yet set
            // keeps its previous value, while the remaining fields are still filled.
            try {
                cidBody.setStartDate(DateUtils.getIntance().cidDate(authCidInfo.getStartDate()));
                cidBody.setEndDate(DateUtils.getIntance().cidDate(authCidInfo.getEndDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            cidBody.setNation(authCidInfo.getNation());
        }
        ToastUtil.dismiss();
        // Enabled after every success result, including a null one.
        btnSubmit.setEnabled(true);
    }

    @Override
    public void requestFailure(String code, String msg) {
        // A recognition failure shows both tap targets again, since both photos went into the
        // request.
        llFront.setVisibility(View.VISIBLE);
        llBack.setVisibility(View.VISIBLE);
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the picker request is handled, so a cancelled pick changes
        // nothing.
        if (resultCode == RESULT_OK) {
            if (PictureConfig.CHOOSE_REQUEST == requestCode) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // Only the first item is used, matching the single-selection picker. Its
                    // compressed path is taken, which relies on isCompress(true) in
                    // photoAndCamera.
                    LocalMedia localMedia = selectList.get(0);
                    if (isBack) {
                        backPath = localMedia.getCompressPath();
                        setImg(ivBack, backPath);
                        llBack.setVisibility(View.GONE);
                        requestUnLoadPicture();
                    } else {
                        frontPath = localMedia.getCompressPath();
                        setImg(ivFront, frontPath);
                        llFront.setVisibility(View.GONE);
                        requestUnLoadPicture();
                    }
                }
            }
        }
    }

    /**
     * 上传七牛云
     */
    private void requestUnLoadPicture() {
        // An empty path means nothing is uploaded. The picture_type tag "cid_1" or "cid_2" tells
        // front from back, and requestUnLoadPictureSuccess routes the returned key by that marker.
        String path = isBack ? backPath : frontPath;
        if (!TextUtils.isEmpty(path)) {
            Map<String, String> map = new HashMap<>();
            map.put("picture_path", path);
            map.put("picture_type", isBack ? "cid_2" : "cid_1");
            mPresenter.requestUnLoadPicture(map);
        }
    }

    /**
     * 请求认证
     */
    private void requestSubmit() {
        // Checks run in order: front key, back key, recognised data. The first missing item stops
        // submission with its own message.
        if (TextUtils.isEmpty(qnFrontPath)) {
            ToastUtil.errorDialog(this, "请上传身份证正面照");
            return;
        }

        if (TextUtils.isEmpty(qnBackPath)) {
            ToastUtil.errorDialog(this, "请上传身份证反面照");
            return;
        }

        if (authCidInfo == null) {
            ToastUtil.errorDialog(this, "请上传身份证证件照");
            return;
        }

        // cidBody is stored under the AuthCidBody class name as key, so the receiving screen must
        // read it with the same key.
        bundle.putSerializable(AuthCidBody.class.getName(), cidBody);
        IntentUtils.getIntance().intent(this, UserCidActivity.class, bundle);
        finish();

    }


    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            // Each photo tap first records the side in isBack, because the permission and picker
            // callbacks run later and read it.
            switch (view.getId()) {
                case R.id.ll_auth_cid_front:
                    isBack = false;
                    getPermission();
                    break;
                case R.id.ll_auth_cid_back:
                    isBack = true;
                    getPermission();
                    break;
                case R.id.btn_cid_submit:
                    requestSubmit();
                    break;
            }
        }
    };

    /**
     * 加载
     */
    private void setImg(ImageView view, String path) {
        GlideImgloaderHelper.getInstance().chansimPicture(this, path, view);
    }


    /**
     * 获取动态权限
     */
    private void getPermission() {
        // All three permissions must be granted to open the picker. If any are denied, a toast
        // names them and a dialog offers to open this app's system settings page.
        PermissionX.init(this).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancle))).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                photoAndCamera();
            } else {
                Toast.makeText(AuthCidActivity.this, "您拒绝了如下权限：" + deniedList, Toast.LENGTH_SHORT).show();
                MessageDialog.show(AuthCidActivity.this, R.string.tips_permission_title, R.string.tips_permission, R.string.tips_permission_ok, R.string.tips_permission_cancle)
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL))
                        .setOnOkButtonClickListener((dialog, v) -> {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                            return false;
                        });
            }
        });
    }


    /**
     * 选择图片或拍照
     */
    public void photoAndCamera() {
        // Opens the gallery for exactly one image, with a camera option inside the picker; the
        // result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST. Compression at
        // quality 80 is on, with a minimum size of 100 set.
        PictureSelector.create(AuthCidActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.PictureSinaStyle)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isZoomAnim(true)
                .isSingleDirectReturn(false)
                .isPreviewImage(true)
                .isCompress(true)
                .compressQuality(80)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_auth_cid;
    }
}
