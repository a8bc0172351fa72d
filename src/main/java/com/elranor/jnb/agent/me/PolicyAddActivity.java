/*
 * Runs a screen that creates a policy template or edits an existing one, driven by
 * PolicyAddPresenter through the IPolicyAddView callbacks. If the extras hold "id", the screen
 * loads that policy's detail and also offers a delete action. Otherwise the user picks a superior
 * template from a popup, which fills the four profit fields and the two reward lists. Input typed
 * into the reward lists reaches activatesBeans and levelsBeans through adapter listeners. On
 * submit, requestAddPolicy checks the fields against info, writes the values and the lists as JSON
 * into policyBody, and sends an add or an edit. A successful add, edit or delete posts an
 * EventPolicy and closes the screen.
 */
package com.elranor.jnb.agent.me;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.elranor.jnb.R;
import com.elranor.jnb.adapter.PolicyActivationAddAdapter;
import com.elranor.jnb.adapter.PolicyRewardAddAdapter;
import com.elranor.jnb.agent.mvp.presenter.PolicyAddPresenter;
import com.elranor.jnb.agent.mvp.view.IPolicyAddView;
import com.elranor.jnb.bean.PolicyDetailedInfo;
import com.elranor.jnb.bean.PolicyInfo;
import com.elranor.jnb.bean.PolicyReward;
import com.elranor.jnb.bean.PolicySuperior;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.event.EventPolicy;
import com.elranor.jnb.publics.net.body.PolicyBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.PolicyTextWatcher;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.SelectPolicyPopoup;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.ArrayList;
import java.util.List;

public class PolicyAddActivity extends BaseActivity<PolicyAddPresenter> implements IPolicyAddView {

    /**
     * Tag used for the before and after log lines written by the input listeners and the JSON
     * dumps.
     */
    private static final String TAG = PolicyAddActivity.class.getName();
    @BindView(R.id.tv_policy_template)
    TextView tvSelected;
    @BindView(R.id.tv_policy_basic_number)
    TextView tvNumber;
    @BindView(R.id.acet_policy_basic)
    AppCompatEditText acetBasic;
    @BindView(R.id.acet_policy_fast)
    AppCompatEditText acetFast;
    @BindView(R.id.acet_policy_ordinary)
    AppCompatEditText acetOrdinary;
    @BindView(R.id.acet_policy_cloud)
    AppCompatEditText acetCloud;
    @BindView(R.id.acet_policy_vip)
    AppCompatEditText acetVip;
    @BindView(R.id.rv_activation)
    RecyclerView rvActivation;
    @BindView(R.id.rv_reward)
    RecyclerView rvReward;
    private SelectPolicyPopoup policyPopoup;//尊属策略选择弹框
    private PolicyInfo info;//选择的策略信息
    private PolicySuperior policySuperior;//上级策略列表
    private PolicyBody policyBody;//新建或者修改请求参数
    private PolicyActivationAddAdapter activationAddAdapter;//激活奖励适配器
    private PolicyRewardAddAdapter rewardAddAdapter;//刷卡奖励适配器
    /**
     * Set only in edit mode, from the "id" extra, and used for the detail load, the edit body and
     * the delete request.
     */
    private String policyId;//当前策略id，修改页面使用
    private List<PolicyInfo.ActivatesBean> activatesBeans = new ArrayList<>();//激活奖励，用于收集输入信息
    private List<PolicyInfo.LevelsBean> levelsBeans = new ArrayList<>();//刷卡奖励，用于收集输入信息
    /**
     * Holds the four watchers in the order fast, ordinary, cloud, vip, so removal in setEditData
     * can use fixed indices 0 to 3.
     */
    private PolicyTextWatcher[] policyWatchers;//当前比例输入监听

    @Override
    protected void initPresenter() {
        //设置状态栏颜色
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_2665E4));
        // The extras are kept in bundle, and initData, the delete button and the submit path all
        // check whether it contains "id".
        bundle = getIntent().getExtras();
        mPresenter = new PolicyAddPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.policy_add_title));
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setTitleTextColor(Color.WHITE);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.color_2665E4));
        setBaseLayoutVisib(true, false);
        setBaseLineHide(true);
        // The null guards keep one popup and one request body if init runs again, while both
        // adapters are built anew on every call.
        if (policyPopoup == null)
            policyPopoup = new SelectPolicyPopoup(this);
        if (policyBody == null)
            policyBody = new PolicyBody();
        //激活奖励
        rvActivation.setLayoutManager(new LinearLayoutManager(this));
        activationAddAdapter = new PolicyActivationAddAdapter();
        rvActivation.setAdapter(activationAddAdapter);
        //刷卡奖励
        rvReward.setLayoutManager(new LinearLayoutManager(this));
        rewardAddAdapter = new PolicyRewardAddAdapter();
        rvReward.setAdapter(rewardAddAdapter);
    }

    @Override
    public void initData() {
        if (bundle != null) {
            if (bundle.containsKey("policy_superior")) {
                policySuperior = (PolicySuperior) bundle.getSerializable("policy_superior");
                // The popup gets data only when the superior list exists and is not empty, and
                // otherwise it has nothing to offer. A present "policy_superior" key is assumed to
                // hold a non-null object.
                if (policySuperior.getPolicyInfos() != null && policySuperior.getPolicyInfos().size() > 0) {
                    policyPopoup.setPolicyData(policySuperior.getPolicyInfos());
                }
            }
            if (bundle.containsKey("id")) {//修改策略模板
                setTvBaseTitle("修改政策模板");
                setBaseEditHide(true, "删除", Color.WHITE);
                policyId = bundle.getString("id");
                // The response comes back through requestSuccess, which fills the form.
                mPresenter.requestDetiled(policyId);//获取当前策略信息
            }
            // When editing, the superior template cannot be changed, so the selector stays enabled
            // only for a new template.
            tvSelected.setEnabled(bundle.containsKey("id") ? false : true);//只有新建可以选择上级模板
        }
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        setEditOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Delete acts only in edit mode, because it needs policyId.
                if (bundle != null && bundle.containsKey("id")) {
                    requestDelete();
                }
            }
        });
        findViewById(R.id.tv_policy_submit).setOnClickListener(noDoubleClickListener);
        tvSelected.setOnClickListener(noDoubleClickListener);
        policyPopoup.setOnAdapterItemListener((view, positon, item) -> {
            // info is taken from the superior list by position, and the clicked item only supplies
            // the label text. setAdapterData must run before setEditData so the lists and the
            // profit bases come from the same template.
            info = policySuperior.getPolicyInfos().get(positon);
            setAdapterData();
            setSeleted(item.toString());
            setEditData(info.getPolicySerial(), info.getId(), info.getSfProfit(), info.getPtProfit(), info.getYsfProfit(), info.getVipProfit());
        });
        // Each callback writes adapter input into the entry at the same position in the list that
        // requestAddPolicy later serialises.
        activationAddAdapter.setOnAdapterItemListener(new PolicyActivationAddAdapter.OnAdapterInputListener() {
            @Override
            public void daysInput(int position, int day) {
                LoggerUtils.e(TAG, "天数设置前：" + activatesBeans.get(position).getDays());
                activatesBeans.get(position).setDays(day);
                LoggerUtils.e(TAG, "天数设置后：" + activatesBeans.get(position).getDays());
            }

            @Override
            public void rewardInput(int position, double price) {
                LoggerUtils.e(TAG, "奖励设置前：" + activatesBeans.get(position).getReward());
                activatesBeans.get(position).setReward(price);
                LoggerUtils.e(TAG, "奖励设置后：" + activatesBeans.get(position).getReward());
            }

            @Override
            public void errorTips(String tips) {
                ToastUtil.errorDialog(PolicyAddActivity.this, tips);
            }
        });
        rewardAddAdapter.setOnAdapterItemListener(new PolicyRewardAddAdapter.OnAdapterInputListener() {
            @Override
            public void daysInput(int position, int day) {
                LoggerUtils.e(TAG, "天数设置前：" + levelsBeans.get(position).getDays());
                levelsBeans.get(position).setDays(day);
                LoggerUtils.e(TAG, "天数设置后：" + levelsBeans.get(position).getDays());
            }

            @Override
            public void rewardInput(int position, double price) {
                LoggerUtils.e(TAG, "刷卡额设置前：" + levelsBeans.get(position).getReward());
                levelsBeans.get(position).setReward(price);
                LoggerUtils.e(TAG, "刷卡额设置后：" + levelsBeans.get(position).getReward());
            }

            @Override
            public void amonutInput(int position, double amount) {
                LoggerUtils.e(TAG, "奖励设置前：" + levelsBeans.get(position).getAmount());
                levelsBeans.get(position).setAmount(amount);
                LoggerUtils.e(TAG, "奖励设置后：" + levelsBeans.get(position).getAmount());
            }

            @Override
            public void errorTips(String tips) {
                ToastUtil.errorDialog(PolicyAddActivity.this, tips);
            }
        });
    }

    /**
     * 设置具体信息
     */
    private void setAdapterData() {
        // The collecting lists are replaced by the same lists handed to the adapters, so a
        // position reported by an adapter indexes the matching entry.
        activationAddAdapter.setNewData(info.getActivates());
        activatesBeans = info.getActivates();
        rewardAddAdapter.setNewData(info.getLevels());
        levelsBeans = info.getLevels();
    }

    /**
     * 设置选中文本
     */
    private void setSeleted(String selecte) {
        tvSelected.setText(selecte);
    }

    /**
     * 设置可编辑信息
     */
    private void setEditData(String number, String superId, double sfProfit, double ptProfit, double ysfProfit, double vipProfit) {
        // An empty serial leaves the number text as it was.
        if (!TextUtils.isEmpty(number))
            tvNumber.setText(number);
        // superId is the id passed in. When creating, that is the picked template's id. When
        // editing, it is the loaded policy's superior id.
        policyBody.setSuperId(superId);
        // The body first takes the base profits, and requestAddPolicy replaces them with the
        // parsed input on submit.
        setPolicyBody(sfProfit, ptProfit, ysfProfit, vipProfit);
        // Old watchers are removed before setText, so the programmatic text does not trigger
        // watchers built on an outdated base. Without this, watchers would pile up across template
        // selections.
        if (policyWatchers != null) {
            acetFast.removeTextChangedListener(policyWatchers[0]);
            acetOrdinary.removeTextChangedListener(policyWatchers[1]);
            acetCloud.removeTextChangedListener(policyWatchers[2]);
            acetVip.removeTextChangedListener(policyWatchers[3]);
        }
        // String.valueOf on a double always shows a decimal, so for example 1 becomes "1.0" and
        // 0.55 becomes "0.55".
        acetFast.setText(String.valueOf(sfProfit));
        acetOrdinary.setText(String.valueOf(ptProfit));
        acetCloud.setText(String.valueOf(ysfProfit));
        acetVip.setText(String.valueOf(vipProfit));
        // Editing is switched on only here, once the base values are in place.
        acetFast.setEnabled(true);
        acetOrdinary.setEnabled(true);
        acetCloud.setEnabled(true);
        acetVip.setEnabled(true);
        // Each watcher gets its own field and that field's base value, in the same order the
        // removal indices expect.
        policyWatchers = new PolicyTextWatcher[]{
                new PolicyTextWatcher(this, sfProfit, acetFast),
                new PolicyTextWatcher(this, ptProfit, acetOrdinary),
                new PolicyTextWatcher(this, ysfProfit, acetCloud),
                new PolicyTextWatcher(this, vipProfit, acetVip)};
        acetFast.addTextChangedListener(policyWatchers[0]);
        acetOrdinary.addTextChangedListener(policyWatchers[1]);
        acetCloud.addTextChangedListener(policyWatchers[2]);
        acetVip.addTextChangedListener(policyWatchers[3]);
    }

    /**
     * Returns true for any text Double.parseDouble accepts, such as "0.6", " 2 " (surrounding
     * whitespace is trimmed), "1e3" or "NaN". Returns false for null, empty or non-numeric text.
     */
    private boolean isNumber(String text) {
        if (TextUtils.isEmpty(text))
            return false;
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 添加或者修改请求参数
     */
    private void setPolicyBody(double sfProfit, double ptProfit, double ysfProfit, double vipProfit) {

        policyBody.setSfProfit(sfProfit);
        policyBody.setPtProfit(ptProfit);
        policyBody.setYsfProfit(ysfProfit);
        policyBody.setVipProfit(vipProfit);
    }

    /**
     * 添加和修改
     */
    private void requestAddPolicy() {
        // The checks run in order, and the first one that fails shows a dialog and returns, so
        // later fields are not looked at.
        if (TextUtils.isEmpty(RegexUtil.textToString(tvSelected))) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.policy_template_selected));
            return;
        }
        String name = RegexUtil.textToString(acetBasic);
        if (TextUtils.isEmpty(RegexUtil.textToString(acetBasic))) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.policy_name_input));
            return;
        }
        String fast = RegexUtil.textToString(acetFast);
        // The floor is the value in info. For example, with an sfProfit of 0.5, typing 0.4 is
        // rejected while 0.5 or 0.6 pass. In edit mode info is the loaded policy itself, so the
        // floor is that policy's own saved value.
        if (isNumber(fast)) {
            if (Double.parseDouble(fast) < info.getSfProfit()) {
                ToastUtil.errorDialog(this, "闪电到账设定标准不能小于上级");
                return;
            }
        } else {
            ToastUtil.errorDialog(this, "请输入闪电到账比例");
            return;
        }
        String ordinary = RegexUtil.textToString(acetOrdinary);
        if (isNumber(ordinary)) {
            if (Double.parseDouble(ordinary) < info.getPtProfit()) {
                ToastUtil.errorDialog(this, "普通到账设定标准不能小于上级");
                return;
            }
        } else {
            ToastUtil.errorDialog(this, "请输入普通到账比例");
            return;
        }
        String cloud = RegexUtil.textToString(acetCloud);
        if (isNumber(cloud)) {
            if (Double.parseDouble(cloud) < info.getYsfProfit()) {
                ToastUtil.errorDialog(this, "云付到账设定标准不能小于上级");
                return;
            }
        } else {
            ToastUtil.errorDialog(this, "请输入云付到账比例");
            return;
        }
        String vip = RegexUtil.textToString(acetVip);
        if (isNumber(vip)) {
            if (Double.parseDouble(vip) < info.getVipProfit()) {
                ToastUtil.errorDialog(this, "VIP闪电到账设定标准不能小于上级");
                return;
            }
        } else {
            ToastUtil.errorDialog(this, "请输入VIP闪电到账比例");
            return;
        }
        policyBody.setPolicyName(name);
        // Every check has passed, so each text is parsed again here without risk of a
        // NumberFormatException.
        setPolicyBody(Double.parseDouble(fast), Double.parseDouble(ordinary), Double.parseDouble(cloud), Double.parseDouble(vip));
        Gson gson = new Gson();
        List<PolicyReward> activated = new ArrayList<>();
        // Each activation entry becomes a PolicyReward with days and a string reward, so a reward
        // of 5 is sent as "5.0". List order is kept, and an empty list gives "[]".
        for (PolicyInfo.ActivatesBean bean : activatesBeans) {
            PolicyReward policyReward = new PolicyReward();
            policyReward.setDays(bean.getDays());
            policyReward.setReward(String.valueOf(bean.getReward()));
            activated.add(policyReward);
        }
        String activa = gson.toJson(activated);
        policyBody.setActivated(activa);
        LoggerUtils.e(TAG, "activationJson:" + activa);
        List<PolicyReward> standard = new ArrayList<>();
        // Level entries carry the amount as well, also turned into a string.
        for (PolicyInfo.LevelsBean bean : levelsBeans) {
            PolicyReward policyReward = new PolicyReward();
            policyReward.setDays(bean.getDays());
            policyReward.setAmount(String.valueOf(bean.getAmount()));
            policyReward.setReward(String.valueOf(bean.getReward()));
            standard.add(policyReward);
        }
        String stand = gson.toJson(standard);
        policyBody.setStandard(stand);
        LoggerUtils.e(TAG, "rewardJson:" + stand);
        // A new template is sent as an add. An edited one (extras carry "id") is sent as an edit of
        // that policy, its id set on the body.
        if (bundle != null && bundle.containsKey("id")) {
            policyBody.setId(policyId);
            mPresenter.requestEdit(policyBody);
        } else {
            mPresenter.requestAdd(policyBody);
        }
    }

    /**
     * 删除
     */
    private void requestDelete() {
        // The confirmation dialog sends the delete request only when OK is pressed, and success is
        // handled in requestDeleteSuccess.
        MessageDialog.show(this, R.string.tips_delete, R.string.tips_delete_policy, R.string.ok, R.string.cancle)
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    mPresenter.requestDelete(policyId);
                    return false;
                });
    }

    /**
     * One shared listener sorts clicks by view id: the template selector opens the popup and the
     * submit button runs validation. Any other id is ignored.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_policy_template:
                    if (policyPopoup != null)
                        policyPopoup.showPopupWindow();
                    break;
                case R.id.tv_policy_submit:
                    requestAddPolicy();
                    break;
                default:
            }
        }
    };

    @Override
    public void requestLoading(String message) {
        // Shows the loading dialog with the message the presenter passes in.
        WaitDialog.show(this, message);
    }

    @Override
    public void requestSuccess(Object object) {
        // Handles the detail response for edit mode, and the cast assumes the presenter delivers a
        // PolicyDetailedInfo.
        PolicyDetailedInfo policyDetailedInfo = (PolicyDetailedInfo) object;
        if (policyDetailedInfo != null && policyDetailedInfo.getPolicy() != null) {
            info = policyDetailedInfo.getPolicy();
            if (!TextUtils.isEmpty(info.getPolicyName()))
                acetBasic.setText(info.getPolicyName());
            if(!TextUtils.isEmpty(info.getSuperName()))
                tvSelected.setText(info.getSuperName());
            // The name and superior name are filled first, and then setEditData sets the profit
            // fields, their watchers and the superior id on the body.
            setEditData(info.getPolicySerial(), info.getSuperId(), info.getSfProfit(), info.getPtProfit(), info.getYsfProfit(), info.getVipProfit());
            // The combined list is split by type: type 1 goes to the activation rewards and any
            // other type to the card rewards. For example, types [1, 2, 1] give two activation
            // entries and one level entry.
            if (policyDetailedInfo.getActivated() != null) {
                List<PolicyInfo.ActivatesBean> activesbeans = new ArrayList<PolicyInfo.ActivatesBean>();
                List<PolicyInfo.LevelsBean> levelbeans = new ArrayList<PolicyInfo.LevelsBean>();
                for (PolicyDetailedInfo.ActivatedBean bean : policyDetailedInfo.getActivated()) {
                    if (bean.getType() == 1) {
                        PolicyInfo.ActivatesBean activatesBean = new PolicyInfo.ActivatesBean();
                        activatesBean.setDays(bean.getDays());
                        activatesBean.setReward(bean.getReward());
                        activatesBean.setAmount(bean.getAmount());
                        activatesBean.setId(bean.getId());
                        activatesBean.setPolicyId(bean.getPolicyId());
                        activatesBean.setType(bean.getType());
                        activesbeans.add(activatesBean);
                    } else {
                        PolicyInfo.LevelsBean levelBean = new PolicyInfo.LevelsBean();
                        levelBean.setDays(bean.getDays());
                        levelBean.setReward(bean.getReward());
                        levelBean.setAmount(bean.getAmount());
                        levelBean.setId(bean.getId());
                        levelBean.setPolicyId(bean.getPolicyId());
                        levelBean.setType(bean.getType());
                        levelbeans.add(levelBean);
                    }
                }
                // The split lists are stored on info, then shown and made the collecting lists
                // through setAdapterData. If getActivated is null, the lists stay as they were.
                info.setActivates(activesbeans);
                info.setLevels(levelbeans);
                setAdapterData();
            }
        }
        // The loading state is dismissed whether or not the response held a policy.
        ToastUtil.dismiss();
    }

    @Override
    public void requestFailure(String code, String message) {
        ToastUtil.errorDialog(this, message);
    }

    @Override
    public void requestAddSuccess(Object object) {
        ToastUtil.successDialog(this, getResources().getString(R.string.success_add));
        enevt();
    }

    @Override
    public void requestAddFailure(String code, String message) {
        ToastUtil.errorDialog(this, message);
    }

    @Override
    public void requestEditSuccess(Object object) {
        ToastUtil.successDialog(this, getResources().getString(R.string.success_edit));
        enevt();
    }

    @Override
    public void requestEditFailure(String code, String message) {
        ToastUtil.errorDialog(this, message);
    }

    @Override
    public void requestDeleteSuccess(Object object) {
        ToastUtil.successDialog(this, getResources().getString(R.string.success_delete));
        enevt();
    }

    @Override
    public void requestDeleteFailure(String code, String message) {
        ToastUtil.errorDialog(this, message);
    }

    /**
     * Shared by add, edit and delete success: it posts an EventPolicy on the event bus for any
     * subscriber, then closes the screen.
     */
    private void enevt() {
        EventBusUtils.getIntance().eventSendMsg(new EventPolicy());
        finish();
    }

    /**
     * No extra cleanup is done when the screen is torn down.
     */
    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_policy_add;
    }
}
