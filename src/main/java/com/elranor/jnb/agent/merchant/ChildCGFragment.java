/*
 * Loads a list through ChildCgPresenter and shows it in a vertical RecyclerView, or shows an
 * ErrorLayout when the request fails or returns no rows. initPresenter builds the presenter with
 * this fragment as its view. init creates the adapter that requestSuccess fills, so init has to
 * run before a result arrives. loadData asks for the list with a null argument.
 */
package com.elranor.jnb.agent.merchant;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.MerchantCGAdapter;
import com.elranor.jnb.agent.mvp.presenter.ChildCgPresenter;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;

import java.util.List;

public class ChildCGFragment extends BaseFragment<ChildCgPresenter> implements IBaseLoadingView {

    private static final String TAG = ChildCGFragment.class.getName();
    @BindView(R.id.rv_cg)
    RecyclerView recyclerView;
    @BindView(R.id.el_layout)
    ErrorLayout errorLayout;
    private MerchantCGAdapter cgAdapter;

    /**
     * Passes the given Bundle, which may be null, to setArguments; nothing in this class reads the
     * arguments back.
     */
    public static ChildCGFragment newInstance(Bundle args) {
        ChildCGFragment fragment = new ChildCGFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChildCgPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Sets up InfoPrefs with a fixed file name and the fragment's context, which is null while
        // the fragment is detached.
        InfoPrefs.init("jnb_sp_file", getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cgAdapter = new MerchantCGAdapter();
        recyclerView.setAdapter(cgAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    protected void loadData() {
        mPresenter.requestCg(null);
    }

    @Override
    public void requestLoading(String request) {

    }

    @Override
    public void requestSuccess(Object entity) {
        // This is a raw cast, so an entity that is not a List throws ClassCastException. A null or
        // empty list sets the error-layout flag, a non-empty one clears it, and the adapter gets
        // the list either way.
        List cgList = (List) entity;
        ToastUtil.setErrorLayout(recyclerView, errorLayout, cgList == null || cgList.size() == 0);
        cgAdapter.setNewData(cgList);
    }

    @Override
    public void requestFailure(String request, String error) {
        // The request name and error text are ignored; every failure sets the error-layout flag.
        ToastUtil.setErrorLayout(recyclerView, errorLayout, true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_merchant_cg;
    }
}
