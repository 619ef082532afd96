package com.zalmetor.app.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.ShopRecyclerAdapterHd;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.HaoDanBean;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.ShopTabsBean;
import com.zalmetor.app.bean.ShopTabsChildBean;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.widget.indicator.MagicIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品分类：首页分类栏的分类作页签（不含“精选”），选中传入的 index，列出该分类的好单库商品，按 min_id 分页
 */
public class ShopActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ShopRecyclerAdapterHd shopRecyclerAdapter;
    private List<HaoDanBean> haoDanBeans = new ArrayList<>();
    private List<ShopTabsChildBean> tabTitles = new ArrayList<>();
    String cid = "0";
    private String min_id = "1";
    private boolean hasdata = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop_goods);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopRecyclerAdapter = new ShopRecyclerAdapterHd(this, R.layout.today_highlights_child_item, haoDanBeans);
        recyclerView.setAdapter(shopRecyclerAdapter);
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        getTopCatListRequst(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                min_id = "1";
                hasdata = true;
                getGoodsList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasdata) {
                    getGoodsList();
                } else {
                    showToast("没有更多数据了");
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    //选中分类：页签变色，重新加载该分类的商品
    private void selectCat(int index) {
        tabBar.onPageSelected(index);
        cid = tabTitles.get(index).getCat_id();
        refreshLayout.autoRefresh();
    }

    private void getTopCatListRequst(final int index) {
        HttpUtils.post("http://www.mall.example/app.php?c=TaobaoCat&a=getTopCatList", new RequestParams(), new onOKJsonHttpResponseHandler<ShopTabsBean>(new TypeToken<Response<ShopTabsBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopTabsBean> response) {
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    return;
                }
                tabTitles.addAll(response.getData().getList());
                CommonNavigator commonNavigator = new CommonNavigator(ShopActivity.this);
                commonNavigator.setSkimOver(true);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return tabTitles.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                        clipPagerTitleView.setText(tabTitles.get(index).getName());
                        clipPagerTitleView.setTextColor(getResources().getColor(R.color.col_333));
                        clipPagerTitleView.setClipColor(getResources().getColor(R.color.gold));
                        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectCat(index);
                            }
                        });
                        return clipPagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        indicator.setColors(getResources().getColor(R.color.gold));
                        return indicator;
                    }
                });
                tabBar.setNavigator(commonNavigator);
                selectCat(index);
            }
        });
    }

    private void getGoodsList() {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        params.put("cid", cid);
        params.put("min_id", min_id);
        params.put("back", 20);
        HttpUtils.post("http://www.mall.example/app.php?c=Haodanku&a=getGoodsList", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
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
                        if ("1".equals(min_id)) {
                            haoDanBeans.clear();
                        }
                        min_id = object.getString("min_id");
                        if (array.length() <= 0) {
                            hasdata = false;
                        }
                        for (int i = 0; i < array.length(); i++) {
                            haoDanBeans.add(new Gson().fromJson(array.getJSONObject(i).toString(), HaoDanBean.class));
                        }
                        shopRecyclerAdapter.notifyDataSetChanged();
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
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
