package com.elranor.jnb.publics.widget;

/**
 * Callback fired when a base page's back action is used.
 */
public interface OnBaseBackListener {
    /**
     * base page back 事件
     */
    void onBackClickListener();
}
