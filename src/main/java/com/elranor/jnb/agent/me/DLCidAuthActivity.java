/*
 * Collects both sides of an ID card. Each side is picked through the permission check and picker,
 * previewed in its slot, and uploaded. Once both upload keys exist, they are sent for ID card
 * recognition, and the result fills an AuthCidBody. isBack, set by whichever placeholder was
 * tapped, chooses the slot and upload type for a picked image, while the text of an upload reply's
 * key decides which stored key it becomes. Recognition success enables the submit button; submit
 * needs both keys and a result before passing the body on to DLCidAuthInfoActivity and finishing.
 */
package com.elranor.jnb.agent.me;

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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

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
import com.elranor.jnb.publics.widget.layout.DlAuthStepLayout;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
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

public class DLCidAuthActivity extends BaseActivity<AuthCidPresenter> implements IBaseQiNiuView {
   /**
    * Set in init and cleared in destory while it still refers to that instance, so the latest live
    * instance is reachable statically.
    */
   public static DLCidAuthActivity instance;
   private static final String TAG = DLCidAuthActivity.class.getName();
   @BindView(R.id.ll_auth_cid_front)
   LinearLayout llFront;
   @BindView(R.id.ll_auth_cid_back)
   LinearLayout llBack;
   @BindView(R.id.iv_auth_cid_front)
   ImageView ivFront;
   @BindView(R.id.iv_auth_cid_back)
   ImageView ivBack;
   @BindView(R.id.btn_cid_submit)
   Button btnSubmit;
   @BindView(R.id.dasl_step_cid)
   DlAuthStepLayout stepLayout;
   /**
    * Colour stored in initPresenter and reused for the title bar in init, so initPresenter has to
    * run first.
    */
   private int color;
   /**
    * Set by the tapped placeholder. The picker result is routed by its value at the time it
    * arrives; the upload reply by its key.
    */
   private boolean isBack;
   /**
    * The local paths feed requestUnLoadPicture. The upload keys on the next line gate both
    * recognition and submit.
    */
   private String frontPath, backPath;        // 本地文件
   private String qnFrontPath, qnBackPath;    //七牛返回的文件地址
   /**
    * Created in initData and filled from the recognition result in requestSuccess.
    */
   private AuthCidBody cidBody;
   /**
    * Latest recognition result. requestSubmit refuses to continue while it is null.
    */
   private AuthCidInfo authCidInfo;

   @Override
   protected void destory() {
      // Clears the static field only if it still points at this instance, so destroying an older
      // screen does not wipe a newer one set in its init.
      if (instance == this) {
         instance = null;
      }
   }

   @Override
   protected void initPresenter() {
      StatusBarUtils.setStatusBarColor(this, color = ContextCompat.getColor(this, R.color.color_2971FF));
      mPresenter = new AuthCidPresenter(this);
      mPresenter.init();
   }

   @Override
   protected int provideContentViewId() {
      return R.layout.activity_auth_cid;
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
      stepLayout.setOneEnabled(true);
      stepLayout.setTwoEnabled(true);
      stepLayout.setVisibility(View.VISIBLE);
   }

   @Override
   public void initData() {
      if (cidBody == null) {
         cidBody = new AuthCidBody();
      }

      // Token failure shows an error dialog through requestGetQiNiuTokenFailure.
      mPresenter.requestGetQiNiuToken();
   }

   @Override
   public void initListener() {
      setOnBaseBackListener(() -> {
         onBackPressed();
      });

      llFront.setOnClickListener(noDoubleClickListener);
      llBack.setOnClickListener(noDoubleClickListener);
      btnSubmit.setOnClickListener(noDoubleClickListener);
   }

   @Override
   public void requestLoading(String msg) {
      ToastUtil.showDialog(this, msg);
   }

   @Override
   public void requestGetQiNiuTokenFailure(String code, String msg) {
      ToastUtil.errorDialog(this, msg);
   }

   @Override
   public void requestUnLoadPictureSuccess(Object object) {
      String filePath = (String) object;
      // The uploaded key carries the side, "cid_2" for the back.
      if (filePath.contains("_cid_2_")) {
         qnBackPath = filePath;
      } else {
         qnFrontPath = filePath;
      }

      // Recognition waits until both keys are set, so the first reply stops here. If one side is
      // uploaded again while the other key exists, its new key replaces the old one and
      // recognition runs again.
      if (TextUtils.isEmpty(qnFrontPath) || TextUtils.isEmpty(qnBackPath)) {
         return;
      }

      AuthCardBody authCardBody = new AuthCardBody();
      authCardBody.setIdCardFront(qnFrontPath);
      authCardBody.setIdCardBack(qnBackPath);
      mPresenter.requestGetIdCardCert(authCardBody);
   }

   @Override
   public void requestUnLoadPictureFailure(String code, String msg) {
      (isBack ? llBack : llFront).setVisibility(View.VISIBLE);
      ToastUtil.errorDialog(this, msg);
   }

   @Override
   public void requestSuccess(Object object) {
      // The result is stored even when null. In that case the body is not filled, but the button
      // is still enabled, and requestSubmit then blocks on the null result.
      authCidInfo = (AuthCidInfo)object;
      if(authCidInfo != null) {
         cidBody.setRealName(authCidInfo.getRealName());
         cidBody.setIdCardFront(qnFrontPath);
         cidBody.setIdCardBack(qnBackPath);
         cidBody.setIdCardNo(authCidInfo.getIdCardNo());
         cidBody.setSex(authCidInfo.getSex());
         // Both dates share one try block. If the start date fails to parse, the end date is not
         // set either, and the error is only printed.
         try {
            cidBody.setStartDate(DateUtils.getIntance().cidDate(authCidInfo.getStartDate()));
            cidBody.setEndDate(DateUtils.getIntance().cidDate(authCidInfo.getEndDate()));
         } catch (ParseException e) {
            e.printStackTrace();
         }
         cidBody.setNation(authCidInfo.getNation());
      }

      ToastUtil.dismiss();
      btnSubmit.setText("下一步");
      btnSubmit.setEnabled(true);
   }

   @Override
   public void requestFailure(String code, String msg) {
      // Shows both placeholders again so either side can be re-picked. Any stored upload keys are
      // kept.
      llFront.setVisibility(View.VISIBLE);
      llBack.setVisibility(View.VISIBLE);
      ToastUtil.errorDialog(this, msg);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      // CHOOSE_REQUEST must match forResult(CHOOSE_REQUEST) in photoAndCamera.
      if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
         List<LocalMedia> resultsMedias = PictureSelector.obtainMultipleResult(data);
         if (resultsMedias == null || resultsMedias.size() <= 0) return;

         LocalMedia media = resultsMedias.get(0);
         // Each branch stores the compressed path, previews it, hides that side's placeholder, and
         // then uploads the image.
         if (isBack) {
            backPath = media.getCompressPath();
            setImg(ivBack, backPath);
            llBack.setVisibility(View.GONE);
            requestUnLoadPicture();
         } else {
            frontPath = media.getCompressPath();
            setImg(ivFront, frontPath);
            llFront.setVisibility(View.GONE);
            requestUnLoadPicture();
         }
      }
   }

   /**
    * One listener serves all three views by id. Setting isBack before getPermission is what later
    * routes the picker result to the right side.
    */
   private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
         switch (v.getId()) {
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

   private void requestUnLoadPicture() {
      // Path and picture type both follow isBack: "cid_2" for the back and "cid_1" for the front.
      // An empty path sends nothing.
      if (!TextUtils.isEmpty(isBack ? backPath : frontPath)) {
         Map<String, String> map = new HashMap<>();
         map.put("picture_path", isBack ? backPath : frontPath);
         map.put("picture_type", isBack ? "cid_2" : "cid_1");
         mPresenter.requestUnLoadPicture(map);
      }
   }

   /**
    * Checks run in order (front key, back key, recognition result), each failing with its own
    * error dialog.
    */
   private void requestSubmit() {
      if (TextUtils.isEmpty(qnFrontPath)) {
         ToastUtil.errorDialog(this, "请上传身份证正面照");
         return;
      }

      if (TextUtils.isEmpty(qnBackPath)) {
         ToastUtil.errorDialog(this, "请上传身份证反面照");
         return;
      }

      if(authCidInfo == null) {
         ToastUtil.errorDialog(this, "请上传身份证证件照");
         return;
      }

      // cidBody travels in the shared bundle under the AuthCidBody class name. The activity then
      // finishes, so going back from the next screen does not return here.
      bundle.putSerializable(AuthCidBody.class.getName(), cidBody);
      IntentUtils.getIntance().intent(this, DLCidAuthInfoActivity.class, bundle);
      finish();
   }

   private void setImg(ImageView img, String path) {
      // Loads the local image into the given view through GlideImgloaderHelper.
      GlideImgloaderHelper.getInstance().chansimPicture(this, path, img);
   }

   /**
    * Same flow as in DLBindBankActivity: on full grant the picker opens; otherwise a toast lists
    * the denied permissions, and a dialog offers to open this app's system settings page.
    */
   private void getPermission() {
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
    * Single-image picker with compression. onActivityResult reads the compressed path under
    * request code CHOOSE_REQUEST.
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
