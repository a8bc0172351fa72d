/*
 * Shows one policy template's details. initPresenter saves the launching intent's extras into
 * bundle before creating the presenter. initData reads "id" from them and asks the presenter for
 * that policy, and requestSuccess fills the name, serial, four profit percentages and the
 * activation-reward list. requestLoading opens a wait dialog that the success path closes with
 * ToastUtil.dismiss, while a failure shows an error dialog.
 */
package com.elranor.jnb.agent.me;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.PolicyDelRewardAdapter;
import com.elranor.jnb.agent.mvp.presenter.PolicyDetailedPresenter;
import com.elranor.jnb.bean.PolicyDetailedInfo;
import com.elranor.jnb.bean.PolicyInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.ArrayList;

/**
 * describe:政策详情
 */
public class PolicyDetailedActivity extends BaseActivity<PolicyDetailedPresenter> implements IBaseLoadingView {


    @BindView(R.id.tv_policy_detailed_template)
    TextView tvName;   // 政策名称
    @BindView(R.id.tv_policy_detailed_number)
    TextView tvNumber; // 政策编号
    @BindView(R.id.tv_policy_fast)
    TextView tvFast;    // 快速提现
    @BindView(R.id.tv_policy_ordinary)
    TextView tvOrdinary;//普通入账
    @BindView(R.id.tv_policy_cloud)
    TextView tvCloud;   // 云闪付
    @BindView(R.id.tv_policy_vip)
    TextView tvVip;     //会员分润

    @BindView(R.id.rv_del_policy)
    RecyclerView rvReward;  //政策激活奖励金

    /**
     * Starts with an empty list in init and receives the reward rows in requestSuccess through
     * setNewData.
     */
    private PolicyDelRewardAdapter rewardAddAdapter;
    private final static String TAG = PolicyDetailedActivity.class.getName();

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorMain));
        // Must run before the presenter is created, since initData reads the "id" key from this
        // bundle.
        bundle = getIntent().getExtras();
        mPresenter = new PolicyDetailedPresenter(this);
        mPresenter.init();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_policy_detailed;
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setTvBaseTitle("政策模板详情");
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setTitleTextColor(Color.WHITE);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.colorMain));
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);


        rvReward.setLayoutManager(new LinearLayoutManager(this));
        rewardAddAdapter = new PolicyDelRewardAdapter(new ArrayList<>());
        rvReward.setAdapter(rewardAddAdapter);
    }

    @Override
    public void initData() {
        // Without an "id" extra no request is sent and every view keeps its layout text.
        if (bundle.containsKey("id")) {
            String id = bundle.getString("id");
            mPresenter.requestDetiled(id);
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
    }

    @Override
    public void requestLoading(String ms) {
        WaitDialog.show(this, ms);
    }

    @Override
    public void requestSuccess(Object object) {

        PolicyDetailedInfo detailedInfo = (PolicyDetailedInfo) object;
        // A null result, or one without a policy, closes the dialog and leaves every view
        // unchanged, including the reward list.
        if (detailedInfo == null || detailedInfo.getPolicy() == null) {
            ToastUtil.dismiss();
            return;
        }
        PolicyInfo policyInfo = detailedInfo.getPolicy();
        // An empty name or serial skips the update, so the view keeps the text it already had
        // instead of going blank.
        if (!TextUtils.isEmpty(policyInfo.getPolicyName())) {
            tvName.setText(policyInfo.getPolicyName());  //政策名称
        }
        if (!TextUtils.isEmpty(policyInfo.getPolicySerial())) {
            tvNumber.setText(policyInfo.getPolicySerial());  //政策编号
        }
        // Each profit value is printed as-is with a percent sign appended, e.g. a value of 0.6
        // shows as "0.6%".
        tvFast.setText(String.valueOf(policyInfo.getSfProfit()) + "%");             //快速入账
        tvOrdinary.setText(String.valueOf(policyInfo.getPtProfit()) + "%");         //普通入账
        tvCloud.setText(String.valueOf(policyInfo.getYsfProfit()) + "%");           //云闪付
        tvVip.setText(String.valueOf(policyInfo.getVipProfit()) + "%");             //vip分润
        // 激活奖励

        rewardAddAdapter.setNewData(detailedInfo.getActivated());

        ToastUtil.dismiss();


    }

    @Override
    public void requestFailure(String code, String error) {
        // Shows the server's error message in a dialog; the views keep their previous contents.
        ToastUtil.errorDialog(this, error);

    }
}
