/*
 * Shows one mall product, fetched by id, and lets the user choose SKU attributes, add the product
 * to the cart or buy it now. A pull-to-refresh, started automatically in initData, runs the detail
 * request when a token is stored. The response fills the banner, prices, shop info, point texts
 * and HTML description, and hands the attribute rows to GoodsAttrsAdapter. The adapter calls back
 * selectedAttribute and uncheckAttribute, which rebuild `sku` and, once every attribute has a
 * value, look up the matching priced combination in sku_list. Click handlers read `sku` to post a
 * cart request or to pack a BuyCarBean list for BuyGoodsActivity, and onScroll fades the header in
 * as the page scrolls.
 */
package com.zalmetor.app.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.GoodsAttrsAdapter;
import com.zalmetor.app.adapter.SKUInterface;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.BuyCarBean;
import com.zalmetor.app.bean.GoodsDetailBean;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.Selectbean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.utils.BannerImageLoader;
import com.zalmetor.app.utils.MyScrollView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MallGoodsDetailsActivity extends BaseActivity implements MyScrollView.OnScrollListener, IUiListener, SKUInterface {

    @BindView(R.id.bg_head2)
    LinearLayout headView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_detail)
    TextView rbDetail;
    @BindView(R.id.txt_detail)
    WebView txtDetail;

    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.up_name)
    TextView up_name;
    @BindView(R.id.shop_logo)
    ImageView shop_logo;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.sku_img)
    ImageView sku_img;
    @BindView(R.id.sku_price)
    TextView sku_price;
    @BindView(R.id.sku_box)
    View sku_box;
    @BindView(R.id.tv_gg)
    TextView tv_gg;
    @BindView(R.id.gg_sku)
    TextView gg_sku;
    @BindView(R.id.rv_sku)
    RecyclerView rv_sku;
    @BindView(R.id.tv_gg2)
    TextView tv_gg2;
    @BindView(R.id.sel_sku)
    View sel_sku;
    @BindView(R.id.is_gift_goods)
    LinearLayout is_gift_goods;
    @BindView(R.id.fx_jf)
    TextView fx_jf;
    @BindView(R.id.dk_jf)
    TextView dk_jf;
    @BindView(R.id.vip_time)
    TextView vip_time;
    @BindView(R.id.ll_mm)
    LinearLayout ll_mm;
    @BindView(R.id.tv_ok_box2)
    View tv_ok_box2;
    @BindView(R.id.tv_ok_box)
    View tv_ok_box;
    @BindView(R.id.tv_add_box2)
    View tv_add_box2;
    @BindView(R.id.tv_add_box)
    View tv_add_box;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.txt_merchant_name)
    TextView txtMerchantName;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_old_price)
    TextView txtOldPrice;
    /**
     * Background of the back button, cast from tv_left's background in initData, so that view's
     * background must be a GradientDrawable. onScroll recolours it to fade the button's dark
     * circle out.
     */
    private GradientDrawable gradientDrawable;
    private boolean isCollect = false;
    /**
     * Null until the first successful detail response. Most click branches read it inside try
     * blocks that catch any Exception, so before loading they stop silently at the first access.
     */
    private GoodsDetailBean goodsDetailBean;
    /**
     * Read from the launching intent in initData and sent as the only parameter of the detail
     * request and as goods_id in the cart request.
     */
    private String goods_id = "";
    /**
     * Base price from goodsMsg. Both selection callbacks reset sku_price to it before looking up a
     * combination price, and it stays "" if the response has no price.
     */
    private String price = "";

    private TextView tv_num;
    private int goodnum = 1;
    private ImageView iv_img;
    /**
     * The current choice, with one SkuArr per attribute whose value_list holds only the chosen
     * value. It is rebuilt on each adapter callback and cleared unless every attribute matched, so
     * the buy and cart paths see either a full selection or none.
     */
    private List<GoodsDetailBean.SkuArr> sku = new ArrayList<>();
    /**
     * Attribute rows from goodsMsg, each with its possible values. Index i lines up with
     * attribute[i] in the adapter callbacks.
     */
    private List<GoodsDetailBean.SkuArr> sku_arr = new ArrayList<>();
    /**
     * Priced combinations from skulist. Each entry's sku field is JSON text that is compared
     * character for character with text built from the selection.
     */
    private List<GoodsDetailBean.SkuList> sku_list = new ArrayList<>();
    private GoodsAttrsAdapter adapter;
    /**
     * Price and deduction points of the matched combination. They are used instead of goodsMsg's
     * values when is_sku is not "N", and are null until selectedAttribute first sees a full
     * selection, which resets them to "".
     */
    String nowPrice;
    String nowPoint;
    @Override
    protected void initUI() {
        // The layout must be set and bound before any @BindView field is touched.
        setContentView(R.layout.activity_mall_goods_detail);
        ButterKnife.bind(this);
        // On API 21 and later the content is laid out under a transparent status bar with dark
        // icons, so the header sits over the status bar and onScroll controls how visible it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_while);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        tvLeft.setCompoundDrawables(drawable, null, null, null);
        tvLeft.setVisibility(View.VISIBLE);
        // Kept so onScroll can change the colour of this same background instance.
        gradientDrawable = (GradientDrawable) tvLeft.getBackground();
        tvTitle.setText("商品详情");
        homeBanner.setImageLoader(new BannerImageLoader());
        //设置轮播时间
        homeBanner.setDelayTime(3000);
        // The intent must carry extras; with no extras getExtras() returns null and this line
        // throws.
        goods_id = getIntent().getExtras().getString("goods_id");
        refreshLayout.setEnableLoadMore(false);
        // The first load comes from this automatic refresh, which calls the OnRefreshListener set
        // in initListener.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no stored token the detail request is never sent, so the spinner is stopped
                // here or it would keep spinning.
                if (TextUtils.isEmpty(SPUtils.getStringData(getComeActivity(), "token", ""))) {
                    gotoLogin();
                    refreshLayout.finishRefresh();
                } else {
                    getGoodsMsgRequest();
                }
            }
        });

        // mutate() gives this view its own drawable state, so setting the alpha does not change
        // other users of the same resource. The header and title start fully transparent until the
        // user scrolls.
        headView.getBackground().mutate().setAlpha(0);//0~255透明度值
        tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
        scrollView.setScrolListener(this);
    }

    /**
     * 自定义scrollview滑动监听
     */
    @Override
    public void onScroll(int scrollY) {
        float alpha;
        // Three scroll bands. Below 100 the header is clear and the back button has a dark
        // translucent circle with the white icon. From 100 to 354 the fade runs. From 355 on, the
        // title is solid black and the circle transparent, and the header alpha keeps the last
        // value set in the middle band.
        if (scrollY < 100) {
            headView.getBackground().mutate().setAlpha(0);//0~255透明度值
            tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
            gradientDrawable.setColor(Color.parseColor("#88000000"));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_while);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
        } else if (scrollY >= 100 && scrollY < 355) {
            // The fade level is pixels past 100, so it ranges 0 to 254. For example, scrollY 150
            // gives a header and title alpha of 50 and a button colour alpha of 88 - 50 = 38.
            alpha = (scrollY - 100);
            // The button circle only fades over the first 88 pixels of the band. Past scrollY 188
            // its colour is left at the last value set.
            if (alpha <= 88) {
                gradientDrawable.setColor(Color.argb(88 - (scrollY - 100), 0, 0, 0));
            }
            headView.getBackground().mutate().setAlpha((int) alpha);//0~255透明度值
            tvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_back);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
            gradientDrawable.setColor(Color.parseColor("#00000000"));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_back);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
        }
    }

    //商品详情
    private void getGoodsMsgRequest() {
        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);
        // The generic handler parses the body into Response<GoodsDetailBean> through the TypeToken
        // before onSuccess is called.
        HttpUtils.post("http://www.mall.example/app.php?c=Goods&a=getGoodsMsg", params, new onOKJsonHttpResponseHandler<GoodsDetailBean>(new TypeToken<Response<GoodsDetailBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Transport failure: the raw body is shown as a toast, and the spinner is stopped
                // because onSuccess will not run.
                showToast(responseString);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, final Response<GoodsDetailBean> response) {
                // The server answered but reported failure, so its message is shown and no view is
                // updated.
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    refreshLayout.finishRefresh();
                    return;
                }
                goodsDetailBean = response.getData();
                // All view updates are posted to the UI thread.
                MallGoodsDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        List<String> list = new ArrayList<>();
                        // A null price leaves `price` and sku_price unchanged from before.
                        if (goodsDetailBean.goodsMsg.price != null) {
                            price = goodsDetailBean.goodsMsg.price;
                            sku_price.setText("¥" + goodsDetailBean.goodsMsg.price);
                        }
                        // With an image list, the banner shows every image with the host prefixed.
                        // Without one, the main image is used both as the single banner image and
                        // as the SKU sheet image.
                        if (goodsDetailBean.imglist != null) {
                            for (int j = 0; j < goodsDetailBean.imglist.size(); j++) {
                                list.add("http://www.mall.example" + goodsDetailBean.imglist.get(j).img);
                                homeBanner.update(list);
                            }
                        } else {
                            list.add("http://www.mall.example" + goodsDetailBean.goodsMsg.img);
                            Glide.with(MallGoodsDetailsActivity.this).
                                    load("http://www.mall.example" + goodsDetailBean.goodsMsg.img)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .skipMemoryCache(true)
                                    .dontAnimate()
                                    .error(R.mipmap.app_icon)
                                    .into(sku_img);
                            homeBanner.update(list);
                        }
                        //开始轮播
                        homeBanner.start();
                        titleTv.setText(goodsDetailBean.goodsMsg.goods_name);
                        txtMerchantName.setText("已有" + goodsDetailBean.goodsMsg.sales_volume + "人购买了该商品");
                        txtPrice.setText("¥" + goodsDetailBean.goodsMsg.price);
                        // Strikes through the old price.
                        txtOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        txtOldPrice.setText("原价:¥" + goodsDetailBean.goodsMsg.old_price);
                        Glide.with(MallGoodsDetailsActivity.this).
                                load("http://www.mall.example" + goodsDetailBean.goodsMsg.store_img)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().skipMemoryCache(true).dontAnimate()
                                .placeholder(R.mipmap.app_icon)
                                .into(shop_logo);
                        shop_name.setText(goodsDetailBean.goodsMsg.store_name);
                        // A null sku_arr or skulist throws inside this block and the exception is
                        // dropped. Because sku_arr is handled first, a null skulist still leaves
                        // the adapter set up while sku_list keeps its earlier value.
                        try {
                            if (goodsDetailBean.goodsMsg.sku_arr.size() > 0) {
                                sku_arr = goodsDetailBean.goodsMsg.sku_arr;
                                //商品sku标签
                                adapter = new GoodsAttrsAdapter(getApplicationContext(), sku_arr, sku_arr);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(MallGoodsDetailsActivity.this);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                rv_sku.setLayoutManager(layoutManager);
                                rv_sku.setFocusable(false);
                                // Registers this activity as the SKUInterface, so adapter
                                // selections arrive in selectedAttribute and uncheckAttribute.
                                adapter.setSKUInterface(MallGoodsDetailsActivity.this);
                                rv_sku.setAdapter(adapter);
                            }
                            if (goodsDetailBean.skulist.size() > 0) {
                                sku_list = goodsDetailBean.skulist;
                            }
                        } catch (Exception e) {
                        }
                        // The upgrade row and the attribute selector are shown only when their
                        // flags are exactly "Y". Neither is hidden again on a later refresh.
                        if ("Y".equals(goodsDetailBean.goodsMsg.is_gift_goods)) {
                            is_gift_goods.setVisibility(View.VISIBLE);
                            up_name.setText("购买该商品可升级为" + goodsDetailBean.goodsMsg.group_name);
                        }
                        if ("Y".equals(goodsDetailBean.goodsMsg.is_sku)) {
                            sel_sku.setVisibility(View.VISIBLE);
                        }
                        // custom_time "0" is shown as permanent; any other value is shown as a
                        // number of days.
                        if ("0".equals(goodsDetailBean.goodsMsg.custom_time)) {
                            vip_time.setText("有效期：永久");
                        } else {
                            vip_time.setText("有效期：" + goodsDetailBean.goodsMsg.custom_time + "天");
                        }
                        // Each points line appears only when its value is present and not the
                        // string "0".
                        if (goodsDetailBean.goodsMsg.deduction_money != null) {
                            if (!"0".equals(goodsDetailBean.goodsMsg.deduction_money)) {
                                dk_jf.setVisibility(View.VISIBLE);
                                dk_jf.setText("积分可抵扣" + goodsDetailBean.goodsMsg.deduction_money + "元");
                            }
                        }
                        if (goodsDetailBean.goodsMsg.give_point != null) {
                            if (!"0".equals(goodsDetailBean.goodsMsg.give_point)) {
                                fx_jf.setVisibility(View.VISIBLE);
                                fx_jf.setText("购买可返" + goodsDetailBean.goodsMsg.give_point + "分");
                            }
                        }
                        // Null content becomes an empty page. Every <img tag gets an inline style
                        // so images scale to the WebView width with their aspect ratio kept.
                        String content = goodsDetailBean.goodsMsg.content== null?"":goodsDetailBean.goodsMsg.content;
                        content = content.replaceAll("<img","<img style='width:100%;height:auto'");
                        txtDetail.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_left, R.id.img_shop_tell, R.id.img_shop_car, R.id.txt_buy, R.id.tv_car,
            R.id.tv_add, R.id.sel_sku, R.id.sku_box, R.id.to_shop, R.id.tv_ok, R.id.tv_add2, R.id.tv_ok2, R.id.level_info})
    public void onViewClicked(View view) {
        // All four confirm-button containers are hidden first, and each case shows only the one it
        // needs, so the SKU sheet never shows a leftover button.
        tv_ok_box2.setVisibility(View.GONE);
        tv_ok_box.setVisibility(View.GONE);
        tv_add_box2.setVisibility(View.GONE);
        tv_add_box.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.to_shop:
                Bundle bundle1 = new Bundle();
                // Unlike the buy and cart branches, this read is not inside a try, so the detail
                // must be loaded first.
                bundle1.putString("id", goodsDetailBean.goodsMsg.store_id);
                openActivity(ShopDetailActivity.class, bundle1);
                break;
            case R.id.level_info:
                openActivity(MallShowActivity.class);
                break;
            case R.id.tv_add:
            case R.id.tv_add2:
                try {
                    // Cart button: for SKU goods with nothing chosen, the sheet opens with its add
                    // button. A partial choice gives a prompt. Otherwise, including goods without
                    // SKUs, the cart request is sent.
                    if ("Y".equals(goodsDetailBean.goodsMsg.is_sku) && sku.size() <= 0) {
                        sku_box.setVisibility(View.VISIBLE);
                        tv_add_box2.setVisibility(View.VISIBLE);
                    } else if ("Y".equals(goodsDetailBean.goodsMsg.is_sku) && sku.size() != sku_arr.size()) {
                        ToastUtils.showShortToast(this, "请选择商品属性");
                        tv_add_box2.setVisibility(View.VISIBLE);
                    } else {
                        addToCar();
                    }
                } catch (Exception e) {
                }

                break;
            case R.id.tv_ok:
            case R.id.tv_ok2:
                try {
                    if ("Y".equals(goodsDetailBean.goodsMsg.is_sku) && sku.size() < 0) {
                        sku_box.setVisibility(View.VISIBLE);
                        tv_ok_box2.setVisibility(View.VISIBLE);
                    } else if ("Y".equals(goodsDetailBean.goodsMsg.is_sku) && sku.size() != sku_arr.size()) {
                        ToastUtils.showShortToast(this, "请选择商品属性");
                        tv_ok_box2.setVisibility(View.VISIBLE);
                    } else {
                        // Builds a one-item order for BuyGoodsActivity. Price and deduction points
                        // come from goodsMsg when is_sku is "N", and from nowPrice and nowPoint
                        // otherwise, which includes any other flag value.
                        Bundle bundle = new Bundle();
                        BuyCarBean buyCarBean = new BuyCarBean();
                        buyCarBean.setGoods_id(goodsDetailBean.goodsMsg.goods_id);
                        buyCarBean.setGoods_name(goodsDetailBean.goodsMsg.goods_name);
                        buyCarBean.setImg(goodsDetailBean.goodsMsg.img);
                        buyCarBean.setMerchant_id(goodsDetailBean.goodsMsg.merchant_id);
                        buyCarBean.setNum("" + goodnum);
                        buyCarBean.setOld_price(goodsDetailBean.goodsMsg.old_price);
                        if ("N".equals(goodsDetailBean.goodsMsg.is_sku)) {
                            buyCarBean.setPrice(goodsDetailBean.goodsMsg.price);
                            buyCarBean.setDeduction_point(goodsDetailBean.goodsMsg.deduction_point);
                        }else{
                            buyCarBean.setPrice(nowPrice);
                            buyCarBean.setDeduction_point(nowPoint);
                        }
                        buyCarBean.setPostage(goodsDetailBean.goodsMsg.postage);
                        List<Selectbean> selectbeans = new ArrayList<>();
                        for (int i = 0; i < sku.size(); i++) {
                            // One Selectbean per chosen attribute, holding its id and the single
                            // chosen value.
                            Selectbean selectbean = new Selectbean(sku.get(i).attribute_id, sku.get(i).value_list.get(0));
                            selectbeans.add(selectbean);
                        }
                        buyCarBean.setSelectbeans(selectbeans);
                        List<BuyCarBean> buyCarBeanList = new ArrayList<>();
                        buyCarBeanList.add(buyCarBean);
                        // Passed as a one-element list under the key "buyCarBean". The cast holds
                        // because ArrayList is Serializable.
                        bundle.putSerializable("buyCarBean", (Serializable) buyCarBeanList);
                        openActivity(BuyGoodsActivity.class, bundle);
                        // Closes this page, so going back from the order page does not return
                        // here.
                        finish();
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.txt_buy:
                try {
                    // Buy-now button: SKU goods open the sheet with its confirm button so a choice
                    // can be made. Other goods build the same one-item order as tv_ok and leave at
                    // once.
                    tv_ok_box2.setVisibility(View.VISIBLE);
                    if ("Y".equals(goodsDetailBean.goodsMsg.is_sku)) {
                        sku_box.setVisibility(View.VISIBLE);
                    } else {
                        Bundle bundle = new Bundle();
                        BuyCarBean buyCarBean = new BuyCarBean();
                        buyCarBean.setGoods_id(goodsDetailBean.goodsMsg.goods_id);
                        buyCarBean.setGoods_name(goodsDetailBean.goodsMsg.goods_name);
                        buyCarBean.setImg(goodsDetailBean.goodsMsg.img);
                        buyCarBean.setMerchant_id(goodsDetailBean.goodsMsg.merchant_id);
                        buyCarBean.setNum("" + goodnum);
                        buyCarBean.setOld_price(goodsDetailBean.goodsMsg.old_price);
                        if ("N".equals(goodsDetailBean.goodsMsg.is_sku)) {
                            buyCarBean.setPrice(goodsDetailBean.goodsMsg.price);
                            buyCarBean.setDeduction_point(goodsDetailBean.goodsMsg.deduction_point);
                        }else{
                            buyCarBean.setPrice(nowPrice);
                            buyCarBean.setDeduction_point(nowPoint);
                        }
                        buyCarBean.setPostage(goodsDetailBean.goodsMsg.postage);
                        List<Selectbean> selectbeans = new ArrayList<>();
                        for (int i = 0; i < sku.size(); i++) {
                            Selectbean selectbean = new Selectbean(sku.get(i).attribute_id, sku.get(i).value_list.get(0));
                            selectbeans.add(selectbean);
                        }
                        buyCarBean.setSelectbeans(selectbeans);
                        List<BuyCarBean> buyCarBeanList = new ArrayList<>();
                        buyCarBeanList.add(buyCarBean);
                        bundle.putSerializable("buyCarBean", (Serializable) buyCarBeanList);
                        openActivity(BuyGoodsActivity.class, bundle);
                        finish();
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.sku_box:
                // A tap on sku_box itself closes the sheet.
                sku_box.setVisibility(View.GONE);
                break;
            case R.id.sel_sku:
                // The attribute row opens the sheet with both the confirm and add buttons.
                sku_box.setVisibility(View.VISIBLE);
                tv_ok_box.setVisibility(View.VISIBLE);
                tv_add_box.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_car:
                try {
                    // Cart icon: SKU goods open the sheet with its add button, and other goods are
                    // added to the cart directly.
                    tv_add_box2.setVisibility(View.VISIBLE);
                    if ("Y".equals(goodsDetailBean.goodsMsg.is_sku)) {
                        sku_box.setVisibility(View.VISIBLE);
                    } else {
                        addToCar();
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.img_shop_tell:
                openActivity(KfActivity.class);
                break;
            case R.id.img_shop_car:
                openActivity(MallGoodsCartActivity.class);
                // Opening the cart also closes this page.
                finish();
                break;

        }
    }

    //添加购物车
    private void addToCar() {
        RequestParams params = new RequestParams();
        JSONArray jsonArray = new JSONArray();
        params.put("goods_id", goods_id);
        // Each chosen attribute becomes {"attribute_id": int, "value": string}. A non-numeric id
        // makes parseInt throw NumberFormatException, which the JSONException catch does not
        // handle. The exception reaches the caller's try block, and no request is sent.
        for (int i = 0; i < sku.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("attribute_id", Integer.parseInt(sku.get(i).attribute_id));
                object.put("value", sku.get(i).value_list.get(0));
                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // goods_sku is sent only when something is chosen. For example, one attribute with id "5"
        // and value "L" gives [{"attribute_id":5,"value":"L"}].
        if (jsonArray.length() > 0) {
            params.put("goods_sku", jsonArray.toString());
        }
        Log.d(TAG, params.toString());
        HttpUtils.post("http://www.mall.example/app.php?c=Shopcart&a=add", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onStart() {
                // The loading dialog covers the request and is closed in onFinish for both
                // outcomes.
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                try {
                    JSONObject object = new JSONObject(res);
                    String msg = object.optString("msg");
                    showToast(msg);
                    sku_box.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * These listener callbacks are empty, so any result they deliver is ignored.
     */
    @Override
    public void onComplete(Object o) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }

    /**
     * Html.ImageGetter that returns an empty URLDrawable at once and fills it when Glide finishes
     * loading the bitmap in the background.
     */
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            this.mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            final URLDrawable urlDrawable = new URLDrawable();

            // get the actual source
            Glide.with(MallGoodsDetailsActivity.this).
                    load(source)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            urlDrawable.bitmap = resource;
                            // The drawable's bounds become the bitmap's size only now; until then
                            // it has no size.
                            urlDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                            mTextView.invalidate();
                            // Setting the same text again makes the TextView lay out once more,
                            // now with the bitmap's real size.
                            mTextView.setText(mTextView.getText());
                        }
                    });
            return urlDrawable;
        }
    }

    /**
     * Drawable that draws the loaded bitmap at its top-left corner, and nothing while bitmap is
     * still null.
     */
    public class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

    @Override
    public void selectedAttribute(String[] attribute) {//选中
        sku_price.setText("¥" + price);
        // Nothing chosen: the selector and sheet labels go back to their prompt texts.
        if ("".equals(StringUtils.join(attribute, ""))) {
            tv_gg.setText("请选择规格");
            tv_gg2.setText("");
            gg_sku.setText("请选择规格");
        } else {
            // Chosen values are joined with a full-width comma and empty slots are skipped. For
            // example, ["Red","","L"] gives "Red，L", but a first slot that is empty leaves a
            // leading comma, as in ["","L"] giving "，L".
            String contend = "";
            for (int i = 0; i < attribute.length; i++) {
                if (i == 0) {
                    contend += TextUtils.isEmpty(attribute[i]) ? "" : attribute[i];
                } else {
                    contend += TextUtils.isEmpty(attribute[i]) ? "" : "，" + attribute[i];
                }


            }
            sku.clear();
            // Rebuilds `sku` by checking attribute[i] against the values of row i. This walks
            // sku_arr and attribute in parallel, so attribute needs at least sku_arr.size() slots.
            for (int i = 0; i < sku_arr.size(); i++) {
                for (int j = 0; j < sku_arr.get(i).value_list.size(); j++) {
                    if (sku_arr.get(i).value_list.get(j) == attribute[i]) {
                        GoodsDetailBean.SkuArr skuArr = new GoodsDetailBean.SkuArr();
                        skuArr.attribute_id = sku_arr.get(i).attribute_id;
                        skuArr.attribute_name = sku_arr.get(i).attribute_name;
                        List<String> list = new ArrayList<>();
                        list.add(attribute[i]);
                        skuArr.value_list = list;
                        sku.add(skuArr);
                    }
                }
            }
            tv_gg.setText("已选择：");
            tv_gg2.setText(contend);
            gg_sku.setText(contend);

            // Only a choice for every slot is looked up; otherwise `sku` is cleared so the buy and
            // cart paths treat it as no choice.
            if (sku.size() == attribute.length) {
                nowPrice = "";
                nowPoint = "";
                // The choice is turned into the same JSON text the cart request sends, with int
                // ids, and compared as a string with each entry's sku field. Any difference in
                // order or format means no match.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < sku.size(); i++) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("attribute_id", Integer.parseInt(sku.get(i).attribute_id));
                        object.put("value", sku.get(i).value_list.get(0));
                        jsonArray.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String skuJson = jsonArray.toString();
                // On a match, the price, points and image are taken and the loop stops. Every
                // non-matching entry before it sets the label to txtPrice's text. With no match,
                // the label ends with that text and nowPrice and nowPoint stay "".
                for (int j = 0; j < sku_list.size(); j++) {
                    if (skuJson.equals(sku_list.get(j).sku)) {
                        sku_price.setText("¥" + sku_list.get(j).price);
                        nowPrice = sku_list.get(j).price;
                        nowPoint = sku_list.get(j).deduction_point;
                        Glide.with(this).
                                load("http://www.mall.example" + sku_list.get(j).img)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .skipMemoryCache(true)
                                .dontAnimate()
                                .error(R.drawable.search_loading)
                                .into(sku_img);
                        break;
                    } else {
                        sku_price.setText(txtPrice.getText().toString());
                    }
                }
            } else {
                sku.clear();
            }
        }
    }

    @Override
    public void uncheckAttribute(String[] attribute) {//取消选中
        sku_price.setText("¥" + price);
        if ("".equals(StringUtils.join(attribute, ""))) {
            tv_gg.setText("请选择规格");
            tv_gg2.setText("");
            gg_sku.setText("请选择规格");
        } else {
            String contend = "";
            for (int i = 0; i < attribute.length; i++) {
                if (i == 0) {
                    contend += TextUtils.isEmpty(attribute[i]) ? "" : attribute[i];
                } else {
                    contend += TextUtils.isEmpty(attribute[i]) ? "" : "，" + attribute[i];
                }


            }
            sku.clear();
            for (int i = 0; i < sku_arr.size(); i++) {
                for (int j = 0; j < sku_arr.get(i).value_list.size(); j++) {
                    if (sku_arr.get(i).value_list.get(j) == attribute[i]) {
                        GoodsDetailBean.SkuArr skuArr = new GoodsDetailBean.SkuArr();
                        skuArr.attribute_id = sku_arr.get(i).attribute_id;
                        skuArr.attribute_name = sku_arr.get(i).attribute_name;
                        List<String> list = new ArrayList<>();
                        list.add(attribute[i]);
                        skuArr.value_list = list;
                        sku.add(skuArr);
                    }
                }
            }
            tv_gg.setText("已选择：");
            tv_gg2.setText(contend);
            gg_sku.setText(contend);

            // As in selectedAttribute, only a value in every slot leads to a lookup; otherwise the
            // choice is cleared.
            if (sku.size() == attribute.length) {


                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < sku.size(); i++) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("attribute_id", sku.get(i).attribute_id);
                        object.put("value", sku.get(i).value_list.get(0));
                        jsonArray.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String skuJson = jsonArray.toString();
                // Each non-matching entry before a match sets the label to txtPrice's text, and a
                // match sets the price and image and stops the loop.
                for (int j = 0; j < sku_list.size(); j++) {
                    if (skuJson.equals(sku_list.get(j).sku)) {
                        sku_price.setText(sku_list.get(j).price);
                        Glide.with(this).
                                load("http://www.mall.example" + sku_list.get(j).img)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .skipMemoryCache(true)
                                .dontAnimate()
                                .error(R.mipmap.app_icon)
                                .into(sku_img);
                        break;
                    } else {
                        sku_price.setText(txtPrice.getText().toString());
                    }
                }
            } else {
                sku.clear();
            }
        }
    }
}
