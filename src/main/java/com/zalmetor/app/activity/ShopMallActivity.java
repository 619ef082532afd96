/*
 * Shows the mall's goods categories in a grid. initUI inflates the layout and attaches a
 * ShopMallGridAdapter backed by catList. initData then posts the category request. A successful
 * reply replaces the list's contents in place and notifies the adapter, while failures and
 * unsuccessful replies only show a toast.
 */
package com.zalmetor.app.activity;

import android.widget.GridView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.ShopMallGridAdapter;
import com.zalmetor.app.bean.MallCatbean;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城：商城分类宫格（GoodsCat&getCatList）
 */
public class ShopMallActivity extends PlainActivity {
    /**
     * The adapter is given this same list object, so it must be changed in place and never
     * reassigned, or the grid would stop seeing updates.
     */
    private List<MallCatbean> catList = new ArrayList<>();
    private ShopMallGridAdapter adapter;

    public ShopMallActivity() {
        super("商城");
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop_mall);
        tvTitle = findViewById(R.id.tv_title);
        adapter = new ShopMallGridAdapter(this, R.layout.item_mall_cat, catList);
        ((GridView) findViewById(R.id.grid_view)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        getCatList();
    }

    private void getCatList() {
        HttpUtils.post("http://www.shop-api.example/app.php?c=GoodsCat&a=getCatList", new RequestParams(), new onOKJsonHttpResponseHandler<MallCatbean>(new TypeToken<Response<MallCatbean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On HTTP failure the toast shows whatever response body came with the error.
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<MallCatbean> response) {
                if (response.isSuccess()) {
                    // Clearing first makes a repeated load replace the categories instead of
                    // appending a second copy after them.
                    catList.clear();
                    catList.addAll(response.getData().list);
                    adapter.notifyDataSetChanged();
                } else {
                    // An unsuccessful reply leaves the grid as it was and only shows the server's
                    // message.
                    showToast(response.getMsg());
                }
            }
        });
    }
}
