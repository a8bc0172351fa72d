/*
 * Screen that shows the company details gathered earlier in the agent verification flow and lets
 * the user submit them. The details arrive as a serialized DLZzAuthInfo in the intent extras and
 * are written into the labelled rows in initData. At the same time the presenter fetches any
 * ID-card data already on file, and that data is stored in cidBody. After a successful submit,
 * requestSuccess uses cidBody to choose the next screen. A public static instance field lets other
 * code reach the live screen.
 */
package com.elranor.jnb.agent.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.agent.mvp.presenter.DLAuthZzSavePresenter;
import com.elranor.jnb.agent.mvp.view.IDLAuthZzSaveView;
import com.elranor.jnb.bean.DLZzAuthInfo;
import com.elranor.jnb.client.bean.UserAuthInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.net.body.AuthCidBody;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.DlAuthStepLayout;
import com.elranor.jnb.publics.widget.layout.UserCidLayout;

/**
 * <pre>
 *     desc   : 信息确认界面
 * </pre>
 */
public class DLZzInfoActivity extends BaseActivity<DLAuthZzSavePresenter> implements IDLAuthZzSaveView {
  /**
   * Set in init and cleared in destory while it still points at the screen being destroyed.
   */
  public static DLZzInfoActivity instance;
  /**
   * Theme colour, shared by the status bar and the title bar background; it stays 0 (transparent)
   * until initPresenter sets it.
   */
  private int color;

  /**
   * Company details from the extras, sent unchanged on submit; null when the extras lack the
   * entry.
   */
  private DLZzAuthInfo authInfo;
  /**
   * Stays null until requestUserCidInfoSuccess gets non-null data; whether it is null decides the
   * destination after a successful submit.
   */
  private AuthCidBody cidBody;

  @BindView(R.id.dasl_step) DlAuthStepLayout daslLayout;
  @BindView(R.id.ucl_title) UserCidLayout uclTitle;
  @BindView(R.id.ucl_no) UserCidLayout uclNo;
  @BindView(R.id.ucl_qy) UserCidLayout uclQy;
  @BindView(R.id.ucl_lx) UserCidLayout uclLx;
  @BindView(R.id.ucl_fr) UserCidLayout uclFr;
  @BindView(R.id.ucl_zb) UserCidLayout uclZb;
  @BindView(R.id.ucl_rq) UserCidLayout uclRq;
  @BindView(R.id.ucl_qx) UserCidLayout uclQx;
  @BindView(R.id.ucl_fw) UserCidLayout uclFw;
  @BindView(R.id.btn_qy_submit) Button btnSubmit;

  @Override protected void initPresenter() {
    // init reads color for the title bar background, so this assignment has to happen before init
    // runs, or the bar is painted with 0.
    color = ContextCompat.getColor(this, R.color.color_2971FF);
    StatusBarUtils.setStatusBarColor(this, color);
    // Keeps the launch extras in the inherited bundle field; requestSuccess later adds to this
    // same bundle and forwards it.
    bundle = getIntent().getExtras();
    mPresenter = new DLAuthZzSavePresenter(this);
    mPresenter.init();
  }

  @Override protected void destory() {
    // Clears the static only when it still points at this screen, so a newer instance that has
    // already registered itself is not removed.
    if(instance == this) instance = null;
  }

  @Override public void init() {
    instance = this;
    setTvBaseTitle("实名认证");
    setTitleTextColor(Color.WHITE);
    setBaseBackIcon(R.drawable.icon_arrow_back_white);
    setBaseLayoutBgColor(color);
    setBaseLayoutVisib(true, false);
    setBaseLineHide(false);
  }

  @Override public void initData() {
    daslLayout.setOneEnabled(true);
    // The result arrives asynchronously in requestUserCidInfoSuccess or requestUserCidInfoFailure,
    // possibly after the rows below are filled.
    mPresenter.requestUserCidInfo(null);

    uclTitle.setName("公司信息");
    uclNo.setName("统一社会信用代码");
    uclQy.setName("公司名称");
    uclLx.setName("类型");
    uclFr.setName("法定代表人");
    uclZb.setName("注册资本");
    uclRq.setName("成立日期");
    uclQx.setName("营业期限");
    uclFw.setName("经营范围");

    uclTitle.setNameColor(ContextCompat.getColor(this, R.color.color_303333));
    uclNo.setNameColor(ContextCompat.getColor(this, R.color.color_969799));
    uclQy.setNameColor(ContextCompat.getColor(this, R.color.color_969799));
    uclLx.setNameColor(ContextCompat.getColor(this, R.color.color_969799));
    uclFr.setNameColor(ContextCompat.getColor(this, R.color.color_969799));
    uclZb.setNameColor(ContextCompat.getColor(this, R.color.color_969799));
    uclRq.setNameColor(ContextCompat.getColor(this, R.color.color_969799));
    uclQx.setNameColor(ContextCompat.getColor(this, R.color.color_969799));
    uclFw.setNameColor(ContextCompat.getColor(this, R.color.color_969799));

    // The extra is keyed by the DLZzAuthInfo class name; when it is missing, authInfo stays null
    // and the content rows stay empty.
    if(bundle != null && bundle.containsKey(DLZzAuthInfo.class.getName())) {
      authInfo = (DLZzAuthInfo) bundle.getSerializable(DLZzAuthInfo.class.getName());
      uclNo.setConntet(authInfo.getCreditCode());
      uclQy.setConntet(authInfo.getCompanyName());
      uclLx.setConntet(authInfo.getCompanyType());
      uclFr.setConntet(authInfo.getLegalPerson());
      uclZb.setConntet(authInfo.getCapital());
      uclRq.setConntet(authInfo.getRegisterDate());
      uclQx.setConntet(authInfo.getValidDate());
      uclFw.setConntet(authInfo.getBusinessRange());
    }

    btnSubmit.setEnabled(true);
    btnSubmit.setVisibility(View.VISIBLE);
  }

  @Override public void initListener() {
    setOnBaseBackListener(() -> onBackPressed());

    btnSubmit.setOnClickListener(new NoDoubleClickListener() {
      @Override protected void onNoDoubleClick(View v) {
        // Submits authInfo as it stands, which is null if the launch extras had no company
        // details.
        mPresenter.requestZzSave(authInfo);
      }
    });
  }

  @Override protected int provideContentViewId() {
    return R.layout.activity_dl_zz_info;
  }

  @Override public void requestLoading(String message) {
    ToastUtil.showDialog(this, message);
  }

  /**
   * Which screen opens depends on whether requestUserCidInfoSuccess has already filled cidBody
   * when the submit succeeds. With ID data, that data and an "auth" marker go to
   * DLCidAuthInfoActivity. Without it, DLCidAuthActivity opens with no extras.
   */
  @Override public void requestSuccess(Object data) {
    ToastUtil.dismiss();
    if(cidBody != null) {
      // bundle is null when the activity was started without extras, so one is created before the
      // ID data is put in.
      if(bundle == null) bundle = new Bundle();
      bundle.putSerializable(AuthCidBody.class.getName(), cidBody); // 保存身份证数据
      bundle.putString("auth", "auth");
      IntentUtils.getIntance().intent(this, DLCidAuthInfoActivity.class, bundle); // 跳转到身份信息审核界面
    } else {
      IntentUtils.getIntance().intent(this, DLCidAuthActivity.class, null); // 跳转到身份信息审核界面
    }
  }

  @Override public void requestFailure(String code, String message) {
    ToastUtil.errorDialog(this, message);
  }

  @Override public void requestUserCidInfoSuccess(Object data) {
    UserAuthInfo info = (UserAuthInfo) data;
    // A null result leaves cidBody unchanged, so a successful submit then opens the ID capture
    // screen.
    if(info == null) return ;
    // Reuses an existing body so that a repeated result overwrites the fields instead of replacing
    // the object.
    if(cidBody == null) cidBody = new AuthCidBody();
    cidBody.setEndDate(info.getEndDate());
    cidBody.setStartDate(info.getStartDate());
    cidBody.setSex(info.getSex());
    cidBody.setIdCardNo(info.getIdCardNo());
    cidBody.setIdCardFront(info.getIdCardFront());
    cidBody.setIdCardBack(info.getIdCardBack());
    cidBody.setRealName(info.getRealName());
  }

  /**
   * Failure is ignored on purpose, and cidBody keeps whatever it held before.
   */
  @Override public void requestUserCidInfoFailure(String code, String message) {
    // 不显示错误状态
  }
}
