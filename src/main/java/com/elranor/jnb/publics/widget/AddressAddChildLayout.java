/*
 * A compound form row that inflates a layout with a select icon, a name label and an editable
 * input, then lets callers configure each part. Every text setter ignores null or empty strings.
 * The length and input-type setters ignore 0. In those cases the previous hint, text, limit or
 * type stays in place. getInputText reads the field back through RegexUtil.textToString.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.RegexUtil;

public class AddressAddChildLayout extends ConstraintLayout {

    private ImageView ivSelect;
    private TextView tvName;
    private AppCompatEditText acetInput;

    public AddressAddChildLayout(Context context) {
        super(context);
        init(context);
    }

    public AddressAddChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressAddChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_address_add_child, this);
        ivSelect = findViewById(R.id.iv_address_select);
        tvName = findViewById(R.id.tv_address_add_name);
        acetInput = findViewById(R.id.acet_address_input);
        // Both flags are set so the input can take focus from touch as well as from key
        // navigation.
        acetInput.setFocusable(true);
        acetInput.setFocusableInTouchMode(true);
    }

    public void setSelectHide(boolean isHide){
        if (ivSelect != null){
            // The parameter name reads inverted: true makes the icon VISIBLE and false removes it
            // from layout with GONE.
            ivSelect.setVisibility(isHide?VISIBLE:GONE);
        }
    }

    public void setInputHint(String hint){
        if (acetInput != null && !TextUtils.isEmpty(hint)){
            acetInput.setHint(hint);
        }
    }

    public void setInputText(String text){
        // An empty string is skipped, so this method cannot blank out text that is already in the
        // field.
        if (acetInput != null && !TextUtils.isEmpty(text)){
            acetInput.setText(text);
        }
    }

    public void setNameText(String name){
        if (tvName != null && !TextUtils.isEmpty(name)){
            tvName.setText(name);
        }
    }

    public void setInputEnabel(boolean isEnabel){
        if (acetInput != null){
            acetInput.setEnabled(isEnabel);
        }
    }

    public String getInputText(){
        return RegexUtil.textToString(acetInput);
    }

    public void setInpputLength(int length){
        if (acetInput != null){
            // For example, setInpputLength(11) caps input at 11 characters, while 0 leaves the
            // current filters untouched.
            if (length != 0){
                // 设定editText的最大长度
                InputFilter[] filters = {new InputFilter.LengthFilter(length)};
                // setFilters replaces the whole filter array on the field, so only this length
                // filter remains afterwards.
                acetInput.setFilters(filters);
            }
        }
    }

    public void setInputType(int type){
        if (acetInput != null){
            // A type of 0 is skipped rather than applied, so the field keeps its existing input
            // type.
            if (type != 0){
                acetInput.setInputType(type);
            }
        }
    }
}
