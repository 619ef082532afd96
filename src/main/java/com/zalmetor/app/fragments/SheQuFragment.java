/*
 * Community tab: shows a paged list of material items in a RecyclerView. Pull-to-refresh reloads
 * page 1, and load-more fetches the next page into the same suCaiList the adapter displays. The
 * page counter is advanced before a load-more request and rolled back when that request fails or
 * returns an empty page. EventBus is registered in onCreateView and unregistered in onDestroyView.
 * Between those calls, a "share" event posts the item's id with the token and writes the returned
 * share count back into that row.
 */
package com.zalmetor.app.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.SuCaiAdapter;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.MessageEvent;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.SuCaiBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 社区: 素材列表, 下拉刷新、上拉加载; 复制素材(MessageEvent "share")时记到服务器, 行上显示新的分享数
 */
public class SheQuFragment extends BaseLazyFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Given to SuCaiAdapter once and only changed in place with clear and addAll, so the adapter
     * and the notify calls always refer to this same list.
     */
    private List<SuCaiBean> suCaiList = new ArrayList<>();
    private SuCaiAdapter adapter;
    /**
     * 1-based page index sent as "p"; holds the page most recently requested.
     */
    private int page = 1;// 页数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_she_qu, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so events arrive only while the view and its
        // bindings exist.
        EventBus.getDefault().register(this);
        //SuCaiAdapter 把 context 当作 MainActivity
        adapter = new SuCaiAdapter(getActivity(), R.layout.item_sucai, suCaiList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Both directions call getSuCaiList; they differ only in how page is set before the call.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getSuCaiList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getSuCaiList();
            }
        });
        // autoRefresh triggers onRefresh, which loads page 1; lazyload below does nothing.
        refreshLayout.autoRefresh();
        return view;
    }

    @Override
    protected void lazyload() {

    }

    //回到第一页
    public void selectOne() {
        // refreshLayout is null before binding and after unbind, which clears recyclerView at the
        // same time, so this one check guards both views.
        if (refreshLayout != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only the "share" message is acted on; its position must be a valid index into suCaiList.
        if ("share".equals(event.getMessage())) {
            share(event.getPosition());
        }
    }

    //素材列表
    private void getSuCaiList() {
        RequestParams params = new RequestParams();
        // p is the 1-based page, and per fixes the page size at 10.
        params.put("p", page);
        params.put("per", 10);
        HttpUtils.post("http://www.shop-api.example/app.php?c=Material&a=getMaterialList", params, new onOKJsonHttpResponseHandler<SuCaiBean>(new TypeToken<Response<SuCaiBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                // Undoes the increment made by onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                // A reply that arrives after onDestroyView finds the bound views cleared, so
                // finishing the spinners is skipped.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Response<SuCaiBean> response) {
                if (response.isSuccess()) {
                    List<SuCaiBean> items = response.getData().getList();
                    // Page 1 replaces the list and later pages append. Example: a load-more from
                    // page 2 to 3 that returns 0 items sets page back to 2 and shows the no-more
                    // toast.
                    if (page == 1) {
                        suCaiList.clear();
                    } else if (items.size() <= 0) {
                        page--;
                        showToast("没有更多数据了");
                    }
                    suCaiList.addAll(items);
                } else {
                    showToast(response.getMsg());
                }
                // Runs after both a successful reply and a server-side failure; on failure
                // suCaiList is unchanged, so the redraw shows the same rows.
                adapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    //记一次分享, 行上显示服务器的分享数
    private void share(final int position) {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(context, "token", ""));
        // position is the row index carried by the event; the id is read from that row when the
        // request is built.
        params.put("id", suCaiList.get(position).getId());
        HttpUtils.post("https://www.shop-api.example/app.php?c=Material&a=share", params, new onOKJsonHttpResponseHandler<SuCaiBean>(new TypeToken<Response<SuCaiBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<SuCaiBean> response) {
                if (response.isSuccess()) {
                    // The same position is used when the reply arrives, and only that row is
                    // redrawn.
                    suCaiList.get(position).setShare_num(response.getData().getShare_num());
                    adapter.notifyItemChanged(position);
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops any further event from reaching onMessageEvent once the views
        // are being unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
