/*
 * Draws a grey horizontal line with four evenly spaced dots; the first reached dots get the
 * highlight colour and the rest stay grey. setProgress stores the count and triggers a redraw.
 */
package com.zalmetor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间轴进度条：一条横线上均匀分布的节点（我的页面等级进度）
 */
public class TimeAxisProgressBarView extends View {

    private static final int NODE_COUNT = 4;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    // 已达到的节点数（等级）
    private int reached;

    public TimeAxisProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(2 * density);
    }

    public void setProgress(int reached) {
        // There is no clamping: 0 or less colours no dot, and 4 or more colours all of them.
        this.reached = reached;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 12 dp unless the parent's spec fixes or limits it; width follows the
        // spec or the suggested minimum.
        int height = resolveSize((int) (12 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 4 * density;
        float cy = getHeight() / 2f;
        // Insetting both ends by the radius keeps the end dots whole inside the padding.
        float start = getPaddingLeft() + radius;
        float end = getWidth() - getPaddingRight() - radius;
        canvas.drawLine(start, cy, end, cy, linePaint);
        // Example: width 300 with no padding and radius 12 gives start 12, end 288 and step 92, so
        // the dots sit at 12, 104, 196 and 288.
        float step = (end - start) / (NODE_COUNT - 1);
        for (int i = 0; i < NODE_COUNT; i++) {
            nodePaint.setColor(Color.parseColor(i < reached ? "#D4A85C" : "#E5E5E5"));
            canvas.drawCircle(start + step * i, cy, radius, nodePaint);
        }
    }
}
