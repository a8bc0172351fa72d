/*
 * Collects a withholding-payment application (product, merchant, instalment count, start date,
 * overdue rate, remark and device SN ranges) and sends it as one DkSubmitBody through
 * DkAddPresenter. Loading starts in initData: companies, then product types, then models arrive
 * through the presenter's success callbacks, each one requesting the next level. Picks in the
 * popups are staged in fields and copied into submitBody only when the product popup is confirmed.
 * SN ranges come from selectSnList, which both the full-screen picker and the rows of dkSnAdapter
 * share. The submit button is enabled only once the product, merchant, instalment and SN range
 * flags are all set.
 */
package com.elranor.jnb.agent.home;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.adapter.DkSnAdapter;
import com.elranor.jnb.adapter.DkSnSelectAdapter;
import com.elranor.jnb.agent.mvp.presenter.DkAddPresenter;
import com.elranor.jnb.agent.mvp.view.IDkAddView;
import com.elranor.jnb.bean.DkFqInfo;
import com.elranor.jnb.bean.DkPriceInfo;
import com.elranor.jnb.bean.DkSelectSn;
import com.elranor.jnb.bean.DkSnList;
import com.elranor.jnb.bean.TransferChildInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.event.EventRefreshDk;
import com.elranor.jnb.publics.net.body.DkSnBody;
import com.elranor.jnb.publics.net.body.DkSubmitBody;
import com.elranor.jnb.publics.net.body.DkUserInfo;
import com.elranor.jnb.publics.net.body.IdBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.DatePopoup;
import com.elranor.jnb.publics.widget.popoup.SelectPopoup;
import com.elranor.jnb.publics.widget.popoup.TransferSelectPopoup;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.FullScreenDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:代扣款
 */
public class DkAddActivity extends BaseActivity<DkAddPresenter> implements IDkAddView {
    /**
     * Log tag for the LoggerUtils calls made when a company, type, model or SN is picked.
     */
    private final static String TAG = DkAddActivity.class.getName();
    @BindView(R.id.rv_dk)
    RecyclerView rvDk;//Dk
    @BindView(R.id.tv_dk_add_cp)
    TextView tvDkCp;//Cp
    @BindView(R.id.tv_dk_sn_add)
    TextView tvSnAdd;//添加Sn
    @BindView(R.id.acet_dk_add_nums)
    AppCompatEditText acetNums;//设备数量
    @BindView(R.id.tv_dk_add_money)
    TextView tvPrice;//单价
    @BindView(R.id.tv_dk_add_money_user)
    TextView tvUserName;//商户名称
    @BindView(R.id.tv_dk_add_money_name)
    TextView tvName;//代扣款项目名称
    @BindView(R.id.tv_dk_add_money_date)
    TextView tvDate;//开始扣款日期
    @BindView(R.id.tv_dk_add_money_fqs)
    TextView tvFqs;//分期期数
    @BindView(R.id.acet_dk_add_money_yq)
    AppCompatEditText acetYq;//逾期区间值
    @BindView(R.id.acet_dk_add_money_bz)
    AppCompatEditText acetBz;//备注
    @BindView(R.id.tv_dk_add_money_yq_tips)
    TextView tvTips;//温馨提示
    @BindView(R.id.tv_dk_add_money_fqs_tips)
    TextView tvFqsTips;//分期期数Tips
    @BindView(R.id.tv_dk_submit)
    Button btnSubmit;//提交申请
    /**
     * Resolved in initPresenter and read again in init for the title bar background, so it has to
     * be set before init runs.
     */
    private int color;//颜色
    private DkSnAdapter dkSnAdapter;
    /**
     * The SN row whose start or end button was tapped last; the picker dialog writes the chosen SN
     * and the device total into this object.
     */
    private DkSnList dkSn;//扣款设备
    /**
     * Adapter position of that row, so that only this row is refreshed after a pick.
     */
    private int dkPosition;
    /**
     * Nothing in this class sets any of these back to false, so once a step has been completed the
     * submit button stays tied only to the remaining steps.
     */
    private boolean isFq, isUser, isProduct, isStartEnd;//是否选择分期期数、用户信息、产品型号、起止SN
    private List<TransferChildInfo> payCompanys;
    private List<TransferChildInfo> productTypes;
    private List<TransferChildInfo> productModels;
    private List<DkUserInfo> userInfos;
    private List<DkFqInfo> fqInfos;
    private DkUserInfo userInfo;//商户
    private SelectPopoup userPopoup;//代扣款商户选择
    /**
     * Each flag is true once the user has picked at that level; while it is false, the matching
     * success callback overwrites the staged id and name with the first entry of the list. Picking
     * a company clears the type and model flags, so their new lists start from their first entries
     * again.
     */
    private boolean isCompanyFirst, isTypeFirst, isModelFirst;//是否进行了首次加载
    private TransferSelectPopoup transferSelectPopoup;//转账
    private SelectPopoup fqPopoup;//期数
    private DatePopoup datePopoup;//日期选择
    private RecyclerView rvSn;
    private DkSnSelectAdapter selectAdapter;
    private DkSubmitBody submitBody;
    /**
     * Staged choices from the product popup; an empty string means nothing is known at that level.
     * They reach submitBody only at confirm (position -1).
     */
    private String payCompanyId = "";
    private String productTypeId = "";
    private String productModelId = "";
    private String commpanyName = "";
    private String typeName = "";
    private String modelName = "";
    /**
     * Null until requestDkPriceSuccess arrives. Until then the instalment popup is blocked, and
     * setNums leaves the price and amount unset.
     */
    private DkPriceInfo priceInfo;
    /**
     * Shared body for every requestTransfer call; its id is the parent of the level asked for: "0"
     * for companies, a company id for types, a type id for models.
     */
    private IdBody idBody;
    /**
     * Tells the picker which end of the row a tapped SN fills: true for the end SN, false for the
     * start SN.
     */
    private boolean isEnd;
    /**
     * Indexes into selectSnList of the range being edited, with -1 meaning not chosen;
     * notifiSelectSnAdapter marks every index from start to end inclusive.
     */
    private int dkStartPosition = -1, dkEndPosition = -1;
    /**
     * Instalment count; popup position p maps to p + 2, so position 0 gives 2 periods and position
     * 3 gives 5.
     */
    private int fqNums = 2;//分期默认2期
    /**
     * SN candidates for the confirmed product, shared by the picker adapter and clearSnMarks; each
     * SN list response replaces it with a new list.
     */
    private List<DkSelectSn> selectSnList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        // init reads this colour for the title bar background, so it is resolved here first.
        color = ContextCompat.getColor(DkAddActivity.this, R.color.color_2971FF);
        StatusBarUtils.setStatusBarColor(DkAddActivity.this, color);
        mPresenter = new DkAddPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setTvBaseTitle("代扣货款");
        setTitleTextColor(Color.WHITE);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(color);
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);
        rvDk.setLayoutManager(new LinearLayoutManager(DkAddActivity.this));
        dkSnAdapter = new DkSnAdapter();
        rvDk.setAdapter(dkSnAdapter);
        // Created here but only attached to a RecyclerView when the SN picker dialog opens; it
        // keeps its data and selection marks between openings.
        selectAdapter = new DkSnSelectAdapter();
    }

    @Override
    public void initData() {
        // Starts the form with one empty SN range row; at submit each row becomes one SnListBean.
        dkSnAdapter.addData(new DkSnList());
        // Each object is created only if missing, so a repeated initData reuses the existing
        // popups and request bodies.
        if (submitBody == null) submitBody = new DkSubmitBody();
        if (datePopoup == null) datePopoup = new DatePopoup(DkAddActivity.this);
        if (idBody == null) idBody = new IdBody();
        if (userPopoup == null) userPopoup = new SelectPopoup(DkAddActivity.this);
        if (fqPopoup == null) {
            // Options come from the dk_fq array; because the listener adds 2 to the picked
            // position, the array's first entry stands for two periods.
            String[] s = getResources().getStringArray(R.array.dk_fq);
            fqPopoup = new SelectPopoup(DkAddActivity.this, Arrays.asList(s));
        }
        if (transferSelectPopoup == null) transferSelectPopoup = new TransferSelectPopoup(this);
        // Id "0" with level 0 asks for the top-level companies; that response goes on to request
        // types, and the types response requests models.
        idBody.setId("0");
        requestTransfer(0);//首次0加载
        requestDkUserList();//请求用户
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> {
            onBackPressed();
        });
        tvDkCp.setOnClickListener(noDoubleClickListener);
        tvSnAdd.setOnClickListener(noDoubleClickListener);
        tvUserName.setOnClickListener(noDoubleClickListener);
        tvFqs.setOnClickListener(noDoubleClickListener);
        btnSubmit.setOnClickListener(noDoubleClickListener);
        tvDate.setOnClickListener(noDoubleClickListener);
        // For each row, a start or end tap records the row and its position, resets only that
        // end's index to -1 and opens the picker. If no SNs have been loaded, an error dialog is
        // shown instead.
        dkSnAdapter.setItemListener((view, position1, object) -> {
            //设备操作
            dkSn = (DkSnList) object;
            dkPosition = position1;
            switch (view.getId()) {
                case R.id.tv_dk_sn_end:
                    if (isSelectListNull()) {
                        ToastUtil.errorDialog(this, "没有可划拨的SN号");
                        return;
                    }
                    dkEndPosition = -1;
                    isEnd = true;
                    setDkSnSelectAdapter();
                    break;
                case R.id.tv_dk_sn_start:
                    if (isSelectListNull()) {
                        ToastUtil.errorDialog(this, "没有可划拨的SN号");
                        return;
                    }
                    dkStartPosition = -1;
                    isEnd = false;
                    setDkSnSelectAdapter();
                    break;
            }
        });
        if (userPopoup != null)
            userPopoup.setOnAdapterItemListener((view, position1, object) -> {
                //用户
                if (object != null) {
                    isUser = true;
                    isSubmitEnabled();
                    // Popup position p selects the (p+1)th user with a non-empty name. For
                    // example, with users [A, "", B] the popup shows [A, B], and picking position
                    // 1 skips the empty name and selects B.
                    int index = -1;
                    for (DkUserInfo info : userInfos) {
                        // Counts only named users, matching the popup list.
                        if (!TextUtils.isEmpty(info.getUserName()) && ++index == position1) {
                            userInfo = info;
                            break;
                        }
                    }
                    submitBody.setUserId(userInfo.getId());
                    tvUserName.setText(object.toString());
                }
            });
        if (fqPopoup != null) fqPopoup.setOnAdapterItemListener((view, position1, object) -> {
            //选择期数
            if (object != null) {
                // Position 0 is two periods, so the number sent to the server is always the popup
                // position plus 2.
                fqNums = position1 + 2;
                isFq = true;
                isSubmitEnabled();
                submitBody.setIssue(fqNums);
                tvFqs.setText(object.toString());
            }
            // The schedule request is sent even when nothing was picked, using the current fqNums
            // and whatever total setNums last stored in submitBody; without a total it is not sent.
            if (TextUtils.isEmpty(submitBody.getAmount())) return;
            // The request carries the period count and the total amount from setNums; the reply is
            // shown by requestDkFqDateSuccess as a per-period schedule.
            Map<String, String> map = new HashMap<>();
            map.put("num", String.valueOf(fqNums));
            map.put("totalAmount", submitBody.getAmount());
            mPresenter.requestDkFqDate(map);
        });
        // The same listener handles the confirm button and picks at each of the three levels;
        // picks at a level only stage values and load the next level.
        transferSelectPopoup.setOnAdapterItemListener((view, position1, object) -> {
            //配置
            switch (position1) {
                // Position -1 is the confirm button. It copies the staged company, type and model
                // ids into submitBody, then reloads the price. The SN list is fetched again for the
                // confirmed product.
                case -1://确认
                    submitBody.setCompanyId(payCompanyId);
                    submitBody.setProductTypeId(productTypeId);
                    submitBody.setProductModelId(productModelId);
                    setProductName();
                    requestDkPrice();//请求单价
                    requestDkSnList();
                    break;
                case 0://公司
                    // A company pick clears the type and model pick flags, so the reloaded type
                    // and model lists fall back to their first entries.
                    isCompanyFirst = true;
                    isTypeFirst = false;
                    isModelFirst = false;
                    // For level picks, object is the index of the picked entry in that level's
                    // list, not the entry itself.
                    int position = (int) object;
                    commpanyName = payCompanys.get(position).getName();
                    payCompanyId = payCompanys.get(position).getId();
                    idBody.setId(payCompanyId);
                    LoggerUtils.e(TAG, "payCompanyId:" + payCompanyId);
                    // Loads the types for the picked company; their response then loads the
                    // models.
                    requestTransfer(1);
                    break;
                case 1://产品
                    isTypeFirst = true;
                    isModelFirst = false;
                    int position2 = (int) object;
                    typeName = productTypes.get(position2).getName();
                    productTypeId = productTypes.get(position2).getId();
                    idBody.setId(productTypeId);
                    LoggerUtils.e(TAG, "productTypeId:" + productTypeId);
                    requestTransfer(2);
                    break;
                case 2://型号
                    // A model pick requests nothing; the model's price and SNs are fetched only
                    // after confirm.
                    isModelFirst = true;
                    int position3 = (int) object;
                    modelName = productModels.get(position3).getName();
                    productModelId = productModels.get(position3).getId();
                    LoggerUtils.e(TAG, "productModelId:" + productModelId);
                    break;
            }

        });
        // The watcher only recolours the tip text; the value is checked again when the form is
        // submitted.
        acetYq.addTextChangedListener(watcher);
        datePopoup.setOnAdapterItemListener((view, position1, object) -> {
            //开始扣款日期
            if (!TextUtils.isEmpty(object.toString())) {
                submitBody.setStartTime(object.toString());
                tvDate.setText(object.toString());
            }
        });
    }

    /**
     * 请求转账中信息
     *
     * @param flag 请求级别
     */
    private void requestTransfer(int flag) {
        // Flag 0, 1 and 2 ask for companies, product types and models respectively, with the
        // parent id taken from idBody.
        mPresenter.requestTransfer(idBody, flag);
    }

    /**
     * 请求设备列表
     */
    private void requestDkSnList() {
        // Uses the staged ids, which are equal to the ones in submitBody right after confirm.
        DkSnBody dkSnBody = new DkSnBody();
        dkSnBody.setCompanyId(payCompanyId);
        dkSnBody.setProductTypeId(productTypeId);
        dkSnBody.setProductModelId(productModelId);
        mPresenter.requestDkSnList(dkSnBody);
    }

    /**
     * 请求单价
     */
    private void requestDkPrice() {
        mPresenter.requestDkPrice(productModelId);
    }

    /**
     * 请求预抵用户列表
     */
    private void requestDkUserList() {
        mPresenter.requestDkUserList();
    }


    @Override
    public void requestFailure(String code, String msg) {
        // Any generic request failure shows the server message in an error dialog.
        ToastUtil.errorDialog(DkAddActivity.this, msg);
    }

    @Override
    public void requestLoading(String msg) {
        ToastUtil.showDialog(DkAddActivity.this, msg);
    }

    @Override
    public void requestSuccess(Object object) {
        // On a generic success, posts EventRefreshDk for listeners elsewhere, then closes the
        // loading dialog opened by requestLoading.
        EventBusUtils.getIntance().eventSendMsg(new EventRefreshDk());
        ToastUtil.dismiss();
    }


    @Override
    public void requestCompanySuccess(Object object) {
        //公司
        payCompanys = (List<TransferChildInfo>) object;
        if (!isPayCompanysNull()) {
            // Without a user pick, the first company becomes the default staged choice.
            if (!isCompanyFirst) {
                //首次默认加载赋值
                payCompanyId = payCompanys.get(0).getId();
                commpanyName = payCompanys.get(0).getName();
            }
            idBody.setId(payCompanys.get(0).getId());
            // Chains to the type level; the types response in turn chains to the model level.
            mPresenter.requestTransfer(idBody, 1);//加载产品类型以及型号
            List<String> payCompany = new ArrayList<>();
            for (TransferChildInfo transferChildInfo : payCompanys) {
                payCompany.add(transferChildInfo.getName());
            }
            // The popup gets names only; picks come back as indexes into payCompanys.
            transferSelectPopoup.setPayCompanys(payCompany);
        }
    }

    @Override
    public void requestCompanyFailure(String code, String msg) {

    }

    @Override
    public void requestTypesSuccess(Object object) {
        //产品类型
        productTypes = (List<TransferChildInfo>) object;
        if (!isProductTypesNull()) {
            if (!isTypeFirst) {
                //首次默认加载赋值
                productTypeId = productTypes.get(0).getId();
                typeName = productTypes.get(0).getName();
            }
            idBody.setId(productTypes.get(0).getId());
            mPresenter.requestTransfer(idBody, 2);//加载产品型号
            List<String> types = new ArrayList<>();
            for (TransferChildInfo transferChildInfo : productTypes) {
                types.add(transferChildInfo.getName());
            }
            transferSelectPopoup.setProductTypes(types);
        } else {
            // With no product types, the staged type and model are cleared and both popup lists
            // are emptied, so no entries from the old company remain.
            productTypeId = "";
            productModelId = "";
            typeName = "";
            modelName = "";
            transferSelectPopoup.setProductTypes(new ArrayList<>());
            transferSelectPopoup.setProductModels(new ArrayList<>());
        }
    }

    @Override
    public void requestTypesFailure(String code, String msg) {

    }

    @Override
    public void requestModelsSuccess(Object object) {
        //产品型号
        productModels = (List<TransferChildInfo>) object;
        // Built empty when no models came back, so the popup's model list is cleared in that case
        // too.
        List<String> models = new ArrayList<>();
        if (!isProductModelsNull()) {
            if (!isModelFirst) {
                //首次默认加载赋值
                productModelId = productModels.get(0).getId();
                modelName = productModels.get(0).getName();
            }
            for (TransferChildInfo transferChildInfo : productModels) {
                models.add(transferChildInfo.getName());
            }
        } else {
            productModelId = "";
            modelName = "";
        }
        transferSelectPopoup.setProductModels(models);
    }

    @Override
    public void requestModelsFailure(String code, String msg) {

    }

    @Override
    public void requestDkSnListSuccess(Object object) {
        //设备列表: the server sends the SNs as strings (IApiServer.requestDkSnList)
        selectSnList = new ArrayList<>();
        for (String sn : object == null ? new ArrayList<String>() : (List<String>) object) {
            DkSelectSn dkSelectSn = new DkSelectSn();
            dkSelectSn.setSn(sn);
            selectSnList.add(dkSelectSn);
        }
        selectAdapter.setNewData(selectSnList);
    }

    @Override
    public void requestDkSnListFailure(String code, String msg) {

    }

    @Override
    public void requestDkPriceSuccess(Object object) {
        // Stored for setNums; a new price is fetched on every confirm.
        priceInfo = (DkPriceInfo) object;
    }

    @Override
    public void requestDkPriceFailure(String code, String msg) {

    }

    @Override
    public void requestDkUserListSuccess(Object object) {
        userInfos = (List<DkUserInfo>) object;
        // The popup lists only users with a non-empty name; the user listener applies the same
        // rule to map a position back to a DkUserInfo.
        if (!isUserListNull()) {
            List<String> users = new ArrayList<>();
            for (DkUserInfo userInfo : userInfos) {
                if (!TextUtils.isEmpty(userInfo.getUserName())) users.add(userInfo.getUserName());
            }
            userPopoup.setData(users);
        }
    }

    @Override
    public void requestDkUserListFailure(String code, String msg) {

    }

    @Override
    public void requestDkFqDateSuccess(Object object) {
        fqInfos = (List<DkFqInfo>) object;
        if (!isFqListNull()) {
            // Builds one line per period, with no newline after the last; two periods give two
            // lines.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < fqInfos.size(); i++) {
                DkFqInfo fqInfo = fqInfos.get(i);
                if (i == fqInfos.size() - 1) {
                    buffer.append("第" + fqInfo.getPeriod() + "期：" + fqInfo.getMoney() + "元");
                } else {
                    buffer.append("第" + fqInfo.getPeriod() + "期：" + fqInfo.getMoney() + "元" + "\n");
                }
            }
            // The tip is shown only when the schedule is non-empty; an empty reply leaves the tip
            // as it was.
            tvFqsTips.setText(buffer.toString());
            tvFqsTips.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void requestDkFqDateFailure(String code, String msg) {

    }

    /**
     * Called on confirm; marks the product step as done and shows "company-type-model", where an
     * empty part leaves nothing between the dashes.
     */
    private void setProductName() {
        isProduct = true;
        isSubmitEnabled();
        StringBuffer buffer = new StringBuffer();
        buffer.append(commpanyName).append("-").append(typeName).append("-").append(modelName);
        tvDkCp.setText(buffer.toString());
        // The instalment name is set only when a type is known, so an empty type keeps any earlier
        // name.
        if (!TextUtils.isEmpty(typeName)) {
            StringBuffer buffer1 = new StringBuffer();
            buffer1.append("名称：《").append(typeName).append("分期付款》");
            tvName.setText(buffer1.toString());
            submitBody.setName("《" + typeName + "分期付款》");//分期名称
        }
    }

    /**
     * 提交逾期
     */
    private void requestSubmitDk() {
        //提交扣款申请
        String yq = RegexUtil.textToString(acetYq);
        // The rate must parse to a number from 1.5 to 3 inclusive; "2" passes, while "3.5", "abc"
        // and empty show the range error and nothing is sent.
        if (isYqOutOfRange(yq)) {
            ToastUtil.errorDialog(DkAddActivity.this, "逾期区间值1.5%~3.0%");
            return;
        }
        submitBody.setOverdueRate(yq);
        String bz = RegexUtil.textToString(acetBz);
        if (!TextUtils.isEmpty(bz)) {
            //备注
            submitBody.setRemark(bz);
        }
        // SN ranges are read from the rows at submit time, so picks made after the amount was
        // computed are included.
        setStartAndEndSn();//设置扣款起始SN
        mPresenter.requestSubmitDk(submitBody);
    }

    private boolean isPayCompanysNull() {
        return payCompanys == null || payCompanys.size() == 0;
    }

    private boolean isProductTypesNull() {
        return productTypes == null || productTypes.size() == 0;
    }

    private boolean isProductModelsNull() {
        return productModels == null || productModels.size() == 0;
    }

    private boolean isSelectListNull() {
        return selectSnList == null || selectSnList.size() == 0;
    }

    private boolean isUserListNull() {
        return userInfos == null || userInfos.size() == 0;
    }

    private boolean isFqListNull() {
        return fqInfos == null || fqInfos.size() == 0;
    }

    /**
     * Returns true for empty, unparseable, below 1.5 or above 3; 1.5 and 3.0 themselves are in
     * range, and "1.49" is not.
     */
    private boolean isYqOutOfRange(String yq) {
        try {
            return TextUtils.isEmpty(yq) || Double.parseDouble(yq) < 1.5 || Double.parseDouble(yq) > 3;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Unmarks the row's current range before a new pick. With the start at index 2 and the end at
     * 5, indexes 2 to 5 are cleared; if the end is missing or lies before the start, Math.max
     * limits this to index 2 alone; if the start is missing, nothing changes.
     */
    private void clearSnMarks(DkSnList row) {
        int start = -1, end = -1;
        for (int i = 0; i < selectSnList.size(); i++) {
            String sn = selectSnList.get(i).getSn();
            if (TextUtils.equals(row.getStartSn(), sn)) start = i;
            if (TextUtils.equals(row.getEndSn(), sn)) end = i;
        }
        if (start < 0) return;
        for (int i = start; i <= Math.max(start, end); i++) selectSnList.get(i).setSelect(false);
    }

    /**
     * The button is enabled only when all four steps are done; the same state is returned.
     */
    private boolean isSubmitEnabled() {
        boolean isEnabled = isProduct && isUser && isFq && isStartEnd;
        btnSubmit.setEnabled(isEnabled);
        return isEnabled;
    }


    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Shows the tip in colorMain while the typed rate is out of range or unparseable, and
            // in grey otherwise.
            if (isYqOutOfRange(editable.toString())) {
                tvTips.setTextColor(ContextCompat.getColor(DkAddActivity.this, R.color.colorMain));
            } else {
                tvTips.setTextColor(ContextCompat.getColor(DkAddActivity.this, R.color.color_646566));
            }

        }
    };


    /**
     * One click handler shared by the form's tappable views, dispatching on the view id.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {

        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.tv_dk_add_cp:
                    //CP
                    if (transferSelectPopoup != null) transferSelectPopoup.showPopupWindow();
                    break;
                case R.id.tv_dk_sn_add:
                    // Adds another empty range row; each row becomes its own SnListBean at submit.
                    dkSnAdapter.addData(new DkSnList());
                    break;
                case R.id.tv_dk_add_money_user://商户
                    // Without any loaded merchants, an error dialog is shown and the popup does
                    // not open.
                    if (isUserListNull()) {
                        ToastUtil.errorDialog(DkAddActivity.this, "您名下没有商户");
                        return;
                    }
                    if (userPopoup != null) userPopoup.showPopupWindow();
                    break;
                case R.id.tv_dk_add_money_date://扣款日期
                    if (datePopoup != null) datePopoup.showPopupWindow();
                    break;
                case R.id.tv_dk_add_money_fqs://分期
                    // The instalment popup stays blocked until a price has arrived, which happens
                    // only after a product is confirmed.
                    if (priceInfo == null) {
                        ToastUtil.errorDialog(DkAddActivity.this, "请选择分期产品");
                        return;
                    }
                    if (fqPopoup != null) fqPopoup.showPopupWindow();
                    break;
                case R.id.tv_dk_submit:
                    requestSubmitDk();
                    break;
            }
        }
    };

    /**
     * 设置SN设备
     */
    private void setDefaultList() {
        selectSnList.clear();
        for (int i = 0; i < 30; i++) {
            DkSelectSn dkSelectSn = new DkSelectSn();
            dkSelectSn.setSn("89898988822675" + i);
            selectSnList.add(dkSelectSn);
        }
        selectAdapter.setNewData(selectSnList);
    }

    /**
     * 计算总金额
     */
    private void setNums() {
        // Counts the items marked in the picker and multiplies by the unit price; for example, 4
        // marked at 99.5 stores "398.0" as the amount.
        if (selectAdapter != null) {
            int nums = 0;
            List<DkSelectSn> list = selectAdapter.getData();
            for (DkSelectSn dkSn : list) {
                if (dkSn.isSelect()) nums++;
            }
            submitBody.setSnCount(nums);
            acetNums.setText(String.valueOf(nums));
            // Without a price, only the count is updated; the amount stays unset, so the
            // instalment listener sends no schedule request.
            if (priceInfo != null) {
                tvPrice.setText(String.valueOf(priceInfo.getPrice()));
                double totalMoney = nums * priceInfo.getPrice();
                submitBody.setPrice(String.valueOf(priceInfo.getPrice()));
                submitBody.setAmount(String.valueOf(totalMoney));//总额
            }
        }
    }

    /**
     * Turns each row into a SnListBean, using the start SN as the end when no end was picked, so
     * rows (A, B) and (C, empty) become A to B and C to C.
     */
    private void setStartAndEndSn() {
        //设置Sn
        StringBuffer buffer = new StringBuffer();
        List<DkSubmitBody.SnListBean> snList = new ArrayList<>();
        int sizes = dkSnAdapter.getData().size();
        DkSnList dkSn;
        for (int k = 0; k < sizes; k++) {
            String s;
            dkSn = dkSnAdapter.getData().get(k);
            buffer.append(dkSn.getStartSn());
            if (TextUtils.isEmpty(dkSn.getEndSn())) {
                s = dkSn.getStartSn();
            } else {
                s = dkSn.getEndSn();
            }
            if (k == sizes - 1) {
                buffer.append("~" + s);
            } else {
                buffer.append("~" + s + "\n");
            }
            DkSubmitBody.SnListBean snListBean = new DkSubmitBody.SnListBean();
            snListBean.setStartSn(dkSn.getStartSn());
            snListBean.setEndSn(s);
            snList.add(snListBean);
        }
        submitBody.setSnList(snList);
    }

    /**
     * 设置SN选择
     */
    public void setDkSnSelectAdapter() {
        // Refreshes the selection marks first, then shows selectAdapter in a full-screen dialog;
        // the click listener set inside replaces any earlier one.
        TextInfo textInfo = new TextInfo().setFontColor(Color.BLACK);
        notifiSelectSnAdapter();
        FullScreenDialog.show(DkAddActivity.this,
                R.layout.popoup_dk_sn,
                (dialog, view) -> {
                    rvSn = view.findViewById(R.id.rv_popoup_sn);
                    rvSn.setLayoutManager(new LinearLayoutManager(DkAddActivity.this));
                    rvSn.setAdapter(selectAdapter);
                    selectAdapter.setItemListener((view1, position1, object1) -> {
                        DkSelectSn dkSelectSn = (DkSelectSn) object1;
                        LoggerUtils.e(TAG, "selectAdapter.position:" + position1);
                        // Removes the row's old marks before the new pick is applied, so a moved
                        // start or end leaves no stale highlights.
                        if (dkSn != null) clearSnMarks(dkSn);
                        if (isEnd) {
                            dkEndPosition = position1;
                            if (dkSn != null) {
                                dkSn.setEndSn(dkSelectSn.getSn());
                                // The device count is end minus start plus one; start 3 and end 7
                                // give 5.
                                dkSn.setTotal(dkEndPosition - dkStartPosition + 1);
                            }
                            // Marks the range from start to end, refreshes the row, then closes
                            // the dialog.
                            notifiSelectSnAdapter();
                            dkSnAdapter.notifyItemChanged(dkPosition, dkSn);
                            dialog.doDismiss();
                        } else {
                            dkStartPosition = position1;
                            if (dkSn != null) {
                                dkSn.setStartSn(dkSelectSn.getSn());
                                dkSn.setTotal(dkEndPosition - dkStartPosition + 1);
                            }
                            // The start item is marked directly, because with the end still at -1
                            // the range loop marks nothing.
                            dkSelectSn.setSelect(true);
                            selectAdapter.notifyItemChanged(position1, dkSelectSn);
                            notifiSelectSnAdapter();
                            dkSnAdapter.notifyItemChanged(dkPosition, dkSn);
                            dialog.doDismiss();
                        }
                        // The count and amount are recalculated after every pick.
                        setNums();
                    });
                })
                .setOkButton("关闭", (dialog, v) -> false)
                .setTitleTextInfo(textInfo)
                .setTitle("选择设备SN号");
    }

    /**
     * Marks every item whose index lies from dkStartPosition to dkEndPosition inclusive; start 2
     * and end 4 mark 2, 3 and 4. Nothing is marked if the end is -1 or below the start, and this
     * method never unmarks an item.
     */
    private void notifiSelectSnAdapter() {
        List<DkSelectSn> selectSns = new ArrayList<>();
        for (int i = 0; i < selectSnList.size(); i++) {
            DkSelectSn dkSelectSn = selectSnList.get(i);
            if (i >= dkStartPosition && i <= dkEndPosition) {
                dkSelectSn.setSelect(true);
            }
            selectSns.add(dkSelectSn);
        }
        // A start SN picked in the picker counts as having chosen a range for enabling submit.
        isStartEnd = isStartEnd || dkStartPosition >= 0;
        isSubmitEnabled();
        // The adapter receives a fresh list holding the same item objects, so marks set here are
        // seen by setNums.
        selectAdapter.setNewData(selectSns);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dk_add;
    }
}
