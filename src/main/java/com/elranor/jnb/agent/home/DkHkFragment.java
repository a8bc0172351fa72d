/*
 * Lists the repayment records of one withhold record, or shows an error layout when there are
 * none. loadData takes the DkListInfo stored in the arguments under its class name and asks
 * DkHkPresenter for repayments by its id. The presenter's callbacks either fill the adapter or
 * switch to the error layout. init must have built the adapter before a success callback arrives.
 */
package com.elranor.jnb.agent.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.DkHkAdapter;
import com.elranor.jnb.agent.mvp.presenter.DkHkPresenter;
import com.elranor.jnb.bean.DkListInfo;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.net.body.DkHkBody;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;

import java.util.List;

/***
 * 代扣还款信息
 */
public class DkHkFragment extends BaseFragment<DkHkPresenter> implements IBaseLoadingView {

    @BindView(R.id.rv_dk_hk)
    RecyclerView rvDkHk;

    @BindView(R.id.el_dk_hk)
    ErrorLayout errorLayout;

    private DkHkAdapter dkHkAdapter;

    public static DkHkFragment newInstance(Bundle bundle) {
        DkHkFragment dkHkFragment = new DkHkFragment();
        dkHkFragment.setArguments(bundle);
        return dkHkFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_dk_hk;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void init() {
        // Creates the adapter that requestSuccess later fills; a response arriving before init
        // would hit a null adapter.
        rvDkHk.setLayoutManager(new LinearLayoutManager(getContext()));
        dkHkAdapter = new DkHkAdapter();
        rvDkHk.setAdapter(dkHkAdapter);
    }

    @Override
    protected void initPresenter() {
        // Keeps the arguments for loadData, which reads the DkListInfo from them.
        bundle = getArguments();
        mPresenter = new DkHkPresenter(this);
        mPresenter.init();
    }

    @Override
    public void initListener() {

    }


    @Override
    protected void loadData() {
        if (bundle != null && bundle.containsKey(DkListInfo.class.getName())) {
            DkListInfo dkListInfo = (DkListInfo) bundle.getSerializable(DkListInfo.class.getName());
            if (dkListInfo != null) {
                // 发起请求
                DkHkBody dkHkBody = new DkHkBody();
                // The withhold id sent is the list item's id, as in DkFqFragment.
                dkHkBody.setWithholdId(String.valueOf(dkListInfo.getId()));
                mPresenter.requestDkHk(dkHkBody);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestSuccess(Object object) {
        // A null or empty result counts as an error, but the adapter is still given it, so old
        // rows are replaced.
        List list = (List) object;
        boolean error = false;
        if (list == null || list.size() == 0) {
            error = true;
        }

        dkHkAdapter.setNewData(list);

        setError(error);
    }

    private static final String TAG = DkHkFragment.class.getName();

    @Override
    public void requestFailure(String code, String msg) {
        // Code and message are not shown; the list is hidden but its current data is kept.
        setError(true);
    }

    /**
     * Shows exactly one of the list and the error layout.
     */
    private void setError(boolean error) {
        rvDkHk.setVisibility(error ? View.GONE : View.VISIBLE);
        errorLayout.setVisibility(error ? View.VISIBLE : View.GONE);
    }


    @Override
    public void requestLoading(String msg) {

    }
}
