/*
 * Shows a bottom-anchored single-column picker listing the entries of the transfer string array
 * inside a popup that outside touches cannot close. The picker's select-change callback keeps the
 * current row in position. The confirm button reports that row and its text to the listener before
 * dismissing. Nothing is reported until confirm, because the picker's own selection callback is
 * empty.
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

public class TransferTypePopoup extends BasePopupWindow {
    private FrameLayout flSelect;
    private TextView tvOk;
    private TextView tvCancle;


    private OnAdapterItemListener onAdapterItemListener;
    private OptionsPickerView optionsPickerView;
    /**
     * A fixed-size list backed by the resource array; confirm reads it through position.
     */
    private List<String> stringList;

    private static final String TAG = TransferTypePopoup.class.getName();
    /**
     * Starts at 0 to match the initial wheel selection, so confirming without scrolling reports
     * the first entry.
     */
    public int position = 0;

    public TransferTypePopoup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        flSelect = findViewById(R.id.fl_popoup_select);
        tvOk = findViewById(R.id.tv_popoup_ok);
        tvCancle = findViewById(R.id.tv_popoup_cancle);
        flSelect = findViewById(R.id.fl_popoup_select);

        // Loaded before setDayView because the picker is filled from it.
        stringList = Arrays.asList(getContext().getResources().getStringArray(R.array.transfer));

        setDayView();

        tvOk.setOnClickListener(v -> {
            if (onAdapterItemListener != null){
                // Sends the index and its text; for example, row 2 gives (null, 2,
                // stringList.get(2)). Position must lie inside the array, or get throws.
                onAdapterItemListener.onItemClickListener(null,position,stringList.get(position));
            }
            dismiss();
        });
        tvCancle.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popoup_select);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0f, 450);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1, 450);
    }

    /**
     * 设置转账类型选择器
     */
    private void setDayView(){
        optionsPickerView = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {

        })
                .setOptionsSelectChangeListener((option1, option2, option3) -> position = option1)
                .setDecorView(flSelect)
                .setContentTextSize(22)//设置滚轮文字大小
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.colorBack))//设置选中文本的颜色值
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_969799))//设置没有被选中文本的颜色值
                .isDialog(false)//是否显示为对话框样式
                .setBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .addOnCancelClickListener(v -> {
                    dismiss();
                })
                .build();

        optionsPickerView.setNPicker(stringList);
        // Starts on row 0, which matches the default value of position.
        optionsPickerView.setSelectOptions(0,0);
        optionsPickerView.show();
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
