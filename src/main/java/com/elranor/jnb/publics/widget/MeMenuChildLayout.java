/*
 * Builds one menu row from an inflated layout holding an icon, a name label, a content label and a
 * divider line. Each of the three constructors runs init, which inflates the layout into this view
 * and caches the four children. The public setters then update those children, most of them
 * skipping the call when the cached view is null, and the text setters also skipping empty values.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranor.jnb.R;

public class MeMenuChildLayout extends ConstraintLayout {

    private ImageView ivMenuIcon;
    private TextView tvMenuName, tvMenuContent;
    private View mLine;

    public MeMenuChildLayout(Context context) {
        super(context);
        init(context);
    }

    public MeMenuChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MeMenuChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.layout_me_child_menu, this);
        ivMenuIcon = findViewById(R.id.iv_me_menu_icon);
        tvMenuName = findViewById(R.id.tv_me_menu_name);
        tvMenuContent = findViewById(R.id.tv_me_menu_content);
        mLine = findViewById(R.id.view_me_menu_line);
    }

    /**
     * 设置icon
     *
     * @param iconId
     */
    public void setMenuIcon(int iconId) {
        if (ivMenuIcon != null) {
            ivMenuIcon.setImageResource(iconId);
        }
    }

    /**
     * 设置名字
     *
     * @param Name
     */
    public void setMenuName(String Name) {
        // Empty or null names are ignored, so the label keeps its previous text; setMenuContent
        // below follows the same rule.
        if (tvMenuName != null && !TextUtils.isEmpty(Name)) {
            tvMenuName.setText(Name);
        }
    }

    public void setMenuContent(String Content) {
        if (tvMenuContent != null && !TextUtils.isEmpty(Content)) {
            tvMenuContent.setText(Content);
        }
    }

    /**
     * 设置字体颜色
     *
     * @param color
     */
    public void setMenuContentColor(int color) {
        tvMenuContent.setTextColor(color);
    }

    /**
     * 隐藏线
     *
     * @param visible
     */
    public void setMenuLineHide(boolean visible) {
        if (mLine != null) {
            // Passing true shows the line; false sets it GONE so it takes no layout space.
            mLine.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 时候隐藏内容
     *
     * @param visible
     */
    public void setMenuContentHide(boolean visible) {
        if (tvMenuContent != null) {
            // Passing true shows the content label and false sets it GONE; its text is kept and
            // appears again when it is shown.
            tvMenuContent.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
