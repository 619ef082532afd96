// Stand-in for pager-layoutmanager (com.gcssloop.widget): makes a RecyclerView laid out by
// PagerGridLayoutManager stop on whole pages (a fling turns one page, a drag settles on the nearest).
package com.gcssloop.widget;

import android.support.v7.widget.RecyclerView;

public class PagerGridSnapHelper {

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                PagerGridLayoutManager manager = (PagerGridLayoutManager) recyclerView.getLayoutManager();
                recyclerView.smoothScrollBy(manager.snapDistance(velocityX > 0 ? 1 : -1), 0);
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int dx = ((PagerGridLayoutManager) rv.getLayoutManager()).snapDistance(0);
                    if (dx != 0) {
                        rv.smoothScrollBy(dx, 0);
                    }
                }
            }
        });
    }
}
