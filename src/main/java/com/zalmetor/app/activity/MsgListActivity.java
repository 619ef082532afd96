/*
 * Shows a paged list of push messages for one category picked by the "type" intent extra, and
 * routes a tap on a message to a goods, fan, commission or order screen. initUI maps the extra to
 * a title, a numeric type code and an item layout. initData starts the refresh animation, and the
 * refresh listener set in initListener resets paging and calls getList. Load-more calls getList
 * again with the already advanced page. msgList is the list the adapter shows, so every change to
 * it is followed by notifyDataSetChanged, and click positions index straight into it.
 */
package com.zalmetor.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.MsgListAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.MsgBean;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.my.MyOrderActivity;
import com.zalmetor.app.my.MyShareUrlActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresher;
    /**
     * One-based page number sent as "p". Refresh sets it back to 1, and it goes up after every
     * successful response except an empty first page.
     */
    private int page = 1;
    private MsgListAdapter adapter;
    private View emptyView;
    /**
     * This same list instance is handed to the adapter, so clearing or filling it here is what
     * changes the rows on screen.
     */
    private List<MsgBean.MsgItem> msgList = new ArrayList<>();
    /**
     * Category code "1" to "4", sent with every list request and used to branch click handling. It
     * stays null when the extra matches none of the four cases.
     */
    private String type;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_msg_list);
        ButterKnife.bind(this);
        // Expects extras carrying a "type" string that names one of the four categories below.
        Bundle bundle = getIntent().getExtras();
        String msgType = bundle.getString("type");
        tvLeft.setVisibility(View.VISIBLE);
        // Inflated once with no parent and reused as the adapter's empty view whenever a first
        // page comes back empty.
        if (emptyView == null){
            emptyView = getLayoutInflater().inflate(R.layout.item_no_msg, null);
        }
        // Each category sets the title text and the code the server filters by, for example
        // "fensi" gives type "2".
        switch (msgType) {
            case "haowu":
                tvTitle.setText("好物精选");
                type = "1";
                break;
            case "fensi":
                tvTitle.setText("粉丝记录");
                type = "2";
                break;
            case "xitong":
                tvTitle.setText("系统通知");
                type = "3";
                break;
            case "chudan":
                tvTitle.setText("出单提醒");
                type = "4";
                break;
        }
        // Types 2, 3 and 4 use the item_msg row, while type 1, or an unmatched type, uses the
        // item_hw row.
        if ("3".equals(type) || "4".equals(type) || "2".equals(type)) {
            adapter = new MsgListAdapter(R.layout.item_msg, msgList, type);
        } else {
            adapter = new MsgListAdapter(R.layout.item_hw, msgList, type);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first load comes from the OnRefreshListener registered in initListener, not from a
        // direct getList call.
        refresher.autoRefresh();
    }

    @Override
    protected void initListener() {
        // Tapping the empty-list placeholder opens the share screen.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MyShareUrlActivity.class);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String msgId = msgList.get(position).getId() + "";
                Bundle bundle = new Bundle();
                // Marks the message read before navigating. The row's new-indicator is hidden only
                // when that request succeeds, so it may still change after the next screen opens.
                readMsg(msgId + "", view.findViewById(R.id.view_is_new));
                switch (type) {
                    case "1":
                        // Taobao items open the detail screen with the goods id as "num_iid". JD,
                        // PDD and VIP items go through their own lookup methods, and any other
                        // cps_type does nothing.
                        switch (msgList.get(position).getCps_type()) {
                            case "tb":
                                bundle.putString("num_iid", msgList.get(position).getGoods_id());
                                openActivity(PromotionDetailsActivity.class, bundle);
                                break;
                            case "jd":
                                getJdGoodsRequest(msgList.get(position).getGoods_id());
                                break;
                            case "pdd":
                                getPddDetail(msgList.get(position).getGoods_id());
                                break;
                            case  "vip":
                                getVipDetail(msgList.get(position).getGoods_id());
                                break;
                        }

                        break;
                    case "2"://粉丝记录
                        String userType = msgList.get(position).getUser_type();
                        String phone = msgList.get(position).getPhone();
                        // A user_type of "2" opens the market screen as "t1" and "3" as "t2", each
                        // filtered by the fan's phone. Any other value opens it with an empty type
                        // and no keyword.
                        if ("2".equals(userType)) {
                            bundle.putString("type", "t1");
                            bundle.putString("keyword", phone);
                            openActivity(MyMarketActivity.class, bundle);
                        } else if ("3".equals(userType)) {
                            bundle.putString("type", "t2");
                            bundle.putString("keyword", phone);
                            openActivity(MyMarketActivity.class, bundle);
                        } else {
                            bundle.putString("type", "");
                            openActivity(MyMarketActivity.class, bundle);
                        }
                        break;
                    case "3"://系统通知
                        try {
                            // A title containing the withdrawal text opens the commission screen
                            // on type 2, otherwise on type 1. Any exception here, such as a null
                            // title, is swallowed, so the tap simply does nothing.
                            if (msgList.get(position).getTitle().contains("提现")) {
                                bundle.putInt("type", 2);
                            } else {
                                bundle.putInt("type", 1);
                            }
                            openActivity(CommissionActivity.class, bundle);
                        } catch (Exception e) {
                        }
                        break;
                    case "4"://出单提醒
                        String cps_type = msgList.get(position).getCps_type();
                        String user_type = msgList.get(position).getUser_type();
                        // Maps the platform to an order tab index: tb 0, pdd 1, jd 2, vip 3, and
                        // anything else falls back to 0.
                        if ("tb".equals(cps_type)) {
                            bundle.putInt("order_type", 0);
                        } else if ("jd".equals(cps_type)) {
                            bundle.putInt("order_type", 2);
                        } else if ("pdd".equals(cps_type)){
                            bundle.putInt("order_type",1);
                        } else if (("vip".equals(cps_type))){
                            bundle.putInt("order_type",3);
                        }else {
                            bundle.putInt("order_type",0);
                        }
                        // user_type is passed on as an int and the order id as "se", so the order
                        // screen can open on the matching order.
                        bundle.putInt("user_type", Integer.parseInt(user_type));
                        bundle.putString("se", msgList.get(position).getOrder_id());
                        openActivity(MyOrderActivity.class, bundle);
                        break;

                }
            }
        });
        refresher.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list before the request removes stale rows at once, and page 1
                // makes getList replace rather than append.
                page = 1;
                msgList.clear();
                adapter.notifyDataSetChanged();
                getList();
            }
        });
        refresher.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests whatever page the last successful response advanced to.
                getList();
            }
        });
    }

    /**
     * Posts the read mark for a message and ignores the reply either way.
     */
    public void readMsg(String msgId) {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("id", msgId);
        HttpUtils.post("https://www.api.example/app.php?c=MessagePush&a=clickMessage", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

            }
        });
    }

    public void getList() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        // Asks for 10 messages per page of the current category.
        params.put("p", page);
        params.put("per", "10");
        params.put("type", type);
        HttpUtils.post("https://www.api.example/app.php?c=MessagePush&a=messagePushList", params, new onOKJsonHttpResponseHandler<MsgBean>(
                new TypeToken<Response<MsgBean>>() {
                }) {
            @Override
            public void onSuccess(int statusCode, Response<MsgBean> response) {
                if (response.isSuccess()) {
                    // An empty first page clears the adapter's data and shows the empty view. The
                    // adapter's data is msgList itself, and page stays at 1.
                    if (response.getData().getList().size() <= 0 && page == 1) {
                        Log.i("MsgList", "successed");
                        adapter.getData().clear();
                        adapter.setEmptyView(emptyView);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Clears again on page 1 so a first page never stacks on rows that arrived
                        // earlier.
                        if (page == 1) {
                            msgList.clear();
                        }
                        msgList.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                        // For example, a refresh that returns 10 items leaves page at 2, so the
                        // next load-more asks for p=2.
                        page++;
                    }
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, and stops both animations because either
                // one may have started this request.
                super.onFinish();
                refresher.finishRefresh();
                refresher.finishLoadMore();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On a network failure only a toast is shown, and the list and page are left
                // unchanged.
                showToast("网络请求失败");
            }
        });
    }


    /**
     * Same read mark as readMsg(String), but on success it also hides the given row's
     * new-indicator view.
     */
    public void readMsg(String msgId, final View readView) {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("id", msgId);
        HttpUtils.post("https://www.api.example/app.php?c=MessagePush&a=clickMessage", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                readView.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void ViewOnClicked(View view) {
        // Only tv_left is routed here, and tapping it closes the screen.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
