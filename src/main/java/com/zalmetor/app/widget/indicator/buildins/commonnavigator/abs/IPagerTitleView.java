/*
 * Callbacks a tab receives from the navigator: selection state for every tab, plus leave and enter
 * progress for the two tabs the pager is scrolling between.
 */
package com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs;

/**
 * 标签视图（须是View）：选中/取消选中，以及翻页过程中的进入/离开
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * @param leavePercent 离开的程度 0~1
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent 进入的程度 0~1
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
