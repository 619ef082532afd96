/*
 * Draws a rounded bar along the bottom edge, interpolated between the current tab's span and the
 * next tab's span by the scroll offset. The navigator supplies tab bounds and scroll position;
 * each update only stores the values and redraws.
 */
package com.zalmetor.app.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 直线指示器：画在选中标签底部，翻页时随之移动
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** 线宽等于标签宽度 */
    public static final int MODE_NORMAL = 0;
    /** 线宽固定（lineWidth），居中于标签 */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_NORMAL;
    private float lineHeight;
    private float lineWidth;
    /**
     * Optional palette, indexed by page position; null keeps the paint's current colour.
     */
    private int[] colors;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    /**
     * Starts empty so that drawing is skipped until the navigator provides bounds.
     */
    private List<Rect> positions = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 3 dp thick; the 16 dp fixed width applies only in exactly mode.
        lineHeight = 3 * density;
        lineWidth = 16 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        this.positions = positions;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        int last = positions.size() - 1;
        // Clamping makes the last tab its own next tab, so the bar stays still past the end.
        Rect current = positions.get(Math.min(position, last));
        Rect next = positions.get(Math.min(position + 1, last));
        float curLeft, curRight, nextLeft, nextRight;
        if (mode == MODE_EXACTLY) {
            curLeft = current.centerX() - lineWidth / 2;
            curRight = current.centerX() + lineWidth / 2;
            nextLeft = next.centerX() - lineWidth / 2;
            nextRight = next.centerX() + lineWidth / 2;
        } else {
            curLeft = current.left;
            curRight = current.right;
            nextLeft = next.left;
            nextRight = next.right;
        }
        // Example: current tab 0..100, next tab 100..220 and offset 0.5 give left 50 and right
        // 160.
        lineRect.left = curLeft + (nextLeft - curLeft) * positionOffset;
        lineRect.right = curRight + (nextRight - curRight) * positionOffset;
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        if (colors != null && colors.length > 0) {
            // Colour follows the integer position only, so it switches at page boundaries; three
            // colours at position 4 give colors[1].
            paint.setColor(colors[Math.abs(position) % colors.length]);
        }
        // A corner radius of half the height gives round ends.
        canvas.drawRoundRect(lineRect, lineHeight / 2, lineHeight / 2, paint);
    }
}
