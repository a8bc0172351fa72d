/*
 * Drives an authentication form in which the user supplies an image for each slot (ID card front
 * and back, bank card, and a business licence for agents) plus bank, WeChat and Alipay details.
 * Each picked image is uploaded at once, and the value returned by the upload becomes that slot's
 * path until submit sends all the paths together with the typed text. A camera-icon click sets
 * picterType, requests permissions and opens the picker. The result then flows through
 * onActivityResult, setImgPicture and requestUnLoadPicture to the presenter, whose callbacks store
 * the slot's path or flag an error. picterType is shared state, so every upload callback applies
 * to whichever slot was clicked last. When an AuthInfo arrives in the extras, the screen opens
 * read-only in update mode, and an edit toggle reveals the camera icons and the submit button.
 */
package com.elranor.jnb.client.me.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.mvp.presenter.AuthPresenter;
import com.elranor.jnb.client.mvp.view.IAuthView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.AuthInfo;
import com.elranor.jnb.publics.event.EventAuth;
import com.elranor.jnb.publics.net.body.AuthBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.GlideEngine;
import com.elranor.jnb.publics.utli.GlideImgloaderHelper;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthenticationActivity extends BaseActivity<AuthPresenter> implements IAuthView{

    private static final String TAG = AuthenticationActivity.class.getName();

    @BindView(value = R.id.iv_auth_cid_positive)
    ImageView ivCidPositive;
    @BindView(value = R.id.iv_auth_cid_side)
    ImageView ivCidSide;
    @BindView(value = R.id.iv_auth_bank)
    ImageView ivBank;
    @BindView(value = R.id.iv_auth_business)
    ImageView ivBusiness;

    @BindView(value = R.id.iv_auth_cid_positive_camera)
    ImageView ivCidPositiveCamera;
    @BindView(value = R.id.iv_auth_cid_side_camera)
    ImageView ivCidSideCamera;
    @BindView(value = R.id.iv_auth_bank_camera)
    ImageView ivBankCamera;
    @BindView(value = R.id.iv_auth_business_camera)
    ImageView ivBusinessCamera;
    @BindView(value = R.id.cl_auth_business)
    ConstraintLayout clBusiness;
    @BindView(value = R.id.acet_auth_bank_input)
    AppCompatEditText acetBank;
    @BindView(value = R.id.acet_auth_weichat)
    AppCompatEditText acetWeichat;
    @BindView(value = R.id.acet_auth_weichat_phone)
    AppCompatEditText acetWeichatPhone;
    @BindView(value = R.id.acet_auth_alipay)
    AppCompatEditText acetAlipay;
    @BindView(value = R.id.acet_auth_alipay_phone)
    AppCompatEditText acetAlipayPhone;
    @BindView(value = R.id.btn_authentication_submit)
    Button btnSubmit;

    /**
     * Set by requestFailure and cleared by a new pick or an upload success; setImgPicture and
     * showPicture read it to show the error icon instead of the image and to skip the upload.
     */
    private boolean isError;
    /**
     * Edit-toggle state for update mode; it starts false, so the first tap switches into editing.
     */
    private boolean isBaseBtnEdit;
    /**
     * True when the stored login type is 2; it shows the licence slot and makes both ID card
     * images mandatory on submit.
     */
    private boolean isAgent;
    /**
     * True only when an AuthInfo came in the extras; it selects requestUpdate with the record's id
     * over requestUserAuth with an empty id.
     */
    private boolean isAuthUpdate;
    // 1: ID card front, 2: ID card back, 3: bank card, 4: business licence
    private int picterType;
    /**
     * Compressed path of the most recent pick; this is what requestUnLoadPicture sends, and it
     * keeps its value after the upload.
     */
    private String picturePath;
    private AuthInfo authInfo;
    /**
     * Slot values sent on submit: null until they are loaded from AuthInfo in update mode or
     * replaced by the value requestSuccess receives after an upload.
     */
    private String cidPositivePath;
    private String cidSidePath;
    private String bankPositivePath;
    private String businessPath;


    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        // Extras are cached in bundle; initData reads it to choose between create and update mode.
        bundle = getIntent().getExtras();
        mPresenter = new AuthPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void init() {
        // Opens the preference file that initData reads the login type from and
        // requestUserAuthSuccess writes to.
        InfoPrefs.init("jnb_sp_file", this);
        setTvBaseTitle(getResources().getString(R.string.auth_title));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
    }

    private void setEditText(boolean isEdit){
        // The label reads "保存" while editing and "编辑" otherwise.
        setBaseEditHide(true, isEdit ? "保存" : "编辑",  Color.BLACK);
    }

    @Override
    public void initData() {
        // Agents are users whose stored login type equals 2; any other value hides the licence
        // slot.
        isAgent = InfoPrefs.getIntData("user_login_type") == 2;
        clBusiness.setVisibility(isAgent ? View.VISIBLE : View.GONE);

        // The AuthInfo is stored under its class name, and its presence alone switches the screen
        // to update mode.
        if (bundle != null && bundle.containsKey(AuthInfo.class.getName())){
            authInfo = (AuthInfo) bundle.getSerializable(AuthInfo.class.getName());
            isAuthUpdate = true;
            setEditText(false);
            // Update mode starts read-only, with the camera icons and the submit button hidden
            // until edit is tapped.
            pictureCameraHide(false);

            cidPositivePath = authInfo.getIdCardFront();
            cidSidePath = authInfo.getIdCardBack();
            bankPositivePath = authInfo.getBankCardImg();
            setImagePicture(cidPositivePath, ivCidPositive);
            setImagePicture(cidSidePath, ivCidSide);
            setImagePicture(bankPositivePath, ivBank);

            // The licence is loaded only for agents; for everyone else businessPath stays null and
            // is left out on submit.
            if (isAgent){
                businessPath = authInfo.getLicence();
                setImagePicture(businessPath, ivBusiness);
            }

            // Only non-empty values are written, so blank fields keep whatever the layout gives
            // them.
            if (!TextUtils.isEmpty(authInfo.getBank())) acetBank.setText(authInfo.getBank());
            if (!TextUtils.isEmpty(authInfo.getWeChat())) acetWeichat.setText(authInfo.getWeChat());
            if (!TextUtils.isEmpty(authInfo.getWxMobile())) acetWeichatPhone.setText(authInfo.getWxMobile());
            if (!TextUtils.isEmpty(authInfo.getAliPay())) acetAlipay.setText(authInfo.getAliPay());
            if (!TextUtils.isEmpty(authInfo.getAliMobile())) acetAlipayPhone.setText(authInfo.getAliMobile());
        }

        // The upload token is requested in both modes; a failure only shows the message in
        // requestQiNiuTokenFailure.
        mPresenter.requestGetQiNiuToken();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(()->{ onBackPressed(); });
        setEditOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each tap flips the mode. Editing shows "保存", the camera icons, the submit button
                // and placeholder images; leaving it restores the stored images and hides the
                // icons and button again.
                isBaseBtnEdit = !isBaseBtnEdit;
                setEditText(isBaseBtnEdit);
                setUpdatePictureHide(isBaseBtnEdit);
            }
        });

        // Each image shares this listener with its camera icon, but only the camera icon ids have
        // a case, so taps on the images themselves do nothing.
        ivCidPositive.setOnClickListener(noDoubleClickListener);
        ivCidPositiveCamera.setOnClickListener(noDoubleClickListener);
        ivCidSide.setOnClickListener(noDoubleClickListener);
        ivCidSideCamera.setOnClickListener(noDoubleClickListener);
        ivBank.setOnClickListener(noDoubleClickListener);
        ivBankCamera.setOnClickListener(noDoubleClickListener);
        ivBusiness.setOnClickListener(noDoubleClickListener);
        ivBusinessCamera.setOnClickListener(noDoubleClickListener);
        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                requestSubmit();
            }
        });
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.iv_auth_cid_positive_camera:
                    // picterType must be set before the permission request, because every later
                    // step up to the upload callback reads it to know which slot is in play.
                    picterType = 1;
                    getPermission();
                    break;
                case R.id.iv_auth_cid_side_camera:
                    picterType = 2;
                    getPermission();
                    break;
                case R.id.iv_auth_bank_camera:
                    picterType = 3;
                    getPermission();
                    break;
                case R.id.iv_auth_business_camera:
                    picterType = 4;
                    getPermission();
                    break;
            }
        }
    };

    private void getPermission(){
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList,
                        getResources().getString(R.string.permission_msg),
                        getResources().getString(R.string.ok),
                        getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    // The picker opens only when all three permissions are granted; a partial
                    // grant takes the denied path.
                    if (allGranted){
                        photoAndCamera();
                    } else {
                        // The denied permissions are listed in a toast, then a dialog offers to
                        // open this app's system settings page, where they can be granted.
                        Toast.makeText(AuthenticationActivity.this, "您拒绝了如下权限：" + deniedList, Toast.LENGTH_SHORT).show();
                        MessageDialog.show(this,
                                R.string.tips_permission_title,
                                R.string.tips_permission,
                                R.string.tips_permission_ok,
                                R.string.tips_permission_cancle)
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

    public void photoAndCamera(){
        // Opens a single-image picker with the camera allowed; the result is compressed at quality
        // 80 and comes back through onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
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

    private void requestSubmit(){
        // Checks run in order and stop at the first failure: ID front and back (agents only), the
        // bank card image, then the bank name. For example, a non-agent with a bank card image but
        // an empty bank name gets the bank-input error, and nothing is sent.
        if (isAgent && TextUtils.isEmpty(cidPositivePath)) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_auth_cid_positive));
            return;
        }
        if (isAgent && TextUtils.isEmpty(cidSidePath)){
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_auth_cid_side));
            return;
        }
        if (TextUtils.isEmpty(bankPositivePath)) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_auth_bank_positive));
            return;
        }
        final String accountBankName = RegexUtil.textToString(acetBank);
        if (TextUtils.isEmpty(accountBankName)){
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_auth_bank_input));
            return;
        }

        AuthBody authBody = new AuthBody();
        // New authentications send an empty id; updates send the existing record's id as a string.
        if (isAuthUpdate){
            authBody.setId(String.valueOf(authInfo.getId()));
        }else {
            authBody.setId("");
        }
        // Image fields are set only when present, so a non-agent without ID images or a licence
        // leaves those fields unset.
        if (!TextUtils.isEmpty(cidPositivePath))authBody.setIdCardFront(cidPositivePath);
        if (!TextUtils.isEmpty(cidSidePath))authBody.setIdCardBack(cidSidePath);
        authBody.setBankCardImg(bankPositivePath);
        authBody.setBank(accountBankName);
        if (!TextUtils.isEmpty(businessPath)) authBody.setLicence(businessPath);
        // Blank optional contact fields are sent as empty strings rather than left unset.
        authBody.setAliPay(!TextUtils.isEmpty(RegexUtil.textToString(acetAlipay)) ? RegexUtil.textToString(acetAlipay) : "");
        authBody.setAliMobile(!TextUtils.isEmpty(RegexUtil.textToString(acetAlipayPhone)) ?  RegexUtil.textToString(acetAlipayPhone) : "");
        authBody.setWeChat(!TextUtils.isEmpty(RegexUtil.textToString(acetWeichat)) ? RegexUtil.textToString(acetWeichat) : "");
        authBody.setWxMobile(!TextUtils.isEmpty(RegexUtil.textToString(acetWeichatPhone)) ? RegexUtil.textToString(acetWeichatPhone) : "");
        if (isAuthUpdate){
            mPresenter.requestUpdate(authBody);
        }else {
            mPresenter.requestUserAuth(authBody);
        }
    }

    private void success(String str){
        // EventAuth is posted before the activity finishes so that subscribers hear of the change.
        EventBusUtils.getIntance().eventSendMsg(new EventAuth());
        ToastUtil.successDialog(this, str);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, which leaves the slot unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0){
                // The compressed path is taken because compression is enabled in photoAndCamera.
                picturePath = selectList.get(0).getCompressPath();
                // A fresh pick clears any earlier error, so the slot shows the new image and an
                // upload starts.
                isError = false;
                setImgPicture();
            }

        }
    }

    private void setImgPicture(){
        // On success, the slot's camera icon is hidden and the image is shown in the slot. On
        // error, the camera icon stays visible and shows the error drawable. A picterType outside
        // 1 to 4 matches no case.
        switch (picterType){
            case 1:
                ivCidPositiveCamera.setVisibility(isError ? View.VISIBLE : View.GONE);
                showPicture(isError ? ivCidPositiveCamera : ivCidPositive);
                break;
            case 2:
                ivCidSideCamera.setVisibility(isError ? View.VISIBLE : View.GONE);
                showPicture(isError ? ivCidSideCamera : ivCidSide);
                break;
            case 3:
                ivBankCamera.setVisibility(isError ? View.VISIBLE : View.GONE);
                showPicture(isError ? ivBankCamera : ivBank);
                break;
            case 4:
                ivBusinessCamera.setVisibility(isError ? View.VISIBLE : View.GONE);
                showPicture(isError ? ivBusinessCamera : ivBusiness);
                break;
        }
        // After a failure the upload is not retried here; a new pick is needed.
        if (!isError) requestUnLoadPicture();
    }

    private void showPicture(ImageView imageView){
        // The error drawable goes onto the view passed in; otherwise the picked file is loaded
        // into it and an upload is requested.
        if (isError){
            imageView.setImageResource(R.drawable.icon_unload_error);
        }else {
            setImagePicture(picturePath, imageView);
            requestUnLoadPicture();
        }
    }

    private void setImagePicture(String path, ImageView view){
        // How null or empty paths are displayed is left to the helper.
        GlideImgloaderHelper.getInstance().chansimPicture(this, path, view);
    }

    private void setUpdatePictureHide(boolean isUpdate){
        pictureCameraHide(isUpdate);
        // Entering edit mode shows placeholders, but the stored paths stay, so submitting without
        // new picks resends the existing images.
        if (isUpdate)pictureDefault(); else pictureAuth();
    }

    private void pictureCameraHide(boolean isUpdate){
        ivCidPositiveCamera.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        ivCidSideCamera.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        ivBankCamera.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        ivBusinessCamera.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        // The submit button's visibility follows the camera icons, so in update mode it can only
        // be used while editing.
        btnSubmit.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
    }

    private void pictureAuth(){
        setImagePicture(cidPositivePath, ivCidPositive);
        setImagePicture(cidSidePath, ivCidSide);
        setImagePicture(bankPositivePath, ivBank);
        setImagePicture(businessPath, ivBusiness);
    }

    private void pictureDefault(){
        ivCidPositive.setImageResource(R.drawable.bg_auth_cid_positive);
        ivCidSide.setImageResource(R.drawable.bg_auth_cid_side);
        ivBank.setImageResource(R.drawable.bg_auth_bank_positive);
        ivBusiness.setImageResource(R.drawable.bg_auth_business);
    }

    @Override
    public void requestLoading(String loading) {
        // The wait dialog is dismissed in requestSuccess.
        WaitDialog.show(this, loading);
    }

    @Override
    public void requestSuccess(Object success) {
        // The upload result is cast to String and stored as the path of the slot named by
        // picterType when the callback runs.
        isError = false;
        switch (picterType){
            case 1:
                cidPositivePath = (String) success;
                break;
            case 2:
                cidSidePath = (String) success;
                break;
            case 3:
                bankPositivePath = (String) success;
                break;
            case 4:
                businessPath = (String) success;
                break;
        }
        WaitDialog.dismiss();
    }

    @Override
    public void requestFailure(String code, String msg) {
        // Marks the error and redraws the current slot with the error icon; the slot's stored path
        // is not changed.
        isError = true;
        ToastUtil.errorDialog(this, msg);
        setImgPicture();
    }

    @Override
    public void requestQiNiuTokenFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestUserAuthSuccess(Object success) {
        // Stores the success label under cid_auth_success; the update path does not write this
        // key.
        InfoPrefs.setData("cid_auth_success", getResources().getString(R.string.auth_success));
        success("认证成功");
    }

    @Override
    public void requestUserAuthFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestUpdateSuccess(Object success) {
        success("修改成功");
    }

    @Override
    public void requestUpdateFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    private void requestUnLoadPicture(){
        // No upload happens before an image has been picked; picture_type carries the slot number,
        // 1 to 4.
        if (!TextUtils.isEmpty(picturePath)){
            Map<String, String> body = new HashMap<>();
            body.put("picture_path", picturePath);
            body.put("picture_type", String.valueOf(picterType));
            mPresenter.requestUnLoadPicture(body);
        }
    }
}
