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
 * Editable swipe-card reward rows ("N天内刷A元，奖励X元"), titled from policy_files by position;
 * each edit is reported to the listener with the row position.
 */
public class PolicyRewardAddAdapter extends BaseQuickAdapter<PolicyInfo.LevelsBean, BaseViewHolder> {

    private static final int DAYS = 0;
    private static final int AMOUNT = 1;
    private static final int REWARD = 2;

    private OnAdapterInputListener listener;

    private String[] titles;

    public PolicyRewardAddAdapter() {
        super(R.layout.item_policy_reward_add);
    }

    public void setOnAdapterItemListener(OnAdapterInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PolicyInfo.LevelsBean item) {
        if (titles == null)
            titles = mContext.getResources().getStringArray(R.array.policy_files);
        int position = helper.getAdapterPosition();
        // Rows past the last title show no title.
        helper.setText(R.id.tv_item_reward_title, position >= 0 && position < titles.length ? titles[position] : "");
        bind(helper, R.id.et_item_reward_days, String.valueOf(item.getDays()), DAYS);
        bind(helper, R.id.et_item_reward_amount, String.valueOf(item.getAmount()), AMOUNT);
        bind(helper, R.id.et_item_reward_reward, String.valueOf(item.getReward()), REWARD);
    }

    /**
     * Shows the value; the watcher is added once per EditText and reads the row position when the
     * text changes, so a recycled row reports its current position.
     */
    private void bind(final BaseViewHolder helper, int viewId, String text, final int field) {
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
                        if (field == DAYS)
                            listener.daysInput(position, Integer.parseInt(s.toString()));
                        else if (field == AMOUNT)
                            listener.amonutInput(position, Double.parseDouble(s.toString()));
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

        void amonutInput(int position, double amount);

        void errorTips(String tips);
    }
}
