/*
 * Wraps one login-form row inflated from a layout: an optional icon, a selector image, a
 * phone-prefix label with a divider, and an edit text. Each constructor runs init, which inflates
 * the layout into this view and caches the child views that the setters then use. A text watcher
 * keeps a has-content flag in step with the edit text and reports each change to the listener set
 * through setItemListener. Most setters skip null views, and the text, hint, length and input-type
 * setters also skip empty or zero values, which leaves the previous setting in place.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.utli.RegexUtil;

public class LoginChildInputLayout extends ConstraintLayout {

    private ImageView ivIcon, ivSelect;
    private TextView tvPhone86, tvPhoneLine;
    private AppCompatEditText acetInput;
    /**
     * False until the first text change; the watcher in init keeps it current and isInputNotNull()
     * reads it.
     */
    private boolean isInputNotNull;
    /**
     * May be null; the watcher checks it before each call, and changes made before it is set are
     * not replayed.
     */
    private OnAdapterItemListener itemListener;

    public LoginChildInputLayout(Context context) {
        super(context);
        init(context);
    }

    public LoginChildInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginChildInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the row's children here, so the findViewById calls
        // below search the inflated layout.
        LayoutInflater.from(context)
                .inflate(R.layout.layout_login_child_input, this);
        ivIcon = findViewById(R.id.iv_input_icon);
        ivSelect = findViewById(R.id.iv_select);
        tvPhone86 = findViewById(R.id.tv_login_86);
        tvPhoneLine = findViewById(R.id.tv_login_86_line);
        acetInput = findViewById(R.id.acet_input);
        acetInput.setFocusable(true);
        acetInput.setFocusableInTouchMode(true);
        acetInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText from setInputText; an empty or cleared
                // field gives false.
                isInputNotNull = !TextUtils.isEmpty(s);
                if (itemListener != null) {
                    // Passes the edit text as the view, position 0 and the new has-content flag as
                    // the third argument.
                    itemListener.onItemClickListener(acetInput, 0, isInputNotNull);
                }
            }
        });
    }

    /**
     * 设置icon
     *
     * @param iconResId
     */
    public void setImageIcon(int iconResId) {
        if (ivIcon != null) {
            ivIcon.setImageResource(iconResId);
        }
    }

    /**
     * 隐藏Icon
     *
     * @param isHide
     */
    public void setIvIconHide(boolean isHide) {
        if (ivIcon != null) {
            // Passing true makes the icon visible; false sets it GONE so it takes no space.
            ivIcon.setVisibility(isHide ? VISIBLE : GONE);
        }
    }

    /**
     * 设置图标是否隐藏
     *
     * @param isHide
     */
    public void setSelectHide(boolean isHide) {
        if (ivSelect != null) {
            ivSelect.setVisibility(isHide ? VISIBLE : GONE);
        }
    }

    /**
     * 设置默认显示
     *
     * @param hint 默认显示
     */
    public void setInputHint(String hint) {
        if (acetInput != null && !TextUtils.isEmpty(hint)) {
            acetInput.setHint(hint);
        }
    }

    /**
     * Empty or null text is ignored, so this cannot clear the field; a non-empty value replaces
     * the text and fires the watcher, which notifies the listener.
     */
    public void setInputText(String text) {
        if (acetInput != null && !TextUtils.isEmpty(text)) {
            acetInput.setText(text);
        }
    }

    /**
     * 输入框是否有内容
     *
     * @return
     */
    public boolean isInputNotNull() {
        return isInputNotNull;
    }

    /**
     * 禁用
     *
     * @param isEnlabed
     */
    public void setInputEnlabed(boolean isEnlabed) {
        if (acetInput != null) {
            acetInput.setEnabled(isEnlabed);
        }
    }

    /**
     * 是否显示手机区号
     *
     * @param isHide
     */
    public void setPhoneLineHide(boolean isHide, boolean showLine) {
        if (tvPhone86 != null) {
            // The two flags are applied separately, so the prefix label and its divider can be
            // shown or hidden independently.
            tvPhone86.setVisibility(isHide ? VISIBLE : GONE);
        }
        if (tvPhoneLine != null) {
            tvPhoneLine.setVisibility(showLine ? VISIBLE : GONE);
        }
    }

    /**
     * 设置86 的字体大小
     *
     * @param type 86+ 文字
     * @param size 文字大小
     */
    public void setTvPhone86(String type, int size) {
        if (tvPhone86 != null && !TextUtils.isEmpty(type)) {
            tvPhone86.setText(type);
            // The size is read in sp, so 14 gives the same scaled size as a layout value of 14sp.
            tvPhone86.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * 设置输入框文字大小
     */
    public void setAcetInputSize(int size) {
        acetInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 获取输入框内容
     *
     * @return
     */
    public String getInputText() {
        return RegexUtil.textToString(acetInput);
    }

    /**
     * 设置软键盘输入规则
     *
     * @param length 长度
     */
    public void setInpputLength(int length) {
        if (acetInput != null && length != 0) {
            // Replaces every existing filter with a single length cap; with 11, text typed or
            // pasted beyond 11 characters is cut off. A length of 0 leaves the current filters
            // unchanged.
            InputFilter[] filters = {new InputFilter.LengthFilter(length)};
            acetInput.setFilters(filters);
        }
    }

    /**
     * 设置输入框类型
     *
     * @param inputType
     */
    public void setInputType(int inputType) {
        if (acetInput != null && inputType != 0) {
            acetInput.setInputType(inputType);
        }
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
