/*
 * Shows a bottom sheet with a wheel picker of policy names and reports the chosen index and name.
 * Entries arrive through setPolicyData, which copies each PolicyInfo name into stringList and
 * rebuilds the picker; until then the list is empty and no picker exists. The wheel writes its
 * index to position. OK reports the index to the listener only if it lies inside the list, then
 * dismisses. Cancel and the picker's own cancel only dismiss.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elranor.jnb.R;
import com.elranor.jnb.bean.PolicyInfo;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerBuilder;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectPolicyPopoup extends BasePopupWindow {

    private static final String TAG = SelectPolicyPopoup.class.getName();
    private FrameLayout flSelect;
    private TextView tvOk, tvCancle;

    private OptionsPickerView optionsPickerView;

    /**
     * 选中的
     */
    public int position = 0;

    private OnAdapterItemListener onAdapterItemListener;

    private List<String> stringList;

    public SelectPolicyPopoup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);//设置panel区域以外不消失
        setOutSideTouchable(false);//设置panel区域以外不可触摸

        flSelect = findViewById(R.id.fl_popoup_select);
        tvOk = findViewById(R.id.tv_popoup_ok);
        tvCancle = findViewById(R.id.tv_popoup_cancle);
        flSelect = findViewById(R.id.fl_popoup_select);

        // Starts empty, so OK before any data reports nothing and only dismisses.
        if (stringList == null)
            stringList = new ArrayList<>();

        tvOk.setOnClickListener(v -> {

            // Guards the index. position is reset to the first entry when data is replaced, and an
            // index beyond the list is skipped and nothing is reported.
            if (onAdapterItemListener != null && stringList.size() > position) {

                onAdapterItemListener.onItemClickListener(null,
                        position, stringList.get(position));
            }


            dismiss();
        });

        tvCancle.setOnClickListener(v -> dismiss());
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_select);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Translates from offset 1 to 0 over 450 ms; the dismiss animation runs the same path in
        // reverse.
        return getTranslateVerticalAnimation(1, 0, 450);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 450);
    }


    /**
     * Replaces all entries and builds a new picker on each call, so it should be called again
     * whenever the policies change. mList must be non-null, and an empty list gives an empty
     * wheel.
     */
    public void setPolicyData(List<PolicyInfo> mList){

        stringList.clear();

        for (PolicyInfo info:mList){
            stringList.add(info.getPolicyName());
        }

        setDayView();
    }

    private void setDayView() {

        // The submit callback is empty because OK reads position, which only the selection-change
        // listener updates.
        optionsPickerView = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
        })//滚轮变化改变默认值
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    //返回的分别是三个级别的选中位置
                    position = options1;
                })
                .setDecorView(flSelect)//设置悬浮窗口
                .setContentTextSize(22)//设置字体大小
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.colorBack))//中间选中值的字体颜色
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_969799))//滚轮字体颜色
                .isDialog(false)//是否开启弹窗模式
                .setBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .addOnCancelClickListener(view -> dismiss())
                .build();

        optionsPickerView.setNPicker(stringList);//添加数据
        // The wheel returns to the first row and position is set to match, so OK after new data
        // reports entry 0 unless the wheel moves.
        optionsPickerView.setSelectOptions(0, 0);//设置初始选中
        position = 0;
        optionsPickerView.show();
    }


    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
