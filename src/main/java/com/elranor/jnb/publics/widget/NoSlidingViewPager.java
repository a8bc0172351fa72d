/*
 * Pager whose swiping stays off until setScroll(true); while it is off the pager neither
 * intercepts nor handles touches, so pages change only through setCurrentItem.
 */
package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoSlidingViewPager extends JnbViewPager {
    private boolean isScroll = false;

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        }
        // Returning true consumes the event while scrolling is off, so the touch is not passed on
        // to parent views.
        return true;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Every single-argument call is routed to the two-argument overload with false.
        super.setCurrentItem(item, false);
    }
}
