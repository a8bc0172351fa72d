/*
 * Binds CartInfo rows in a single layout: title, price to two decimals, quantity, image and a
 * selection icon. The select icon, minus, plus and delete button each get a handler that, where
 * needed, changes the shared CartInfo object in place, redraws the list and passes the tapped
 * view, position and item to the listener, so the listener can tell the actions apart by the view.
 * The minus button acts only while the quantity is above one, and at one its icon switches to the
 * default look.
 */
package com.elranor.jnb.publics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.publics.bean.CartInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;

public class CartAdapter extends BaseQuickAdapter<CartInfo, BaseViewHolder> {

    private OnAdapterItemListener onAdapterItemListener;

    public CartAdapter() {
        super(R.layout.item_cart_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartInfo item) {
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_item_cart_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_item_cart_title, "");
        }
        // "#0.00" keeps at least one integer digit and exactly two decimals: 5 becomes "5.00", 0.5
        // becomes "0.50", 3.456 becomes "3.46".
        helper.setText(R.id.tv_item_cart_price, new DecimalFormat("#0.00").format(item.getPrice()));
        helper.setText(R.id.tv_item_cart_number, String.valueOf(item.getNumber()));
        // The minus icon shows its default look at quantity 1, which matches the reduce handler
        // ignoring taps there.
        helper.setImageResource(R.id.iv_item_cart_reduce, item.getNumber() > 1 ?
                R.drawable.icon_reduce : R.drawable.icon_reduce_default);
        RoundedImageView riv = helper.getView(R.id.riv_item_cart);
        // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed image in the disk cache,
        // not the original download.
        Glide.with(mContext)
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(riv);
        ImageView mSelectIcon = helper.getView(R.id.iv_item_cart_selected);
        mSelectIcon.setImageResource(item.isSelected() ? R.drawable.icon_select_on :
                R.drawable.icon_select_default);
        mSelectIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Flips the flag on the item itself, so the change persists in the adapter's data.
                // The listener is called before the redraw here, whereas the quantity handlers
                // redraw first.
                item.setSelected(!item.isSelected());
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
                notifyDataSetChanged();
            }
        });
        ImageView reduce = helper.getView(R.id.iv_item_cart_reduce);
        ImageView plus = helper.getView(R.id.iv_item_cart_plus);

        reduce.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The quantity never drops below 1 through this button; at 1 a tap changes nothing
                // and the listener is not called.
                if (item.getNumber() > 1) {
                    item.setNumber(item.getNumber() - 1);
                    item.setPlusOrReduce(1);
                    notifyDataSetChanged();
                    if (onAdapterItemListener != null) {
                        onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(),
                                item);
                    }
                }
            }
        });
        plus.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // There is no upper bound here: each tap adds one, e.g. 3 becomes 4, and the
                // listener is called every time.
                item.setNumber(item.getNumber() + 1);
                item.setPlusOrReduce(1);
                // notifyDataSetChanged rebinds every row, which also reinstalls all of their click
                // handlers.
                notifyDataSetChanged();
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(),
                            item);
                }
            }
        });
        Button mDataBtn = helper.getView(R.id.btn_item_cart_delete);
        // Delete only reports the tap; the item stays in the adapter's data unless the listener
        // removes it.
        mDataBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override

            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(),
                            item);
                }
            }
        });
    }

    /**
     * Read when a tap happens, so setting it after rows are bound still takes effect.
     */
    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
