/*
 * Loads a sortable list through ChildZtPresenter and shows an ErrorLayout when the request fails
 * or returns nothing. A click on the sort label flips isSort, sets sortType to 1 or 0, colours one
 * arrow in the label and requests the list again. loadData sends sortType as a string. The first
 * load sends "0", and later loads reuse whatever the last click chose.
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
import com.elranor.jnb.adapter.MerchantZTAdapter;
import com.elranor.jnb.agent.mvp.presenter.ChildZtPresenter;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;

import java.util.List;

public class ChildZTFragment extends BaseFragment<ChildZtPresenter> implements IBaseLoadingView {

    private static final String TAG = ChildZTFragment.class.getName();

    @BindView(R.id.rv_zt)
    RecyclerView recyclerView;
    @BindView(R.id.tv_zt_sort)
    TextView tvSort;
    @BindView(R.id.el_layout)
    ErrorLayout errorLayout;
    private MerchantZTAdapter ztAdapter;

    /**
     * Kept in step with isSort: 0 while isSort is false and 1 while it is true. Both start at
     * 0/false, so the first click selects 1.
     */
    private int sortType = 0;
    private boolean isSort;

    public static ChildZTFragment newInstance(Bundle args) {
        ChildZTFragment fragment = new ChildZTFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChildZtPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        InfoPrefs.init("jnb_sp_file", getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ztAdapter = new MerchantZTAdapter();
        recyclerView.setAdapter(ztAdapter);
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
                SpannableString s = new SpannableString("交易↑ ↓");
                // highlight the arrow of the current sort direction
                int start = isSort ? 2 : 4;
                int end = !isSort ? 5 : 4;
                s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorMain)), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSort.setText(s);
                tvSort.setMovementMethod(LinkMovementMethod.getInstance());
                // Requests the list again at once with the sortType chosen by this click.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.requestZt(String.valueOf(sortType));
    }

    @Override
    public void requestLoading(String request) {

    }

    @Override
    public void requestSuccess(Object entity) {
        // A non-List entity throws ClassCastException. A null or empty list shows the error
        // layout, otherwise it is hidden, and the adapter receives the list as it is.
        List ztList = (List) entity;
        ToastUtil.setErrorLayout(recyclerView, errorLayout, ztList == null || ztList.size() == 0);
        ztAdapter.setNewData(ztList);
    }

    @Override
    public void requestFailure(String request, String error) {
        // The request and error arguments are unused, and every failure shows the error layout.
        ToastUtil.setErrorLayout(recyclerView, errorLayout, true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_merchant_zt;
    }
}
