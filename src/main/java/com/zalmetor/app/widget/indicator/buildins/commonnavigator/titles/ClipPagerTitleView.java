/*
 * Text tab that switches between two colours on selection: textColor when deselected and clipColor
 * when selected, with no blending during scroll.
 */
package com.zalmetor.app.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 文字标签：未选中用textColor，选中用clipColor
 */
public class ClipPagerTitleView extends TextView implements IPagerTitleView {

    private int textColor;
    private int clipColor;
    private boolean selected;

    public ClipPagerTitleView(Context context) {
        super(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Both colours start as the current text colour, so selection shows no change until one of
        // them is set.
        textColor = getCurrentTextColor();
        clipColor = textColor;
    }

    /**
     * Stores the deselected colour; the shown colour changes only if the tab is not selected.
     */
    @Override
    public void setTextColor(int color) {
        textColor = color;
        updateColor();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        updateColor();
    }

    private void updateColor() {
        // Calls super so the call does not recurse into the override above.
        super.setTextColor(selected ? clipColor : textColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        updateColor();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        updateColor();
    }

    /**
     * Scroll progress is ignored, so the colour changes only on selection.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
