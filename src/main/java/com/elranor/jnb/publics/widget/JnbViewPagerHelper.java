/*
 * Links a MagicIndicator to a NoSlidingViewPager through a page-change listener. The listener
 * passes every scroll, selection and scroll-state event unchanged to the indicator, so its tabs
 * track the pager.
 */
package com.elranor.jnb.publics.widget;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JnbViewPagerHelper {
    public static void bind(final MagicIndicator magicIndicator, NoSlidingViewPager viewPager) {
        viewPager.setOnPageChangeListener(new JnbViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
