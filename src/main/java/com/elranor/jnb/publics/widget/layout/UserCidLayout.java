/*
 * Compound view that inflates layout_user_cid into itself and fills a content text and a name
 * text. Every constructor goes through init, and the setters change the text, color or visibility
 * of those two children.
 */
package com.elranor.jnb.publics.widget.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elranor.jnb.R;

public class UserCidLayout extends ConstraintLayout {
    private TextView tvContent;
    private TextView tvName;
    public UserCidLayout(Context context) {
        super(context);
        init(context);
    }

    public UserCidLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserCidLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_user_cid, this);
        tvContent = findViewById(R.id.tv_user_cid_content);
        tvName = findViewById(R.id.tv_user_cid_name);
    }

    /**
     * Null or empty content is ignored and the current text stays.
     */
    public void setConntet(String content){
        if(tvContent != null && !TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }

    }

    public void setName(String name){
        if(tvName != null && !TextUtils.isEmpty(name)){
            tvName.setText(name);
        }
    }

    public void setNameColor(int color){
        tvName.setTextColor(color);
    }

    public void setVisibility(boolean visibility) {
        setVisibility(visibility?VISIBLE:GONE);
    }

    /**
     * Passing true makes the content VISIBLE and false makes it INVISIBLE, so the row keeps its
     * space either way.
     */
    public void setContentHide(boolean hide) {
        if(tvContent != null){
            tvContent.setVisibility(hide?VISIBLE:INVISIBLE);
        }
    }
}
