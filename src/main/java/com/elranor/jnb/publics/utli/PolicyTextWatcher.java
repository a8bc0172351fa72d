/*
 * Warns, without blocking input, when the number typed into an edit field falls below a minimum
 * given at construction.
 */
package com.elranor.jnb.publics.utli;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

public class PolicyTextWatcher implements TextWatcher {
    //标准
    private double proportion;

    private AppCompatActivity activity;

    private AppCompatEditText acet;

    public PolicyTextWatcher(AppCompatActivity activity, double proportion, AppCompatEditText acet) {
        this.proportion = proportion;
        this.activity = activity;
        this.acet = acet;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit and skips empty text and text that does not parse yet. With
        // proportion 0.5, typing 0.3 shows the toast, while 0.8 or a lone . shows nothing; the
        // text itself is never changed.
        if (!TextUtils.isEmpty(s)) {
            double value;
            try {
                value = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
                // 输入尚不完整（如只有"."），暂不校验
                return;
            }
            if (value < proportion) {
                ToastUtil.show(activity, "设定标准不能小于上级");
            }
        }
    }
}
