/*
 * Reports the vertical scroll position of a ScrollView to one optional listener on every scroll
 * change.
 */
package com.zalmetor.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滑动距离的ScrollView
 */
public class MyScrollView extends ScrollView {

    /**
     * Single listener slot: setting it again replaces the old one, and null stops the callbacks.
     */
    private OnScrollListener onScrollListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrolListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only t, the new vertical offset in pixels, is forwarded; the horizontal and previous
            // offsets are dropped.
            onScrollListener.onScroll(t);
        }
    }

    /**
     * 滑动回调
     */
    public interface OnScrollListener {
        /**
         * @param scrollY 纵向滑动距离
         */
        void onScroll(int scrollY);
    }
}
