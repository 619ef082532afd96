// Stand-in for pager-layoutmanager (com.gcssloop.widget): lays the items out as pages of rows x columns
// side by side (HORIZONTAL, the only orientation the app uses), one page as wide as the RecyclerView.
// PageListener hears the page count and the selected page (while scrolling when
// setChangeSelectInScrolling(true), else when the scroll stops).
package com.gcssloop.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private int mOffsetX;
    private int mPageCount = -1;
    private int mPage;
    private boolean mChangeSelectInScrolling;
    private PageListener mPageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    public void setChangeSelectInScrolling(boolean changeSelectInScrolling) {
        mChangeSelectInScrolling = changeSelectInScrolling;
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    /** 高度不固定时：行数 x 第一项的高度 */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        View first = recycler.getViewForPosition(0);
        first.measure(View.MeasureSpec.makeMeasureSpec(width / mColumns, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(width, first.getMeasuredHeight() * mRows);
        recycler.recycleView(first);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int pages = (state.getItemCount() + mRows * mColumns - 1) / (mRows * mColumns);
        if (pages != mPageCount) {
            mPageCount = pages;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pages);
            }
        }
        mOffsetX = Math.max(0, Math.min(mOffsetX, (pages - 1) * getWidth()));
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int offset = Math.max(0, Math.min(mOffsetX + dx, (mPageCount - 1) * getWidth()));
        int consumed = offset - mOffsetX;
        mOffsetX = offset;
        fill(recycler, state);
        if (mChangeSelectInScrolling) {
            selectPage();
        }
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            selectPage();
        }
    }

    /** 到目标页要横向滚动的距离：direction 1 下一页，-1 上一页，0 最近的一页 */
    int snapDistance(int direction) {
        int width = getWidth();
        if (width == 0 || mPageCount <= 0) {
            return 0;
        }
        int page = direction > 0 ? mOffsetX / width + 1
                : direction < 0 ? (mOffsetX + width - 1) / width - 1
                : (mOffsetX + width / 2) / width;
        page = Math.max(0, Math.min(page, mPageCount - 1));
        return page * width - mOffsetX;
    }

    private void selectPage() {
        int page = getWidth() == 0 ? 0 : (mOffsetX + getWidth() / 2) / getWidth();
        if (page != mPage) {
            mPage = page;
            if (mPageListener != null) {
                mPageListener.onPageSelect(page);
            }
        }
    }

    /** 摆放当前可见的项，其余回收 */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth();
        int cellWidth = width / mColumns;
        int cellHeight = getHeight() / mRows;
        int perPage = mRows * mColumns;
        for (int i = 0; i < state.getItemCount(); i++) {
            int left = i / perPage * width + i % mColumns * cellWidth - mOffsetX;
            if (left + cellWidth <= 0 || left >= width) {
                continue;
            }
            int top = i % perPage / mColumns * cellHeight;
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight);
        }
        while (!recycler.getScrapList().isEmpty()) {
            recycler.recycleView(recycler.getScrapList().get(0).itemView);
        }
    }
}
