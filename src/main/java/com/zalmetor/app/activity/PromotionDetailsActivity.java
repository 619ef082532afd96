/*
 * Promotion goods detail screen that fills one layout from a HaoDanBean. initData uses the
 * intent's serializable bean extra when it is present. Otherwise it posts the num_iid extra as
 * itemid and fills the views once the reply arrives. Both paths end in showGoods. A request error
 * only shows a toast and leaves the views unfilled.
 */
package com.zalmetor.app.activity;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.HaoDanBean;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 优惠商品详情：显示传入的 bean；没有 bean 时按 num_iid 向服务器取商品
 */
public class PromotionDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title_child)
    TextView titleChild;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.tx2)
    TextView tx2;
    @BindView(R.id.tx2_2)
    TextView tx2_2;
    @BindView(R.id.tx3)
    TextView tx3;
    @BindView(R.id.tx5)
    TextView tx5;
    @BindView(R.id.tx4)
    TextView tx4;

    //格式化 （转换 2位小数）
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.CHINA));

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_promotion_details);
        // Binding must follow setContentView, because the views are looked up in the window.
        ButterKnife.bind(this);
        tvTitle.setText("商品详情");
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when no bean extra was put, and null selects the
        // network path.
        HaoDanBean bean = (HaoDanBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            showGoods(bean);
        } else {
            getGoodsDetail(getIntent().getStringExtra("num_iid"));
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    private void getGoodsDetail(String num_iid) {
        RequestParams params = new RequestParams();
        params.put("itemid", num_iid);
        HttpUtils.post("http://www.mall.example/app.php?c=Haodanku&a=getGoodsDetail", params, new onOKJsonHttpResponseHandler<HaoDanBean>(new TypeToken<Response<HaoDanBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<HaoDanBean> response) {
                // Only replies with isSuccess() reach showGoods; for the others the server message
                // is shown.
                if (response.isSuccess()) {
                    showGoods(response.getData());
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Fills every view from one bean: prices get a yen prefix, and a trailing .00 is cut from the
     * coupon, so "5.00" shows as 5 while "5.50" stays as it is. The reward is tkmoney times the
     * stored rate percent. For example, rate 33 becomes 33/100f, which df rounds to "0.33" and
     * parses back; tkmoney 10 then gives 3.3, shown as 3.30. A missing rate reads as 0 and shows
     * 0.00. df uses China locale symbols, so its decimal point is a dot that parseDouble can read.
     */
    private void showGoods(HaoDanBean bean) {
        Glide.with(this).load(bean.itempic).placeholder(R.drawable.no_banner).dontAnimate().into(image);
        titleChild.setText(bean.itemtitle);
        //首页好物传来的 bean 没有店铺和销量
        shopName.setText(bean.shopname);
        tx2.setText("券后¥" + bean.itemendprice);
        // The strike-through marks the original price as the figure before the coupon.
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥" + bean.itemprice);
        tx3.setText(bean.couponmoney.replace(".00", "") + "元券");
        // A null itemsale gives setText(null), which leaves the view empty instead of showing a
        // count.
        tx5.setText(bean.itemsale == null ? null : "已售 " + bean.itemsale);
        //赚取金额
        tx4.setText("奖¥" + df.format(Double.valueOf(bean.tkmoney) * Double.parseDouble(df.format(SPUtils.getIntData(this, "rate", 0) / (float) 100))));
    }
}
