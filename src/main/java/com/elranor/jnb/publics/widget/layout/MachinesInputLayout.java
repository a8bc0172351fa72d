/*
 * Labeled input row with a name label and an edit text, inflated from layout_machines_input. The
 * text setters skip null or empty strings, and the getter reads back through
 * RegexUtil.textToString. The other methods toggle whether the field is editable and whether the
 * label is shown. Unlike the login row, nothing here watches the text.
 */
package com.elranor.jnb.publics.widget.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.RegexUtil;

public class MachinesInputLayout extends ConstraintLayout {

    public MachinesInputLayout(Context context) {
        super(context);
        init(context);
    }

    public MachinesInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MachinesInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private TextView tvName;
    private AppCompatEditText acetInput;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_machines_input, this);
        tvName = findViewById(R.id.tv_machines_input_name);
        acetInput = findViewById(R.id.acet_machines_input);
    }

    public void setInputHint(String hint) {
        // An empty hint keeps the layout's default hint.
        if (acetInput != null && !TextUtils.isEmpty(hint)) {
            acetInput.setHint(hint);
        }
    }

    public void setInputText(String text) {
        // Empty text is ignored, so existing input cannot be cleared through this method.
        if (acetInput != null && !TextUtils.isEmpty(text)) {
            acetInput.setText(text);
        }
    }

    public void setInputEnlabed(boolean can) {
        // Disabling blocks editing but leaves the text readable through getInputText.
        if (acetInput != null) {
            acetInput.setEnabled(can);
        }
    }

    public String getInputText() {
        return RegexUtil.textToString(acetInput);
    }

    public void setName(String name) {
        // An empty name keeps the label's current text.
        if (tvName != null && !TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
    }

    public void setNameHide(boolean can) {
        if (tvName != null) {
            // false makes the label GONE rather than invisible, so it takes no space in the
            // layout.
            tvName.setVisibility(can ? View.VISIBLE : View.GONE);
        }
    }

}
