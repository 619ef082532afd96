/*
 * ButterKnife binding for MallGoodsDetailsActivity. The two-argument constructor looks up each
 * required view under the source view and assigns it to the matching activity field. It also
 * attaches a debounced listener to thirteen views, and each of these listeners calls the single
 * onViewClicked(View), which tells the clicks apart by the view it is given. The clickable views
 * are also kept in this object's own fields so that unbind, after clearing the activity's fields,
 * can detach their listeners. unbind succeeds only once; a second call throws.
 */
package com.zalmetor.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalmetor.app.R;
import com.zalmetor.app.utils.MyScrollView;

public class MallGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so this field also serves as the already-unbound flag.
     */
    private MallGoodsDetailsActivity target;

    /**
     * Each *View field holds a clickable view only so that unbind can remove its listener. Three
     * of them, for sku_box, sel_sku and tv_left, are also given to the activity as fields.
     */
    private View tvLeftView;

    private View imgShopTellView;

    private View imgShopCarView;

    private View txtBuyView;

    private View tvCarView;

    private View tvAddView;

    private View selSkuView;

    private View skuBoxView;

    private View toShopView;

    private View tvOkView;

    private View tvAdd2View;

    private View tvOk2View;

    private View levelInfoView;

    @UiThread
    public MallGoodsDetailsActivity_ViewBinding(MallGoodsDetailsActivity target) {
        // Binds against the window's decor view, which holds the whole content hierarchy only
        // after setContentView; binding any earlier makes the first required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallGoodsDetailsActivity_ViewBinding(final MallGoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the hierarchy or if the view is
        // not of the given class, and the quoted description goes into that error's message.
        target.headView = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'headView'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rbDetail = Utils.findRequiredViewAsType(source, R.id.rb_detail, "field 'rbDetail'", TextView.class);
        // txtDetail is looked up as a WebView, so the activity's field must have a type that a
        // WebView can be assigned to.
        target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txtDetail'", WebView.class);
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", Banner.class);
        target.up_name = Utils.findRequiredViewAsType(source, R.id.up_name, "field 'up_name'", TextView.class);
        target.shop_logo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shop_logo'", ImageView.class);
        target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
        target.sku_img = Utils.findRequiredViewAsType(source, R.id.sku_img, "field 'sku_img'", ImageView.class);
        target.sku_price = Utils.findRequiredViewAsType(source, R.id.sku_price, "field 'sku_price'", TextView.class);
        // sku_box is stored on the activity as a plain View and is also made clickable, and the
        // binding keeps its own reference so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.sku_box, "field 'sku_box' and method 'onViewClicked'");
        target.sku_box = view;
        skuBoxView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has
        // finished being handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
        target.gg_sku = Utils.findRequiredViewAsType(source, R.id.gg_sku, "field 'gg_sku'", TextView.class);
        target.rv_sku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rv_sku'", RecyclerView.class);
        target.tv_gg2 = Utils.findRequiredViewAsType(source, R.id.tv_gg2, "field 'tv_gg2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sel_sku, "field 'sel_sku' and method 'onViewClicked'");
        target.sel_sku = view;
        selSkuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to tv_add_box the views are bound for display only and have no click handling.
        target.is_gift_goods = Utils.findRequiredViewAsType(source, R.id.is_gift_goods, "field 'is_gift_goods'", LinearLayout.class);
        target.fx_jf = Utils.findRequiredViewAsType(source, R.id.fx_jf, "field 'fx_jf'", TextView.class);
        target.dk_jf = Utils.findRequiredViewAsType(source, R.id.dk_jf, "field 'dk_jf'", TextView.class);
        target.vip_time = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vip_time'", TextView.class);
        target.ll_mm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'll_mm'", LinearLayout.class);
        // These four box fields are plain Views, so only their presence is checked and no class
        // cast is involved.
        target.tv_ok_box2 = Utils.findRequiredView(source, R.id.tv_ok_box2, "field 'tv_ok_box2'");
        target.tv_ok_box = Utils.findRequiredView(source, R.id.tv_ok_box, "field 'tv_ok_box'");
        target.tv_add_box2 = Utils.findRequiredView(source, R.id.tv_add_box2, "field 'tv_add_box2'");
        target.tv_add_box = Utils.findRequiredView(source, R.id.tv_add_box, "field 'tv_add_box'");
        // The refresh layout and the custom scroll view are bound like the other fields, and their
        // listeners are left to the activity.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        // castView checks that the view already found is a TextView before it is assigned, while
        // tvLeftView keeps the uncast View for unbind.
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.txtMerchantName = Utils.findRequiredViewAsType(source, R.id.txt_merchant_name, "field 'txtMerchantName'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'", TextView.class);
        // Views bound only for a click have no activity field, so the binding's own field is the
        // only reference that unbind uses to detach them.
        view = Utils.findRequiredView(source, R.id.img_shop_tell, "method 'onViewClicked'");
        imgShopTellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop_car, "method 'onViewClicked'");
        imgShopCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_buy, "method 'onViewClicked'");
        txtBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_car, tv_add, tv_ok and their second-copy variants tv_add2 and tv_ok2 all reach the
        // same handler, so the activity has to switch on the view's id.
        view = Utils.findRequiredView(source, R.id.tv_car, "method 'onViewClicked'");
        tvCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_shop, "method 'onViewClicked'");
        toShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add2, "method 'onViewClicked'");
        tvAdd2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok2, "method 'onViewClicked'");
        tvOk2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // level_info is the last clickable view bound, and it is detached last in unbind.
        view = Utils.findRequiredView(source, R.id.level_info, "method 'onViewClicked'");
        levelInfoView = view;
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
        MallGoodsDetailsActivity target = this.target;
        // Guards against a double unbind, because after the first call target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard holds even if a later step throws.
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so the hierarchy can be
        // released while the activity object lives on; code that uses these fields after unbind
        // gets null.
        target.headView = null;
        target.tvTitle = null;
        target.rbDetail = null;
        target.txtDetail = null;
        target.homeBanner = null;
        target.up_name = null;
        target.shop_logo = null;
        target.shop_name = null;
        target.sku_img = null;
        target.sku_price = null;
        target.sku_box = null;
        target.tv_gg = null;
        target.gg_sku = null;
        target.rv_sku = null;
        target.tv_gg2 = null;
        target.sel_sku = null;
        target.is_gift_goods = null;
        target.fx_jf = null;
        target.dk_jf = null;
        target.vip_time = null;
        target.ll_mm = null;
        target.tv_ok_box2 = null;
        target.tv_ok_box = null;
        target.tv_add_box2 = null;
        target.tv_add_box = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.tvLeft = null;
        target.titleTv = null;
        target.txtMerchantName = null;
        target.txtPrice = null;
        target.txtOldPrice = null;

        // Each listener captured target in an anonymous class, so removing the listeners breaks
        // the link from the views back to the activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        imgShopTellView.setOnClickListener(null);
        imgShopTellView = null;
        imgShopCarView.setOnClickListener(null);
        imgShopCarView = null;
        txtBuyView.setOnClickListener(null);
        txtBuyView = null;
        tvCarView.setOnClickListener(null);
        tvCarView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        selSkuView.setOnClickListener(null);
        selSkuView = null;
        skuBoxView.setOnClickListener(null);
        skuBoxView = null;
        toShopView.setOnClickListener(null);
        toShopView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        tvAdd2View.setOnClickListener(null);
        tvAdd2View = null;
        tvOk2View.setOnClickListener(null);
        tvOk2View = null;
        levelInfoView.setOnClickListener(null);
        levelInfoView = null;
    }
}
