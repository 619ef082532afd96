/*
 * Shows a paged product list whose category comes from the type extra, with pull to refresh and
 * load more. initData sets the title from type and requests the first page. getGoodsList posts
 * type, cid, min_id and a page size of 20. The response handler replaces the list when min_id is
 * still the first-page cursor "1" and appends to it otherwise. The server returns the next min_id,
 * which the following load more sends back; an empty page clears hasdata, after which load more
 * only shows a toast. Subclasses set type and cid themselves before loading.
 */
package com.zalmetor.app.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.ShopRecyclerAdapterHd;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.HaoDanBean;
import com.zalmetor.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好单库分类商品（Haodanku&getGoodsList，按传入的 type），按 min_id 分页；点商品进详情（在 ShopRecyclerAdapterHd 里）
 */
public class BaoYouActivity extends BaseActivity {

    protected TextView tvTitle;
    protected SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ShopRecyclerAdapterHd shopRecyclerAdapter;
    private List<HaoDanBean> haoDanBeans = new ArrayList<>();
    /**
     * Read from the intent in initData; subclasses may assign it directly instead.
     */
    protected String type;
    // 分类，"0" 为全部（ShopActivity、DouquanActivity 按分类列出）
    protected String cid = "0";
    /**
     * Paging cursor. "1" asks for the first page and also tells onSuccess to clear the old items;
     * after each successful page it holds the value the server returned for the next page.
     */
    private String min_id = "1";
    /**
     * Set to false once a page comes back empty, and set back to true only by a refresh.
     */
    private boolean hasdata = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bao_you);
        tvTitle = findViewById(R.id.tv_title);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopRecyclerAdapter = new ShopRecyclerAdapterHd(this, R.layout.today_highlights_child_item, haoDanBeans);
        recyclerView.setAdapter(shopRecyclerAdapter);
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // Types not listed here get the generic title, but the value is still sent unchanged as
        // the request type.
        switch (type) {
            case "1":
                tvTitle.setText("今日上新");
                break;
            case "2":
                tvTitle.setText("9.9包邮");
                break;
            case "4":
                tvTitle.setText("淘抢购");
                break;
            case "5":
                tvTitle.setText("聚划算");
                break;
            case "9":
                tvTitle.setText("天猫");
                break;
            default:
                tvTitle.setText("好货推荐");
                break;
        }
        getGoodsList();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts paging: "1" makes the next success clear the old items, and
                // hasdata is restored so load more works again.
                min_id = "1";
                hasdata = true;
                getGoodsList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasdata) {
                    getGoodsList();
                } else {
                    // No request is made here, so the load-more spinner has to be stopped by hand;
                    // otherwise it would keep spinning.
                    showToast("没有更多数据了");
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    private void getGoodsList() {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("cid", cid);
        params.put("min_id", min_id);
        params.put("back", 20);
        HttpUtils.post("http://www.mall.example/app.php?c=Haodanku&a=getGoodsList", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so whichever indicator started the
                // request is always stopped.
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if ("1".equals(object.getString("code"))) {
                        JSONArray array = object.getJSONArray("data");
                        // min_id is checked before it is overwritten just below, so the list is
                        // cleared only for a first-page request.
                        if ("1".equals(min_id)) {
                            haoDanBeans.clear();
                        }
                        // The server's cursor is stored even when the page is empty, and the next
                        // load more sends it back as is.
                        min_id = object.getString("min_id");
                        // An empty page marks the end of the list; the items already shown stay.
                        if (array.length() <= 0) {
                            hasdata = false;
                        }
                        for (int i = 0; i < array.length(); i++) {
                            haoDanBeans.add(new Gson().fromJson(array.getJSONObject(i).toString(), HaoDanBean.class));
                        }
                        shopRecyclerAdapter.notifyDataSetChanged();
                    } else {
                        // Any code other than "1" shows the server's msg and leaves the list and
                        // the cursor unchanged.
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the list stays as it was.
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
