/*
 * Shows one page of up to 20 hot affiliate products and opens PromotionDetailsActivity for the
 * item that is tapped. getHotGoodsList posts the stored agent_id and shows a loading dialog for
 * the length of the request. On code 0 it rebuilds two parallel lists: the beans that
 * ShopRecyclerAdapter displays and the goods ids that clicks use. Each item's commission_rate is
 * rewritten before parsing so the adapter's display works out. There is no paging or refresh; the
 * list is filled once, from initData.
 */
package com.zalmetor.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.ShopRecyclerAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.TaobaoGuestBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好物推荐：淘宝客热销商品（Tbk&getHotGoodsList），点商品进详情
 */
public class HaoWuActivity extends BaseActivity {

    private TextView tvTitle;
    private RecyclerView recyclerView;
    private ShopRecyclerAdapter shopRecyclerAdapter;
    /**
     * The adapter was given this same list instance, so clearing it, refilling it and then
     * notifying is how the screen gets updated.
     */
    private List<TaobaoGuestBean.TaobaoGuesChildtBean> taobaoGuesChildtBeans = new ArrayList<>();
    // 与列表一一对应的商品 id
    private List<String> goodsIds = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_hao_wu);
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        tvTitle.setText("好物推荐");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopRecyclerAdapter = new ShopRecyclerAdapter(this, R.layout.today_highlights_child_item, taobaoGuesChildtBeans);
        recyclerView.setAdapter(shopRecyclerAdapter);
    }

    @Override
    protected void initData() {
        getHotGoodsList();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shopRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The product's goods_id is sent under the key num_iid.
                bundle.putString("num_iid", goodsIds.get(position));
                openActivity(PromotionDetailsActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getHotGoodsList() {
        RequestParams params = new RequestParams();
        params.put("per", 20);
        params.put("agent_id", SPUtils.getStringData(this, "agent_id", ""));
        HttpUtils.post1("http://www.mall.example/app.php?c=Tbk&a=getHotGoodsList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Paired with closeLoadingDialog in onFinish, which runs on both success and
                // failure.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    // Success here is the numeric code 0, not the string "1" that BaoYouActivity
                    // checks; any other code shows msg.
                    if (object.getInt("code") == 0) {
                        JSONArray array = object.getJSONObject("data").getJSONArray("list");
                        taobaoGuesChildtBeans.clear();
                        goodsIds.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            // 接口的佣金比例是百分比，ShopRecyclerAdapter 在本页按淘宝客的万分之一换算
                            obj.put("commission_rate", String.valueOf(Math.round(obj.getDouble("commission_rate") * 100)));
                            taobaoGuesChildtBeans.add(new Gson().fromJson(obj.toString(), TaobaoGuestBean.TaobaoGuesChildtBean.class));
                            // The id is read from the same JSON object as the bean just added,
                            // which keeps the two lists aligned.
                            goodsIds.add(obj.getString("goods_id"));
                        }
                        shopRecyclerAdapter.notifyDataSetChanged();
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed responses are only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast("网络请求失败");
            }
        });
    }
}
