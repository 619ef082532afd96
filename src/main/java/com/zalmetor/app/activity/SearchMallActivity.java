/*
 * Runs a keyword search against a shop server, showing either goods or shops in one RecyclerView
 * whose adapter is swapped by the tab the user picks. The query text (content), the tab (pType),
 * the page number (indexNum) and the mode flag (status) are shared fields. The refresh listener,
 * tab clicks, the search button and the keyboard action all read these fields before calling
 * getGoodsList or getStoreList. Those two methods post the request, and their callbacks read the
 * same fields to decide whether to replace or append the list and which refresh animation to end.
 * initUI must bind the views before initData and initListener use them.
 */
package com.zalmetor.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.R;
import com.zalmetor.app.adapter.ShopInfoAdapter;
import com.zalmetor.app.adapter.ShopMallGoodsRecyclerAdapter2;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.ShopInfoBean;
import com.zalmetor.app.bean.ShopMallGoodsBean;
import com.zalmetor.app.bean.TaobaoGuestBean;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.utils.MyRecyclerView;
import com.zalmetor.app.utils.StringUtils;
import com.zalmetor.app.utils.UIUtils;
import com.zalmetor.app.widget.AutoClearEditText;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchMallActivity extends BaseActivity implements View.OnClickListener {

    Unbinder unbinder;
    private LinearLayoutManager linearLayoutManager;
    private ShopMallGoodsRecyclerAdapter2 shopRecyclerAdapter;
    private ShopInfoAdapter shopInfoAdapter;
    @BindView(R.id.bg_head)
    LinearLayout bg_head;

    @BindView(R.id.tv_title)
    AutoClearEditText tvTitle;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;

    @BindView(R.id.tv_good)
    TextView tv_good;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.diy_empty)
    View diy_empty;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    private TextView[] tabViews;
    private String min_id = "";
    private String tb_p = "";
    /**
     * Sent as the "p" request parameter. Refresh resets it to 1, load-more raises it by one, and a
     * failed load-more request lowers it again so the same page is asked for next time.
     */
    private int indexNum = 1;// 页数
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    /**
     * Both response callbacks read this flag: 1 clears the list before adding and ends the refresh
     * animation, 0 appends and ends the load-more animation.
     */
    private int status = 0;// 表示上拉加载还是下拉刷新, 0上拉加载,1下拉刷新
    private ACache aCache;
    /**
     * The current query. The text watcher, the keyboard action and the search button update it.
     * Tab clicks refetch only when its trimmed value is non-blank.
     */
    String content = "";
    int type;
    int tmall = -1;
    private String sort = "0";
    /**
     * Decides which adapter the list shows and which fetch method refresh and load-more call.
     */
    private String pType = "g";// "g" 商品, "s" 店铺
    DecimalFormat df = new DecimalFormat("0.00");
    List<ShopMallGoodsBean> goodsList = new ArrayList<>();
    List<ShopInfoBean> shopInfoList = new ArrayList<>();
    String stMoney;
    String enMoney;
    /**
     * Set false when a page comes back empty and reset to true on every refresh. In the shown code
     * only the shop branch of load-more checks it.
     */
    private boolean hasdata = true;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Gson gson = new Gson();
    Boolean isPricaeDes = true;

    @Override
    protected void initUI() {
        // The layout must be inflated before ButterKnife.bind, because the binding looks each view
        // up by id and throws if a required one is missing.
        setContentView(R.layout.activity_search_mall);
        unbinder = ButterKnife.bind(this);
        aCache = ACache.get(this.getComeActivity());
    }

    @Override
    protected void initData() {
        tv_left.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.col_333));

        tvTitle.setBackground(getResources()
                .getDrawable(R.drawable.bg_round_gray));
        // getScollYDistance reads this manager's first visible position, so it must be the one
        // attached to the list.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setEmptyView(diy_empty);
        // The goods adapter is attached first because pType starts as "g". The shop adapter is
        // only built here and kept for swapping in later.
        shopRecyclerAdapter = new ShopMallGoodsRecyclerAdapter2(this, R.layout.mall_goods_search_item, goodsList);
        recyclerView.setAdapter(shopRecyclerAdapter);
        shopInfoAdapter = new ShopInfoAdapter(this, R.layout.shop_info_item, shopInfoList);
        diy_empty.setVisibility(View.GONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top icon appears once the estimated offset reaches half the screen
                // height. For example, on a 1920 px screen it shows at an offset of 960 or more
                // and hides below that.
                int screenHeight = UIUtils.getScreenMeasuredHeight(SearchMallActivity.this);
                int height = getScollYDistance();
                if (height >= screenHeight / 2) {
                    rightIcon.setVisibility(View.VISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
                Log.d("TAG", "高度为:" + height);
            }
        });
        tv_good.setOnClickListener(this);
        tv_shop.setOnClickListener(this);
        // content is "" at this point, so this clears the field.
        tvTitle.setText(content);
        if (!(content == null) && !("".equals(content))) {
        }
    }

    /**
     * Restarts the current tab from page 1 in refresh mode and fetches. It also checks the
     * matching radio button so the tab highlight agrees with pType. The shop branch re-attaches
     * the shop adapter before fetching.
     */
    public void refesh() {
        status = 1;
        indexNum = 1;
        hasdata = true;
        switch (pType) {
            case "g":
                getGoodsList();
                rg_type.check(R.id.tv_good);
                break;
            case "s":
                recyclerView.setAdapter(shopInfoAdapter);
                getStoreList();
                rg_type.check(R.id.tv_shop);
                break;
        }
        diy_empty.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // indexNum is raised before the check, so the check compares the rows already
                // loaded with the rows that full earlier pages would hold.
                status = 0;
                indexNum++;
                switch (pType) {
                    case "g":
                        // Every request asks for 10 rows, so a short page means the end of the
                        // results. For example, page 1 returns 10 rows, indexNum becomes 2, and 10
                        // >= 10 fetches page 2. If page 1 returned 7 rows, 7 < 10 shows the toast
                        // instead.
                        if (goodsList.size() >= 10 * (indexNum - 1)) {
                            getGoodsList();
                        } else {
                            showToast("没有更多数据了");
                            // The argument is a delay in milliseconds before the load-more footer
                            // closes.
                            refreshLayout.finishLoadMore(2000);
                        }
                        break;
                    case "s":
                        if (hasdata) {
                            getStoreList();
                        } else {
                            showToast("没有更多数据了");
                            refreshLayout.finishLoadMore(1000);
                        }
                        break;
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                status = 1;
                indexNum = 1;
                hasdata = true;
                switch (pType) {
                    case "g":
                        getGoodsList();
                        break;
                    case "s":
                        getStoreList();
                        break;
                }
            }
        });
        tv_left.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tv_search.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(StringUtils.doViewToString(tvTitle))) {
                            content = StringUtils.doViewToString(tvTitle);
                            // autoRefresh() plays the refresh animation and then calls onRefresh,
                            // which performs the fetch with the new content.
                            refreshLayout.autoRefresh();
                        } else {
                            showToast("你未输入搜索内容");
                        }
                    }
                });
        shopRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes goodsList directly, because that list backs
                // shopRecyclerAdapter. The product id is passed to the detail screen under the
                // "goods_id" key.
                ShopMallGoodsBean good = goodsList.get(position);
                if (good != null) {
                    Bundle bundle = new Bundle();//创建Bundle对象
                    bundle.putString("goods_id", good.goods_id);
                    openActivity(MallGoodsDetailsActivity.class, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        shopInfoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Same lookup as the goods list, using shopInfoList and the "id" key.
                ShopInfoBean shop = shopInfoList.get(position);
                if (shop != null) {
                    Bundle bundle = new Bundle();//创建Bundle对象
                    bundle.putString("id", shop.id);
                    openActivity(ShopDetailActivity.class, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        tvTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!TextUtils.isEmpty(StringUtils.doViewToString(tvTitle))) {
                    ((InputMethodManager) tvTitle.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getComeActivity().
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    content = tvTitle.getText().toString().trim();
                    refreshLayout.autoRefresh();
                } else {
                    showToast("你未输入搜索内容");
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                return false;
            }
        });
        tvTitle.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Changes that leave the field empty are ignored, so clearing the box
                        // keeps the last query. For example, type "abc" and content is "abc";
                        // delete every character and content is still "abc".
                        if (!TextUtils.isEmpty(StringUtils.doViewToString(tvTitle))) {
                            content = tvTitle.getText().toString().trim();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
    }

    @OnClick(R.id.right_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                // Posting queues the scroll on the UI thread after the current work, instead of
                // running it inside the click callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The adapter is swapped at once, so the list first shows the rows that tab held before.
        // Fresh rows replace them only if a query exists.
        switch (v.getId()) {
            case R.id.tv_good:
                pType = "g";
                recyclerView.setAdapter(shopRecyclerAdapter);
                if (!"".equals(content.trim())) {
                    refesh();
                }
                break;
            case R.id.tv_shop:
                pType = "s";
                recyclerView.setAdapter(shopInfoAdapter);
                if (!"".equals(content.trim())) {
                    refesh();
                }
                break;
        }
    }


    private void getGoodsList() {
        RequestParams params = new RequestParams();
        // "p" is the page and "per" the page size. The size of 10 matches the 10 * (indexNum - 1)
        // check in onLoadMore.
        params.put("p", indexNum);
        params.put("goods_name", content.trim());
        params.put("per", 10);
        HttpUtils.post("http://www.shop-api.example/app.php?c=Goods&a=getGoodsList", params, new onOKJsonHttpResponseHandler<ShopMallGoodsBean>(new TypeToken<Response<ShopMallGoodsBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // refreshLayout is checked for null because unbind() clears it in onDestroy, and
                // the response can arrive after that.
                showToast(responseString);
                if (refreshLayout != null) {
                    if (status == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        // Undoes the increment made in onLoadMore, so the next load-more asks for
                        // the same page again.
                        indexNum--;
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopMallGoodsBean> response) {
                if (response.isSuccess()) {
                    List<ShopMallGoodsBean> goods = response.getData().list;
                    // In refresh mode page 1 replaces the old rows; in load-more mode the new page
                    // is appended.
                    if (status == 1) {
                        goodsList.clear();
                    }
                    goodsList.addAll(goods);
                    if (goods.size() <= 0) {
                        hasdata = false;
                    }
                } else {
                    showToast(response.getMsg());
                }
                // Runs even when the server reports failure, and the spinner is still closed, so
                // the UI never stays in a loading state.
                shopRecyclerAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    if (status == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    private void getStoreList() {
        RequestParams params = new RequestParams();
        params.put("p", indexNum);
        // The shop search sends its query as "search" rather than "goods_name"; paging is the same
        // as for goods.
        params.put("search", content.trim());
        params.put("per", 10);
        HttpUtils.post("http://www.shop-api.example/app.php?c=Store&a=getStoreList", params, new onOKJsonHttpResponseHandler<ShopInfoBean>(new TypeToken<Response<ShopInfoBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                if (refreshLayout != null) {
                    if (status == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        // Same page rollback as the goods request, so a failed load-more can be
                        // retried.
                        indexNum--;
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopInfoBean> response) {
                if (response.isSuccess()) {
                    List<ShopInfoBean> shops = response.getData().list;
                    if (status == 1) {
                        shopInfoList.clear();
                    }
                    shopInfoList.addAll(shops);
                    // An empty page sets hasdata false, and the shop branch of onLoadMore then
                    // stops requesting further pages.
                    if (shops.size() <= 0) {
                        hasdata = false;
                    }
                } else {
                    showToast(response.getMsg());
                }
                shopInfoAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    if (status == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }


    /**
     * @param taobaoBeanList 排序的集合
     */
    private void sortPrice(List<TaobaoGuestBean.TaobaoGuesChildtBean> taobaoBeanList, boolean flag) {
        // Bubble-sorts the list in place by effective price, that is final price minus coupon
        // amount. A flag of true gives highest first. Swaps happen only on a strict comparison, so
        // equal prices keep their order. For example, effective prices 8, 5, 8 sorted ascending
        // become 5, 8, 8 with the two 8s in their original order.
        int len = taobaoBeanList.size();
        // flag 为true 表示降序, 否则升序
        if (flag) {
            // Each outer pass moves the next extreme value to the end of the unsorted part, so len
            // - 1 passes are enough. A list of zero or one item skips the loops.
            for (int i = 0; i < len - 1; i++) {
                for (int j = 0; j < len - i - 1; j++) {
                    // 将字符转化为Double类型
                    TaobaoGuestBean.TaobaoGuesChildtBean pre = taobaoBeanList.get(j);
                    TaobaoGuestBean.TaobaoGuesChildtBean next = taobaoBeanList.get(j + 1);
                    Double i1 = StringUtils.doStringToDouble(pre.getZk_final_price()) - StringUtils.doStringToDouble(pre.getCoupon_amount());
                    Double i2 = StringUtils.doStringToDouble(next.getZk_final_price()) - StringUtils.doStringToDouble(next.getCoupon_amount());
                    if (i1 < i2) {
                        taobaoBeanList.set(j, next);
                        taobaoBeanList.set(j + 1, pre);
                    }
                }
            }
        } else {
            for (int i = 0; i < len - 1; i++) {
                for (int j = 0; j < len - i - 1; j++) {
                    // 将字符转化为Double类型
                    TaobaoGuestBean.TaobaoGuesChildtBean pre = taobaoBeanList.get(j);
                    TaobaoGuestBean.TaobaoGuesChildtBean next = taobaoBeanList.get(j + 1);
                    Double i1 = StringUtils.doStringToDouble(pre.getZk_final_price()) - StringUtils.doStringToDouble(pre.getCoupon_amount());
                    Double i2 = StringUtils.doStringToDouble(next.getZk_final_price()) - StringUtils.doStringToDouble(next.getCoupon_amount());
                    if (i1 > i2) {
                        taobaoBeanList.set(j, next);
                        taobaoBeanList.set(j + 1, pre);
                    }
                }
            }
        }
    }

    public int getScollYDistance() {
        // Estimates the scroll offset by assuming every row has the same height as the first
        // visible one. For example, position 3, height 200 and top -50 gives 3 * 200 + 50 = 650.
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        // With an empty list there is no first visible view, so the result is 0 and the
        // back-to-top icon stays hidden.
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls every bound view field. That is why the network callbacks check refreshLayout for
        // null.
        unbinder.unbind();
    }
}
