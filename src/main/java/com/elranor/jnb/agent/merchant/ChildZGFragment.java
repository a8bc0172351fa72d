/*
 * Loads a list of ZgInfo rows through ChildZgPresenter and shows an ErrorLayout when the request
 * fails or comes back empty. Tapping a row passes that row's phone number to
 * IntentUtils.callPhone, with the host activity cast to AppCompatActivity. initPresenter builds
 * the presenter with this fragment as its view. init creates the adapter that both initListener
 * and requestSuccess use. loadData requests the list with a null argument.
 */
package com.elranor.jnb.agent.merchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.MerchantZGAdapter;
import com.elranor.jnb.agent.mvp.presenter.ChildZgPresenter;
import com.elranor.jnb.bean.ZgInfo;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public class ChildZGFragment extends BaseFragment<ChildZgPresenter> implements IBaseLoadingView {

    private static final String TAG = ChildZGFragment.class.getName();

    @BindView(R.id.rv_zg)
    RecyclerView recyclerView;
    @BindView(R.id.el_layout)
    ErrorLayout errorLayout;
    /**
     * This is created in init. initListener registers on it, so init has to run first or the
     * listener call throws NullPointerException.
     */
    private MerchantZGAdapter zgAdapter;

    public static ChildZGFragment newInstance(Bundle args) {
        ChildZGFragment fragment = new ChildZGFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChildZgPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        InfoPrefs.init("jnb_sp_file", getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        zgAdapter = new MerchantZGAdapter();
        recyclerView.setAdapter(zgAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The item callback passes an untyped item, which is cast to ZgInfo here. Every row in
        // this adapter must therefore be a ZgInfo.
        zgAdapter.setOnAdapterItemListener((view, type, t) -> {
            ZgInfo zgInfo = (ZgInfo) t;
            // A row whose phone is null or empty does nothing when tapped.
            if (!TextUtils.isEmpty(zgInfo.getPhone())) {
                // The cast throws ClassCastException if the host is not an AppCompatActivity.
                // getActivity() returns null once the fragment is detached.
                IntentUtils.getIntance().callPhone((AppCompatActivity) getActivity(), zgInfo.getPhone());
            }
        });
    }

    private void getPermission(String phone) {
        PermissionX.init(this)
                .permissions("android.permission.CALL_PHONE", "android.permission.READ_PHONE_NUMBERS",
                        "android.permission.READ_PHONE_STATE")
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> scope.showRequestReasonDialog(deniedList,
                        getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok),
                        getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        if (!TextUtils.isEmpty(phone)) {
                            IntentUtils.getIntance().callPhone((AppCompatActivity) getActivity(), phone);
                        }
                    } else {
                        Toast.makeText(getContext(), "您拒绝了如下权限：" + String.valueOf(deniedList), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void loadData() {
        mPresenter.requestZg(null);
    }

    @Override
    public void requestLoading(String request) {

    }

    @Override
    public void requestSuccess(Object entity) {
        // This cast is unchecked, so the elements are not type-checked here. A row of the wrong
        // type only fails later, at the ZgInfo cast in the item listener.
        List<ZgInfo> zgList = (List<ZgInfo>) entity;
        ToastUtil.setErrorLayout(recyclerView, errorLayout, zgList == null || zgList.size() == 0);
        // The adapter takes the list as returned, including null or empty.
        zgAdapter.setNewData(zgList);
    }

    @Override
    public void requestFailure(String request, String error) {
        // The failure details are dropped, and the error layout is shown.
        ToastUtil.setErrorLayout(recyclerView, errorLayout, true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_merchant_zg;
    }
}
