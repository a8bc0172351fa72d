/*
 * Shows the user's invitation earnings, a balance and a points value, above a paged record list
 * that supports pull-to-refresh and load-more. It also offers a share popup that sends an invite
 * link to a WeChat chat or to Moments. Each page request sends the current pageNum to the
 * presenter with a mode: 1 for a fresh first page and 2 for the next page. requestSuccess replaces
 * the list and requestLoadMoreSuccess appends to it, and both use setData to decide whether
 * load-more stays on. Share outcomes from the platform listener are posted as messages on
 * objectHander and reach handlerSendMsg, which only logs them.
 */
package com.elranor.jnb.client.me.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.InvitationDetailedAdapter;
import com.elranor.jnb.client.bean.InvitationDetailInfo;
import com.elranor.jnb.client.mvp.presenter.InvitationDetailedPresenter;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.base.IBaseLoadMoreView;
import com.elranor.jnb.publics.net.body.PageBody;
import com.elranor.jnb.publics.utli.IHandlerListener;
import com.elranor.jnb.publics.utli.IHelperUtils;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.IntentUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.ObjectHander;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.SharePopoup;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvitationDetailedActivity extends BaseActivity<InvitationDetailedPresenter> implements IBaseLoadMoreView, OnRefreshLoadMoreListener, IHandlerListener {

    private static final String TAG = InvitationDetailedActivity.class.getName();

    @BindView(R.id.srl_invotation_details)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.mh_header_invotation_details)
    MaterialHeader materialHeader;

    @BindView(R.id.tv_invitation_detailed_balance)
    TextView tvBalance;

    @BindView(R.id.tv_invitation_detailed_integral)
    TextView tvIntegral;

    @BindView(R.id.rv_invitation_detailed)
    RecyclerView recyclerView;

    @BindView(R.id.ll_error)
    LinearLayout llError;

    @BindView(R.id.iv_error_tips)
    ImageView ivError;

    @BindView(R.id.tv_error_tips)
    TextView tvError;

    /**
     * Page cursor: refresh and initData reset it to 1, onLoadMore adds one before requesting, and
     * a failed load-more takes one back.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server; setData treats a page of exactly 10 records as a sign that
     * more may follow.
     */
    private int pageSize = 10;
    private InvitationDetailedAdapter detailedAdapter;

    private SharePopoup sharePopoup;

    /**
     * Carries share results from the listener to handlerSendMsg; destory nulls it, and after that
     * the listener's callbacks post nothing.
     */
    private ObjectHander objectHander;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invitation_detailed;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new InvitationDetailedPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // Drops any queued share messages so none reaches handlerSendMsg after teardown; the
        // listener checks for null before posting.
        if (objectHander != null) {
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
            objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
            objectHander = null;
        }
    }

    @Override
    public void init() {
        // The prefs file must be initialised before the share lambda reads invCode and
        // user_login_type from it.
        InfoPrefs.init("jnb_sp_file", this);

        setTvBaseTitle("邀请收益");
        setBaseLayoutBgColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back);
        setBaseLayoutVisib(true, false);

        if (objectHander == null) {
            objectHander = new ObjectHander();
        }

        // The listener is set even when the handler already existed, so messages always reach this
        // activity.
        objectHander.setHandlerListener(this);

        if (sharePopoup == null) {
            sharePopoup = new SharePopoup(this);
        }

        // The same empty-data image and text serve both an empty result and a failed request.
        ivError.setImageResource(R.drawable.bg_error_data);
        tvError.setText(getResources().getString(R.string.entity_data));

        //下拉刷新
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorMain), ContextCompat.getColor(this, R.color.color_e02020));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailedAdapter = new InvitationDetailedAdapter();
        recyclerView.setAdapter(detailedAdapter);
        // Load-more stays off until setData sees a full page of records.
        smartRefreshLayout.setEnableLoadMore(false);
        // The activity handles both pull-to-refresh (onRefresh) and load-more (onLoadMore).
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        pageNum = 1 ;
        // Mode 1 marks a first-page load, matching what onRefresh sends.
        request(1);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());

        findViewById(R.id.btn_invitation_detailed_submit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                sharePopoup.showPopupWindow();
            }
        });

        // Builds the invite link from the stored invite code and the stored login type, passed as
        // the inviteCode and role query parameters, then shares it through the chosen channel.
        sharePopoup.setOnAdapterItemListener((view, type, msg) -> {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("https://m.invite.example/pagesLogin/register/index");
            stringBuffer.append("?inviteCode=");
            stringBuffer.append(InfoPrefs.getData("invCode"));
            stringBuffer.append("&role=");
            stringBuffer.append(InfoPrefs.getIntData("user_login_type"));

            // The app launcher icon is used as the share thumbnail for both channels.
            Bitmap iconBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            // Type 0 shares to a chat and type 1 to Moments; any other type builds the link but
            // shares nothing.
            switch (type) {
                case 0://微信
                    IntentUtils.getIntance()
                            .shareWeicatBitmap(stringBuffer.toString(), "邀请有礼，欢迎你！", "奖品多多，现金多多，返利多多，来就送!", iconBitmap, listener, 4);
                    break;
                case 1://微信朋友圈
                    IntentUtils.getIntance()
                            .shareWeicatMomentsBitmap(stringBuffer.toString(), "邀请有礼，欢迎你！", "奖品多多，现金多多，返利多多，来就送!", iconBitmap, listener, 4);
                    break;
            }
        });
    }

    /**
     * Converts each share outcome into a handler message. Removing any pending message with the
     * same what first leaves at most one queued message per outcome.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (objectHander != null) {
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_SUCCESS);
                Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_SUCCESS);
                // Only success attaches a payload, the result map; failure and cancel messages
                // leave obj null.
                message.obj = hashMap;
                objectHander.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            LoggerUtils.e(TAG, "onError:" + throwable.getMessage());
            if (objectHander != null) {
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_FAILURE);
                Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_FAILURE);
                objectHander.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (objectHander != null) {
                objectHander.removeMessages(IHelperUtils.HANDLER_LOGIN_CANCLE);
                Message message = objectHander.obtainMessage(IHelperUtils.HANDLER_LOGIN_CANCLE);
                objectHander.sendMessage(message);
            }
        }
    };

    /**
     * The parameter is the request mode (1 for first page, 2 for load-more), not a page number;
     * the page comes from pageNum.
     */
    private void request(int request) {
        PageBody pageBody = new PageBody();
        pageBody.setPageNum(pageNum);
        pageBody.setPageSize(pageSize);
        mPresenter.requestDetalied(pageBody,request);
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page advances before the request, so from page 1 the server is asked for page 2.
        pageNum++;
        request(2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always restarts at page 1 in mode 1, whatever pages were loaded before.
        pageNum = 1;
        request(1);
    }

    @Override
    public void requestSuccess(Object obj) {
        InvitationDetailInfo detailedInfo = (InvitationDetailInfo) obj;
        // A null result is treated like an empty one: the error layout is shown and the balance
        // and points are left unchanged.
        if (detailedInfo != null) {
            // A positive balance gets grouping and two decimals, e.g. 1234.5 shows "1,234.50" and
            // 0.5 shows "0.50". Zero or negative values skip the format, e.g. 0.0 shows "0.0".
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            //余额大于0时保留两位小数
            tvBalance.setText(detailedInfo.getBalance() > 0 ? decimalFormat.format(detailedInfo.getBalance()) : String.valueOf(detailedInfo.getBalance()));
            tvIntegral.setText(String.valueOf(detailedInfo.getIntegral()));
            // setData runs twice on the same records: first to decide whether the list is empty,
            // then to feed the adapter. Both calls set load-more the same way, and null records
            // become an empty list.
            setErrorLayout(setData(detailedInfo.getList().getRecords()).isEmpty());
            // setNewData replaces the whole list, which suits a refresh or a first load.
            detailedAdapter.setNewData(setData(detailedInfo.getList().getRecords()));
        } else {
            setErrorLayout(true);
        }
        ToastUtil.dismiss();
        // The refresh indicator is ended on both the success path and the failure path.
        ToastUtil.finishRefresh(smartRefreshLayout);
    }

    @Override
    public void requestFailure(String status, String error) {
        ToastUtil.errorDialog(this, error);
        ToastUtil.finishRefresh(smartRefreshLayout);
        // After a failed first-page load the list is hidden behind the error layout.
        setErrorLayout(true);
    }

    @Override
    public void requestLoadMoreSuccess(Object obj) {
        InvitationDetailInfo detailedInfo = (InvitationDetailInfo) obj;
        // An empty page only shows a toast; addData still runs with the empty list from setData,
        // which also turns load-more off.
        if (detailedInfo.getList().getRecords() == null || detailedInfo.getList().getRecords().size() == 0) {
            ToastUtil.show(getApplicationContext(),"没有更多数据了~");
        }
        detailedAdapter.addData(setData(detailedInfo.getList().getRecords()));
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    @Override
    public void requestLoadMoreFailure(String status, String error) {
        ToastUtil.show(getApplicationContext(), "没有更多数据了~");
        // Rolls the cursor back so the next load-more asks for the same page again: for example, a
        // failure on page 3 sets pageNum to 2, and the next onLoadMore requests 3 again.
        pageNum--;
        ToastUtil.finishLoadMore(smartRefreshLayout);
    }

    /**
     * Never returns null. Null or empty input gives a new empty list and disables load more.
     * Exactly 10 records enables load more; onLoadMore advances pageNum.
     */
    private List<InvitationDetailInfo.ListBean.RecordsBean> setData(List<InvitationDetailInfo.ListBean.RecordsBean> data) {
        if (data == null || data.size() == 0) {
            smartRefreshLayout.setEnableLoadMore(false);
            return new ArrayList<>();
        }
        // Only a page of exactly 10 records keeps load-more on: 7 records turns it off, and so
        // would 11.
        boolean isHasMoreData = data.size() == 10;
        smartRefreshLayout.setEnableLoadMore(isHasMoreData);
        return data;
    }

    private void setErrorLayout(boolean error) {
        // The error layout and the list are always shown one at a time; INVISIBLE keeps each
        // view's space in the layout.
        llError.setVisibility(error ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(error ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void handlerSendMsg(int what, Object obj) {
        // For failure and cancel messages obj is null, so map is null; only the success branch
        // dereferences it.
        HashMap map = (HashMap) obj;
        switch (what) {
            case IHelperUtils.HANDLER_LOGIN_SUCCESS://成功
                LoggerUtils.e(TAG, "onComplete:" + map.toString());
                break;
            case IHelperUtils.HANDLER_LOGIN_FAILURE://失败
                LoggerUtils.e(TAG, "onError");
                break;
            case IHelperUtils.HANDLER_LOGIN_CANCLE://取消
                LoggerUtils.e(TAG, "onCancel");
                break;
        }
    }
}
