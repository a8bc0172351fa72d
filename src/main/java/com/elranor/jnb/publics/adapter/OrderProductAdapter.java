/*
 * Fills each order row with the order number, title, thumbnail, goods count, deposit price,
 * points, creation time and a status label. The status code string is turned into a display label
 * by a switch, and the raw code also decides whether the submit view shows. Taps on the row pass
 * the tapped view, the current position and the item to the listener last set through
 * setOnAdapterItemListener. Until a listener is set, taps do nothing.
 */
package com.elranor.jnb.publics.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.bean.OrderInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderProductAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    public OrderProductAdapter() {
        super(R.layout.item_order_layout);
    }

    /**
     * Each bound row's click handler reads this field when the tap happens, so a listener set
     * after rows are bound still gets their taps.
     */
    private OnAdapterItemListener onAdapterItemListener;

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        // An empty or null order number writes an empty string rather than a bare prefix, so a
        // reused row never keeps a previous order's number.
        if (!TextUtils.isEmpty(item.getOrderSn())) {
            helper.setText(R.id.tv_item_order_number, "订单号：" + item.getOrderSn());
        } else {
            helper.setText(R.id.tv_item_order_number, "");
        }

        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_item_order_title, item.getName());
        } else {
            helper.setText(R.id.tv_item_order_title, "");
        }

        RoundedImageView itemImage = helper.getView(R.id.riv_item_order);
        // RESOURCE disk caching stores the decoded image on disk rather than the originally
        // downloaded data.
        Glide.with(mContext)
                .load(item.getThumbImg())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(itemImage);

        helper.setText(R.id.tv_item_order_nums, String.valueOf(item.getGoodsCount()));
        // A price of 100 gives "押金：100元", and points of 50 on the next line give "+50积分".
        helper.setText(R.id.tv_item_order_price, new StringBuffer().append("押金：").append(item.getPrice()).append("元").toString());
        helper.setText(R.id.tv_item_order_integral, new StringBuffer().append("+").append(item.getPoints()).append("积分").toString());

        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_item_order_time, "下单时间：" + item.getCreateTime());
        } else {
            helper.setText(R.id.tv_item_order_time, "");
        }

        // Maps the code to a label, so "2" becomes "待发货". Code "6" gets a label only when
        // getOrderType() is 1, and any unlisted code gets an empty label.
        String status = item.getStatus();
        switch (status) {
            case "0":
                status = "待付款";
                break;
            case "1":
                status = "待审批";
                break;
            case "2":
                status = "待发货";
                break;
            case "3":
                status = "已发货";
                break;
            case "4":
                status = "已驳回";
                break;
            case "5":
                status = "无效订单";
                break;
            case "6":
                if (item.getOrderType() == 1) {
                    status = "划拨订单";
                    break;
                }
                // other order types fall through to an empty label
            default:
                status = "";
                break;
        }

        // Calls getStatus() again because status now holds the label, so the submit view shows
        // only for raw code "0".
        helper.setVisible(R.id.tv_item_order_submit, "0".equals(item.getStatus()));
        helper.setText(R.id.tv_item_order_label, status);
        ConstraintLayout layout = helper.getView(R.id.cl_item_order);
        layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (onAdapterItemListener != null) {
                    // getAdapterPosition() is read when the tap happens, so it matches the row's
                    // current place even if items moved after binding.
                    onAdapterItemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

}
