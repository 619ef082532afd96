/*
 * Connects a ViewPager to a MagicIndicator through a page-change listener that passes each event
 * along.
 */
package com.zalmetor.app.widget.indicator;

import android.support.v4.view.ViewPager;

/**
 * 让标签栏跟随ViewPager翻页
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // The listener is added rather than set, so other listeners stay; binding the same pair
        // twice delivers each event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The pixel offset is dropped; only the fractional offset is forwarded.
                magicIndicator.onPageScrolled(position, positionOffset);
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
