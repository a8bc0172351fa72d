/*
 * Shows pairs of start and end serial numbers, one pair per row. If a listener is set before a row
 * binds, taps on either text view report the row position and item. The listener must tell start
 * from end by the passed view.
 */
package com.elranor.jnb.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.DkSnList;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class DkSnAdapter extends BaseQuickAdapter<DkSnList, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public DkSnAdapter() {
        super(R.layout.layout_dk_sn_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, DkSnList item) {
        TextView tvStart = (TextView) helper.getView(R.id.tv_dk_sn_start);
        if (!TextUtils.isEmpty(item.getStartSn())) tvStart.setText(item.getStartSn());
        else tvStart.setText("");
        TextView tvEnd = (TextView) helper.getView(R.id.tv_dk_sn_end);
        if (!TextUtils.isEmpty(item.getEndSn())) tvEnd.setText(item.getEndSn());
        else tvEnd.setText("");
        // Click listeners are attached only if itemListener is already set when the row binds, so
        // setting it later has no effect on rows until they are bound again.
        if (itemListener != null){
            tvStart.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The position is read at tap time, so it reflects item moves that happened
                    // after binding.
                    itemListener.onItemClickListener(v,helper.getAdapterPosition(),item);
                }
            });
            tvEnd.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    itemListener.onItemClickListener(v,helper.getAdapterPosition(),item);
                }
            });
        }
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
