/*
 * Shows a bottom-anchored three-column picker for pay company, product type and product model
 * inside a popup that outside touches cannot close. The constructor finds the views, gives each
 * list an empty default, then builds and shows the picker embedded in the popup's frame. A wheel
 * change reports a column type and an index. That index is stored and forwarded to the listener
 * only when the column's list has entries. Each of the three setters reloads all columns and
 * restores the remembered indexes, and confirm sends a separate -1 event.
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
import com.elranor.jnb.publics.utli.LoggerUtils;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerBuilder;
import com.elranor.jnb.publics.widget.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TransferSelectPopoup extends BasePopupWindow {
    private FrameLayout flSelect;
    private TextView tvOk;
    private TextView tvCancle;


    private OnAdapterItemListener onAdapterItemListener;
    private OptionsPickerView optionsPickerView;
    private static final String TAG = TransferSelectPopoup.class.getName();
    /**
     * These start as null and are replaced by empty lists in the constructor, so setNpicker is not
     * handed null before callers supply data.
     */
    private List<String> payCompanys, productTypes, productModels;
    /**
     * Last reported index for each column, defaulting to 0; setNpicker reapplies them after every
     * data change.
     */
    private int postionCompany,postionType,postionModel;

    public TransferSelectPopoup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        // These lookups work because the superclass constructor has already inflated the layout
        // returned by onCreateContentView.
        flSelect = findViewById(R.id.fl_popoup_select);
        tvOk = findViewById(R.id.tv_popoup_ok);
        tvCancle = findViewById(R.id.tv_popoup_cancle);
        flSelect = findViewById(R.id.fl_popoup_select);

        if (payCompanys == null){
            payCompanys = new ArrayList<>();
        }
        if (productTypes == null){
            productTypes = new ArrayList<>();
        }
        if (productModels == null){
            productModels = new ArrayList<>();
        }

        // Must come after the list defaults, since it calls setNpicker with all three lists.
        setDayView();

        tvOk.setOnClickListener(v -> {
            if (onAdapterItemListener != null){
                // Confirm carries type -1 and no position, so listeners can tell it apart from the
                // per-column events 0, 1 and 2; the chosen indexes are not passed here.
                onAdapterItemListener.onItemClickListener(null,-1,null);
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
        // Slides the content in vertically over 450 ms; the dismiss animation runs the same move
        // in reverse.
        return getTranslateVerticalAnimation(1, 0f, 450);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1, 450);
    }

    /**
     * 设置选择器（type: 0 公司, 1 类型, 2 型号）
     */
    private void setDayView(){
        // The type names the column (0 company, 1 type, 2 model) and position is its index. For
        // example, scrolling the type column to row 3 stores postionType = 3 and, if productTypes
        // is non-empty, calls the listener with (null, 1, 3).
        optionsPickerView = new OptionsPickerBuilder(getContext(), (position, type) -> {
                    LoggerUtils.e(TAG,"type:"+type+",position:"+position);
                    switch (type){
                        case 0:
                            this.postionCompany = position;
                            if (onAdapterItemListener != null && isNullPayCompanys()){
                                onAdapterItemListener.onItemClickListener(null,0, postionCompany);
                            }
                            break;
                        case 1:
                            this.postionType = position;
                            if (onAdapterItemListener != null && isNullTypes()){
                                onAdapterItemListener.onItemClickListener(null,1, postionType);
                            }
                            break;
                        case 2:
                            this.postionModel = position;
                            if (onAdapterItemListener != null && isNullModels()){
                                onAdapterItemListener.onItemClickListener(null,2, postionModel);
                            }
                            break;
                    }
                })
                .setDecorView(flSelect)
                .setContentTextSize(16)//设置滚轮文字大小
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.colorBack))//设置选中文本的颜色值
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_969799))//设置没有被选中文本的颜色值
                .isDialog(false)//是否显示为对话框样式
                .setBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .addOnCancelClickListener(v -> {
                    dismiss();
                })
                .build();
        // Loads the still-empty lists so the picker has data before show is called.
        setNpicker();
        optionsPickerView.show();
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    /**
     * Replacing one list reloads all three columns and reapplies the stored indexes unchanged.
     */
    public void setPayCompanys(List<String> payCompanys) {
        this.payCompanys = payCompanys;
        setNpicker();
    }

    public void setProductTypes(List<String> productTypes) {
        this.productTypes = productTypes;
        setNpicker();
    }

    public void setProductModels(List<String> productModels) {
        this.productModels = productModels;
        setNpicker();
    }

    private void setNpicker(){
        // The selections are set after the data so that they refer to the newly loaded columns.
        optionsPickerView.setNPicker(payCompanys,productTypes,productModels);
        optionsPickerView.setSelectOptions(postionCompany,postionType,postionModel);
    }

    /**
     * True only when the list is non-null and has at least one entry; this gates the column-0
     * listener call.
     */
    private boolean isNullPayCompanys(){
        return payCompanys != null && payCompanys.size() > 0;
    }

    private boolean isNullTypes(){
        return productTypes != null && productTypes.size() > 0;
    }

    private boolean isNullModels(){
        return productModels != null && productModels.size() > 0;
    }
}
