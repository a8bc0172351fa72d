/*
 * DrawerLayout that takes over a gesture only when it is mostly horizontal, leaving steeper drags
 * to its children. ACTION_DOWN records the start point, and ACTION_MOVE compares the displacement
 * from it. Both touch hooks turn an IllegalArgumentException from the base class into a false
 * return.
 */
package com.elranor.jnb.publics.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.drawerlayout.widget.DrawerLayout;

public class CustomDrawerLayout extends DrawerLayout {

    /**
     * Start point of the gesture; only ACTION_DOWN sets it, so each move is measured from where
     * the touch began.
     */
    private float mLastMotionX;
    private float mLastMotionY;
    private int mTouchSlop;

    public CustomDrawerLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor reads the touch slop, so the slop check uses the system value.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    // Past the touch slop, intercept only clearly horizontal moves
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            float x = ev.getX();
            float y = ev.getY();
            switch (ev.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    mLastMotionX = x;
                    mLastMotionY = y;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int xDiff = (int) Math.abs(x - mLastMotionX);
                    int yDiff = (int) Math.abs(y - mLastMotionY);
                    // Squares avoid a square root. With slop 8, a move of xDiff 9 and yDiff 2
                    // gives 85 > 64, so it is past the slop.
                    boolean intercept = xDiff * xDiff + yDiff * yDiff > mTouchSlop * mTouchSlop;
                    if (intercept) {
                        // Returns directly without consulting super: xDiff 9 against 4 × 2 = 8
                        // intercepts, while xDiff 9 with yDiff 3 (12) does not.
                        return xDiff > 4 * yDiff;
                    }
            }
            // Handles down, moves still within the slop, and every other action.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // An exception from the base handling is reported as no interception.
            return false;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            // Same guard for the drawer's own touch handling: the event is reported as unconsumed.
            return false;
        }
    }

}
