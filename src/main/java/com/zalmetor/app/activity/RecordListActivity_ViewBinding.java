/*
 * Binder for RecordListActivity. It resolves the list, the title, the back button and the refresh
 * layout from a root view, and wires the back button to onViewClicked. On unbind it nulls those
 * fields and detaches the listener.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmetor.app.R;

public class RecordListActivity_ViewBinding implements Unbinder {
    private RecordListActivity target;

    /**
     * Holds the back button so that unbind can remove its listener after target.tvLeft is cleared.
     */
    private View tvLeftView;

    @UiThread
    public RecordListActivity_ViewBinding(RecordListActivity target) {
        // Searches the whole window, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // tv_left is both a field and a click target. It is found once as a plain View and then
        // cast, and castView fails if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.refresher = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresher'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordListActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvTitle = null;
        target.tvLeft = null;
        target.refresher = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
