/*
 * Shows a popup that lets the user pick one MachineChildInfo from a collapsible list and submit
 * it. Tapping the user label toggles the list. Picking an item collapses the list, stores the item
 * in info and writes its user name into the label. Submit passes the stored item to the listener
 * and does not dismiss; cancel only dismisses. setPos, setSn and setUser skip empty text, so they
 * cannot blank a label.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranor.jnb.R;
import com.elranor.jnb.client.adapter.HbAdapter;
import com.elranor.jnb.client.bean.MachineChildInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HbPopoup extends BasePopupWindow {

    private TextView tvPos, tvSn, tvUser, tvSubmit, tvCancle;
    private RecyclerView rvHb;
    private HbAdapter hbAdapter;
    private OnAdapterItemListener onAdapterItemListener;
    /**
     * Item picked from the list; it is null until the first pick and is kept across later shows.
     */
    private MachineChildInfo info;
    /**
     * True while the list is visible; it starts false, so the first tap on the user label shows
     * the list.
     */
    private boolean isHide;

    public HbPopoup(Context context) {
        super(context);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        tvPos = findViewById(R.id.tv_popoup_hb_name);
        tvSn = findViewById(R.id.tv_popoup_hb_sn);
        tvUser = findViewById(R.id.tv_popoup_hb_user);
        tvSubmit = findViewById(R.id.tv_popoup_hb_submit);
        tvCancle = findViewById(R.id.tv_popoup_hb_cancle);
        rvHb = findViewById(R.id.rv_popoup_hb_user);

        rvHb.setLayoutManager(new LinearLayoutManager(context));
        hbAdapter = new HbAdapter();
        rvHb.setAdapter(hbAdapter);

        tvUser.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                isHide = !isHide;
                rvHb.setVisibility(isHide ? View.VISIBLE : View.GONE);

            }
        });

        tvCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        // The adapter passes the picked item as a plain object, and the cast here requires it to
        // be a MachineChildInfo. Resetting isHide makes the next label tap show the list again.
        hbAdapter.setItemListener((v, position, list) -> {

            isHide = false;

            rvHb.setVisibility(View.GONE);

            info = (MachineChildInfo) list;

            setUser(info.getUserName());

        });

        // Leaves dismissing to the listener, which receives null if no item was picked.
        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v,
                            0, info);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_hb);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    /**
     * A null or empty list is ignored, so the rows shown before stay in place.
     */
    public void setHbAdapterData(List<MachineChildInfo> mList) {
        if (mList != null && mList.size() > 0)
            hbAdapter.setNewData(mList);
    }

    public void setPos(String pos) {
        if (tvPos != null && !TextUtils.isEmpty(pos)) {
            tvPos.setText(pos);
        }
    }

    public void setSn(String sn) {
        if (tvSn != null && !TextUtils.isEmpty(sn)) {
            tvSn.setText(sn);
        }
    }

    public void setUser(String user) {
        if (tvUser != null && !TextUtils.isEmpty(user)) {
            tvUser.setText(user);
        }
    }
}
