/*
 * Builds a horizontally scrollable row of tab views from an adapter, with an indicator layer over
 * the same content. setAdapter must come before onAttachToMagicIndicator, which builds the views;
 * each layout pass then records tab bounds for the indicator and for centring. Pager events update
 * selection, feed leave and enter progress to tabs, move the indicator and scroll the chosen tab
 * to the centre.
 */
package com.zalmetor.app.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用导航器：把适配器给的标签排成一行（可横向滑动），指示器画在选中标签下
 */
public class CommonNavigator extends FrameLayout {

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;

    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    /**
     * One entry per adapter index in build order, so the list index equals the tab position.
     */
    private final List<IPagerTitleView> titleViews = new ArrayList<>();
    /**
     * Tab bounds within the title row, refilled in place on each layout; the indicator keeps this
     * same list.
     */
    private final List<Rect> positions = new ArrayList<>();

    /** 跳转多页时，经过的标签也收到进入/离开回调 */
    private boolean skimOver;
    private int selectedIndex;
    /**
     * Previous position plus offset, kept only to tell the scroll direction.
     */
    private float lastScrollPosition;
    /**
     * Last state reported by the pager; while it is not idle, layout and selection leave the
     * indicator to the scroll callbacks.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /**
     * 由MagicIndicator.setNavigator调用：建出标签行和指示器，默认选中第一个
     */
    public void onAttachToMagicIndicator() {
        // Rebuilding clears the old views, lists, selection and direction, so each call starts
        // fresh at tab 0.
        removeAllViews();
        titleViews.clear();
        positions.clear();
        selectedIndex = 0;
        lastScrollPosition = 0;

        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(getContext());
        scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorContainer = new FrameLayout(getContext());
        // The indicator layer shares the content frame with the title row, so tab bounds match its
        // drawing coordinates and both scroll together.
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Without an adapter, the empty scaffold stays and no tabs exist.
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            titleViews.add(titleView);
            // Each title view must also be a View, or the cast throws ClassCastException.
            titleContainer.addView((View) titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Every tab gets an initial selected or deselected call, so all tabs start in a consistent
        // state.
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                titleViews.get(i).onSelected(i, count);
            } else {
                titleViews.get(i).onDeselected(i, count);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            positions.add(new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                // When idle, the indicator snaps to the selected tab with zero offset.
                indicator.onPageScrolled(selectedIndex, 0);
            }
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            // Jumps without animation so the selected tab is centred right after layout.
            scrollToTitle(selectedIndex, false);
        }
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
        int count = titleViews.size();
        float current = position + positionOffset;
        // Direction is judged against the previous call: moving from 1.3 to 1.5 is left to right,
        // and from 1.5 to 1.3 is not.
        boolean leftToRight = current >= lastScrollPosition;
        lastScrollPosition = current;
        // A pair is updated only mid-scroll and only when it touches the selected tab, unless
        // skimOver is on; for example, position 2, offset 0.4 and selected tab 3 make tab 2 leave
        // and tab 3 enter at 0.4.
        if (positionOffset > 0 && position + 1 < count
                && (skimOver || position == selectedIndex || position + 1 == selectedIndex)) {
            titleViews.get(position).onLeave(position, count, positionOffset, leftToRight);
            titleViews.get(position + 1).onEnter(position + 1, count, positionOffset, leftToRight);
        }
    }

    public void onPageSelected(int position) {
        // Out-of-range positions are ignored, as is every position before any tabs are built.
        if (position < 0 || position >= titleViews.size()) {
            return;
        }
        selectedIndex = position;
        int count = titleViews.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titleViews.get(i).onSelected(i, count);
            } else {
                titleViews.get(i).onDeselected(i, count);
            }
        }
        // While the pager is moving, the scroll callbacks already place the indicator, so it is
        // snapped here only when idle.
        if (indicator != null && scrollState == ViewPager.SCROLL_STATE_IDLE) {
            indicator.onPageScrolled(position, 0);
        }
        scrollToTitle(position, true);
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    /**
     * 横向滑动标签行，使该标签居中
     */
    private void scrollToTitle(int index, boolean smooth) {
        // Skips until the row exists and the tab has recorded bounds.
        if (scrollView == null || index >= positions.size()) {
            return;
        }
        // Example: a tab centre of 500 in a 360 px navigator gives x 320; the scroll view clamps
        // values that fall outside its range.
        int x = positions.get(index).centerX() - getWidth() / 2;
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }
}
