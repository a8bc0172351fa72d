/*
 * Loads a sortable list through ChildCtPresenter and shows an ErrorLayout when the request fails
 * or returns nothing. Each click on the sort label flips isSort, maps it to sortType 1 or 0,
 * recolours part of the label and requests the list again. loadData sends the current sortType as
 * a string. The first load therefore sends "0", and later loads keep the last order chosen.
 */
package com.elranor.jnb.agent.merchant;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.MerchantCTAdapter;
import com.elranor.jnb.agent.mvp.presenter.ChildCtPresenter;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;

import java.util.List;

public class ChildCTFragment extends BaseFragment<ChildCtPresenter> implements IBaseLoadingView {

    private static final String TAG = ChildCTFragment.class.getName();
    @BindView(R.id.rv_ct)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sort_ct)
    TextView tvSort;
    @BindView(R.id.el_layout)
    ErrorLayout errorLayout;
    private MerchantCTAdapter ctAdapter;
    /**
     * isSort and sortType change together: false goes with 0 and true with 1. Both start at
     * false/0, so the first click switches to 1.
     */
    private boolean isSort;
    private int sortType = 0;

    public static ChildCTFragment newInstance(Bundle args) {
        ChildCTFragment fragment = new ChildCTFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChildCtPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        InfoPrefs.init("jnb_sp_file", getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ctAdapter = new MerchantCTAdapter();
        recyclerView.setAdapter(ctAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tvSort.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                isSort = !isSort;
                sortType = isSort ? 1 : 0;
                SpannableString s = new SpannableString("数量(台)↑ ↓");
                // highlight the arrow of the current sort direction
                int startIndex = isSort ? 5 : 7;
                int endIndex = !isSort ? 8 : 7;
                s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorMain)), startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSort.setText(s);
                tvSort.setMovementMethod(LinkMovementMethod.getInstance());
                // Requests the list again right away with the sortType set above.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.requestCt(String.valueOf(sortType));
    }

    @Override
    public void requestLoading(String request) {

    }

    @Override
    public void requestSuccess(Object entity) {
        // A null or empty result turns the error layout on, a non-empty one turns it off, and the
        // adapter takes the list as returned. A non-List entity throws ClassCastException at the
        // cast.
        List ctList = (List) entity;
        ToastUtil.setErrorLayout(recyclerView, errorLayout, ctList == null || ctList.size() == 0);
        ctAdapter.setNewData(ctList);
    }

    @Override
    public void requestFailure(String request, String error) {
        // The request and error strings are not used; any failure shows the error layout.
        ToastUtil.setErrorLayout(recyclerView, errorLayout, true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_merchant_ct;
    }
}
