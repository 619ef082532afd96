package com.zalmetor.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmetor.app.R;

/**
 * 分销订单（pid：1 直推 / 2 间推 / 3 间间推）
 * 服务端没有分销订单的接口，只显示空状态
 */
public class MyOrderFxFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_order_fx, container, false);
    }
}
