/*
 * Shop detail screen. initData posts the id extra to the store endpoint, and the reply fills the
 * shop name, the logo and the goods list in the recycler view. Tapping a goods row opens the mall
 * goods detail screen with that row's goods_id. goodsList is shared by the adapter and the reply
 * handler. The adapter is created in initUI, so it must exist before initListener attaches the
 * click listener.
 */
package com.zalmetor.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.ShopMallGoodsRecyclerAdapter2;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.ShopDetailBean;
import com.zalmetor.app.bean.ShopMallGoodsBean;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情：传入店铺 id，显示店铺名称、logo 和它的商城商品，点商品进商品详情
 */
public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.shop_logo)
    ImageView shopLogo;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ShopMallGoodsRecyclerAdapter2 goodsAdapter;
    /**
     * The adapter is given this same list object, so new goods must be added to it, not assigned
     * as a new list, for them to appear.
     */
    private List<ShopMallGoodsBean> goodsList = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        tvTitle.setText("店铺详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row uses the mall goods search item layout.
        goodsAdapter = new ShopMallGoodsRecyclerAdapter2(this, R.layout.mall_goods_search_item, goodsList);
        recyclerView.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        // The goods list stays empty until the reply arrives.
        getStoreMsg(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initListener() {
        goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // position is read from goodsList, the list the adapter was built with.
                bundle.putString("goods_id", goodsList.get(position).goods_id);
                openActivity(MallGoodsDetailsActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    //店铺与它的商品
    private void getStoreMsg(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HttpUtils.post("http://www.shop-api.example/app.php?c=Store&a=getStoreMsg", params, new onOKJsonHttpResponseHandler<ShopDetailBean>(new TypeToken<Response<ShopDetailBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopDetailBean> response) {
                // A failed status shows the server message and leaves the name, the logo and the
                // list unchanged.
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    return;
                }
                ShopDetailBean shop = response.getData();
                shopName.setText(shop.store_name);
                // store_img is a path joined to a fixed host; if the load fails, the app icon is
                // shown instead.
                Glide.with(ShopDetailActivity.this).load("http://www.shop.example" + shop.store_img)
                        .error(R.mipmap.app_icon)
                        .dontAnimate().into(shopLogo);
                // The new goods are appended to the shared list, and notifyDataSetChanged then
                // redraws all rows.
                goodsList.addAll(shop.list);
                goodsAdapter.notifyDataSetChanged();
            }
        });
    }
}
