/*
 * Binds AddressInfo rows into item_address_manager_layout. convert shows a label on the default
 * entry and fills the name, the phone and a joined address line. Taps on the row container go to
 * the OnAdapterItemListener set through setOnAdapterItemListener. Binding also has a side effect:
 * a row whose isDefault is positive writes its id, name, phone and address parts into InfoPrefs.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.JnbApp;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.AddressInfo;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressInfo, BaseViewHolder> {
    private OnAdapterItemListener onAdapterItemListener;

    public AddressManagerAdapter() {
        super(R.layout.item_address_manager_layout);
        // InfoPrefs is initialised with "jnb_sp_file" in the constructor, before any convert call,
        // because convert writes to it.
        InfoPrefs.init("jnb_sp_file", JnbApp.getContext());
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo item) {
        //是否是默认地址
        helper.getView(R.id.tv_item_address_label)
                .setVisibility(item.getIsDefault() > 0 ? View.VISIBLE : View.GONE);

        // This runs on every bind of a default row, including rebinds while scrolling. If several
        // rows carry a positive isDefault, the values of the row bound last are the ones left
        // stored.
        if (item.getIsDefault() > 0) {
            InfoPrefs.setData("address_id", item.getId());
            InfoPrefs.setData("address_user_name", item.getRealName());
            InfoPrefs.setData("address_user_phone", item.getPhone());
            InfoPrefs.setData("address_user_province", item.getProvince());
            InfoPrefs.setData("address_user_city", item.getCity());
            InfoPrefs.setData("address_user_district", item.getDistrict());
            InfoPrefs.setData("address_user_detail", item.getDetail());
        }

        if (!TextUtils.isEmpty(item.getRealName())) {
            helper.setText(R.id.tv_item_address_name, item.getRealName());
        } else {
            helper.setText(R.id.tv_item_address_name, "");
        }

        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.tv_item_address_phone, item.getPhone());
        } else {
            helper.setText(R.id.tv_item_address_phone, "");
        }

        if (!TextUtils.isEmpty(item.getDetail())) {
            StringBuffer value = new StringBuffer();
            // The parts are joined with no separator, so "A", "B", "C" and "D" become "ABCD". The
            // line is written only when detail is non-empty.
            value.append(item.getProvince())
                    .append(item.getCity())
                    .append(item.getDistrict())
                    .append(item.getDetail());

            helper.setText(R.id.tv_item_address_content, value.toString());
        }

        ConstraintLayout addressLayout = helper.getView(R.id.cl_item_address_manager);
        addressLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener field is read when the tap happens, so a listener set after binding
                // still receives taps. The position also comes from tap time, while the item is
                // the one captured at bind time.
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v,
                            helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
