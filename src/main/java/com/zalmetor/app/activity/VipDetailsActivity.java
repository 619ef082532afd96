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

import butterknife.ButterKnife;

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

    LinearLayout headView;
    TextView tvLeft;
    TextView tvTitle;
    Banner homeBanner;
    TextView titleTv;
    TextView storeNameTv;
    TextView afterCouponTv;
    TextView priceTv;
    SmartRefreshLayout refreshLayout;
    MyScrollView scrollView;
    TextView tvShare;
    TextView txt_left;
    TextView txt_left5;
    View zz;
    LinearLayout llShare;
    ImageView lll_vip;
    TextView tv_num;
    FrameLayout share_fl;
    ImageView iv;
    TextView title_share_tv;
    TextView tv_for_share;
    TextView tv_for_share1;
    View yhj_box;
    TextView after_coupon_share_tv;
    TextView price_share_tv;
    ImageView erweima_tv;
    TextView txtDesc;
    View vLine;
    TextView detail;
    View tvFinish;
    TextView copyTaobaoBtn;
    TextView copyFriendsCicleBtn;
    TextView copyFriendsBtn;
    TextView txtFinish;
    TextView hh;
    TextView llRight;
    TextView storeSoldNum;
    TextView hh2;
    TextView txt_coupon;
    WebView webDetail;
    private String url;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_vip_details);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("商品详情");
        homeBanner.setImageLoader(new BannerImageLoader());
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("goods_id", getIntent().getStringExtra("goods_id"));
        HttpUtils.post("http://www.mall.example/app.php?c=Vip&a=getGoodsDetail", params, new onOKJsonHttpResponseHandler<VipGoodsBean>(new TypeToken<Response<VipGoodsBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<VipGoodsBean> response) {
                if (response.isSuccess()) {
                    showGoods(response.getData());
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    private void showGoods(VipGoodsBean goods) {
        url = goods.url;
        homeBanner.update(goods.imgs);
        titleTv.setText(goods.goods_name);
        storeNameTv.setText(goods.store_name);
        priceTv.setText(goods.price);
        afterCouponTv.setText(goods.end_price);
        txt_coupon.setText(goods.coupon_money.replace(".00", "") + "元券");
        storeSoldNum.setText("已售 " + goods.sales);
        txtDesc.setText(goods.description);
        //分享图
        Glide.with(this).load(goods.imgs.get(0)).dontAnimate().into(iv);
        title_share_tv.setText(goods.goods_name);
        after_coupon_share_tv.setText("券后￥" + goods.end_price);
        price_share_tv.setText("原价￥" + goods.price);
        //分享文案
        tv_for_share.setText(goods.goods_name + "\n【券后价】￥" + goods.end_price + "\n" + url);
        tv_for_share1.setText(goods.goods_name + "\n【原价】￥" + goods.price + "\n【券后价】￥" + goods.end_price + "\n【下单链接】" + url);
    }

    @Override
    protected void initListener() {

    }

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
                llShare.setVisibility(View.VISIBLE);
                zz.setVisibility(View.VISIBLE);
                break;
            case R.id.view_zz:
                llShare.setVisibility(View.GONE);
                zz.setVisibility(View.GONE);
                break;
            case R.id.txt_tobuy:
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

    private void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        showToast("复制成功");
    }
}
