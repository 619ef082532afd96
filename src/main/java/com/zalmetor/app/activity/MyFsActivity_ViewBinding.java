/*
 * Binds MyFsActivity's annotated fields to views found by id under a root view, which is the
 * window's decor view by default. It also sends tv_left clicks to onViewClicked through a
 * debouncing listener. unbind clears each field and the listener, and a second call throws.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;
import com.zalmetor.app.widget.indicator.MagicIndicator;

public class MyFsActivity_ViewBinding implements Unbinder {
    private MyFsActivity target;

    /**
     * Held apart from the target's fields so unbind can still remove its click listener.
     */
    private View tvLeftView;

    @UiThread
    public MyFsActivity_ViewBinding(MyFsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFsActivity_ViewBinding(final MyFsActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method if tv_left is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFsActivity target = this.target;
        // Guards against unbinding twice, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tabBar = null;
        target.viewpager = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
