/*
 * Shows a paged list of merchants in the channel-management screen. Rows open the merchant's
 * machines, dial its phone, or start issuing a policy. Search text and the page request body live
 * on the host ChannelManagerBActivity: request writes them there and hands the body to the
 * presenter, whose answers arrive through the IChannelManagerView callbacks. A refresh, or an
 * EventBus event of type 1, reloads from page 1. Policies fetched in loadData fill a popup, and
 * picking one opens a confirm dialog that issues it for the chosen row.
 */
package com.elranor.jnb.agent.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.ChannelBAdapter;
import com.elranor.jnb.agent.mvp.presenter.ChannelManagerPresenter;
import com.elranor.jnb.agent.mvp.view.IChannelManagerView;
import com.elranor.jnb.bean.MerchantInfo;
import com.elranor.jnb.bean.PolicyInfo;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.event.EventChannel;
import com.elranor.jnb.publics.net.body.IssuePolicyBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.layout.ErrorLayout;
import com.elranor.jnb.publics.widget.popoup.SelectPolicyPopoup;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通道管理 ---- 子Fragment
 */
public class ChildTobFragment extends BaseFragment<ChannelManagerPresenter> implements IChannelManagerView, OnRefreshLoadMoreListener {
    private static final String TAG = ChildTobFragment.class.getName();

    @BindView(R.id.srl_channel_child)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mh_header_channel_child)
    MaterialHeader materialHeader;
    @BindView(R.id.rv_channel_child)
    RecyclerView recyclerView;
    @BindView(R.id.el_layout)
    ErrorLayout errorLayout;

    /**
     * Must be a ChannelManagerBActivity, because init casts the host to that type and request
     * reads its input fields and shared body.
     */
    private ChannelManagerBActivity bActivity;
    private ChannelBAdapter channelBAdapter;
    private SelectPolicyPopoup policyPopoup; //政策筛选 控件

    public static ChildTobFragment newInstance(Bundle bundle) {
        ChildTobFragment fragment = new ChildTobFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_channel_child;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initPresenter() {
        // Paired with the unregister in onDestroyView, so events reach eventChannel only while the
        // view is alive.
        EventBusUtils.getIntance().register(this);
        mPresenter = new ChannelManagerPresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        InfoPrefs.init("jnb_sp_file", getContext());

        if (bActivity == null) {
            bActivity = (ChannelManagerBActivity) getActivity();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        channelBAdapter = new ChannelBAdapter();
        recyclerView.setAdapter(channelBAdapter);
        // Disabled until a response returns a full 10-row page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        if (policyPopoup == null) {
            policyPopoup = new SelectPolicyPopoup(getContext());
        }
    }

    @Override
    public void initListener() {
        // The popup listener registered at the end of this method needs policyPopoup, which
        // initData creates, so initData has to run first.
        channelBAdapter.setOnAdapterItemListener((view, position, o) -> {
            MerchantInfo.ListBean listBean = (MerchantInfo.ListBean) o;
            switch (view.getId()) {
                case R.id.cl_item_channel_manager:      //跳转机具信息

                    Bundle bundle = new Bundle();
                    bundle.putInt("machines_type", 1);
                    bundle.putString("id", String.valueOf(listBean.getId()));
                    bundle.putInt("machines_activation", 0);
                    bundle.putInt("machines_standard", 0);
                    IntentUtils.getIntance().intent(getActivity(), ChannelMachineDelActivity.class, bundle);
                    break;
                case R.id.item_channel_call:         //拨打电话
                    // Without a phone number the click does nothing.
                    if (TextUtils.isEmpty(listBean.getPhone())) {
                        return;
                    }
                    IntentUtils.getIntance().callPhone(((AppCompatActivity) getActivity()), listBean.getPhone());
                    break;
                case R.id.iv_item_channel_b:         //选择政策
                    if (policyPopoup != null) {
                        // The popup cannot open before the policy list loads. The clicked row's id
                        // is kept for tipsDialog, which sends it as the user id.
                        if (policyInfos != null) {
                            id = listBean.getId();
                            policyPopoup.showPopupWindow();
                        }
                    }
                    break;
            }
        });

        //选择政策的点击事件
        policyPopoup.setOnAdapterItemListener((view, position, o) -> {
            // The click position is used as an index into policyInfos, matching the list handed to
            // the popup in requestSubordinateSuccess.
            info = policyInfos.get(position);
            tipsDialog();
        });
    }

    @Override
    protected void loadData() {
        // Each loadData restarts at page 1 and fetches the policy list again.
        pageNum = 1;
        request(1);
        //请求政策信息
        mPresenter.requestSubordinate(null);
    }

    //选择政策后弹出弹框
    private void tipsDialog() {
        // Shows the selected policy's name for confirmation. On OK, the request carries info's id
        // as the policy and the saved row id as the user.
        StringBuffer buffer = new StringBuffer();
        buffer.append("您当前要下发的政策为：")
                .append(info.getPolicyName())
                .append(",下发成功后该代理商将使用当前政策，确定要下发么？");

        MessageDialog.show((AppCompatActivity) getActivity(),
                "政策下发提示", buffer.toString(), "立即下发", "考虑一下")
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    //下发政策
                    IssuePolicyBody body = new IssuePolicyBody();
                    body.setPolicyId(info.getId());
                    body.setUserId(id);
                    mPresenter.requestIssuePolicy(body);
                    return false;
                });
    }

    private List<PolicyInfo> policyInfos;
    private PolicyInfo info;
    private String id;

    /**
     * One-based page counter. It is raised by onLoadMore and lowered again when a load-more fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    //请求商户列表
    private void request(int type) {
        // Callers pass 1 for first-page loads and 2 for load-more. Non-empty search text
        // overwrites the activity's userName and phone; an emptied box leaves the old value in
        // place.
        if (!TextUtils.isEmpty(RegexUtil.textToString(bActivity.acetUser))) {
            bActivity.userName = RegexUtil.textToString(bActivity.acetUser);
        }
        if (!TextUtils.isEmpty(RegexUtil.textToString(bActivity.acetPhone))) {
            bActivity.phone = RegexUtil.textToString(bActivity.acetPhone);
        }
        // The activity owns this body, and ChildMarchantFragment writes its own page number into
        // it too, so the page must be set here before every request.
        bActivity.body.setPageNum(pageNum);
        bActivity.body.setPageSize(pageSize);
        mPresenter.requestMerchant(bActivity.body, type);
    }

    @Override
    public void requestLoading(String message) {
        WaitDialog.show((AppCompatActivity) getActivity(), message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        request(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestSuccess(Object o) {
        MerchantInfo channelInfo = (MerchantInfo) o;
        if (channelInfo != null) {
            // An error layout is shown for a null or empty list.
            ToastUtil.setErrorLayout(recyclerView, errorLayout, channelInfo.getList() == null || channelInfo.getList().size() == 0);

            // Load-more stays on only after a page of exactly 10 rows; for example, 10 keeps it on
            // and 4 turns it off.
            boolean flag = (channelInfo.getList() != null && channelInfo.getList().size() == 10);
            smartRefreshLayout.setEnableLoadMore(flag);
            channelBAdapter.setNewData(channelInfo.getList());
        }
        // Runs whether or not the response is null, so the refresh indicator is always finished.
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }

    @Override
    public void requestFailure(String code, String message) {
        // A failed first-page load shows the error layout, using the same flag an empty list
        // produces.
        ToastUtil.setErrorLayout(recyclerView, errorLayout, true);
        ToastUtil.finishRefresh(smartRefreshLayout);
        ToastUtil.dismiss();
    }

    @Override
    public void requestLoadMoreSuccess(Object o) {
        MerchantInfo channelInfo = (MerchantInfo) o;
        if (channelInfo != null) {
            boolean flag = (channelInfo.getList() != null && channelInfo.getList().size() == 10);
            smartRefreshLayout.setEnableLoadMore(flag);
            // Adds the new rows after the existing ones.
            channelBAdapter.addData(channelInfo.getList());
        }
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String code, String message) {
        // Returns pageNum to the last page that loaded: a failed page 4 sets it back to 3, so the
        // next load-more asks for 4 again.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }


    //政策信息请求成功
    @Override
    public void requestSubordinateSuccess(Object o) {
        // Unchecked cast. If the result is null, policyInfos stays null and the row's policy
        // button will not open the popup.
        policyInfos = (List<PolicyInfo>) o;
        if (policyInfos != null) {
            policyPopoup.setPolicyData(policyInfos);
        }
    }

    @Override
    public void requestSubordinateFailure(String code, String message) {

    }


    //下发政策成功
    @Override
    public void requestIssuePolicySuccess(Object o) {
        ToastUtil.successDialog((AppCompatActivity) getActivity(), "下发成功");
    }

    @Override
    public void requestIssuePolicySuccessFailure(String code, String message) {
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), message);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventChannel(EventChannel eventChannel) {
        if (eventChannel != null) {
            // Only events of type 1 reload this list from page 1; type 0 belongs to
            // ChildMarchantFragment. The main thread is used because request reads the activity's
            // views.
            if (eventChannel.getType() == 1) {
                pageNum = 1;
                request(1);
            }
        }
    }
}
