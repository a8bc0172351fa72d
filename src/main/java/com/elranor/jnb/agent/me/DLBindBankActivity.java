/*
 * Lets a user bind a corporate bank account. A picked or photographed card image is uploaded, its
 * returned key is sent for OCR, and the recognized card number and bank name prefill the form.
 * initData creates the shared BindBankBody and requests an upload token. The camera icon then runs
 * a chain of steps, each starting the next through a presenter call: permission check, picker,
 * onActivityResult, upload callback, OCR callback. Submit validates the three text fields, fills
 * the same BindBankBody that the upload and OCR already partly filled, and hands it to the
 * presenter. Both the success and the failure callback open AuthSuccessActivity with a state code
 * and the card's last four characters.
 */
package com.elranor.jnb.agent.me;

import android.Manifest;
import android.app.Activity;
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
import com.elranor.jnb.client.me.ui.AuthSuccessActivity;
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
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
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

/**
 * Implements the IBindBankView callbacks, which the BindBankPresenter created in initPresenter
 * drives for token, upload, OCR and bind requests.
 */
public class DLBindBankActivity extends BaseActivity<BindBankPresenter> implements IBindBankView {
   private static final String TAG = DLBindBankActivity.class.getName();
   @BindView(R.id.acet_bind_company)
   AppCompatEditText acetCompany;
   @BindView(R.id.acet_bind_fr)
   AppCompatEditText acetFr;
   @BindView(R.id.acet_bind_zh)
   AppCompatEditText acetZh;
   @BindView(R.id.iv_bind_camera)
   ImageView ivCamera;
   @BindView(R.id.btn_submit)
   Button btnSubmit;
   /**
    * Request body built up across callbacks: the card image key from the upload, the bank name
    * from OCR, then company, account name and digits-only card number at submit. It is created in
    * initData, and the later callbacks use it without a null check.
    */
   private BindBankBody bankBody;
   /**
    * Compressed local path of the most recently picked image; requestUnLoadPicture sends nothing
    * while it is empty.
    */
   private String picturePath;

   @Override
   protected void destory() {

   }

   @Override
   protected void initPresenter() {
      StatusBarUtils.setStatusBarTransparent(this, false);
      mPresenter = new BindBankPresenter(this);
      mPresenter.init();
   }

   @Override
   protected int provideContentViewId() {
      return R.layout.activity_dl_bind_bank;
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
      // The null check keeps an existing body if initData runs again, so values already set by the
      // upload or OCR are not lost.
      if (bankBody == null) {
         bankBody = new BindBankBody();
      }

      // Token failure is reported through requestGetQiNiuTokenFailure as an error dialog.
      mPresenter.requestGetQiNiuToken();
   }

   @Override
   public void initListener() {
      setOnBaseBackListener(() -> {
         onBackPressed();
      });

      // Taps reach onNoDoubleClick, which starts the permission request that leads to the picker.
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

      acetCompany.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

         }

         @Override
         public void afterTextChanged(Editable s) {
            // An empty field returns early and leaves the button as it was. Otherwise the length
            // decides: "AB" enables the button and "A" disables it.
            if (TextUtils.isEmpty(s.toString())) {
               return;
            }

            // The threshold here is two characters, while requestSubmit asks for at least six. A
            // name such as "ABCD" enables the button, and its error dialog then comes from
            // requestSubmit.
            btnSubmit.setEnabled(s.toString().length() >= 2);
         }
      });
   }

   @Override
   public void requestLoading(String msg) {
      ToastUtil.showDialog(this, msg);
   }

   @Override
   public void requestSuccess(Object object) {
      // EventBindBank is posted before navigating. The result screen then opens with state 3, the
      // loading dialog is dismissed, and this screen finishes.
      EventBusUtils.getIntance().eventSendMsg(new EventBindBank());
      toAuthSuccessActivity(3);
      ToastUtil.dismiss();
      finish();
   }

   @Override
   public void requestFailure(String code, String msg) {
      // Failure opens the result screen with state 4 but does not finish this activity, so the
      // form stays behind it.
      toAuthSuccessActivity(4);
      ToastUtil.dismiss();
   }

   @Override
   public void requestGetQiNiuTokenFailure(String code, String msg) {
      ToastUtil.errorDialog(this, msg);
   }

   @Override
   public void requestUnLoadPictureSuccess(Object object) {
      // The upload reply is the stored file key. It is saved on the bind body and sent straight to
      // OCR, so OCR starts only after a successful upload.
      String filePath = (String) object;
      bankBody.setBankCardImg(filePath);

      OcrBankBody body = new OcrBankBody();
      body.setBankCardImg(filePath);
      mPresenter.requestOcrBank(body);
   }

   @Override
   public void requestUnLoadPictureFailure(String code, String msg) {
      ToastUtil.errorDialog(this, msg);
   }

   @Override
   public void requestOcrBankSuccess(Object object) {
      OcrBankInfo bankInfo = (OcrBankInfo) object;
      // An empty recognized number leaves whatever the user typed. The bank name below is copied
      // without any check.
      if(!TextUtils.isEmpty(bankInfo.getBank_card_number())) {
         acetZh.setText(bankInfo.getBank_card_number());
      }

      bankBody.setBank(bankInfo.getBank_name());
      ToastUtil.dismiss();
   }

   @Override
   public void requestOcrBankFailure(String code, String msg) {
      ToastUtil.errorDialog(this, msg);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // CHOOSE_REQUEST must match forResult(CHOOSE_REQUEST) in photoAndCamera; any other result is ignored.
      if(resultCode == Activity.RESULT_OK && requestCode==PictureConfig.CHOOSE_REQUEST){
         List<LocalMedia> resultsMedias = PictureSelector.obtainMultipleResult(data);
         // A missing or empty result list ends here, leaving picturePath unchanged.
         if(resultsMedias == null || resultsMedias.size() <= 0) return;

         // Uses the first item; photoAndCamera limits the selection to one image.
         picturePath = resultsMedias.get(0).getCompressPath();
         requestUnLoadPicture();
      }
   }

   /**
    * Checks run in order (company, legal person name, account number) and stop at the first
    * failure with an error dialog. The body is filled only after all three pass. Example: a
    * five-character company name fails the first check.
    */
   private void requestSubmit() {
      String company = RegexUtil.textToString(acetCompany);
      if (company.length() < 6) {
         ToastUtil.errorDialog(this, "请输入正确的公司名称");
         return;
      }

      String accountName = RegexUtil.textToString(acetFr);
      if (!RegexUtil.IsChinese(accountName)) {
         ToastUtil.errorDialog(this, "请输入正确的法人姓名");
         return;
      }

      String cardNo = RegexUtil.textToString(acetZh);
      // The number is validated with blanks removed, and the same stripped form is stored.
      // Example: "6222 0211 2345" is checked and saved as "622202112345".
      if (!RegexUtil.isBank(RegexUtil.replaceBlank(cardNo))) {
         ToastUtil.errorDialog(this, "请输入正确的对公账户");
         return;
      }

      bankBody.setAccountName(accountName);
      bankBody.setCompany(company);
      bankBody.setCardNo(RegexUtil.replaceBlank(cardNo));

      mPresenter.requestBindBank(bankBody, 1);
   }

   /**
    * Puts the state and the last four characters of the stored card number into the shared bundle.
    * Example: "6222021234567890" gives "7890". getCardNo must be non-null with at least four
    * characters, which requestSubmit's checks precede, or substring throws.
    */
   private void toAuthSuccessActivity(int authState) {
      bundle.putInt("auth", authState);
      bundle.putString("card_number", bankBody.getCardNo().substring(bankBody.getCardNo().length() - 4));
      IntentUtils.getIntance().intent(this, AuthSuccessActivity.class, bundle);
   }

   /**
    * Sends the local path and picture type 12 to the presenter.
    */
   private void requestUnLoadPicture() {
      if(!TextUtils.isEmpty(picturePath)){
         Map<String, String> map = new HashMap<>();
         map.put("picture_path", picturePath);
         map.put("picture_type", String.valueOf(12));
         mPresenter.requestUnLoadPicture(map);
      }
   }

   // 点击弹出相机
   private void getPermission() {
      // Asks for camera and both storage permissions. If all are granted, the picker opens. If
      // not, a toast lists the denied ones, and a dialog's OK button opens this app's system
      // details settings page.
      PermissionX.init(this).
              permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
              onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg),
                      getResources().getString(R.string.ok), getResources().getString(R.string.cancle))).
              request((allGranted, grantedList, deniedList) -> {
                 if (allGranted) {
                    photoAndCamera();
                 } else {
                    Toast.makeText(this, "您拒绝了如下权限：" + deniedList, Toast.LENGTH_SHORT).show();
                    MessageDialog.show(this, R.string.tips_permission_title, R.string.tips_permission, R.string.tips_permission_ok, R.string.tips_permission_cancle).setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL)).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                       @Override
                       public boolean onClick(BaseDialog baseDialog, View v) {
                          Intent intent = new Intent();
                          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                          intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                          Uri uri = Uri.fromParts("package", getPackageName(), null);
                          intent.setData(uri);
                          startActivity(intent);
                          return false;
                       }
                    });
                 }
              });
   }

   /**
    * Single-image picker with a camera option and compression. Its result returns through
    * onActivityResult under request code CHOOSE_REQUEST.
    */
   public void photoAndCamera() {
      PictureSelector.create(this)
              .openGallery(PictureMimeType.ofImage())
              .imageEngine(GlideEngine.createGlideEngine())
              .theme(R.style.PictureSinaStyle)
              .maxSelectNum(1)                            // 最大图片选择数量
              .minSelectNum(1)                            // 最小选择数量
              .imageSpanCount(4)                            // 每行显示个数
              .selectionMode(1)        // 多选 or 单选
              .isPreviewImage(true)                          // 是否可预览图片
              .isCamera(true)                                                    // 是否显示拍照按钮
              .isZoomAnim(true)                                // 图片列表点击 缩放效果 默认true
              .isSingleDirectReturn(false)
              .isCompress(true)                                               // 是否压缩
              .minimumCompressSize(100)                                       // 小于100kb的图片不压缩
              .compressQuality(80)                                             // 压缩质量 0-100
              .forResult(PictureConfig.CHOOSE_REQUEST);               //结果回调onActivityResult code
   }
}
