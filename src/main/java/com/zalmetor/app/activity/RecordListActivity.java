/*
 * Shared base for paged record screens. initUI inflates the message-list layout and binds the
 * list, the title, the back button and the refresh layout. Subclasses use these bindings in
 * initData to set the title and start loading.
 */
package com.zalmetor.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmetor.app.R;
import com.zalmetor.app.base.BaseActivity;

/**
 * 记录列表页（我的粉丝、我的佣金、我的订单）：标题栏和可刷新的列表，列表由子类在 initData 里用 PageList 加载
 */
public abstract class RecordListActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    protected RecyclerView rvList;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.tv_left)
    protected TextView tvLeft;
    @BindView(R.id.refresh)
    protected SmartRefreshLayout refresher;

    @Override
    protected void initUI() {
        // ButterKnife.bind must follow setContentView, since the binding looks the views up in the
        // window.
        setContentView(R.layout.activity_msg_list);
        ButterKnife.bind(this);
        // The back button is made visible here, and clicks on it finish the page.
        tvLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
