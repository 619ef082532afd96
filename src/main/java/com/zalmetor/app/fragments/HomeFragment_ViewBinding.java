/*
 * Wires a HomeFragment to its inflated layout. The constructor finds each view by resource id,
 * casts it into a fragment field, and attaches debounced click listeners that all forward to
 * target.onViewClicked. The four clicked views are kept in fields so unbind can detach their
 * listeners. unbind clears the fragment's view fields and may run only once per binding.
 */
package com.zalmetor.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmetor.app.R;
import com.zalmetor.app.widget.indicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These fields hold the views that have click listeners, kept only so unbind can remove those
   * listeners. tv_right2 and tv_title_content2 have no field on the target at all.
   */
  private View imgHead2View;

  private View imgMore2View;

  private View tvRight2View;

  private View tvTitleContent2View;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted field name appears in the error message.
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.tabBar2 = Utils.findRequiredViewAsType(source, R.id.tabBar2, "field 'tabBar2'", MagicIndicator.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.layMore = Utils.findRequiredViewAsType(source, R.id.lay_more, "field 'layMore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_head2, "field 'imgHead2' and method 'onViewClicked'");
    target.imgHead2 = Utils.castView(view, R.id.img_head2, "field 'imgHead2'", ImageView.class);
    imgHead2View = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view, so onViewClicked has to tell the four sources
        // apart by view id.
        target.onViewClicked(v);
      }
    });
    target.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_more2, "field 'imgMore2' and method 'onViewClicked'");
    target.imgMore2 = Utils.castView(view, R.id.img_more2, "field 'imgMore2'", CheckBox.class);
    imgMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is only clicked, never stored on the target, so the sole reference to it is this
    // binding's field.
    view = Utils.findRequiredView(source, R.id.tv_right2, "method 'onViewClicked'");
    tvRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_content2, "method 'onViewClicked'");
    tvTitleContent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.tabBar2 = null;
    target.refreshLayout = null;
    target.rightIcon = null;
    target.layMore = null;
    target.imgHead2 = null;
    target.bgHead2 = null;
    target.imgMore2 = null;

    // Removing the listeners drops the anonymous classes, which hold the final target, so the
    // views no longer reach the fragment through them.
    imgHead2View.setOnClickListener(null);
    imgHead2View = null;
    imgMore2View.setOnClickListener(null);
    imgMore2View = null;
    tvRight2View.setOnClickListener(null);
    tvRight2View = null;
    tvTitleContent2View.setOnClickListener(null);
    tvTitleContent2View = null;
  }
}
