/*
 * Shows a bottom-anchored popup holding a one-column wheel picker, built with OptionsPickerBuilder
 * and drawn inside the layout's fl_popoup_select frame. The constructor has to run init before
 * setDayView, because setDayView attaches the picker to the flSelect view that init looks up.
 * Scrolling the wheel updates the public position field. The OK text reports that index and the
 * string at it to the registered OnAdapterItemListener, then dismisses. The list comes from the
 * R.array.user resource or from the caller, and setData can replace it later.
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
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerBuilder;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerView;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description PickerView选择View
 */
public class SelectPopoup extends BasePopupWindow {
    private static final String TAG = SelectPopoup.class.getName();

    private OnAdapterItemListener onAdapterItemListener;
    private OptionsPickerView optionsPickerView;
    private List<String> stringList;
    private FrameLayout flSelect;
    private TextView tvOk;
    private TextView tvCancle;
    /**
     * Index of the selected wheel row, read by the OK handler to index stringList; it starts at 0
     * to match the default selection made in setDayView.
     */
    public int position = 0;

    public SelectPopoup(Context context) {
        super(context);
        init();
        // The one-argument constructor fills the wheel from the R.array.user string array;
        // Arrays.asList gives a fixed-size list backed by that array.
        String[] users = getContext().getResources().getStringArray(R.array.user);
        stringList = Arrays.asList(users);
        setDayView();
    }

    public SelectPopoup(Context context, List<String> stringList) {
        super(context);
        init();
        this.stringList = stringList;
        setDayView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        setPopupGravity(Gravity.BOTTOM);
        // Outside taps do not close this popup, so the user closes it through its cancel or OK
        // text.
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        flSelect = (FrameLayout) findViewById(R.id.fl_popoup_select);
        tvOk = (TextView) findViewById(R.id.tv_popoup_ok);
        tvCancle = (TextView) findViewById(R.id.tv_popoup_cancle);
        flSelect = (FrameLayout) findViewById(R.id.fl_popoup_select);

        tvOk.setOnClickListener(view -> {
            if (onAdapterItemListener != null) {
                // The listener gets a null view, the selected index and the matching string: with
                // the list [A, B, C] and the wheel moved to the third row, it receives (null, 2,
                // "C").
                onAdapterItemListener.onItemClickListener(null, position, stringList.get(position));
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
        // The picker's own confirm callback is empty, so the selection is tracked only by the
        // change listener below and delivered by this popup's OK text.
        optionsPickerView = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
        })
                .setOptionsSelectChangeListener((options1, option2, options3) -> {
                    position = options1;
                })
                .setDecorView(flSelect) // 设置节点
                .setContentTextSize(22) // 设置滚轮文字大小
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.colorBack)) //设置选中项文字颜色
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_969799))//设置未选中项文字颜色
                .isDialog(false)//是否显示为对话框样式
                .setBgColor(Color.WHITE) //设置内容布局的背景颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .addOnCancelClickListener(view -> {
                    dismiss();
                })//取消按钮点击事件
                .build();

        // Passing one list to setNPicker yields a single wheel with no linked columns.
        optionsPickerView.setNPicker(stringList);

        //设置默认选中
        optionsPickerView.setSelectOptions(0, 0);

        // The picker is shown during construction, so the wheel is already in flSelect whenever
        // the popup itself appears.
        optionsPickerView.show();
    }

    public void setData(List<String> stringList) {
        // Data is replaced only once the picker exists. The stored list and the wheel are updated
        // together, so the OK handler indexes the same list the user sees.
        if (optionsPickerView != null) {
            this.stringList = stringList;
            optionsPickerView.setNPicker(stringList);
        }
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
