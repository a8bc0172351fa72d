/*
 * Binds ClientActivationInfo rows for unactivated devices into item_no_activation_layout. The
 * title is built as "type(model)", and the owner and expiry lines carry fixed Chinese prefixes.
 * Taps on the call area are forwarded to an OnAdapterItemListener.
 */
package com.elranor.jnb.client.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.client.bean.ClientActivationInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;

/**
 * @Des: 未激活设备列表适配器
 */
public class ClientActivationAdapter extends BaseQuickAdapter<ClientActivationInfo, BaseViewHolder> {
    private OnAdapterItemListener onAdapterItemListener;

    public ClientActivationAdapter() {
        super(R.layout.item_no_activation_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientActivationInfo item) {
        // The title reads "type(model)", so type "POS" with model "A1" gives "POS(A1)". It is
        // written only when the type is non-empty.
        if (!TextUtils.isEmpty(item.getProductType())) {
            StringBuffer value = new StringBuffer();
            value.append(item.getProductType())
                    .append("(").append(item.getProductModel()).append(")");
            helper.setText(R.id.tv_item_activation_title, value.toString());
        }

        if (!TextUtils.isEmpty(item.getSnNumber())) {
            helper.setText(R.id.tv_item_activation_sn, item.getSnNumber());
        } else {
            helper.setText(R.id.tv_item_activation_sn, "");
        }

        if (!TextUtils.isEmpty(item.getUserName())) {
            // The "归属:" prefix is added only when a name exists, so an empty name leaves the view
            // blank rather than showing a bare label. The expiry line below works the same way.
            helper.setText(R.id.tv_item_activation_name, "归属:" + item.getUserName());
        } else {
            helper.setText(R.id.tv_item_activation_name, "");
        }

        // The time is shown in its plain string form, so 7 becomes "7". No empty check applies
        // here.
        helper.setText(R.id.tv_item_activation_day, String.valueOf(item.getTime()));

        if (!TextUtils.isEmpty(item.getExpireTime())) {
            helper.setText(R.id.tv_item_activation_date, "到期时间:" + item.getExpireTime());
        } else {
            helper.setText(R.id.tv_item_activation_date, "");
        }

        LinearLayout callServer = helper.getView(R.id.item_call);
        // A plain lambda is used here, so each tap goes straight to the listener if one is set.
        callServer.setOnClickListener(v -> {
            if (onAdapterItemListener != null) {
                onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
