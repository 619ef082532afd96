/*
 * Shows two swipeable pages, goods and shops, each a RecyclerView inside its own refresh layout. A
 * tab bar is bound to the ViewPager, and a right-hand button opens the mall search. Each page
 * keeps its own list, adapter and page counter: pull-to-refresh resets the counter to 1 and
 * load-more increments it, then one request method posts p, an empty search term and per=10. Page
 * 1 replaces the list and later pages append. On failure, or when a later page comes back empty,
 * the counter steps back so the next load-more asks for the same page again. Both pages start
 * loading as soon as the view is created.
 */
package com.zalmetor.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.MallGoodsDetailsActivity;
import com.zalmetor.app.activity.SearchMallActivity;
import com.zalmetor.app.activity.ShopDetailActivity;
import com.zalmetor.app.adapter.ShopInfoAdapter;
import com.zalmetor.app.adapter.ShopMallGoodsRecyclerAdapter2;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.ShopInfoBean;
import com.zalmetor.app.bean.ShopMallGoodsBean;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.widget.indicator.MagicIndicator;
import com.zalmetor.app.widget.indicator.ViewPagerHelper;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商城: 商品 / 店铺 两页列表, 右上角进入商城搜索
 */
public class MallFragment extends BaseLazyFragment {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_right)
    TextView tvRight;
    Unbinder unbinder;
    private View view;
    /**
     * Tab order must match the order of pages added in initPages, with 0 for goods and 1 for
     * shops, because a tab click selects the pager item by index.
     */
    private List<String> titles = Arrays.asList("商品", "店铺");
    /**
     * Filled once in initPages; the pager adapter hands out these same two views instead of
     * inflating new ones.
     */
    private List<View> pages = new ArrayList<>();
    private SmartRefreshLayout goodsRefresh;
    private SmartRefreshLayout shopRefresh;
    /**
     * These are the same list instances given to the adapters. They are changed in place with
     * clear and addAll and never reassigned; reassigning them would leave the adapters showing the
     * old lists.
     */
    private List<ShopMallGoodsBean> goodsList = new ArrayList<>();
    private List<ShopInfoBean> shopList = new ArrayList<>();
    private ShopMallGoodsRecyclerAdapter2 goodsAdapter;
    private ShopInfoAdapter shopAdapter;
    /**
     * The last requested page, counted from 1. It is rolled back on failure or an empty result, so
     * it tracks the last page actually loaded.
     */
    private int goodsPage = 1;// 页数
    private int shopPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mall, container, false);
        // Binding has to happen before tvLeft and the other fields are touched; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        tvLeft.setVisibility(View.INVISIBLE);
        tvTitle.setText("商城");
        tvRight.setText("搜索");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SearchMallActivity.class);
            }
        });
        // initPages creates goodsRefresh and shopRefresh, so it must run before the autoRefresh
        // calls below.
        initPages(inflater);
        initTabs();
        // autoRefresh fires onRefresh on the listener set in initPages, which resets the page to 1
        // and loads. Both pages load now, not when their tab is first shown.
        goodsRefresh.autoRefresh();
        shopRefresh.autoRefresh();
        return view;
    }

    @Override
    protected void lazyload() {

    }

    //两页: 商品列表, 店铺列表
    private void initPages(LayoutInflater inflater) {
        // The adapters hold the backing lists by reference, which is why the request callbacks
        // only call notifyDataSetChanged after changing goodsList or shopList.
        goodsAdapter = new ShopMallGoodsRecyclerAdapter2(getActivity(), R.layout.mall_goods_search_item, goodsList);
        goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // position is used directly as an index into goodsList, the list this adapter
                // displays.
                bundle.putString("goods_id", goodsList.get(position).goods_id);
                openActivity(MallGoodsDetailsActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        shopAdapter = new ShopInfoAdapter(getActivity(), R.layout.shop_info_item, shopList);
        shopAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", shopList.get(position).id);
                openActivity(ShopDetailActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Both pages inflate the same layout with attachToRoot false; instantiateItem adds them to
        // the container itself.
        View goodsPageView = inflater.inflate(R.layout.layout_mall_page, viewpager, false);
        RecyclerView goodsRecycler = goodsPageView.findViewById(R.id.recyclerView);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsRecycler.setAdapter(goodsAdapter);
        goodsRefresh = goodsPageView.findViewById(R.id.refresh_layout);
        // One listener serves both gestures, and getGoodsList cannot tell which one fired, so its
        // callbacks finish both refresh and load-more.
        goodsRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; the callbacks undo this if the page fails or
                // comes back empty.
                goodsPage++;
                getGoodsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                goodsPage = 1;
                getGoodsList();
            }
        });

        View shopPageView = inflater.inflate(R.layout.layout_mall_page, viewpager, false);
        RecyclerView shopRecycler = shopPageView.findViewById(R.id.recyclerView);
        shopRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopRecycler.setAdapter(shopAdapter);
        shopRefresh = shopPageView.findViewById(R.id.refresh_layout);
        shopRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                shopPage++;
                getShopList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                shopPage = 1;
                getShopList();
            }
        });

        pages.add(goodsPageView);
        pages.add(shopPageView);
        // A fixed two-page adapter over the prebuilt views, with no inflation on demand.
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Works because instantiateItem returns the page view itself as the key object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adds the cached view, and destroyItem removes it. A page that leaves the kept
                // range can therefore be re-added later without being inflated again.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    //页签
    private void initTabs() {
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setSkimOver(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.col_333));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.gold));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's click closure keeps its own position;
                        // tapping a title moves the pager to that page.
                        viewpager.setCurrentItem(index);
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
        tabBar.setNavigator(navigator);
        ViewPagerHelper.bind(tabBar, viewpager);
    }

    //商品列表
    private void getGoodsList() {
        RequestParams params = new RequestParams();
        // p is the page number and per the page size. Load-more relies on per staying fixed,
        // because a different size would shift which items page p returns.
        params.put("p", goodsPage);
        // Always sent empty; this screen never filters goods by name.
        params.put("goods_name", "");
        params.put("per", 10);
        // The anonymous TypeToken subclass captures the full generic type
        // Response<ShopMallGoodsBean>, so the handler knows what to map data into.
        HttpUtils.post("http://www.shop-api.example/app.php?c=Goods&a=getGoodsList", params, new onOKJsonHttpResponseHandler<ShopMallGoodsBean>(new TypeToken<Response<ShopMallGoodsBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                // Only pages after the first are rolled back. For example, a failed load-more of
                // page 3 sets the counter back to 2, so the next load-more requests 3 again. A
                // failed refresh keeps 1 and leaves the old list on screen.
                if (goodsPage > 1) {
                    goodsPage--;
                }
                // Both finish calls run because the handler cannot tell a refresh from a
                // load-more.
                goodsRefresh.finishRefresh();
                goodsRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopMallGoodsBean> response) {
                if (response.isSuccess()) {
                    List<ShopMallGoodsBean> goods = response.getData().list;
                    // Page 1 clears first, so a refresh replaces rather than appends. An empty
                    // page 1 therefore leaves the list empty, with no message.
                    if (goodsPage == 1) {
                        goodsList.clear();
                    } else if (goods.size() <= 0) {
                        goodsPage--;
                        showToast("没有更多数据了");
                    }
                    // Runs on every success branch; adding an empty list changes nothing.
                    goodsList.addAll(goods);
                } else {
                    // When code is nonzero, the list is left as it was and the counter is not
                    // rolled back.
                    showToast(response.getMsg());
                }
                // Notifies after every response, even when nothing changed.
                goodsAdapter.notifyDataSetChanged();
                goodsRefresh.finishRefresh();
                goodsRefresh.finishLoadMore();
            }
        });
    }

    //店铺列表
    private void getShopList() {
        // Uses the same paging protocol as getGoodsList, but against the store list, with search
        // in place of goods_name. shopPage, shopList and shopRefresh take the place of the goods
        // state.
        RequestParams params = new RequestParams();
        params.put("p", shopPage);
        params.put("search", "");
        params.put("per", 10);
        HttpUtils.post("http://www.shop-api.example/app.php?c=Store&a=getStoreList", params, new onOKJsonHttpResponseHandler<ShopInfoBean>(new TypeToken<Response<ShopInfoBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                if (shopPage > 1) {
                    shopPage--;
                }
                shopRefresh.finishRefresh();
                shopRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopInfoBean> response) {
                if (response.isSuccess()) {
                    List<ShopInfoBean> shops = response.getData().list;
                    if (shopPage == 1) {
                        shopList.clear();
                    } else if (shops.size() <= 0) {
                        // The same end-of-list rollback as for goods: the next load-more asks for
                        // this page again.
                        shopPage--;
                        showToast("没有更多数据了");
                    }
                    shopList.addAll(shops);
                } else {
                    showToast(response.getMsg());
                }
                shopAdapter.notifyDataSetChanged();
                shopRefresh.finishRefresh();
                shopRefresh.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, after which the @BindView fields
        // are no longer usable.
        unbinder.unbind();
    }
}
