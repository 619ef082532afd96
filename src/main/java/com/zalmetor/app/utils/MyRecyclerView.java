/*
 * RecyclerView that keeps an optional empty view in sync with the adapter. Whenever the item count
 * may change, checkIfEmpty shows emptyView and hides the list when the count is 0, or does the
 * reverse. setAdapter moves the single observer from the old adapter to the new one, and
 * setEmptyView re-checks at once. With no emptyView or no adapter, nothing is toggled.
 */
package com.zalmetor.app.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 支持空布局的RecyclerView：适配器没有数据时显示emptyView
 */
public class MyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only callbacks that can change the item count are overridden; the other observer methods
     * keep the base no-op behavior.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // Detaching from the old adapter stops its changes from toggling this view after the
            // swap.
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Re-checks immediately, because a new adapter that already holds items sends no insert
        // callback.
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
