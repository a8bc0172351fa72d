/*
 * Binds BankListInfo rows into item_bank. bankType chooses between a personal-card layout and a
 * company-account layout, and the default card gets a selected icon. Taps on the unbind text and
 * on the select icon both go to the same OnAdapterItemListener, so the receiver tells them apart
 * by the view it is passed.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.BankListInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

/**
 * @Des: 银行列表适配器
 *
 */
public class BankAdapter extends BaseQuickAdapter<BankListInfo, BaseViewHolder> {
    private OnAdapterItemListener itemListener;

    public BankAdapter() {
        super(R.layout.item_bank);
    }


    @Override
    protected void convert(BaseViewHolder helper, BankListInfo item) {
        ImageView select = helper.getView(R.id.iv_item_bank_select);
        // Any positive isDefault counts as the default card. Zero or negative shows the unselected
        // icon.
        int resId = item.getIsDefault() > 0 ? R.drawable.icon_select_on : R.drawable.icon_select_default;
        select.setImageResource(resId);

        ConstraintLayout userLayout = helper.getView(R.id.cl_item_user);
        ConstraintLayout companyLayout = helper.getView(R.id.cl_item_company);

        // A bankType above 1 shows the company layout with company, account name, bank and card
        // number. A bankType of 1, 0 or below shows the personal layout with bank and card number
        // only. Both layouts get an explicit visibility on every bind, so a recycled row never
        // shows both.
        if (item.getBankType() > 1) {
            userLayout.setVisibility(View.GONE);
            companyLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(item.getCompany())) {
                helper.setText(R.id.tv_item_company, item.getCompany());
            } else {
                helper.setText(R.id.tv_item_company, "");
            }

            if (!TextUtils.isEmpty(item.getAccountName())) {
                helper.setText(R.id.tv_item_company_user, item.getAccountName());
            } else {
                helper.setText(R.id.tv_item_company_user, "");
            }

            if (!TextUtils.isEmpty(item.getBank())) {
                helper.setText(R.id.tv_item_company_bank, item.getBank());
            } else {
                helper.setText(R.id.tv_item_company_bank, "");
            }

            if (!TextUtils.isEmpty(item.getCardNo())) {
                helper.setText(R.id.tv_item_company_number, item.getCardNo());
            } else {
                helper.setText(R.id.tv_item_company_number, "");
            }
        } else {
            companyLayout.setVisibility(View.GONE);
            userLayout.setVisibility(View.VISIBLE);


            if (!TextUtils.isEmpty(item.getBank())) {
                helper.setText(R.id.tv_item_bank_name, item.getBank());
            } else {
                helper.setText(R.id.tv_item_bank_name, "");
            }

            if (!TextUtils.isEmpty(item.getCardNo())) {
                helper.setText(R.id.tv_item_bank_number, item.getCardNo());
            } else {
                helper.setText(R.id.tv_item_bank_number, "");
            }
        }


        // A new listener replaces the previous one on each bind, so a recycled view reports its
        // current item. The position is read when the tap happens.
        TextView untie = helper.getView(R.id.tv_item_un_bind);
        untie.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });


        // This is the same callback as the unbind text. Only the view v passed in distinguishes
        // selecting a card from unbinding it.
        select.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
