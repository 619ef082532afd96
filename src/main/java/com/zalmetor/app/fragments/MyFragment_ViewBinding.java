/*
 * Wires a MyFragment's layout into the fragment. The constructor finds views in source by id,
 * stores most of them in the fragment's fields, and gives some a debounced click listener. Every
 * listener passes the clicked view to the fragment's single onViewClicked handler. Each view with
 * a listener is also kept in this class's own fields, even when the fragment has no field for it,
 * so unbind() can detach every listener later. unbind() nulls the fragment's fields, removes the
 * listeners and drops the stored views, and it throws if called a second time.
 */
package com.zalmetor.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmetor.app.R;
import com.zalmetor.app.widget.CircleImageView;
import com.zalmetor.app.widget.TimeAxisProgressBarView;
import com.youth.banner.Banner;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment only from construction until unbind(). A null value means the
   * bindings have already been cleared.
   */
  private MyFragment target;

  /**
   * Each View field from here down keeps one clicked view so unbind() can remove its listener. The
   * constructor sets them and unbind() resets them to null.
   */
  private View txtMarketIncomeView;

  /**
   * Holds the view found under R.id.ll_tbsq, the same object that is stored in the fragment as
   * tvTb.
   */
  private View tvTbView;

  private View llInfo2View;

  private View llInfoView;

  private View llMesView;

  private View btnTxView;

  private View yuOneView;

  private View yuTwoView;

  private View yuThreeView;

  private View jfViewView;

  private View llAboutView;

  private View llHzView;

  private View btnCopyView;

  private View llCollectView;

  private View llVipView;

  /**
   * llMyvipView and llVipView hold different views, ll_myvip and ll_vip, and each has its own
   * listener.
   */
  private View llMyvipView;

  private View txtMarketView;

  private View txtTjView;

  private View txtSyView;

  private View txtDdView;

  private View llFpView;

  private View llWtView;

  private View llKfView;

  private View llFkView;

  private View llXyView;

  private View txtSet2View;

  private View txtMsg2View;

  private View txtSetView;

  /**
   * txtMsgView is the last view bound in the constructor and the last one detached in unbind().
   */
  private View txtMsgView;

  /**
   * Must run on the main thread. source must contain every id below, or construction stops at the
   * first missing or wrongly typed view with an exception that names the field. target is final so
   * the anonymous listeners can capture it.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // For views the fragment only reads, findRequiredViewAsType finds the view and casts it to the
    // given class in one step.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    // view is reused for each clicked view, and its value is copied into a field before the next
    // lookup overwrites it.
    View view;
    // A view that is both a fragment field and a click target is found untyped first. The same
    // object can then be cast for the fragment, kept here and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_market_income, "field 'txtMarketIncome' and method 'onViewClicked'");
    // castView throws if the view under txt_market_income is not a TextView, and it names the
    // field in the message.
    target.txtMarketIncome = Utils.castView(view, R.id.txt_market_income, "field 'txtMarketIncome'", TextView.class);
    txtMarketIncomeView = view;
    // DebouncingOnClickListener calls doClick only while a flag shared by all its instances is
    // set. It clears the flag and posts the reset to the main thread, so a second tap on any bound
    // view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler gets the clicked view, and that is how onViewClicked can tell the sources
        // apart, since every listener here calls the same method.
        target.onViewClicked(v);
      }
    });
    target.tp_pro = Utils.findRequiredViewAsType(source, R.id.tp_pro, "field 'tp_pro'", TimeAxisProgressBarView.class);
    // The lookup id is ll_tbsq while the field is tvTb, and castView requires that view to be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.ll_tbsq, "field 'tvTb' and method 'onViewClicked'");
    target.tvTb = Utils.castView(view, R.id.ll_tbsq, "field 'tvTb'", TextView.class);
    tvTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This run of lookups sets fragment fields only, and none of these views gets a listener.
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    target.jyz_txt = Utils.findRequiredViewAsType(source, R.id.jyz_txt, "field 'jyz_txt'", TextView.class);
    target.txtFour = Utils.findRequiredViewAsType(source, R.id.txt_four, "field 'txtFour'", TextView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.my_banner, "field 'banner'", Banner.class);
    target.txt_sr = Utils.findRequiredViewAsType(source, R.id.txt_sr, "field 'txt_sr'", TextView.class);
    target.txtYe = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'txtYe'", TextView.class);
    target.txtToday = Utils.findRequiredViewAsType(source, R.id.txt_today, "field 'txtToday'", TextView.class);
    target.jf_txt = Utils.findRequiredViewAsType(source, R.id.jf_txt, "field 'jf_txt'", TextView.class);
    target.txtLastMonth = Utils.findRequiredViewAsType(source, R.id.txt_last_month, "field 'txtLastMonth'", TextView.class);
    target.txtNowMonth = Utils.findRequiredViewAsType(source, R.id.txt_now_month, "field 'txtNowMonth'", TextView.class);
    // Bound as a plain View with no cast, so ll_top may be any widget type in the layout.
    target.ll_top = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    // ll_info2, and ll_info below, need no cast, so the found view goes straight into both the
    // fragment and this class.
    view = Utils.findRequiredView(source, R.id.ll_info2, "field 'll_info2' and method 'onViewClicked'");
    target.ll_info2 = view;
    llInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'onViewClicked'");
    target.ll_info = view;
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtGrade = Utils.findRequiredViewAsType(source, R.id.txt_grade, "field 'txtGrade'", TextView.class);
    // tv_userlever is cast to ImageView, so the layout must hold an ImageView under that id.
    target.tv_userlever = Utils.findRequiredViewAsType(source, R.id.tv_userlever, "field 'tv_userlever'", ImageView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    // ll_top2, like ll_top, is stored as a plain View with no type check.
    target.ll_top2 = Utils.findRequiredView(source, R.id.ll_top2, "field 'll_top2'");
    target.scrallView = Utils.findRequiredViewAsType(source, R.id.scrallView, "field 'scrallView'", NestedScrollView.class);
    // refreshLayout is the last binding that sets only a field. Each lookup after it attaches a
    // listener.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // From here on each view is wanted only for its click, so the fragment gets no field. This
    // class's field is the only reference used to detach the listener later.
    view = Utils.findRequiredView(source, R.id.ll_mes, "method 'onViewClicked'");
    llMesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_tx follows the same steps: look it up, keep it here, and attach a listener that forwards
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_tx, "method 'onViewClicked'");
    btnTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // yu_one, yu_two and yu_three are three separate ids, and each has its own stored view and
    // listener.
    view = Utils.findRequiredView(source, R.id.yu_one, "method 'onViewClicked'");
    yuOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yu_two, "method 'onViewClicked'");
    yuTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yu_three, "method 'onViewClicked'");
    yuThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_view, "method 'onViewClicked'");
    jfViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hz, "method 'onViewClicked'");
    llHzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_copy is found in source but stored only here, so the fragment reaches it only through
    // the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myvip, "method 'onViewClicked'");
    llMyvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_market, "method 'onViewClicked'");
    txtMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tj, "method 'onViewClicked'");
    txtTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sy, "method 'onViewClicked'");
    txtSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dd, "method 'onViewClicked'");
    txtDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fp, "method 'onViewClicked'");
    llFpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wt, "method 'onViewClicked'");
    llWtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onViewClicked'");
    llKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fk, "method 'onViewClicked'");
    llFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xy, "method 'onViewClicked'");
    llXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txt_set2 and txt_set are separate ids, as are txt_msg2 and txt_msg. Each is bound on its
    // own, and both views of a pair lead to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_set2, "method 'onViewClicked'");
    txtSet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_msg2, "method 'onViewClicked'");
    txtMsg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_set, "method 'onViewClicked'");
    txtSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If any id above is missing, the constructor throws before this point. Listeners already
    // attached stay in place, because no binding object exists to unbind them.
    view = Utils.findRequiredView(source, R.id.txt_msg, "method 'onViewClicked'");
    txtMsgView = view;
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
    // target is read into a local and the field is nulled before clearing. A repeated call
    // therefore reaches the null check and throws instead of clearing twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 27 fragment view fields set by the constructor, so the fragment keeps no reference
    // to the views after this call.
    target.civ_head = null;
    target.tv_username = null;
    target.txtMarketIncome = null;
    target.tp_pro = null;
    target.tvTb = null;
    target.pbProgressbar = null;
    target.jyz_txt = null;
    target.txtFour = null;
    target.txtOne = null;
    target.txtTwo = null;
    target.txtThree = null;
    target.banner = null;
    target.txt_sr = null;
    target.txtYe = null;
    target.txtToday = null;
    target.jf_txt = null;
    target.txtLastMonth = null;
    target.txtNowMonth = null;
    target.ll_top = null;
    target.ll_info2 = null;
    target.ll_info = null;
    target.txtGrade = null;
    target.tv_userlever = null;
    target.txtCode = null;
    target.ll_top2 = null;
    target.scrallView = null;
    target.refreshLayout = null;

    // Each clicked view loses its listener before its reference is dropped. The listener holds
    // target, so leaving it would keep the fragment reachable from the view and send later clicks
    // to a fragment whose fields are null.
    txtMarketIncomeView.setOnClickListener(null);
    txtMarketIncomeView = null;
    tvTbView.setOnClickListener(null);
    tvTbView = null;
    llInfo2View.setOnClickListener(null);
    llInfo2View = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    // These calls need no null check: the constructor set every stored view, and a second unbind()
    // has already thrown above.
    llMesView.setOnClickListener(null);
    llMesView = null;
    btnTxView.setOnClickListener(null);
    btnTxView = null;
    yuOneView.setOnClickListener(null);
    yuOneView = null;
    yuTwoView.setOnClickListener(null);
    yuTwoView = null;
    yuThreeView.setOnClickListener(null);
    yuThreeView = null;
    jfViewView.setOnClickListener(null);
    jfViewView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llHzView.setOnClickListener(null);
    llHzView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llMyvipView.setOnClickListener(null);
    llMyvipView = null;
    txtMarketView.setOnClickListener(null);
    txtMarketView = null;
    txtTjView.setOnClickListener(null);
    txtTjView = null;
    txtSyView.setOnClickListener(null);
    txtSyView = null;
    txtDdView.setOnClickListener(null);
    txtDdView = null;
    llFpView.setOnClickListener(null);
    llFpView = null;
    llWtView.setOnClickListener(null);
    llWtView = null;
    llKfView.setOnClickListener(null);
    llKfView = null;
    llFkView.setOnClickListener(null);
    llFkView = null;
    llXyView.setOnClickListener(null);
    llXyView = null;
    txtSet2View.setOnClickListener(null);
    txtSet2View = null;
    txtMsg2View.setOnClickListener(null);
    txtMsg2View = null;
    txtSetView.setOnClickListener(null);
    txtSetView = null;
    // After this last removal the binding holds neither views nor the fragment.
    txtMsgView.setOnClickListener(null);
    txtMsgView = null;
  }
}
