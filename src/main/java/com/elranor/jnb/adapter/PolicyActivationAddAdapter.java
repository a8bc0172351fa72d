package com.elranor.jnb.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elranor.jnb.R;
import com.elranor.jnb.bean.PolicyInfo;

/**
 * Editable activation reward rows ("N天内激活，奖励X元"); each edit is reported to the listener with
 * the row position.
 */
public class PolicyActivationAddAdapter extends BaseQuickAdapter<PolicyInfo.ActivatesBean, BaseViewHolder> {

    private OnAdapterInputListener listener;

    public PolicyActivationAddAdapter() {
        super(R.layout.item_policy_activation_add);
    }

    public void setOnAdapterItemListener(OnAdapterInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PolicyInfo.ActivatesBean item) {
        bind(helper, R.id.et_item_activation_days, String.valueOf(item.getDays()), true);
        bind(helper, R.id.et_item_activation_reward, String.valueOf(item.getReward()), false);
    }

    /**
     * Shows the value; the watcher is added once per EditText and reads the row position when the
     * text changes, so a recycled row reports its current position.
     */
    private void bind(final BaseViewHolder helper, int viewId, String text, final boolean days) {
        EditText et = helper.getView(viewId);
        if (et.getTag() == null) {
            et.setTag(Boolean.TRUE);
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = helper.getAdapterPosition();
                    // An empty field is still being typed; the entry keeps its last value.
                    if (listener == null || position == RecyclerView.NO_POSITION || TextUtils.isEmpty(s))
                        return;
                    try {
                        if (days)
                            listener.daysInput(position, Integer.parseInt(s.toString()));
                        else
                            listener.rewardInput(position, Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        listener.errorTips("请输入正确的数值");
                    }
                }
            });
        }
        et.setText(text);
    }

    public interface OnAdapterInputListener {
        void daysInput(int position, int day);

        void rewardInput(int position, double price);

        void errorTips(String tips);
    }
}
