/*
 * Check-in reward popup showing a streak count and a four-column grid of SignRewardInfo items
 * through PopoupSignAdapter. The host fills it with setAdapterData and setSignDays. The submit
 * text reports position 0 with null data to the listener and does not dismiss, so closing is left
 * to the listener or the close icon.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.PopoupSignAdapter;
import com.elranor.jnb.client.bean.SignRewardInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description 签到提示popoup
 */
public class SignPopoup extends BasePopupWindow {

    private OnAdapterItemListener onAdapterItemListener;

    private ImageView ivClose;
    private TextView tvSignDays, tvSubmit;

    private RecyclerView recyclerView;
    /**
     * Public, so callers can also reach the adapter directly; it is created in the constructor.
     */
    public PopoupSignAdapter signAdapter;

    public SignPopoup(Context context) {
        super(context);

        setOutSideDismiss(false);
        setOutSideTouchable(false);

        tvSignDays = (TextView) findViewById(R.id.tv_popoup_sign_days);
        ivClose = (ImageView) findViewById(R.id.iv_popoup_sign_close);
        tvSubmit = (TextView) findViewById(R.id.tv_popoup_sign_submit);

        recyclerView = (RecyclerView) findViewById(R.id.rv_popoup_sign);
        // Four columns: seven reward items lay out as one row of four and one row of three.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(signAdapter = new PopoupSignAdapter());
        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Unlike the close icon, this path leaves the popup open after notifying the
                // listener.
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, 0, null);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_sign);
    }

    public void setAdapterData(List<SignRewardInfo> rewardInfoList) {
        if (signAdapter != null) {
            // Replaces the grid contents with the given list.
            signAdapter.setNewData(rewardInfoList);
        }
    }

    public void setSignDays(int days) {
        if (tvSignDays != null) {
            StringBuffer buffer = new StringBuffer();
            // For days = 7 this shows "已连续签到 7 天"; any int, including 0 or a negative number, is
            // printed as it is.
            buffer.append("已连续签到 ").append(days).append(" 天");
            tvSignDays.setText(buffer.toString());
        }
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
