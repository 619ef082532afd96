/*
 * Connects TaskBigImgActivity's title and ViewPager fields and its tv_left control to views found
 * under a root view. unbind undoes those links in the activity and may run only once.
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

public class TaskBigImgActivity_ViewBinding implements Unbinder {
    private TaskBigImgActivity target;

    private View tvLeftView;

    @UiThread
    public TaskBigImgActivity_ViewBinding(TaskBigImgActivity target) {
        // The decor view is the lookup root, so both fields and tv_left must be found in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskBigImgActivity_ViewBinding(final TaskBigImgActivity target, View source) {
        this.target = target;

        View view;
        // The description text is used only in the error raised if tv_left is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                // Delegates to the activity's no-argument handler, which finishes it.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskBigImgActivity target = this.target;
        // Guards against a second unbind, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.viewpager = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
