/*
 * Connects PromotionDetailsActivity's annotated fields and its back-button click to views under a
 * given root. The constructor resolves each view by id and fails at once if a view is missing or
 * has the wrong type. unbind reverses this by nulling every field and removing the click listener,
 * and it may run only once.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetor.app.R;

public class PromotionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private PromotionDetailsActivity target;

    /**
     * Kept so that unbind can detach the listener set on it.
     */
    private View tvLeftView;

    @UiThread
    public PromotionDetailsActivity_ViewBinding(PromotionDetailsActivity target) {
        // The one-argument form searches the activity's whole window, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromotionDetailsActivity_ViewBinding(final PromotionDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        tvLeftView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap finishes
        // the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // Each lookup names the field in its error text, so a missing id reports which field
        // failed.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.titleChild = Utils.findRequiredViewAsType(source, R.id.title_child, "field 'titleChild'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.tx2 = Utils.findRequiredViewAsType(source, R.id.tx2, "field 'tx2'", TextView.class);
        target.tx2_2 = Utils.findRequiredViewAsType(source, R.id.tx2_2, "field 'tx2_2'", TextView.class);
        target.tx3 = Utils.findRequiredViewAsType(source, R.id.tx3, "field 'tx3'", TextView.class);
        target.tx5 = Utils.findRequiredViewAsType(source, R.id.tx5, "field 'tx5'", TextView.class);
        target.tx4 = Utils.findRequiredViewAsType(source, R.id.tx4, "field 'tx4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionDetailsActivity target = this.target;
        // Calling unbind twice throws instead of silently repeating the clean-up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.image = null;
        target.titleChild = null;
        target.shopName = null;
        target.tx2 = null;
        target.tx2_2 = null;
        target.tx3 = null;
        target.tx5 = null;
        target.tx4 = null;

        // Removing the listener drops its reference to the target, so the view no longer keeps the
        // activity reachable.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
