package com.elranor.jnb.publics.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's view pager; NoSlidingViewPager builds on it and JnbViewPagerHelper listens to it
 * through the inherited JnbViewPager.OnPageChangeListener.
 */
public class JnbViewPager extends ViewPager {

    public JnbViewPager(Context context) {
        super(context);
    }

    public JnbViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
