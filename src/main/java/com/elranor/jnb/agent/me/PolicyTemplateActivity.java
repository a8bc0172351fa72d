/*
 * Shows superior and subordinate policy templates in two lists inside a pull-to-refresh layout.
 * request asks the presenter for both lists on first load, on pull-to-refresh and whenever an
 * EventPolicy is posted. The superior result arrives in requestSuccess and the subordinate result
 * in requestSubordinateSuccess, and each callback stops the refresh indicator. The superior list
 * is also kept in policySuperior, which is passed as "policy_superior" when PolicyAddActivity
 * opens. The EventBus register in initPresenter is paired with the unregister in destory.
 */
package com.elranor.jnb.agent.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.SubordinateAdapter;
import com.elranor.jnb.adapter.SuperiorAdapter;
import com.elranor.jnb.agent.mvp.presenter.PolicyPresenter;
import com.elranor.jnb.agent.mvp.view.IPolicyView;
import com.elranor.jnb.bean.PolicyInfo;
import com.elranor.jnb.bean.PolicySuperior;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.event.EventPolicy;
import com.elranor.jnb.publics.utli.DensityUtils;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.BubbleLayout;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:政策模板
 */
public class PolicyTemplateActivity extends BaseActivity<PolicyPresenter> implements IPolicyView, OnRefreshListener {

    /**
     * Created in init if absent and refilled by every superior success, so the add button always
     * has an object to pass, even before the list arrives.
     */
    private PolicySuperior policySuperior;  //政策列表
    @BindView(R.id.srl_policy)
    SmartRefreshLayout smartRefreshLayout;    //刷新

    @BindView(R.id.rv_superior)
    RecyclerView rvSj;
    @BindView(R.id.rv_subordinate)
    RecyclerView rvXj;

    @BindView(R.id.el_zc_xj)
    ErrorLayout errorlayout;

    private SuperiorAdapter superiorAdapter;             //上级政策
    private SubordinateAdapter subordinateAdapter;       //下级政策
    private final static String TAG = PolicyTemplateActivity.class.getName();

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_2665E4));
        // Registered before the presenter starts, so eventPolicy receives posts until destory
        // unregisters.
        EventBusUtils.getIntance().register(this);  //注册Event
        mPresenter = new PolicyPresenter(this);
        mPresenter.init();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_policy_template;
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this); //解注册Event
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.policy_title));
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setTitleTextColor(Color.WHITE);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.color_2665E4));
        setBaseEditHide(true, getResources().getString(R.string.policy_add), Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        if (policySuperior == null) {
            policySuperior = new PolicySuperior();
        }

        //上级政策
        rvSj.setLayoutManager(new LinearLayoutManager(PolicyTemplateActivity.this));
        // With nested scrolling off, both lists move with the enclosing scroll container instead
        // of scrolling on their own.
        rvSj.setNestedScrollingEnabled(false);
        superiorAdapter = new SuperiorAdapter();
        rvSj.setAdapter(superiorAdapter);
        // 下级政策
        rvXj.setLayoutManager(new LinearLayoutManager(PolicyTemplateActivity.this));
        rvXj.setNestedScrollingEnabled(false);
        subordinateAdapter = new SubordinateAdapter();
        rvXj.setAdapter(subordinateAdapter);

        // Only pull-to-refresh is used, because both lists arrive whole, with no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        request();

    }

    /*** 调用接口请求 **/
    private void request() {
        // Both requests are sent together, and their results come back through separate callbacks.
        mPresenter.requestSuperior(null);   //上级政策列表
        mPresenter.requestSubordinate(null);//下级政策列表
    }

    // 设置气泡
    private void setBubblLayout(BubbleLayout bubblLayout) {
        // 尖角位置
        int lookPosition = DensityUtils.dip2px(mContext, 50);
        // Places the pointer 50dp along the edge, converted to pixels for the current screen
        // density.
        bubblLayout.setLookPosition(lookPosition);
        // 尖角长度
        bubblLayout.setLookLength(0);
        // 尖角方向
        bubblLayout.setLook(BubbleLayout.Look.BOTTOM);
        bubblLayout.setLookWidth(0);
    }


    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        setEditOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A fresh bundle that carries only the superior list, so the add screen opens
                // without an "id".
                Bundle bundle = new Bundle();
                bundle.putSerializable("policy_superior", policySuperior); //上级政策
                IntentUtils.getIntance().intent(PolicyTemplateActivity.this, PolicyAddActivity.class, bundle);
            }
        });
        // 上级政策详情
        superiorAdapter.setOnAdapterItemListener((itemView, position, bean) -> {
            PolicyInfo policyInfo = (PolicyInfo) bean;
            // This is the inherited bundle field, reused on every tap. "id" is overwritten each
            // time, but a "policy_superior" key put by an earlier subordinate tap stays in it.
            bundle.putString("id", policyInfo.getId());
            IntentUtils.getIntance().intent(this, PolicyDetailedActivity.class, bundle);
        });

        // 下级政策详情
        subordinateAdapter.setOnAdapterItemListener((itemView, position, bean) -> {
            PolicyInfo policyInfo = (PolicyInfo) bean;
            bundle.putString("id", policyInfo.getId());
            bundle.putSerializable("policy_superior", policySuperior); //上级政策
            // A positive isDel marks a deleted policy. For example, isDel 1 opens
            // PolicyDetailedActivity, while isDel 0 opens PolicyAddActivity with the id and the
            // superior list.
            if (policyInfo.getIsDel() > 0) {     // 已删除政策
                IntentUtils.getIntance().intent(this, PolicyDetailedActivity.class, bundle);
            } else {
                IntentUtils.getIntance().intent(this, PolicyAddActivity.class, bundle);
            }

        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads both lists through the same path as the first load.
        initData(); //重新请求初始化刷新
    }

    @Override
    public void requestSuccess(Object object) {
        List<PolicyInfo> infos = (List<PolicyInfo>) object;
        // Stored before display, so the add and subordinate screens receive the latest superior
        // list.
        policySuperior.setPolicyInfos(infos);
        superiorAdapter.setNewData(infos);
        ToastUtil.finishRefresh(smartRefreshLayout);

    }

    @Override
    public void requestFailure(String code, String error) {
        // A superior failure is only logged, and the list keeps its previous rows.
        LoggerUtils.e(TAG, error);
        ToastUtil.finishRefresh(smartRefreshLayout);

    }

    @Override
    public void requestLoading(String ms) {

    }

    @Override
    public void requestSubordinateSuccess(Object object) {
        List<PolicyInfo> infos = (List<PolicyInfo>) object;
        // A null or empty subordinate list swaps the list for the error layout.
        setErrorLayout(infos == null || infos.size() == 0);
        subordinateAdapter.setNewData(infos);
        ToastUtil.finishRefresh(smartRefreshLayout);

    }

    @Override
    public void requestSubordinateFailure(String code, String error) {
        LoggerUtils.e(TAG, error);
        // On failure the error layout replaces the list, and the adapter keeps its old rows
        // hidden.
        setErrorLayout(true);
        ToastUtil.finishRefresh(smartRefreshLayout);

    }

    private void setErrorLayout(boolean itErro) {
        // Exactly one of the subordinate list and the error layout is visible at a time.
        rvXj.setVisibility(itErro ? View.GONE : View.VISIBLE);
        errorlayout.setVisibility(itErro ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPolicy(EventPolicy policy) {
        // Delivered on the main thread, so request runs on the UI thread; any non-null event
        // reloads both lists.
        if (policy != null) {
            request();
        }
    }

}
