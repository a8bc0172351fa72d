/*
 * Lists the user's devices page by page and lets the user open a device's details, unbind it,
 * transfer it to a chosen child entry or call it back to this account. UI actions call
 * ManchinesPresenter, and the IMachinesView callbacks bring results back. List pages pass through
 * setData, which also switches load-more on or off. A successful unbind, transfer or callback
 * reloads page one, and so does an EventAddMachines event. hbBody, hbPopoup and type are shared by
 * the item click handler, the popup listener and the success callback, and initData must run
 * before initListener because only initData creates hbPopoup and hbBody.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.MachinesManagerAdapter;
import com.elranor.jnb.client.bean.MachineChildInfo;
import com.elranor.jnb.client.bean.MachinesInfo;
import com.elranor.jnb.client.home.ui.ActivityScanerCode;
import com.elranor.jnb.client.mvp.presenter.ManchinesPresenter;
import com.elranor.jnb.client.mvp.view.IMachinesView;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.event.EventAddMachines;
import com.elranor.jnb.publics.net.body.MachinesHbBody;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.net.body.SnBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.HbPopoup;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的设备
 */
public class MachinesManagerActivity extends BaseActivity<ManchinesPresenter> implements IMachinesView, OnRefreshLoadMoreListener {
    @BindView(R.id.mh_header_machines)
    MaterialHeader materialHeader;
    @BindView(R.id.srl_machines)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_machines)
    RecyclerView recyclerView;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_error_tips)
    ImageView ivError;
    @BindView(R.id.tv_error_tips)
    TextView tvError;
    private static final String TAG = MachinesManagerActivity.class.getName();
    /**
     * Title-bar and status-bar colour, resolved in initPresenter; init relies on it already being
     * set.
     */
    private int color;
    private MachinesManagerAdapter managerAdapter;

    /**
     * 1-based page index: onLoadMore advances it, requestLoadMoreFailure undoes that, and any
     * reload resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private HbPopoup hbPopoup;

    /**
     * One body reused for every transfer and callback, so values set by earlier clicks stay until
     * a later click overwrites them.
     */
    private MachinesHbBody hbBody;
    /**
     * 2 for a callback and 1 for a transfer, set on each click and read by
     * requestMachinesHbSuccess to choose its message.
     */
    private int type;

    @Override
    protected void initPresenter() {
        color = ContextCompat.getColor(this, R.color.color_2665E4);
        StatusBarUtils.setStatusBarColor(this, color);
        // Needed for eventAddMachines to receive events; destory unregisters it.
        EventBusUtils.getIntance().register(this);
        mPresenter = new ManchinesPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_machines_manager;
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.machines_manager_title));
        setTitleTextColor(Color.WHITE);
        setBaseLayoutBgColor(color);
        setBaseEditHide(true, "添加", Color.WHITE);
        setBaseLayoutVisib(true, false);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseRightHide(true, R.drawable.icon_qr_code);
        setBaseLineHide(true);
        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_2665E4), ContextCompat.getColor(this, R.color.color_2665E4));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        managerAdapter = new MachinesManagerAdapter();
        recyclerView.setAdapter(managerAdapter);
        // Load-more stays off until setData sees a full page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void initData() {
        // The null checks make repeated initData calls reuse the same objects, so the listener set
        // on hbPopoup stays attached.
        if (hbBody == null) {
            hbBody = new MachinesHbBody();
        }
        if (hbPopoup == null) {
            hbPopoup = new HbPopoup(this);
        }
        // Loads the child list that requestMachinesChildSuccess gives to hbPopoup for choosing a
        // transfer target.
        mPresenter.requestMachinesChild(null);
        request(1);

    }


    @Override
    public void initListener() {
        setOnBaseBackListener(this::onBackPressed);
        setEditOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                IntentUtils.getIntance().intent(MachinesManagerActivity.this, ActivityScanerCode.class, null);
            }
        });

        // One listener serves every button in a row; the clicked view's id picks the action.
        managerAdapter.setOnAdapterItemListener((view, position, item) -> {
            MachinesInfo info = (MachinesInfo) item;
            switch (view.getId()) {
                case R.id.tv_item_details:
                    bundle.putString("terminalNo", info.getTerminalNo());
                    bundle.putString("terminalName", info.getTerminalName());
                    IntentUtils.getIntance().intent(this, MachinesDetailedActivity.class, bundle);
                    break;
                case R.id.tv_item_bind:
                    unBindRequestDialog(info.getTerminalNo());
                    break;
                case R.id.tv_item_hb:
                    hbBody.setStartSn(info.getTerminalNo());
                    // An item with isTransfer 2 is called back to the item's own belongUserId
                    // after a confirmation dialog. Any other item opens the popup, and the user's
                    // pick there supplies belongUserId.
                    if (info.getIsTransfer() == 2) {
                        hbBody.setBelongUserId(info.getBelongUserId());
                        type = 2;
                        hbBody.setType(2);
                        hbDialog();
                    } else {
                        type = 1;
                        hbBody.setType(1);
                        StringBuffer buffer = new StringBuffer();
                        // For example, a name "A" with product type "B" gives the label "A(B)".
                        buffer.append(info.getTerminalName()).append("(").append(info.getProductType()).append(")");
                        hbPopoup.setPos(buffer.toString());
                        hbPopoup.setSn(info.getTerminalNo());
                        hbPopoup.showPopupWindow();
                    }
                    break;
            }
        });
        hbPopoup.setOnAdapterItemListener((view, position, item) -> {
            MachineChildInfo info = (MachineChildInfo) item;
            // With no selection the popup stays open and no request is sent.
            if (info == null) {
                ToastUtil.errorDialog(this, "请选择要划拨的商户");
                return;
            }
            // Long.parseLong throws NumberFormatException if the id is not a decimal number.
            hbBody.setBelongUserId(Long.parseLong(info.getId()));
            mPresenter.requestMachinesHb(hbBody);

            // The popup closes once the request has been sent; success or failure arrives later
            // through the callbacks.
            hbPopoup.dismiss();

        });
    }


    /**
     * 解绑设备
     *
     * @param terminalNo 设备SN号
     */
    private void unBindRequestDialog(String terminalNo) {
        TextInfo textInfo = new TextInfo();
        textInfo.setFontColor(Color.parseColor("#E02020"));
        MessageDialog.show(this, "解绑提示", "当前解绑设备SN号为：" + terminalNo + "，确定需要解除绑定么？", "立即解除", "考虑一下")
                .setButtonPositiveTextInfo(textInfo)
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    SnBody body = new SnBody();
                    body.setSn(terminalNo);
                    mPresenter.requestUnBind(body);
                    return false;
                });
    }

    private void hbDialog() {
        TextInfo textInfo = new TextInfo();
        textInfo.setFontColor(Color.parseColor("#E02020"));
        MessageDialog.show(this, "回拨设备", "是否确认回拨到本账号？", "取消", "确认")
                .setButtonPositiveTextInfo(textInfo)
                .setOnCancelButtonClickListener((baseDialog, v) -> {
                    mPresenter.requestMachinesHb(hbBody);
                    return false;
                });
    }


    /**
     * loadType 1 resets pageNum to 1, while 2 keeps the value onLoadMore already advanced. The
     * presenter receives loadType together with the page body.
     */
    private void request(int loadType) {
        if (loadType == 1) {
            pageNum = 1;
        }
        PageBody pageBody = new PageBody();
        pageBody.setPageNum(pageNum);
        pageBody.setPageSize(pageSize);
        mPresenter.requestMachines(pageBody, loadType);
    }

    @Override
    public void requestLoading(String message) {
        WaitDialog.show(this, message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The advance comes before the request, so a failed load must undo it.
        pageNum++;
        request(2);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestSuccess(Object info) {
        // setData runs twice on the same info, and each call sets load-more to the same state. The
        // first result only decides whether the error layout is shown.
        setErrorLayout(setData(info).isEmpty());

        // Replaces the whole adapter list, which drops rows from earlier pages.
        managerAdapter.setNewData(setData(info));
        ToastUtil.dismiss();
        ToastUtil.finishRefresh(smartRefreshLayout);

    }

    @Override
    public void requestFailure(String code, String message) {
        // Any failure of a full reload hides the list, even if rows were already shown.
        setErrorLayout(true);
        ToastUtil.errorDialog(this, message);
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreSuccess(Object listInfo) {
        // An empty page appends nothing and turns load-more off.
        managerAdapter.addData(setData(listInfo));
        ToastUtil.finishLoadMore(smartRefreshLayout);

    }

    @Override
    public void requestLoadMoreFailure(String code, String message) {
        // For example, a failure while loading page 3 sets pageNum back to 2, so the next
        // load-more asks for page 3 again.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestUnBindSuccess(Object info) {
        ToastUtil.successDialog(this, "解绑成功");
        // Reloads from page one so the list reflects the unbind.
        request(1);
    }

    @Override
    public void requestUnBindFailure(String code, String message) {
        ToastUtil.errorDialog(this, message);
    }

    @Override
    public void requestMachinesHbSuccess(Object info) {
        // type is the value set by the most recent click, so the message matches that click's
        // kind.
        ToastUtil.successDialog(this, type == 2 ? "回拨设备成功" : "划拨设备成功");
        request(1);

    }

    @Override
    public void requestMachinesHbFailure(String code, String message) {
        ToastUtil.errorDialog(this, message);
    }

    @Override
    public void requestMachinesChildSuccess(Object listInfo) {
        // An unchecked cast: a non-List fails here, but a wrong element type only fails later,
        // where an element is read as MachineChildInfo.
        List<MachineChildInfo> list = (List<MachineChildInfo>) listInfo;
        hbPopoup.setHbAdapterData(list);

    }

    @Override
    public void requestMachinesChildFailure(String code, String message) {

    }

    /**
     * 处理列表数据
     *
     * @param info
     */
    private List<MachinesInfo> setData(Object info) {
        // Turns a page response into the adapter list. Null or empty gives a new empty list and
        // turns load-more off, leaving pageNum untouched. A full page of exactly 10 items (the same as
        // pageSize) enables load-more, and onLoadMore advances pageNum; 7 items disables it.
        List<MachinesInfo> list = (List<MachinesInfo>) info;
        if (list == null || list.size() == 0) {
            smartRefreshLayout.setEnableLoadMore(false);
            return new ArrayList();
        }
        boolean hasMore = false;
        if (list.size() == 10) {
            hasMore = true;
        }
        smartRefreshLayout.setEnableLoadMore(hasMore);
        return list;
    }

    private void setErrorLayout(boolean isError) {
        // INVISIBLE rather than GONE, so each view keeps its layout space while hidden.
        llError.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(isError ? View.INVISIBLE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAddMachines(EventAddMachines event) {
        // Any non-null event reloads page one on the main thread.
        if (event != null) {
            pageNum = 1;
            request(1);
        }
    }
}
