/*
 * Shows a bottom-anchored popup with a two-column year and month wheel and reports the chosen
 * label. The constructor loads the year and month lists from DateUtils and seeds date with the
 * current month. It then builds the picker and finally wires the OK and cancel texts. Each wheel
 * change rebuilds date from the selected year and month strings. OK passes date, together with the
 * position field, to the listener and dismisses.
 */
package com.elranor.jnb.publics.widget.popoup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.DateUtils;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerBuilder;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description PickerView选择日期View
 */
public class SelectedDatePopoup extends BasePopupWindow {
    private static final String TAG = SelectedDatePopoup.class.getName();

    private OnAdapterItemListener onAdapterItemListener;
    private OptionsPickerView optionsPickerView;
    private List<String> yearList, monthList;
    private FrameLayout flSelect;
    private TextView tvOk;
    private TextView tvCancle;

    /**
     * Label returned on OK; it starts as the current month, so pressing OK without scrolling still
     * yields a value.
     */
    private String date;
    /**
     * Never reassigned in this class, so the OK callback always receives 0 here.
     */
    public int position = 0;

    @SuppressLint({"ClickableViewAccessibility", "SimpleDateFormat"})
    public SelectedDatePopoup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        flSelect = (FrameLayout) findViewById(R.id.fl_popoup_select);
        tvOk = (TextView) findViewById(R.id.tv_popoup_ok);
        tvCancle = (TextView) findViewById(R.id.tv_popoup_cancle);
        flSelect = (FrameLayout) findViewById(R.id.fl_popoup_select);

        yearList = DateUtils.getIntance().getYearList(context);
        monthList = DateUtils.getIntance().getMonthList(context);

        // The pattern is a four-digit year and a two-digit month, each followed by its Chinese
        // unit character.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        date = format.format(new Date());

        setDayView();

        tvOk.setOnClickListener(view -> {
            if (onAdapterItemListener != null) {
                onAdapterItemListener.onItemClickListener(null, position, date);
            }
            dismiss();
        });

        tvCancle.setOnClickListener(view -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_select);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1.0F, 0.0F, 450);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0.0F, 1.0F, 450);
    }

    private void setDayView() {
        optionsPickerView = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
        })
                .setOptionsSelectChangeListener((options1, option2, options3) -> {
                    // The year and month entries are joined with no separator; entries "A" and "B"
                    // give "AB". This field is the only state the OK handler reads.
                    date = yearList.get(options1) + monthList.get(option2);
                })
                .setDecorView(flSelect) // 设置节点
                .setContentTextSize(16) // 设置滚轮文字大小
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.colorMain)) //设置选中项文字颜色
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_646566))//设置未选中项文字颜色
                .isDialog(false)//是否显示为对话框样式
                .setBgColor(Color.WHITE) //设置内容布局的背景颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .addOnCancelClickListener(view -> {
                    dismiss();
                })//取消按钮点击事件
                .build();

        // The two wheels are independent, so any month pairs with any year; option2 in the change
        // listener indexes monthList.
        optionsPickerView.setNPicker(yearList, monthList);//二级选择器

        //设置默认选中
        optionsPickerView.setSelectOptions(0, 0);

        // The picker is shown during construction, so the wheels are already in flSelect whenever
        // the popup appears.
        optionsPickerView.show();
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
