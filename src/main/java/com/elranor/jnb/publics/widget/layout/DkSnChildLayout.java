/*
 * Compound view that inflates a start label and an end label into itself. The setters skip null or
 * empty strings, so the labels cannot be blanked through them. The getters read back through
 * RegexUtil.textToString.
 */
package com.elranor.jnb.publics.widget.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.utli.RegexUtil;

public class DkSnChildLayout extends ConstraintLayout {

    public DkSnChildLayout(Context context) {
        super(context);
        init(context);
    }

    public DkSnChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DkSnChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Declared below the constructors but assigned in init, which every constructor calls.
     */
    private TextView tvStart;
    private TextView tvEnd;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_dk_sn_child, this);
        tvStart = findViewById(R.id.tv_dk_sn_start);
        tvEnd = findViewById(R.id.tv_dk_sn_end);
    }

    public void setStartText(String start) {
        // Null or empty input leaves the current text unchanged.
        if (tvStart != null && !TextUtils.isEmpty(start)) {
            tvStart.setText(start);
        }
    }

    public void setEndText(String end) {
        if (tvEnd != null && !TextUtils.isEmpty(end)) {
            tvEnd.setText(end);
        }
    }

    public String getStart() {
        return RegexUtil.textToString(tvStart);
    }

    public String getEnd() {
        return RegexUtil.textToString(tvEnd);
    }

    /**
     * Only the end label's enabled state changes; the start label is untouched.
     */
    public void setEndEnlabed(boolean can) {
        if (tvEnd != null) {
            tvEnd.setEnabled(can);
        }
    }

    /**
     * Stored listener; nothing in this class calls it.
     */
    private DkChildClickListener childClickListener;
    public void setChildClickListener(DkChildClickListener listener) {
        this.childClickListener = listener;
    }

    /**
     * Being private, this interface can only be implemented inside this class.
     */
    private interface DkChildClickListener {
        void onStartClick();
        void onEndClick();
    }
}
