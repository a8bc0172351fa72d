/*
 * Shows a read-only confirmation popup, fills its labels from a DkXqFqInfo record and reports
 * which of two buttons the user tapped through an OnAdapterItemListener. The constructor binds the
 * labels and both buttons, so setPopoupData can be called at any time after construction. Each
 * button notifies the listener, if one is set, and then dismisses the popup, so the listener must
 * be registered before the user taps. Taps outside the panel neither dismiss it nor reach the
 * views below.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elranor.jnb.R;
import com.elranor.jnb.bean.DkXqFqInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class DkSubmitPopoup extends BasePopupWindow {

    /**
     * Receives the button results; while it is null, a tap only dismisses the popup.
     */
    private OnAdapterItemListener onAdapterItemListener;

    private TextView tvUser, tvPhone, tvFqName, tvFqCp, tvFqSl, tvSn, tvSnJe, tvSnQs, tvDate, tvYq, tvBz, tvCancle,
            tvSubmit;

    public DkSubmitPopoup(Context context) {
        super(context);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        tvUser = findViewById(R.id.tv_dk_fq_user);
        tvPhone = findViewById(R.id.tv_dk_fq_phone);
        tvFqName = findViewById(R.id.tv_dk_fq_xx_name);
        tvFqCp = findViewById(R.id.tv_dk_fq_xx_cp);
        tvFqSl = findViewById(R.id.tv_dk_fq_xx_sl);
        tvSn = findViewById(R.id.tv_dk_fq_sn);
        tvSnJe = findViewById(R.id.tv_dk_fq_sn_je);
        tvSnQs = findViewById(R.id.tv_dk_fq_sn_qs);
        tvDate = findViewById(R.id.tv_dk_fq_date);
        tvYq = findViewById(R.id.tv_dk_fq_yq);
        tvBz = findViewById(R.id.tv_dk_fq_bz);
        tvCancle = findViewById(R.id.tv_dk_cancle);
        tvSubmit = findViewById(R.id.tv_dk_submit);

        // Cancel reports position 2 with the Integer 2 as payload, so a listener can tell it apart
        // from submit's 1 and 1.
        tvCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, 2, 2);
                }
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, 1, 1);
                }
                dismiss();
            }
        });

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_dk_submit);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    /**
     * Writes labels without clearing them first, so a field that is empty in a later call keeps
     * the text from an earlier call.
     */
    public void setPopoupData(DkXqFqInfo dkXqFqInfo) {

        // Nothing is filled unless both the record and its withhold part exist; the owner and
        // repayment parts are optional.
        if (dkXqFqInfo == null)
            return;

        DkXqFqInfo.WithholdBean withhold = dkXqFqInfo.getWithhold();

        if (withhold == null)
            return;

        DkXqFqInfo.OwnerBean owner = dkXqFqInfo.getOwner();

        if (owner != null) {

            if (!TextUtils.isEmpty(owner.getUserName())) {
                tvUser.setText(owner.getUserName());
            }

            if (!TextUtils.isEmpty(owner.getPhone())) {
                tvPhone.setText(owner.getPhone());
            }

        }

        if (!TextUtils.isEmpty(withhold.getName())) {
            tvFqName.setText(withhold.getName());
        }

        // Joins three values with hyphens, e.g. company A, type B and model C give "A-B-C";
        // StringBuffer.append writes "null" for a null value.
        StringBuffer buffer = new StringBuffer();
        buffer.append(withhold.getCompanyName()).append("-").append(withhold.getProductType()).append("-")
                .append(withhold.getProductModel());
        tvFqCp.setText(buffer.toString());

        // The count gets a fixed unit suffix, e.g. 3 shows as "3台"; the issue count below is
        // handled the same way.
        tvFqSl.setText(withhold.getCounts() + "台");

        if (!TextUtils.isEmpty(withhold.getOwnerId())) {
            tvSn.setText(withhold.getOwnerId());
        }

        tvSnJe.setText(String.valueOf(withhold.getAmount()));
        tvSnQs.setText(withhold.getIssue() + "期");

        List<DkXqFqInfo.RepaymentBean> repayment = dkXqFqInfo.getRepayment();

        // A missing or empty repayment list leaves the date label as it was.
        if (repayment != null && repayment.size() > 0) {

            StringBuffer dateBuffer = new StringBuffer();

            for (int i = 0; i < repayment.size(); i++) {

                DkXqFqInfo.RepaymentBean repaymentBean = repayment.get(i);

                // Each installment becomes one line numbered from 1, and only the last line has no
                // trailing newline. For example, two entries give "第1期 100元 d1\n第2期 100元 d2".
                if (i == repayment.size() - 1) {

                    dateBuffer.append("第").append((i + 1)).append("期").append(" ").append(repaymentBean.getMoney())
                            .append("元").append(" ").append(repaymentBean.getDueDate());

                } else {
                    dateBuffer.append("第").append((i + 1)).append("期").append(" ").append(repaymentBean.getMoney())
                            .append("元").append(" ").append(repaymentBean.getDueDate()).append("\n");

                }
            }
            tvDate.setText(dateBuffer.toString());
        }

        tvYq.setText(String.valueOf(withhold.getOverdueRate()));

        if (!TextUtils.isEmpty(withhold.getRemark())) {
            tvBz.setText(withhold.getRemark());
        }
    }

}
