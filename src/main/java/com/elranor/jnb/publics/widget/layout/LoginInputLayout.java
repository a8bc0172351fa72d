/*
 * Login input row with an icon, an edit text and a clear button. A TextWatcher recomputes
 * isInputNotNull after every change, shows the clear button only while there is text, and reports
 * the state to the registered OnAdapterItemListener. The clear button empties the field, which
 * goes through the same watcher. Setters skip empty strings and zero values.
 */
package com.elranor.jnb.publics.widget.layout;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.OnAdapterItemListener;
import com.elranor.jnb.publics.utli.RegexUtil;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class LoginInputLayout extends ConstraintLayout {

    public LoginInputLayout(Context context) {
        super(context);
        init(context);
    }

    public LoginInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private ImageView ivIcon;
    private ImageView ivClear;
    private AppCompatEditText acetInput;
    private OnAdapterItemListener itemListener;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_login_input, this);
        ivIcon = findViewById(R.id.iv_input_icon);
        ivClear = findViewById(R.id.iv_login_input_clear);
        acetInput = findViewById(R.id.acet_input);

        acetInput.setFocusable(true);
        acetInput.setFocusableInTouchMode(true);
        // The watcher is attached after inflation, so text set by the layout XML does not update
        // isInputNotNull until the next edit.
        acetInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for typed and programmatic changes alike, so setInputText also notifies the
                // listener.
                isInputNotNull = !TextUtils.isEmpty(s);
                ivClear.setVisibility(isInputNotNull ? VISIBLE : GONE);
                if (itemListener != null) {
                    // Reports the edit text as the view, 0 as position and the emptiness flag.
                    // Changes made before setItemListener go unreported, but the flag still
                    // updates.
                    itemListener.onItemClickListener(acetInput, 0, isInputNotNull);
                }
            }
        });

        ivClear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // setText("") fires afterTextChanged, which already hides the button and reports
                // false; the next line repeats the hide.
                acetInput.setText("");
                ivClear.setVisibility(GONE);
            }
        });
    }

    public void setImageIcon(int mipmap) {
        if (ivIcon != null) {
            ivIcon.setImageResource(mipmap);
        }
    }

    /**
     * Starts false and changes only through the watcher, so isInputNotNull can lag text that was
     * present at inflation.
     */
    private boolean isInputNotNull;

    public boolean isInputNotNull() {
        return isInputNotNull;
    }

    public void setInputHint(String hint) {
        if (acetInput != null && !TextUtils.isEmpty(hint)) {
            acetInput.setHint(hint);
        }
    }

    public void setInputText(String text) {
        // Empty text is ignored, so the field cannot be cleared through this method; the clear
        // button does that.
        if (acetInput != null && !TextUtils.isEmpty(text)) {
            acetInput.setText(text);
        }
    }

    public void setInputEnlabed(boolean can) {
        if (acetInput != null) {
            acetInput.setEnabled(can);
        }
    }

    public String getInputText() {
        return RegexUtil.textToString(acetInput);
    }

    public void setInpputLength(int length) {
        // A length of 0 is ignored. setFilters replaces every existing filter on the field: with
        // 11, input is capped at 11 characters.
        if (acetInput != null && length != 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(length)};
            acetInput.setFilters(filters);
        }
    }

    public void setInputType(int type) {
        // A type of 0 is ignored, so the layout's input type stays.
        if (acetInput != null && type != 0) {
            acetInput.setInputType(type);
        }
    }

    /**
     * May be set at any time; only changes after this call reach the listener.
     */
    public void setItemListener(OnAdapterItemListener listener) {
        this.itemListener = listener;
    }

}
