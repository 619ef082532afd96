/*
 * Goods detail page for the item named by the goods_id intent extra. initData posts that id, and
 * on success showGoods fills the banner, titles, prices, coupon and sales count, the share card
 * and two share texts, and keeps the goods link in url. onViewClicked routes the buttons: four
 * close the page, three open the share panel with its overlay, and the overlay hides both. One
 * button opens url in WebViewActivity3, and the copy buttons put one of the two share texts on the
 * clipboard. url and the share texts are set only when a load succeeds, so earlier taps use
 * whatever they held before.
 */
package com.zalmetor.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.VipGoodsBean;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.utils.BannerImageLoader;
import com.zalmetor.app.utils.MyScrollView;

import cz.msebera.android.httpclient.Header;

/**
 * 唯品会商品详情（由 BaseActivity.getVipDetail 以 goods_id 打开）
 */
public class VipDetailsActivity extends BaseActivity {

    @BindView(R.id.bg_head2)
    LinearLayout headView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.after_coupon_tv)
    TextView afterCouponTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.txt_left)
    TextView txt_left;
    @BindView(R.id.txt_left5)
    TextView txt_left5;
    @BindView(R.id.view_zz)
    View zz;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.lll_vip)
    ImageView lll_vip;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.share_fl)
    FrameLayout share_fl;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.title_share_tv)
    TextView title_share_tv;
    @BindView(R.id.tv_for_share)
    TextView tv_for_share;
    @BindView(R.id.tv_for_share1)
    TextView tv_for_share1;
    @BindView(R.id.yhj_box)
    View yhj_box;
    @BindView(R.id.after_coupon_share_tv)
    TextView after_coupon_share_tv;
    @BindView(R.id.price_share_tv)
    TextView price_share_tv;
    @BindView(R.id.erweima_tv)
    ImageView erweima_tv;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.detail)
    TextView detail;
    View tvFinish;
    @BindView(R.id.copy_taobao_btn)
    TextView copyTaobaoBtn;
    @BindView(R.id.copy_friends_cicle_btn)
    TextView copyFriendsCicleBtn;
    @BindView(R.id.copy_friends_btn)
    TextView copyFriendsBtn;
    @BindView(R.id.txt_finish)
    TextView txtFinish;
    @BindView(R.id.hh)
    TextView hh;
    @BindView(R.id.ll_right)
    TextView llRight;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.hh2)
    TextView hh2;
    @BindView(R.id.txt_coupon)
    TextView txt_coupon;
    @BindView(R.id.web_detail)
    WebView webDetail;
    Unbinder unbinder;
    /**
     * Goods link from the last successful load, null before that; the buy button opens it and both
     * share texts end with it.
     */
    private String url;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_vip_details);
        unbinder = ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("商品详情");
        // Set here so the loader is in place by the time showGoods hands the banner its image
        // list.
        homeBanner.setImageLoader(new BannerImageLoader());
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        // The only request parameter is the goods_id passed by whoever started this activity.
        params.put("goods_id", getIntent().getStringExtra("goods_id"));
        HttpUtils.post("http://www.mall.example/app.php?c=Vip&a=getGoodsDetail", params, new onOKJsonHttpResponseHandler<VipGoodsBean>(new TypeToken<Response<VipGoodsBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On HTTP failure the toast shows the raw response body that came with the error.
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<VipGoodsBean> response) {
                if (response.isSuccess()) {
                    showGoods(response.getData());
                } else {
                    // An unsuccessful reply leaves every field, url included, as it was.
                    showToast(response.getMsg());
                }
            }
        });
    }

    private void showGoods(VipGoodsBean goods) {
        url = goods.url;
        // Replaces the banner's images with the goods' image list.
        homeBanner.update(goods.imgs);
        titleTv.setText(goods.goods_name);
        storeNameTv.setText(goods.store_name);
        priceTv.setText(goods.price);
        afterCouponTv.setText(goods.end_price);
        // Strips ".00" so "5.00" reads "5元券"; replace removes every occurrence, and "5.50" stays
        // unchanged.
        txt_coupon.setText(goods.coupon_money.replace(".00", "") + "元券");
        storeSoldNum.setText("已售 " + goods.sales);
        txtDesc.setText(goods.description);
        //分享图
        Glide.with(this).load(goods.imgs.get(0)).dontAnimate().into(iv);
        // The share card repeats the title and both prices with currency prefixes, unlike the bare
        // price fields above.
        title_share_tv.setText(goods.goods_name);
        after_coupon_share_tv.setText("券后￥" + goods.end_price);
        price_share_tv.setText("原价￥" + goods.price);
        //分享文案
        tv_for_share.setText(goods.goods_name + "\n【券后价】￥" + goods.end_price + "\n" + url);
        // The longer share text adds the original price and a labelled order link; the four friend
        // and QQ copy buttons copy this one, while copy_taobao_btn copies the shorter
        // tv_for_share.
        tv_for_share1.setText(goods.goods_name + "\n【原价】￥" + goods.price + "\n【券后价】￥" + goods.end_price + "\n【下单链接】" + url);
    }

    @Override
    protected void initListener() {

    }

    /**
     * All sixteen ids must exist in activity_vip_details, because ButterKnife requires each one
     * when bind runs in initUI; tv_finish, ll_home, gif_view, txt_tobuy, commis, copy_friends_qq
     * and copy_friends_cicle_zone are wired only here, not as fields.
     */
    @OnClick({R.id.tv_left, R.id.txt_left, R.id.view_zz, R.id.lll_vip, R.id.tv_finish, R.id.copy_taobao_btn, R.id.copy_friends_cicle_btn,
            R.id.copy_friends_btn, R.id.txt_finish, R.id.ll_right, R.id.ll_home, R.id.gif_view, R.id.txt_tobuy, R.id.commis,
            R.id.copy_friends_qq, R.id.copy_friends_cicle_zone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
            case R.id.txt_left:
            case R.id.tv_finish:
            case R.id.txt_finish:
                finish();
                break;
            case R.id.ll_right:
            case R.id.commis:
            case R.id.gif_view://分享赚：打开分享面板
                // Panel and overlay are always shown and hidden together, so view_zz acts as the
                // tap-outside area that closes the panel.
                llShare.setVisibility(View.VISIBLE);
                zz.setVisibility(View.VISIBLE);
                break;
            case R.id.view_zz:
                llShare.setVisibility(View.GONE);
                zz.setVisibility(View.GONE);
                break;
            case R.id.txt_tobuy:
                // Hands the web page activity the platform title and the url kept by showGoods.
                Intent intent = new Intent(this, WebViewActivity3.class);
                intent.putExtra("title", "唯品会");
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.ll_home:
                openActivity(MainActivity.class);
                break;
            case R.id.lll_vip:
                openActivity(VIPActivity.class);
                break;
            case R.id.copy_taobao_btn://复制口令
                copyText(tv_for_share.getText().toString());
                break;
            case R.id.copy_friends_btn:
            case R.id.copy_friends_cicle_btn:
            case R.id.copy_friends_qq:
            case R.id.copy_friends_cicle_zone://复制分享文案
                copyText(tv_for_share1.getText().toString());
                break;
        }
    }

    /**
     * Replaces the primary clip with unlabelled plain text, then confirms with a toast.
     */
    private void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        showToast("复制成功");
    }
}
