/*
 * Error or empty-state panel with an icon, a message and a button, inflated from
 * layout_error_data. Only the message setter guards against null views and empty input. The icon,
 * button visibility and click handler are applied directly.
 */
package com.elranor.jnb.publics.widget.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranor.jnb.R;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

public class ErrorLayout extends ConstraintLayout {

    public ErrorLayout(Context context) {
        super(context);
        init(context);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private ImageView ivError;
    private TextView tvError;
    private Button btnError;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_error_data, this);
        ivError = findViewById(R.id.iv_error);
        tvError = findViewById(R.id.tv_error);
        btnError = findViewById(R.id.btn_error);
    }

    public void setErrorMsg(String msg) {
        // An empty message keeps the layout's default text.
        if (tvError != null && !TextUtils.isEmpty(msg)) {
            tvError.setText(msg);
        }
    }

    /**
     * Takes a drawable resource id and sets it without a null check.
     */
    public void setErrorIcon(int mipmap) {
        ivError.setImageResource(mipmap);
    }

    /**
     * true shows the button; false makes it GONE, so it takes no space in the layout.
     */
    public void setResetHide(boolean visibility){
        btnError.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * The listener must be a View.OnClickListener to be accepted here; it replaces any earlier
     * click handler on the button.
     */
    public void setOnErrorClick(NoDoubleClickListener listener) {
        btnError.setOnClickListener(listener);
    }

}
