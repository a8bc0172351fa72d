/*
 * A form for binding a bank card, where the holder name and card number can be typed or filled in
 * from a photo of the card. Tapping the camera icon checks permissions and opens the picker.
 * onActivityResult hands the compressed image path to the upload. A successful upload stores the
 * image URL and starts OCR, and a successful OCR fills in the card number and bank name. Submit
 * checks both fields, fills bankBody and sends the bind request. On success it posts
 * EventBindBank, opens AuthSuccessActivity with status 3 and finishes; on failure it opens that
 * screen with status 4 and stays open.
 */
package com.elranor.jnb.client.me.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.BindBankBody;
import com.elranor.jnb.client.bean.OcrBankInfo;
import com.elranor.jnb.client.mvp.presenter.BindBankPresenter;
import com.elranor.jnb.client.mvp.view.IBindBankView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.event.EventBindBank;
import com.elranor.jnb.publics.net.body.OcrBankBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.GlideEngine;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindBankActivity extends BaseActivity<BindBankPresenter> implements IBindBankView {

    private static final String TAG = BindBankActivity.class.getName();

    @BindView(R.id.acet_bind_user)
    AppCompatEditText acetUser;
    @BindView(R.id.acet_bind_card_no)
    AppCompatEditText acetCardNo;
    @BindView(R.id.iv_bind_camera)
    ImageView ivCamera;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * The compressed local path of the chosen image, set in onActivityResult and read by
     * requestUnLoadPicture.
     */
    private String picturePath;
    /**
     * Created in initData and filled in over several steps: the image URL after upload, the bank
     * name after OCR, then the holder name and card number on submit.
     */
    private BindBankBody bankBody;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new BindBankPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    public void init() {
        InfoPrefs.init("jnb_sp_file", this);
        setTvBaseTitle("添加银行卡");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
    }

    @Override
    public void initData() {
        // The null check keeps the values already collected if initData runs again.
        if (bankBody == null){
            bankBody = new BindBankBody();
        }
        // Requested when the screen opens. A failure is shown through requestGetQiNiuTokenFailure.
        mPresenter.requestGetQiNiuToken();
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());

        ivCamera.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getPermission();
            }
        });

        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                requestSubmit();
            }
        });

        acetUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text returns early, so clearing the field leaves the button as it was. For
                // example, typing "A" disables it, typing "AB" enables it, and deleting both
                // characters keeps it enabled.
                if (TextUtils.isEmpty(s.toString())){
                    return;
                }
                btnSubmit.setEnabled(s.toString().length() >= 2);
            }
        });
    }

    @Override
    public void requestLoading(String msg) {
        ToastUtil.showDialog(this, msg);
    }

    @Override
    public void requestSuccess(Object date) {
        // Posted before finish so that a bank list screen subscribed to this event reloads.
        EventBusUtils.getIntance().eventSendMsg(new EventBindBank());
        toAuthSuccessActivity(3);
        ToastUtil.dismiss();
        finish();
    }

    @Override
    public void requestFailure(String code, String msg) {
        // The form stays open, so the entered values are still there for another attempt.
        toAuthSuccessActivity(4);
        ToastUtil.dismiss();
    }

    @Override
    public void requestGetQiNiuTokenFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestUnLoadPictureSuccess(Object date) {
        String pictureUrl = (String) date;
        // The URL is stored before OCR starts, so a bind request still carries the image even if
        // OCR fails.
        bankBody.setBankCardImg(pictureUrl);
        OcrBankBody ocrBody = new OcrBankBody();
        ocrBody.setBankCardImg(pictureUrl);
        mPresenter.requestOcrBank(ocrBody);

    }

    @Override
    public void requestUnLoadPictureFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestOcrBankSuccess(Object date) {
        OcrBankInfo info = (OcrBankInfo) date;
        // Only a non-empty OCR number replaces the typed number. The bank name is copied even when
        // OCR returned none.
        if (!TextUtils.isEmpty(info.getBank_card_number())){
            acetCardNo.setText(info.getBank_card_number());
        }
        bankBody.setBank(info.getBank_name());
        ToastUtil.dismiss();
    }

    @Override
    public void requestOcrBankFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST must match the request code passed to forResult() in photoAndCamera().
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, and the picker allows exactly one image.
            if (selectList != null && selectList.size() > 0){
                picturePath = selectList.get(0).getCompressPath();
                requestUnLoadPicture();
            }
        }
    }

    private void requestSubmit(){
        String userName = RegexUtil.textToString(acetUser);
        // Checks run in order and stop at the first failure, each showing its own error dialog.
        // The holder name must pass IsChinese and the card number must pass isBank.
        if (!RegexUtil.IsChinese(userName)){
            ToastUtil.errorDialog(BindBankActivity.this, "请输入正确的持卡人姓名");
            return;
        }

        String cardNo = RegexUtil.textToString(acetCardNo);
        if (!RegexUtil.isBank(cardNo)){
            ToastUtil.errorDialog(BindBankActivity.this, "请输入正确的银行卡号");
            return;
        }

        bankBody.setAccountName(userName);
        // Validation ran on the raw text. Only the value sent to the server has its blanks
        // removed.
        bankBody.setCardNo(RegexUtil.replaceBlank(cardNo));
        mPresenter.requestBindBank(bankBody, 0);
    }

    private void toAuthSuccessActivity(int status){
        // Uses the base class's bundle. It takes the last four characters of the raw card field
        // text, so "6222 0200 1234 5678" gives "5678".
        bundle.putInt("auth", status);
        String number = RegexUtil.textToString(acetCardNo);
        bundle.putString("card_number", number.substring(number.length() - 4));
        IntentUtils.getIntance().intent(this, AuthSuccessActivity.class, bundle);
    }

    private void requestUnLoadPicture(){
        if (TextUtils.isEmpty(picturePath)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("picture_path", picturePath);
        map.put("picture_type", String.valueOf(12));
        mPresenter.requestUnLoadPicture(map);
    }

    private void getPermission(){
        // If every permission is granted, the picker opens. Otherwise a toast lists the denied
        // permissions and a dialog offers to open this app's system details page. The rationale
        // dialog appears when the library asks for it.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {//增加用途申明
                    scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg),
                            getResources().getString(R.string.ok), getResources().getString(R.string.cancle));
                }).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                photoAndCamera();
            } else {
                Toast.makeText(this, "您拒绝了如下权限：" + deniedList, Toast.LENGTH_SHORT).show();
                MessageDialog.show(this, R.string.tips_permission_title, R.string.tips_permission, R.string.tips_permission_ok, R.string.tips_permission_cancle)
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL))
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            Intent intent = new Intent();
                            // The new-task flag is added before starting the system settings
                            // screen from this activity.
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
    /**
     * Opens the image picker for exactly one image with a camera option. Results come back to
     * onActivityResult() under code CHOOSE_REQUEST. Compression is on at quality 80, and files below the size
     * threshold of 100 are left as they are.
     */
    public void photoAndCamera() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.PictureSinaStyle)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .isCamera(true)
                .isZoomAnim(true)
                .isSingleDirectReturn(false)
                .isPreviewImage(true)
                .isCompress(true)
                .compressQuality(80)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
