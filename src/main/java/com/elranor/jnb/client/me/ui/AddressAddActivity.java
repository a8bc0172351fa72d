/*
 * Runs the address form. initPresenter reads the optional extra before the presenter is made, so
 * init and initData can branch on whether addressInfo is set. The four rows are labelled in init,
 * prefilled from the edited address in initData, and read back in save, which validates them and
 * sends an AddressBody to requestSave or requestUpdate. The area row is filled from
 * AddressSelectPopoup through the shared addressSelect field. Each presenter callback either shows
 * an error dialog and leaves the form as it is, or calls done.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.AddressInfo;
import com.elranor.jnb.client.mvp.presenter.AddressSavePresenter;
import com.elranor.jnb.client.mvp.view.IAddressSaveView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.bean.AddressSelect;
import com.elranor.jnb.publics.event.EventAddress;
import com.elranor.jnb.publics.net.body.AddressBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.AddressAddChildLayout;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.AddressSelectPopoup;
import com.kongzue.dialog.v3.MessageDialog;

/**
 * Adds an address ("address_add") or edits, deletes or sets as default the AddressInfo sent under
 * "address_edit". Every success posts EventAddress, so AddressManagerActivity reloads, and closes.
 */
public class AddressAddActivity extends BaseActivity<AddressSavePresenter> implements IAddressSaveView {

    @BindView(R.id.aacl_address_name)
    AddressAddChildLayout aaclName;

    @BindView(R.id.aacl_address_phone)
    AddressAddChildLayout aaclPhone;

    @BindView(R.id.aacl_address_area)
    AddressAddChildLayout aaclArea;

    @BindView(R.id.aacl_address_detail)
    AddressAddChildLayout aaclDetail;

    @BindView(R.id.btn_address_default)
    Button btnDefault;

    @BindView(R.id.btn_address_save)
    Button btnSave;

    /**
     * The address being edited; null when adding.
     */
    private AddressInfo addressInfo;

    /**
     * Province, city and district picked, or those of the edited address.
     */
    private AddressSelect addressSelect;

    /**
     * Built on the first showAreaPicker call and reused after that, so its item listener is
     * attached only once.
     */
    private AddressSelectPopoup addressSelectPopoup;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        // bundle is the base-class field; getExtras is null when the activity starts with no
        // extras, which leaves addressInfo null and the screen in add mode.
        bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("address_edit")) {
            addressInfo = (AddressInfo) bundle.getSerializable("address_edit");
        }
        // Created only after addressInfo is read, because the set-up steps that follow test it.
        mPresenter = new AddressSavePresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setTvBaseTitle(addressInfo == null ? "新增收货地址" : "编辑收货地址");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        // Delete and set-default apply only to a saved address.
        setBaseEditHide(addressInfo != null, "删除", Color.parseColor("#E02020"));
        // Shown only for a saved address whose isDefault is 0 or less: isDefault 0 shows the
        // button, 1 hides it, and in add mode it is always hidden.
        btnDefault.setVisibility(addressInfo != null && addressInfo.getIsDefault() <= 0 ? View.VISIBLE : View.GONE);
        setChild(aaclName, "收货人", "请输入收货人姓名");
        setChild(aaclPhone, "手机号码", "请输入手机号码");
        setChild(aaclArea, "所在地区", "请选择省市区");
        setChild(aaclDetail, "详细地址", "请输入街道、门牌号等");
        aaclPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        aaclPhone.setInpputLength(11);
        // Runs after setChild has set this flag to false on every row, so only the area row ends
        // up with true.
        aaclArea.setSelectHide(true);
        // The area is picked, not typed: its input takes no focus and a tap opens the picker.
        aaclArea.findViewById(R.id.acet_address_input).setFocusable(false);
    }

    /**
     * Labels one row and sets its select flag to false; init overrides that flag for the area row
     * afterwards.
     */
    private void setChild(AddressAddChildLayout layout, String name, String hint) {
        layout.setNameText(name);
        layout.setInputHint(hint);
        layout.setSelectHide(false);
    }

    @Override
    public void initData() {
        // In add mode nothing is prefilled and addressSelect stays null until a pick, which save
        // reports as no area chosen.
        if (addressInfo != null) {
            aaclName.setInputText(addressInfo.getRealName());
            aaclPhone.setInputText(addressInfo.getPhone());
            aaclDetail.setInputText(addressInfo.getDetail());
            // Rebuilt from the saved names so an untouched area passes save's check and is sent
            // again; the region codes stay null here.
            addressSelect = new AddressSelect();
            addressSelect.setProvince(addressInfo.getProvince());
            addressSelect.setCity(addressInfo.getCity());
            addressSelect.setDistrict(addressInfo.getDistrict());
            showArea();
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
        NoDoubleClickListener areaListener = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                showAreaPicker();
            }
        };
        aaclArea.setOnClickListener(areaListener);
        // The inner input gets the same listener as the row, so a tap on either opens the picker.
        aaclArea.findViewById(R.id.acet_address_input).setOnClickListener(areaListener);
        btnSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                save();
            }
        });
        btnDefault.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The button is visible only for a saved address, so addressInfo is set whenever
                // this runs.
                mPresenter.requestDefault(addressInfo.getId());
            }
        });
        setEditOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                MessageDialog.show(AddressAddActivity.this, "删除地址", "确定删除该收货地址吗？", "删除", "取消")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            mPresenter.requestDelete(addressInfo.getId());
                            // Returning false lets the dialog close after OK; the delete result
                            // arrives later through requestDeleteSuccess or requestDeleteFailure.
                            return false;
                        });
            }
        });
    }

    /**
     * Opens the province/city/district picker; the popup is made on first use.
     */
    private void showAreaPicker() {
        hideInput();
        if (addressSelectPopoup == null) {
            addressSelectPopoup = new AddressSelectPopoup(this);
            // Each pick replaces addressSelect with the popup's AddressSelect and rewrites the
            // area text.
            addressSelectPopoup.setOnAdapterItemListener((view, position, data) -> {
                addressSelect = (AddressSelect) data;
                showArea();
            });
        }
        addressSelectPopoup.showPopupWindow();
    }

    private void showArea() {
        // Joins the three names with single spaces, so 广东省, 广州市 and 天河区 show as "广东省 广州市 天河区"; a
        // null part would show as the text null.
        aaclArea.setInputText(addressSelect.getProvince() + " " + addressSelect.getCity() + " " + addressSelect.getDistrict());
    }

    /**
     * Checks the fields in screen order, then saves a new address or updates the edited one.
     */
    private void save() {
        String name = aaclName.getInputText();
        String phone = aaclPhone.getInputText();
        String detail = aaclDetail.getInputText();
        // The first failing check shows its message and returns, so each tap shows at most one
        // error, in screen order.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.errorDialog(this, "请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.errorDialog(this, "请输入手机号码");
            return;
        }
        // Empty input is caught above, so checkMobile only sees non-empty text.
        if (!RegexUtil.checkMobile(phone)) {
            ToastUtil.errorDialog(this, "请输入正确的手机号码");
            return;
        }
        // Only the names in addressSelect go into the body; its codes are not sent.
        if (addressSelect == null) {
            ToastUtil.errorDialog(this, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtil.errorDialog(this, "请输入详细地址");
            return;
        }
        AddressBody body = new AddressBody();
        body.setRealName(name);
        body.setPhone(phone);
        body.setProvince(addressSelect.getProvince());
        body.setCity(addressSelect.getCity());
        body.setDistrict(addressSelect.getDistrict());
        body.setDetail(detail);
        // addressInfo picks the call: when it is null the body goes out without an id as a new
        // address; otherwise it carries the edited id and is sent as an update.
        if (addressInfo == null) {
            mPresenter.requestSave(body);
        } else {
            body.setId(addressInfo.getId());
            mPresenter.requestUpdate(body);
        }
    }

    /**
     * Tells the address list to reload and closes.
     */
    private void done(String msg) {
        // Called only from the four success callbacks; the event is posted before finish closes
        // the screen.
        ToastUtil.successDialog(this, msg);
        EventBusUtils.getIntance().eventSendMsg(new EventAddress());
        finish();
    }

    @Override
    public void requestLoading(String msg) {
        ToastUtil.showDialog(this, msg);
    }

    /**
     * Set-default answers here.
     */
    @Override
    public void requestSuccess(Object data) {
        done("设置成功");
    }

    @Override
    public void requestFailure(String code, String msg) {
        // Failures keep the screen and its typed input, so the user can try again.
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestSaveSuccess(Object object) {
        done("保存成功");
    }

    @Override
    public void requestSaveFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestUpdateSuccess(Object object) {
        done("修改成功");
    }

    @Override
    public void requestUpdateFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }

    @Override
    public void requestDeleteSuccess(Object object) {
        done("删除成功");
    }

    @Override
    public void requestDeleteFailure(String code, String msg) {
        ToastUtil.errorDialog(this, msg);
    }
}
