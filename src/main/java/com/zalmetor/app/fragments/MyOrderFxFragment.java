/*
 * Fan-order tab: reads the "pid" string argument and sends it as the "level" request parameter. It
 * also hands the refresh layout, the list, a new OrderAdapter, the empty-state text, OrderBean and
 * the order-list URL to a new PageList. The PageList is not kept in a field, and the fragment
 * holds no list state of its own.
 */
package com.zalmetor.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.OrderAdapter;
import com.zalmetor.app.base.PageList;
import com.zalmetor.app.bean.OrderBean;

/**
 * 分销订单（pid：1 直推 / 2 间推 / 3 间间推）：该级粉丝的订单
 */
public class MyOrderFxFragment extends Fragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresher;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_fx, container, false);
        unbinder = ButterKnife.bind(this, view);
        RequestParams params = new RequestParams();
        // getArguments() must carry "pid"; the value is passed through unchanged, so pid "2" is
        // sent as level "2".
        params.put("level", getArguments().getString("pid"));
        new PageList<>(getActivity(), refresher, rvList, new OrderAdapter(), "暂无订单", OrderBean.class,
                "https://www.api.example/app.php?c=Order&a=getOrderList", params);
        return view;
    }
}
