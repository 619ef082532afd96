/*
 * Drives a paged list. Pull-to-refresh requests page 1 and replaces the rows; loading more
 * requests the next page and appends. Each request adds the saved token and paging fields to the
 * caller's params, and the response is parsed as Response<ListBean<E>>. The constructor wires the
 * RecyclerView, adapter and refresh listeners and starts the first refresh itself.
 */
package com.zalmetor.app.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.ListBean;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.common.T;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 分页列表：下拉刷新取第一页，上拉取下一页（每页 10 条），没有数据时显示空布局。
 * 我的粉丝、佣金记录、我的订单、分销订单共用；params 是列表自己的参数，token 和页码在这里加上
 */
public class PageList<E> implements OnRefreshListener, OnLoadMoreListener {
    private final Context context;
    private final SmartRefreshLayout refresher;
    private final BaseQuickAdapter<E, ?> adapter;
    private final View emptyView;
    private final String url;
    private final RequestParams params;
    /**
     * Built at runtime because E is erased. For example, FansBean.class gives the type
     * Response<ListBean<FansBean>>.
     */
    private final TypeToken<Response<ListBean<E>>> type;
    /**
     * The next page to request, starting at 1. It advances only when a page returns rows.
     */
    private int page = 1;

    @SuppressWarnings("unchecked")
    public PageList(Context context, SmartRefreshLayout refresher, RecyclerView recyclerView, BaseQuickAdapter<E, ?> adapter,
                    String empty, Class<E> itemClass, String url, RequestParams params) {
        this.context = context;
        this.refresher = refresher;
        this.adapter = adapter;
        this.url = url;
        this.params = params;
        // The cast is unchecked, but the parameterized type was built from these exact classes.
        type = (TypeToken<Response<ListBean<E>>>) TypeToken.getParameterized(Response.class,
                TypeToken.getParameterized(ListBean.class, itemClass).getType());
        // Inflated without a parent, and the root of item_empty must be a TextView for the cast
        // that follows.
        emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty, null);
        ((TextView) emptyView).setText(empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refresher.setOnRefreshListener(this);
        refresher.setOnLoadMoreListener(this);
        // Starts a refresh, which calls onRefresh, so the first page loads without any user
        // gesture.
        refresher.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next success clear the old rows.
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Reuses the current page, which already points past the last loaded page.
        getList();
    }

    private void getList() {
        // The same params object is reused for every request. put overwrites the token and paging
        // values each time while keeping the caller's own keys.
        params.put("token", SPUtils.getStringData(context, "token", ""));
        params.put("p", page);
        params.put("per", "10");
        HttpUtils.post(url, params, new onOKJsonHttpResponseHandler<ListBean<E>>(type) {
            @Override
            public void onSuccess(int statusCode, Response<ListBean<E>> response) {
                // On an error reply the message is shown and both the rows and the page number
                // stay as they were.
                if (!response.isSuccess()) {
                    T.showShort(context, response.getMsg());
                    return;
                }
                if (page == 1) {
                    // Old rows are cleared only once a first-page reply succeeds, so they stay
                    // visible during the refresh.
                    adapter.getData().clear();
                }
                // For example, page 2 returning 10 rows appends them and sets page to 3. If page 3
                // then returns none, the "no more" toast shows and page stays 3.
                if (response.getData().list.size() > 0) {
                    adapter.getData().addAll(response.getData().list);
                    page++;
                } else if (page > 1) {
                    T.showShort(context, "没有更多数据了");
                }
                // Set after every success; the adapter shows it only while its data is empty.
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                T.showShort(context, "网络请求失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so both the refresh and the
                // load-more indicators stop, whichever one started the request.
                refresher.finishRefresh();
                refresher.finishLoadMore();
            }
        });
    }
}
