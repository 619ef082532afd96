package com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * 指示器（须是View）：按各标签的位置画在选中标签下
 */
public interface IPagerIndicator {

    /**
     * 各标签在标签行中的位置
     */
    void onPositionDataProvide(List<Rect> positions);

    /**
     * 当前位置：position 页往后偏移 positionOffset（0~1）
     */
    void onPageScrolled(int position, float positionOffset);
}
