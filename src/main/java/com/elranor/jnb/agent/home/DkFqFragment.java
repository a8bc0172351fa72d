/*
 * Shows the installment details of one withhold record. The arguments bundle carries a DkListInfo
 * under its class name. loadData reads it, sends its id to DkFqPresenter, and the presenter
 * answers through requestSuccess or requestFailure. A success fills the text views from a
 * DkXqFqInfo, and a failure shows an error dialog. loadData depends on the bundle and presenter
 * that initPresenter sets.
 */
package com.elranor.jnb.agent.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.elranor.jnb.R;
import com.elranor.jnb.agent.mvp.presenter.DkFqPresenter;
import com.elranor.jnb.bean.DkListInfo;
import com.elranor.jnb.bean.DkXqFqInfo;
import com.elranor.jnb.publics.base.BaseFragment;
import com.elranor.jnb.publics.base.IBaseLoadingView;
import com.elranor.jnb.publics.net.body.IdBody;
import com.elranor.jnb.publics.utli.ToastUtil;

import java.util.List;

/***
 * 代扣分期信息
 */
public class DkFqFragment extends BaseFragment<DkFqPresenter> implements IBaseLoadingView {

    @BindView(R.id.tv_dk_fq_user)
    TextView tvUser;

    @BindView(R.id.tv_dk_fq_phone)
    TextView tvPhone;

    @BindView(R.id.tv_dk_fq_xx_name)
    TextView tvFqName;

    @BindView(R.id.tv_dk_fq_xx_cp)
    TextView tvFqCp;

    @BindView(R.id.tv_dk_fq_xx_sl)
    TextView tvFqSl;

    @BindView(R.id.tv_dk_fq_sn)
    TextView tvSn;

    @BindView(R.id.tv_dk_fq_sn_je)
    TextView tvSnJe;

    @BindView(R.id.tv_dk_fq_sn_qs)
    TextView tvSnQs;

    @BindView(R.id.tv_dk_fq_date)
    TextView tvDate;

    @BindView(R.id.tv_dk_fq_yq)
    TextView tvYq;

    @BindView(R.id.tv_dk_fq_bz)
    TextView tvBz;

    /**
     * Callers must store a DkListInfo under DkListInfo.class.getName() in the bundle, or loadData
     * sends no request.
     */
    public static DkFqFragment newInstance(Bundle bundle) {
        DkFqFragment dkFqFragment = new DkFqFragment();
        dkFqFragment.setArguments(bundle);
        return dkFqFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_dk_fq;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void init() {

    }

    @Override
    protected void initPresenter() {
        // Stores the arguments in the inherited bundle field that loadData reads later.
        bundle = getArguments();
        mPresenter = new DkFqPresenter(this);
        mPresenter.init();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void loadData() {
        // A missing key or a null value sends no request, so the views keep their layout text.
        if (bundle != null && bundle.containsKey(DkListInfo.class.getName())) {
            DkListInfo dkListInfo = (DkListInfo) bundle.getSerializable(DkListInfo.class.getName());
            if (dkListInfo != null) {
                IdBody idBody = new IdBody();
                // The numeric id is sent as text, e.g. 42 becomes "42".
                idBody.setId(String.valueOf(dkListInfo.getId()));

                mPresenter.requestDkFq(idBody);

            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestSuccess(Object object) {
        // The presenter must pass a DkXqFqInfo, or the cast throws. Without a withhold part,
        // nothing is shown at all.
        DkXqFqInfo dkXqFqInfo = (DkXqFqInfo) object;
        if (dkXqFqInfo != null && dkXqFqInfo.getWithhold() != null) {
            DkXqFqInfo.WithholdBean withholdBean = dkXqFqInfo.getWithhold();
            DkXqFqInfo.OwnerBean ownerBean = dkXqFqInfo.getOwner();
            if (ownerBean != null) {
                // Empty values are skipped, so the view keeps its previous text rather than being
                // blanked.
                if (!TextUtils.isEmpty(ownerBean.getUserName())) {
                    tvUser.setText(ownerBean.getUserName());
                }
                if (!TextUtils.isEmpty(ownerBean.getPhone())) {
                    tvPhone.setText(ownerBean.getPhone());
                }
            }

            if (!TextUtils.isEmpty(withholdBean.getName())) {
                tvFqName.setText(withholdBean.getName());
            }

            // Joins company, type and model with dashes, e.g. "X-Y-Z". A null part appears as the
            // text "null".
            StringBuffer buffer = new StringBuffer();
            buffer.append(withholdBean.getCompanyName())
                    .append("-").append(withholdBean.getProductType())
                    .append("-").append(withholdBean.getProductModel());
            tvFqCp.setText(buffer.toString());

            // The count is followed by the unit 台, e.g. 3 gives "3台".
            tvFqSl.setText(withholdBean.getCounts() + "台");

            if (!TextUtils.isEmpty(withholdBean.getOwnerId())) {
                tvSn.setText(withholdBean.getOwnerId());
            }

            tvSnJe.setText(String.valueOf(withholdBean.getAmount()));

            // The number of periods is followed by 期, e.g. 12 gives "12期".
            tvSnQs.setText(withholdBean.getIssue() + "期");

            List<DkXqFqInfo.RepaymentBean> repaymentBeans = dkXqFqInfo.getRepayment();
            // Builds one line per repayment, such as "第1期 500元" followed by the due date. A null
            // or empty list leaves tvDate unchanged.
            if (repaymentBeans != null && repaymentBeans.size() > 0) {
                StringBuffer dateBuffer = new StringBuffer();
                for (int i = 0; i < repaymentBeans.size(); i++) {
                    DkXqFqInfo.RepaymentBean repaymentBean = repaymentBeans.get(i);
                    // The last entry differs only in having no trailing newline, so the text does
                    // not end in a blank line.
                    if (i == repaymentBeans.size() - 1) {
                        dateBuffer.append("第");
                        dateBuffer.append(i + 1);
                        dateBuffer.append("期");
                        dateBuffer.append(" ");
                        dateBuffer.append(repaymentBean.getMoney());
                        dateBuffer.append("元");
                        dateBuffer.append(" ");
                        dateBuffer.append(repaymentBean.getDueDate());
                    } else {
                        dateBuffer.append("第");
                        dateBuffer.append(i + 1);
                        dateBuffer.append("期");
                        dateBuffer.append(" ");
                        dateBuffer.append(repaymentBean.getMoney());
                        dateBuffer.append("元");
                        dateBuffer.append(" ");
                        dateBuffer.append(repaymentBean.getDueDate());
                        dateBuffer.append("\n");
                    }
                }
                tvDate.setText(dateBuffer.toString());
            }

            // Unlike most fields here, the overdue rate is always written, even when it has no
            // value to show.
            tvYq.setText(String.valueOf(withholdBean.getOverdueRate()));

            if (!TextUtils.isEmpty(withholdBean.getRemark())) {
                tvBz.setText(withholdBean.getRemark());
            }

        }
    }

    @Override
    public void requestFailure(String code, String msg) {
        // The error code is ignored, and the host activity must be an AppCompatActivity for the
        // cast to succeed.
        ToastUtil.errorDialog((AppCompatActivity) getActivity(), msg);
    }

    @Override
    public void requestLoading(String msg) {

    }

}
