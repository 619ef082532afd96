/*
 * ButterKnife binding for MyOrderFxFragment. The constructor assigns refresher and rvList from the
 * inflated view; unbind clears them and the target so the fragment stops holding those views.
 */
package com.zalmetor.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmetor.app.R;

public class MyOrderFxFragment_ViewBinding implements Unbinder {
  private MyOrderFxFragment target;

  @UiThread
  public MyOrderFxFragment_ViewBinding(MyOrderFxFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.refresher = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresher'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFxFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresher = null;
    target.rvList = null;
  }
}
