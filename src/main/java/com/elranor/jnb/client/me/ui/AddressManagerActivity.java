/*
 * Shows the user's saved addresses in a list and lets them add, edit or pick one. initPresenter
 * creates and initialises the presenter. requestAddress asks it for the list, and its results come
 * back through requestLoading, requestSuccess and requestFailure, which switch between the list
 * and the error layout. Tapping an item either posts the chosen address on the event bus and
 * closes the screen, when the launching extras hold "selected_address", or opens
 * AddressAddActivity to edit it. The activity stays registered on the event bus until destory, so
 * any EventAddress reloads the list.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.AddressManagerAdapter;
import com.elranor.jnb.client.bean.AddressInfo;
import com.elranor.jnb.client.mvp.presenter.AddressManagerPresenter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.event.EventAddress;
import com.elranor.jnb.publics.event.EventAdressSelected;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressManagerActivity extends BaseActivity<AddressManagerPresenter> implements IBaseLoadingView {

    private static final String TAG = AddressManagerActivity.class.getName();

    @BindView(R.id.rv_address)
    RecyclerView recyclerView;

    @BindView(R.id.tv_adress_manager_submit)
    Button btnSubmit;

    /**
     * 异常
     */
    @BindView(R.id.ll_error)
    LinearLayout llError;

    /**
     * 异常
     */
    @BindView(R.id.iv_error_tips)
    ImageView ivError;

    /**
     * 异常
     */
    @BindView(R.id.tv_error_tips)
    TextView tvError;

    /**
     * 地址成员变量
     */
    private AddressManagerAdapter addressManagerAdapter;

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        // Registration here is paired with unregistration in destory; without it eventAddress
        // would never receive the reload event.
        EventBusUtils.getIntance().register(this);
        // The extras are kept in the inherited bundle field, because the item listener reads them
        // later to choose between select mode and edit mode.
        bundle = getIntent().getExtras();
        mPresenter = new AddressManagerPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.address_manager));
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressManagerAdapter = new AddressManagerAdapter();
        recyclerView.setAdapter(addressManagerAdapter);
    }

    @Override
    public void initData() {
        requestAddress();
    }

    /**
     * 获取地址列表
     */
    private void requestAddress() {
        // Called from initData and again from eventAddress, so every EventAddress fetches the
        // whole list again.
        mPresenter.requestAddress(null);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Bundle bundle = new Bundle();
                // The "address_add" key marks the add flow for AddressAddActivity, as opposed to
                // the "address_edit" key used when an existing item is tapped.
                bundle.putString("address_add", "address_add");
                IntentUtils.getIntance().intent(AddressManagerActivity.this, AddressAddActivity.class, bundle);
            }
        });

        // The item arrives untyped and is cast to AddressInfo, so the adapter's data must be
        // AddressInfo entries.
        addressManagerAdapter.setOnAdapterItemListener((view, position, item) -> {
            AddressInfo addressInfo = (AddressInfo) item;
            // Select mode copies the id, name, phone and address parts into an
            // EventAdressSelected, posts it and finishes, so the screen that asked for an address
            // receives it. Without "selected_address" in the extras, the tap opens the edit screen
            // with the AddressInfo passed as a Serializable.
            if (bundle != null && bundle.containsKey("selected_address")) {
                EventAdressSelected eventAddress = new EventAdressSelected();
                eventAddress.setAddressId(addressInfo.getId());
                eventAddress.setRealName(addressInfo.getRealName());
                eventAddress.setPhone(addressInfo.getPhone());
                eventAddress.setCity(addressInfo.getCity());
                eventAddress.setProvince(addressInfo.getProvince());
                eventAddress.setDetail(addressInfo.getDetail());
                eventAddress.setDistrict(addressInfo.getDistrict());
                EventBusUtils.getIntance().eventSendMsg(eventAddress);
                finish();
            } else {
                // A new local Bundle is built here, so the activity's own extras stay as they were
                // for later taps.
                Bundle bundle = new Bundle();
                bundle.putSerializable("address_edit", addressInfo);
                IntentUtils.getIntance().intent(this, AddressAddActivity.class, bundle);
            }

        });
    }

    @Override
    public void requestLoading(String tips) {
        //显示等待对话框
        WaitDialog.show(this, tips);
    }

    @Override
    public void requestSuccess(Object o) {
        List<AddressInfo> addressInfoList = (List<AddressInfo>) o;
        // A null or empty list shows the error layout instead of the list. For example, zero
        // addresses gives isError true, which hides the RecyclerView and shows llError.
        setErrorLayout(addressInfoList == null || addressInfoList.size() == 0 ? true : false);
        addressManagerAdapter.setNewData(addressInfoList);
        // The wait dialog opened by requestLoading is closed after a 500 ms delay.
        WaitDialog.dismiss(500);
    }

    @Override
    public void requestFailure(String code, String msg) {
        //失败提示
        setErrorLayout(true);
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    /**
     * 控制异常事件
     */
    private void setErrorLayout(boolean isError) {
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
        llError.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAddress(EventAddress eventAddress) {
        // Any non-null EventAddress triggers a full reload; the event's contents are not read.
        if (eventAddress != null) {
            requestAddress();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_manager;
    }

}
