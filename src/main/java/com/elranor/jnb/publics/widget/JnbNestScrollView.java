/*
 * A NestedScrollView that reports its vertical scroll position. After the superclass handles each
 * scroll change, the new top offset goes to a single registered listener. Setting another listener
 * replaces the old one, and null stops the callbacks.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class JnbNestScrollView extends NestedScrollView {
    private OnScrollListener onScrollListener;

    public JnbNestScrollView(Context context) {
        super(context);
    }

    public JnbNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JnbNestScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the new absolute Y offset is passed on; the horizontal and previous offsets are
            // dropped.
            onScrollListener.onScroll(t);
        }
    }

    /**
     * 滚动的回调接口
     *
     */
    public interface OnScrollListener {
        /**
         * 回调方法， 返回JnbNestScrollView滑动的Y方向距离
         * @param scrollY Y方向滑动距离
         */
        void onScroll(int scrollY);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }
}
