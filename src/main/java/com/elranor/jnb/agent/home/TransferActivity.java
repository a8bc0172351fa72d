/*
 * Lets the user move a range of device serial numbers to the merchant named in the launch extras.
 * Picking a product is a three-level cascade: company, then type, then model. Each list request
 * reuses one IdBody holding the parent id. Each success callback defaults to the list's first
 * entry and requests the next level, so the single startup call loads all three lists. Picks in
 * the product popup store the chosen ids and names and reload the lower levels. request()
 * validates the form and fills the shared TransferBody, and only the confirm dialog's OK hands it
 * to the presenter.
 */
package com.elranor.jnb.agent.home;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.agent.mvp.presenter.TransferPresenter;
import com.elranor.jnb.agent.mvp.view.ITransferView;
import com.elranor.jnb.bean.TransferChildInfo;
import com.elranor.jnb.publics.base.BaseActivity;
import com.elranor.jnb.publics.event.EventPosManager;
import com.elranor.jnb.publics.net.body.IdBody;
import com.elranor.jnb.publics.net.body.TransferBody;
import com.elranor.jnb.publics.utli.EventBusUtils;
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.utli.StatusBarUtils;
import com.elranor.jnb.publics.utli.ToastUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.elranor.jnb.publics.widget.popoup.TransferSelectPopoup;
import com.elranor.jnb.publics.widget.popoup.TransferTypePopoup;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 划拨
 */
public class TransferActivity extends BaseActivity<TransferPresenter> implements ITransferView {

    private static final String TAG = TransferActivity.class.getName();

    @BindView(R.id.tv_transfer_name)
    TextView tvName;//划入商户

    @BindView(R.id.tv_transfer_product)
    TextView tvProduct;//选择产品
    /**
     * Cascade popup for company, type and model; the list success callbacks replace its lists.
     */
    private TransferSelectPopoup transferSelectPopoup;//选择产品

    @BindView(R.id.tv_transfer_type)
    TextView tvType;//划拨类型

    @BindView(R.id.acet_begin_id)
    AppCompatEditText acetBeginId;//起始id
    @BindView(R.id.acet_end_id)
    AppCompatEditText acetEndId;//结束id
    @BindView(R.id.acet_sums)
    AppCompatEditText acetSums;//数量

    private TransferTypePopoup selectPopoup;//划拨类型
    /**
     * Value sent as the transfer type: the picked row index plus one, so the first row gives 1.
     * The 1 here is only a starting value, because submitting also needs tvType to show a picked
     * label.
     */
    private int type = 1;//划拨类型
    /**
     * Read from the "id" extra; it stays null when that extra is absent and is then passed on as
     * null.
     */
    private String belongUserId;//归属人id

    /**
     * Reused for every submit; request() overwrites all eight fields it sets before each
     * confirmation.
     */
    private TransferBody transferBody;

    /**
     * Ids start empty and are set either by a pick or by the first-entry default in the list
     * callbacks; an empty type or model list resets the lower ids to empty.
     */
    private String payCompanyId = "";//支付公司id
    private String productTypeId = "";//产品类型id
    private String productModelId = "";//产品型号id

    /**
     * These flags are set on a user pick and cleared when a higher level is picked again, so later
     * reloads of the same list cannot replace a picked id with the first entry.
     */
    private boolean isCompanyFirst;//公司是否点击过
    private boolean isTypeFirst;//产品是否点击
    private boolean isModelFirst;//型号是否点击

    /**
     * Last list received at each level; the pick handlers index into these with the popup's row
     * position, so they must match what the popup shows.
     */
    private List<TransferChildInfo> payCompanys;//公司
    private List<TransferChildInfo> productTypes;//产品
    private List<TransferChildInfo> productModels;//型号

    /**
     * Shared body for all list levels; each caller sets its id to the parent id just before
     * requesting, with "0" for the top level.
     */
    private IdBody idBody;

    /**
     * Names joined into the product label when the popup confirms; for example "A", "B" and "C"
     * give "ABC" with no separator.
     */
    private String commpanyName="";
    private String typeName="";
    private String modelName="";

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorMain));
        // Extras are kept in the inherited bundle field so initData can read them.
        bundle = getIntent().getExtras();
        mPresenter = new TransferPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.transfer_title));
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        setTitleTextColor(-1);
        setBaseBackIcon(R.drawable.icon_arrow_back_white);
        setBaseLayoutBgColor(ContextCompat.getColor(this, R.color.colorMain));
        setBaseLayoutVisib(true, false);
        setBaseLineHide(false);
    }

    @Override
    public void initData() {
        if (bundle != null) {
            if (bundle.containsKey("id")) belongUserId = bundle.getString("id");
            if (bundle.containsKey("merchant_name")) {
                String name = bundle.getString("merchant_name");
                // An empty or missing name leaves the layout's own text in place.
                if (!TextUtils.isEmpty(name)) tvName.setText(name);
            }
        }

        // These objects are created only once, so running initData again keeps the popups and
        // their listeners, while the id below is always reset for a fresh top-level load.
        if (idBody == null) idBody = new IdBody();
        if (transferBody == null) transferBody = new TransferBody();
        if (selectPopoup == null) selectPopoup = new TransferTypePopoup(this);
        if (transferSelectPopoup == null) transferSelectPopoup = new TransferSelectPopoup(this);
        idBody.setId("0");
        // Level 0 asks for companies; its success callback chains the type load, and the type
        // callback chains the model load.
        requestCompany(0);
    }


    private void requestCompany(int pos) {
        // pos is passed through as the list level, with 0 for companies.
        mPresenter.requestCompany(idBody,pos);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());

        //选择产品
        tvProduct.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Taps are ignored until at least one company has loaded, so the popup never opens
                // without companies.
                if (transferSelectPopoup != null && payCompanys != null && payCompanys.size() > 0) {
                    transferSelectPopoup.showPopupWindow();
                }
            }
        });

        //划拨类型
        tvType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (selectPopoup != null) selectPopoup.showPopupWindow();
            }
        });

        findViewById(R.id.tv_transfer_submit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                request();
            }
        });


        if (selectPopoup != null) {
            selectPopoup.setOnAdapterItemListener((view, pos, data) -> {
                // Row 0 maps to type 1, row 1 to type 2, and so on; the label set here is what
                // request() checks for a choice.
                type = pos + 1;
                if (data != null) tvType.setText(data.toString());
            });
        }

        transferSelectPopoup.setOnAdapterItemListener((view, pos, data) -> {
            // pos is the level of the popup event: -1 confirms the choice, and 0 to 2 are picks at
            // company, type and model level, with data holding the row index.
            switch (pos) {
                case -1:
                        // Only this branch writes the product label, so request() sees an empty
                        // product until the user confirms in the popup.
                        StringBuffer buffer=new StringBuffer();
                        buffer.append(commpanyName).append(typeName).append(modelName);
                        tvProduct.setText(buffer.toString());
                    break;
                case 0:
                    // A company pick clears the lower pick flags, so the reloaded type and model
                    // lists default to their first entries; it then loads the types for the picked
                    // company.
                    isCompanyFirst = true;
                    int companyPos = (int) data;
                    payCompanyId = payCompanys.get(companyPos).getId();
                    commpanyName = payCompanys.get(companyPos).getName();
                    isTypeFirst = false;
                    isModelFirst = false;
                    idBody.setId(payCompanyId);
                    LoggerUtils.e(TAG,"payCompanyId:"+payCompanyId);
                    mPresenter.requestCompany(idBody,1);
                    break;
                case 1:
                    // Only the model flag is cleared here; the company pick stays, and models
                    // reload for the picked type.
                    isTypeFirst = true;
                    int typePos = (int) data;
                    productTypeId = productTypes.get(typePos).getId();
                    typeName = productTypes.get(typePos).getName();
                    isModelFirst = false;
                    idBody.setId(productTypeId);
                    LoggerUtils.e(TAG,"productTypeId:"+productTypeId);
                    mPresenter.requestCompany(idBody,2);
                    break;
                case 2:
                    isModelFirst = true;
                    int modelPos = (int) data;
                    // A model pick needs no further load.
                    productModelId = productModels.get(modelPos).getId();
                    modelName = productModels.get(modelPos).getName();
                    LoggerUtils.e(TAG,"productModelId:"+productModelId);
                    break;
            }
        });
    }

    private void request() {
        // Checks run in form order and stop at the first failure, showing a single error dialog.
        if (TextUtils.isEmpty(RegexUtil.textToString(tvProduct))) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.withhold_apply_product_input));
            return;
        }

        if (TextUtils.isEmpty(RegexUtil.textToString(tvType))) {
            ToastUtil.errorDialog(this, "请选择类型");
            return;
        }

        String beginId = RegexUtil.textToString(acetBeginId);
        // Each end of the range is checked only for length, at least 15 characters.
        if (beginId.length() < 15) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_machine_begin));
            return;
        }

        String endId = RegexUtil.textToString(acetEndId);
        if (endId.length() < 15) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_machine_end));
            return;
        }

        String sums = RegexUtil.textToString(acetSums);
        if (TextUtils.isEmpty(sums)) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.transfer_sums_input));
            return;
        }

        // Text that is not a whole number or is beyond int range counts as 0, so this check
        // rejects it along with 0 and negatives.
        int count;
        try {
            count = Integer.parseInt(sums);
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count < 1) {
            ToastUtil.errorDialog(this, getResources().getString(R.string.error_transfer_sums));
            return;
        }

        transferBody.setType(type);
        transferBody.setBelongUserId(belongUserId);
        transferBody.setStartSn(beginId);
        transferBody.setEndSn(endId);
        // The count is sent as typed: "007" passes the check above as 7 but goes out as "007".
        transferBody.setCount(sums);
        transferBody.setPayCompany(payCompanyId);
        transferBody.setProductType(productTypeId);
        transferBody.setProductModel(productModelId);
        requestSubmit();
    }

    /**
     * Transfer 提交数据
     */
    private void requestSubmit() {
        // Nothing is sent until the user presses OK; cancelling keeps the filled body, which the
        // next request() overwrites.
        MessageDialog.show(this, "划拨提示", new StringBuffer()
                .append(getResources().getString(R.string.tips_transfer_content)).append("\n")
                .append(getResources().getString(R.string.transfer_begin_id)).append(transferBody.getStartSn()).append("\n")
                .append(getResources().getString(R.string.transfer_end_id)).append(transferBody.getEndSn()).toString(),
                getResources().getString(R.string.ok), getResources().getString(R.string.cancle))
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    mPresenter.requestSubmit(transferBody);
                    return false;
                });
    }

    /**
     * @param loadingHint
     * @describe 请求loading
     */
    @Override
    public void requestLoading(String loadingHint) {
        WaitDialog.show(this, loadingHint);
    }

    /**
     * @param data
     * @describe 请求成功
     */
    @Override
    public void requestSuccess(Object data) {
        // Posts an EventPosManager on the app event bus before showing the success dialog and
        // closing this screen.
        EventBusUtils.getIntance().eventSendMsg(new EventPosManager());
        ToastUtil.successDialog(this, getResources().getString(R.string.success_transfer));
        finish();
    }

    /**
     * @param code    参数
     * @param message 错误信息
     * @describe 请求失败
     */
    @Override
    public void requestFailure(String code, String message) {
        // Shows the failure message in an error dialog; the form and the picks stay as they are.
        ToastUtil.errorDialog(this, message);
    }

    /**
     * Transfer 选择公司列表
     * @param data
     */
    @Override
    public void requestCompanySuccess(Object data) {
        payCompanys = (List<TransferChildInfo>) data;
       // A null or empty company list changes nothing here, and the null check in initListener
       // then keeps product selection closed.
       if(payCompanys!=null&&payCompanys.size()>0){
           if (!isCompanyFirst){
               payCompanyId=payCompanys.get(0).getId();
               commpanyName = payCompanys.get(0).getName();
           }
           //获取定第一的产品列表
           idBody.setId(payCompanys.get(0).getId());
           mPresenter.requestCompany(idBody,1);

           List<String> companyNames = new ArrayList<>();
           for (TransferChildInfo bean : payCompanys) {
               companyNames.add(bean.getName());
           }
           transferSelectPopoup.setPayCompanys(companyNames);
       }
    }

    /**
     * Transfer 产品类型列表
     * @param data
     */
    @Override
    public void requestTypesSuccess(Object data) {
        productTypes = (List<TransferChildInfo>) data;
        // Null or empty types clear the type and model selections and both popup lists, and no
        // model request follows.
        if(productTypes!=null&&productTypes.size()>0){
            if (!isTypeFirst){
                productTypeId=productTypes.get(0).getId();
                typeName = productTypes.get(0).getName();
            }
            //获取定第一的型号列表
            idBody.setId(productTypes.get(0).getId());
            mPresenter.requestCompany(idBody,2);

            // This local list shadows the typeName field for the rest of the block; the field was
            // already set above.
            List<String> typeName = new ArrayList<>();
            for (TransferChildInfo bean : productTypes) {
                typeName.add(bean.getName());
            }
            transferSelectPopoup.setProductTypes(typeName);
        }else{
            productTypeId="";
            productModelId="";
            typeName = "";
            modelName="";
            transferSelectPopoup.setProductTypes(new ArrayList<>());
            transferSelectPopoup.setProductModels(new ArrayList<>());
        }
    }

    /**
     * Transfer 型号列表
     * @param data
     */
    @Override
    public void requestModelsSuccess(Object data) {
        // Unlike the type callback, this one always hands the popup a model list, which is empty
        // when none arrived.
        productModels = (List<TransferChildInfo>) data;
        List<String> modesName = new ArrayList<>();
        if(productModels!=null&&productModels.size()>0){
            if (!isModelFirst){
                productModelId=productModels.get(0).getId();
                modelName = productModels.get(0).getName();
            }
            for (TransferChildInfo bean : productModels) {
                modesName.add(bean.getName());
            }
        }else{
            productModelId="";
            modelName = "";
        }
        transferSelectPopoup.setProductModels(modesName);
    }

    /**
     * @describe 公司列表请求失败
     */
    @Override
    public void requestCompanyFailure(String code, String data) {

    }

    /**
     * @describe 型号列表请求失败
     */
    @Override
    public void requestModelsFailure(String code, String data) {

    }


    /**
     * @describe 产品类型列表请求失败
     */
    @Override
    public void requestTypesFailure(String code, String message) {

    }

    /**
     * @describe 销毁数据
     */
    @Override
    protected void destory() {

    }

    /**
     * @return
     * @describe 指定当前的layout
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transfer;
    }

}
