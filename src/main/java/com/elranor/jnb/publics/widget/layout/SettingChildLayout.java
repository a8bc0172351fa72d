/*
 * Compound settings row that inflates layout_setting_child into itself and keeps handles to a tips
 * text, a title text, a divider line and an arrow icon. Every constructor ends in init, so the
 * children exist however the view is created. Each setter then changes the text or visibility of
 * one child.
 */
package com.elranor.jnb.publics.widget.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranor.jnb.R;

/**
 * 设置子项
 */
public class SettingChildLayout extends ConstraintLayout {
    private TextView tvTips;
    private TextView tvTitle;
    private View viewLine;
    private ImageView ivArrow;
    public SettingChildLayout(Context context) {
        super(context);
        init(context);
    }

    public SettingChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettingChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_setting_child, this);
        tvTips = findViewById(R.id.tv_setting_child_tips);
        tvTitle = findViewById(R.id.tv_setting_child_title);
        viewLine = findViewById(R.id.view_setting_child_line);
        ivArrow = findViewById(R.id.iv_setting_child_right_arrow);
    }

    /**
     * Null or empty tips are ignored, so the text shown before stays in place instead of being
     * cleared.
     */
    public void setTips(String tips){
        if(tvTips != null && !TextUtils.isEmpty(tips)){
            tvTips.setText(tips);
        }
    }

    public void setTitle(String title){
        if(tvTitle != null && !TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }

    /**
     * Hiding the arrow uses INVISIBLE, so it keeps its space and the rest of the row does not
     * shift.
     */
    public void setIvArrowVisibility(boolean visibility){
        if(ivArrow != null){
            ivArrow.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * This overload hides the whole row with GONE, so it takes no space, unlike the child setters,
     * which use INVISIBLE.
     */
    public void setVisibility(boolean visibility) {
        setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setTipsVisibility(boolean visibility) {
        if(tvTips != null){
            tvTips.setVisibility(visibility ? VISIBLE : INVISIBLE);
        }
    }

    public void setLineVisibility(boolean visibility) {
        if(viewLine != null){
            viewLine.setVisibility(visibility ? VISIBLE : INVISIBLE);
        }
    }
}
