/*
 * Shows a bottom sheet with a single-column wheel picker over the string array R.array.pay and
 * reports the chosen entry. The constructor reads the array, builds the picker inside the popup's
 * frame and shows it, so the wheel is ready before the popup opens. Scrolling the wheel writes the
 * selected index into position, and OK hands that index and its string to the listener before
 * dismissing. The sheet slides in and out vertically over 450 ms.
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
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerBuilder;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerView;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PayPopoup extends BasePopupWindow {

    private static final String TAG = PayPopoup.class.getName();
    private FrameLayout flSelect;
    private TextView tvOk, tvCancle;

    private OptionsPickerView optionsPickerView;

    /**
     * 选中的
     */
    public int position = 0;

    private OnAdapterItemListener onAdapterItemListener;

    private List<String> stringList;

    public PayPopoup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);//设置panel区域以外不消失
        setOutSideTouchable(false);//设置panel区域以外不可触摸

        flSelect = findViewById(R.id.fl_popoup_select);
        tvOk = findViewById(R.id.tv_popoup_ok);
        tvCancle = findViewById(R.id.tv_popoup_cancle);
        flSelect = findViewById(R.id.fl_popoup_select);

        String pays[] = getContext().getResources().getStringArray(R.array.pay);

        // Arrays.asList gives a fixed-size list backed by the resource array, which is enough
        // because the list is only read.
        stringList = Arrays.asList(pays);

        setDayView();

        // The listener receives a null view, the index as position and the entry text as payload.
        tvOk.setOnClickListener(v -> {

            if (onAdapterItemListener != null) {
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


    private void setDayView() {

        // The submit callback is empty because OK reads position; the selection-change listener is
        // the only code that updates it. The picker's own cancel dismisses the whole popup.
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
        // Selects row 0, matching the initial position, and shows the picker now so it is already
        // in place when the popup opens.
        optionsPickerView.setSelectOptions(0);//设置初始选中
        optionsPickerView.show();
    }


    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
