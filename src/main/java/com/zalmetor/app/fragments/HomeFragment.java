/*
 * Builds and runs the home screen: a RecyclerView whose single header row holds the main banner,
 * an ad strip, two icon pager grids, promo tiles, a flash-sale strip with a countdown, a hot-goods
 * grid and an earnings ticker, with a paged goods section below it. onCreateView binds views,
 * calls init to inflate and wire the header, then calls lazyload to build the category tabs. init
 * reads ACache entries for banners and icons and falls back to network requests; 200 ms later it
 * starts the goods, flash-sale, hot-goods, ticker and tile requests. Each HTTP callback fills one
 * shared list and notifies the adapter that reads it, and clicks turn those entries into routes or
 * screens. Two Handlers drive the once-a-second countdown and the three-second ticker until
 * onDestroyView stops them, while a touch listener on MainActivity slides a floating icon aside
 * during drags and brings it back a second after release.
 */
package com.zalmetor.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kd.charge.entrance.KdCharge;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.BaoYouActivity;
import com.zalmetor.app.activity.CommissionPhbActivity;
import com.zalmetor.app.activity.DailyBonusActivity;
import com.zalmetor.app.activity.DouquanActivity;
import com.zalmetor.app.activity.HaoWuActivity;
import com.zalmetor.app.activity.JdActivity;
import com.zalmetor.app.activity.JsWebViewActivity;
import com.zalmetor.app.activity.KfActivity;
import com.zalmetor.app.activity.MessageActivity;
import com.zalmetor.app.activity.NewClassActivity;
import com.zalmetor.app.activity.PHBActivity;
import com.zalmetor.app.activity.PddActivity;
import com.zalmetor.app.activity.PinPaiActivity;
import com.zalmetor.app.activity.PromotionDetailsActivity;
import com.zalmetor.app.activity.QdActivity;
import com.zalmetor.app.activity.SearchActivity;
import com.zalmetor.app.activity.ShopActivity;
import com.zalmetor.app.activity.ShopMallActivity;
import com.zalmetor.app.activity.TaoBaoActivity;
import com.zalmetor.app.activity.TuanYouActivity;
import com.zalmetor.app.activity.VIPActivity;
import com.zalmetor.app.activity.WebViewActivity;
import com.zalmetor.app.activity.WebViewActivity3;
import com.zalmetor.app.activity.ZeroBuyActivity;
import com.zalmetor.app.adapter.HomeFastBuyAdapter;
import com.zalmetor.app.adapter.HomeIconAdapter;
import com.zalmetor.app.adapter.IndexCatAdapter;
import com.zalmetor.app.adapter.TodayHighlightsAdapter;
import com.zalmetor.app.adapter.TodayHighlightsChildAdapter;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.BannerBean;
import com.zalmetor.app.bean.GoodsMoney;
import com.zalmetor.app.bean.HaoDanBean;
import com.zalmetor.app.bean.HomeGridBean;
import com.zalmetor.app.bean.MessageCenterBean;
import com.zalmetor.app.bean.PddClient;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.SetBean;
import com.zalmetor.app.bean.ShopTabsBean;
import com.zalmetor.app.bean.ShopTabsChildBean;
import com.zalmetor.app.bean.TodayHighlightsBean2;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.CommonUtils;
import com.zalmetor.app.common.LogUtils;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.utils.RouterUtils;
import com.zalmetor.app.utils.UIHandler;
import com.zalmetor.app.utils.UIUtils;
import com.zalmetor.app.widget.indicator.MagicIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.ZoomOutTranformer;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home tab fragment. It keeps a static instance reachable through getInstance, and it implements
 * OnClickListener so the header tiles, the message button and the search box share one onClick
 * dispatcher.
 */
public class HomeFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Main vertical list. Its adapter is highlightsAdapter, with the inflated header as the first
     * row and the paged goods section below it.
     */
    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;
    Unbinder unbinder;
    /**
     * Shared instance handed out by getInstance. onDestroy clears it only when it still points at
     * this object, so a newer instance is not dropped by an older one being destroyed.
     */
    public static HomeFragment fragment;
    /**
     * Pixels the floating icon slides right when hidden. It is computed once, after the first
     * layout pass, from the screen width and the icon's right edge and width.
     */
    private int moveDistance;
    /**
     * True while the floating icon sits in its shown position. The touch listener hides the icon
     * only when this is true and schedules its return only when it is false, so a run of move
     * events starts the hide animation once.
     */
    private boolean isShowFloatImage = true;
    LinearLayout bgHead;
    private ImageView imgHead;
    CheckBox imgMore;
    /**
     * Selects the title passed to getTbkListRequst on the first load, on refresh and on load more.
     * Only the values 0 and 1 have branches, so any other value makes those paths send no request
     * at all.
     */
    private int Home_Search = 0;        // 0是精选
    /**
     * Page counter, reset to 1 on refresh and raised by one on each load more. The goods request
     * itself pages by the min_id cursor.
     */
    private int indexNum = 1;
    /**
     * Sections shown by highlightsAdapter. getTbkListRequst clears this list and adds one section
     * whose goods list is the accumulated haoDanBeans.
     */
    private List<TodayHighlightsBean2> todayHighlightsBeans = new ArrayList<>();
    /**
     * Flash-sale items for the selected hour_type. Each getTbkListRequst1 response replaces the
     * whole list, which gridView shows.
     */
    private List<HaoDanBean> todayHighlightsBeans2 = new ArrayList<>();
    /**
     * Hot goods from getHotGoodsList, appended to and shown in gridView_hw.
     */
    private List<HaoDanBean> todayHighlightsBeans_hw = new ArrayList<>();
    private GridView gridView;
    private TextView txt1, txt2, txt3;
    private TextView tv_time_j, tv_time_q, tv_time_s;
    private TextView tv_time_j_t, tv_time_q_t, tv_time_s_t;
    private Banner banner;
    private MZBannerView banner2;
    private ImageView homeBg;
    private View homeBannerBg;
    private View tv_time1, tv_time2, tv_time3;
    /**
     * Timer that runs FloatTask one second after a touch ends. It is cancelled when a new touch
     * starts within that second, so the icon stays hidden while the user keeps scrolling.
     */
    private Timer timer;
    /**
     * Set to 1 before a refresh request and to 0 before a load-more request.
     */
    private int refreshStatus = 0;
    /**
     * Entries fetched by getBkList for cat_id 1, 2 and 3. Click handlers read them by fixed index,
     * so they must hold at least 3, 6 and 5 entries, or get throws.
     */
    List<HomeGridBean> xinren = new ArrayList<>();
    List<HomeGridBean> sixGrid = new ArrayList<>();
    List<HomeGridBean> fiveGrid = new ArrayList<>();
    /**
     * Y of the previous touch event. Each move compares against it and then overwrites it, so dy
     * is the step since the last event, not the distance since the finger went down.
     */
    private float startY;
    /**
     * Time of the last ACTION_UP that scheduled FloatTask. A new ACTION_DOWN within 1000 ms of it
     * cancels the pending return.
     */
    private long upTime;
    private View haowu;
    TextView smTxt;

    LinearLayout llSMoke;
    /**
     * Entries for the MZBannerView ad strip (cat_id 3). Its page click reads this list with the
     * same index as the pages built from it.
     */
    private List<BannerBean> images3 = new ArrayList<>();
    /**
     * Main banner entries (cat_id 1), from ACache or getBanner. Page selection and clicks index
     * into this list with the banner position.
     */
    private List<BannerBean> images = new ArrayList<>();
    /**
     * Entries for the floating icon (cat_id 11). Only the first entry is shown and routed.
     */
    private List<BannerBean> tjIconList = new ArrayList<>();
    private List<MessageCenterBean.MessageCenterChildBean> announcements = new ArrayList<>();
    /**
     * Fragment root view. init declares a local variable with the same name for the inflated
     * header, so later inside init, view means the header.
     */
    private View view;
    /**
     * Icons for the two-row pager grid: modules from the is_top N list whose is_index_show is "Y".
     */
    private List<SetBean.Item> homeItems = new ArrayList<>();
    /**
     * Icons for the single-row pager grid, filtered the same way from the is_top Y list.
     */
    private List<SetBean.Item> tjItems = new ArrayList<>();

    private GridView gridView_hw;
    private HomeFastBuyAdapter highlightsAdapter2;
    private TodayHighlightsAdapter highlightsAdapter;
    private TodayHighlightsChildAdapter shopRecyclerAdapter;
    private HomeIconAdapter homeIconAdapter;
    private HomeIconAdapter tjhomeIconAdapter;

    /**
     * Flash-sale session code sent in the getTbkListRequst1 URL. init sets it to a value from 6 to
     * 10 from the current hour. The three session buttons set it to hour_temp minus one,
     * hour_temp, or hour_temp plus one.
     */
    int hour_type = 1;
    /**
     * Session code for the current hour. It is kept so the session buttons can step relative to it
     * after hour_type has changed.
     */
    int hour_temp = 1;

    private RecyclerView homeGrid;
    MagicIndicator tabBar;
    @BindView(R.id.tabBar2)
    MagicIndicator tabBar2;
    /**
     * Category list. During tab setup a leading entry with id "0" is inserted while both
     * navigators are attached, then removed, so indexCatAdapter lists only server categories.
     */
    private List<ShopTabsChildBean> tabTitles = new ArrayList<>();

    /**
     * Router that opens the screen described by a HomeGridBean. Banners, promo tiles and the
     * floating icon all go through it.
     */
    private RouterUtils ru;


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Kept so getScollYDistance can read the first visible position and its view.
     */
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.right_icon)
    ImageView rightIcon;

    /**
     * Image inside the floating container mIvCart. A click routes to the first tjIconList entry.
     */
    ImageView iv_cartIcon;
    /**
     * Floating container that slides half off the right edge while scrolling. The touch listener
     * acts only while it is VISIBLE, and the close button hides it.
     */
    View mIvCart = null;

    /**
     * Four-column category panel. imgMore and imgMore2 toggle it, and any list scroll or touch
     * drag closes it.
     */
    @BindView(R.id.lay_more)
    RecyclerView layMore;
    IndexCatAdapter indexCatAdapter;
    TextView tv_title_content;
    /**
     * Animation from R.anim.rr, replayed on the ticker text each time a new entry is shown.
     */
    Animation translateAnimation;

    /**
     * Promo tiles filled by getBkList. ll_home_zero takes the seventh cat_id 2 image as its
     * background, and ll_home_one to ll_home_six show the first six.
     */
    View ll_home_zero;
    ImageView ll_home_one;
    ImageView ll_home_two;
    ImageView ll_home_three;
    ImageView ll_home_four;
    ImageView ll_home_five;
    ImageView ll_home_six;
    /**
     * ll_new takes the first cat_id 1 image as its background. img_zero and img_new show the
     * second and third.
     */
    View ll_new;
    ImageView img_zero;
    ImageView img_new;
    /**
     * Tiles for the five cat_id 3 entries, in list order ll_zero, ll_qg, ll_pdd, ll_phb, ll_jd.
     */
    ImageView ll_zero;
    ImageView ll_qg;
    ImageView ll_pdd;
    ImageView ll_phb;
    ImageView ll_jd;

    /**
     * Index of the next ticker entry. It wraps to 0 when it reaches smokeItems.size().
     */
    private int smoke = 0;
    private List<GoodsMoney.Item> smokeItems = new ArrayList<>();
    /**
     * Becomes false once a goods page comes back empty. Load more then only shows a toast until a
     * refresh resets it.
     */
    private boolean hasdata = true;

    /**
     * ButterKnife binds views before init runs, so bound fields such as layMore, refreshLayout and
     * bgHead2 exist when init uses them. lazyload is called directly with isVisible forced true,
     * so the tabs are built when the view is created. Registering the listener casts the host to
     * MainActivity, so any other host makes the cast throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // mCache must be set before init, which reads cached banners and icons from it.
        mCache = ACache.get(getActivity());
        ru = new RouterUtils();
        init();
        addListener();
        isVisible = true;
        lazyload();
        translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rr);

        // Receives the activity's touch events. It hides the floating icon while the user drags
        // and brings it back one second after the last touch ends.
        MainActivity.MyTouchListener myTouchListener = new MainActivity.MyTouchListener() {

            @Override
            public void onTouchEvent(MotionEvent event) {
                // Touches are ignored once the container is not visible, for example after the
                // close button or getTjIcon hides it.
                if (mIvCart.getVisibility() == View.VISIBLE) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // upTime is set only when timer is created, so timer is non-null here.
                            // A new touch within a second of the last release cancels the pending
                            // return, and the icon stays out while the user keeps flicking.
                            if (System.currentTimeMillis() - upTime < 1000) {
                                timer.cancel();
                            }
                            startY = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Any drag closes the category panel and unchecks the sticky bar's
                            // toggle.
                            layMore.setVisibility(View.GONE);
                            imgMore2.setChecked(false);
                            float dy = startY - event.getY();
                            // A threshold of 10 px per event step filters out small jitters. For
                            // example, moving from y 500 to 488 gives dy 12 and hides the icon,
                            // while 500 to 495 does not.
                            if (Math.abs(dy) > 10) {
                                if (isShowFloatImage) {
                                    hideFloatImage(moveDistance);
                                }
                            }
                            startY = event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            // Runs only when the icon was hidden during this gesture. It replaces
                            // any pending timer with a new one that fires FloatTask after 1000 ms.
                            if (!isShowFloatImage) {
                                upTime = System.currentTimeMillis();
                                if (timer != null) {
                                    timer.cancel();
                                }
                                timer = new Timer();
                                timer.schedule(new FloatTask(), 1000);
                            }
                            break;
                    }
                }
            }
        };
        ((MainActivity) getActivity()).registerMyTouchListener(myTouchListener);
        return view;
    }

    /**
     * Single-row icon pager, with page_rg_one wrapping it. page_rg holds one RadioButton per page
     * of homeGrid.
     */
    private RecyclerView tjGrid;
    private View page_rg_one;
    private RadioGroup page_rg;


    /**
     * Countdown to endTime. Each message with what 999 redraws hours, minutes and seconds, and
     * posts the next message a second later while flag is true.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 999) {

                if (flag) {
                    // Example: with 3,725,000 ms left, day is 0, hour 1, minute 2 and second 5,
                    // shown as 01 02 05. Whole days are subtracted from the remainder but are not
                    // displayed.
                    long time = endTime.getTime() - new Date().getTime(); //获得两个时间的毫秒时间差异
                    long day = time / (24 * 60 * 60 * 1000); //计算差多少天
                    long hour = (time - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);//计算差多少小时
                    long minute = (time - hour * (60 * 60 * 1000) - day * (24 * 60 * 60 * 1000)) / (60 * 1000);//计算差多少分钟
                    long second = (time - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;//计算差多少秒
                    txt1.setText(hour < 10 ? ("0" + hour) : (hour + ""));
                    txt2.setText(minute < 10 ? ("0" + minute) : (minute + ""));
                    txt3.setText(second < 10 ? ("0" + second) : (second + ""));

                    // Re-posting from inside the handler makes the loop. setTimer posts the first
                    // message. After stopTimer, the message already queued still runs once, sees
                    // flag false and posts nothing more.
                    Message message = mHandler.obtainMessage(999);
                    mHandler.sendMessageDelayed(message, 1000);
                }
            }
        }
    };

    /**
     * Gate for the ticker. While it is true, each message shows one entry and schedules the next.
     */
    private boolean aflag = true;

    // 轮播显示用户收益
    private Handler smokeHandle = new Handler() {
        // Shows entry smoke as account and amount, advances the index, replays the slide animation
        // and re-posts after 3000 ms. The wrap check runs before the read, so with 3 entries the
        // indices go 0, 1, 2, 0. With an empty smokeItems, get throws and the catch ends the loop
        // without re-posting.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                llSMoke.setVisibility(View.VISIBLE);
                if (smoke == smokeItems.size()) {
                    smoke = 0;
                }
                if (aflag) {
                    smTxt.setText("用户" + smokeItems.get(smoke).account + "赚取了：¥" + smokeItems.get(smoke).money);
                    smoke++;
                    smTxt.startAnimation(translateAnimation);
                    smokeHandle.sendEmptyMessageDelayed(0, 3000);
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Countdown gate read by mHandler and cleared by stopTimer.
     */
    private boolean flag = true;

    /**
     * Starts the countdown one second after the call. Each call starts its own self-posting chain
     * of messages.
     */
    private void setTimer() {
        Message message = mHandler.obtainMessage(999);
        mHandler.sendMessageDelayed(message, 1000);

    }

    /**
     * End of the current flash-sale session, set in init; the countdown counts toward it.
     */
    Date endTime;

    /**
     * Stops the countdown at its next tick.
     */
    private void stopTimer() {
        flag = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("====onHiddenChanged====" + hidden);
    }

    /**
     * Parser for the session end time. It is fed year, month and day without zero padding, which
     * numeric SimpleDateFormat fields accept.
     */
    DateFormat df_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Builds everything except the tabs: the adapters, the floating icon, then the header inflated
     * from home_tab_layout with its banners, session buttons, tiles and icon pagers, and finally
     * it schedules the first data requests. It relies on view, mCache and the bound fields,
     * because it runs right after ButterKnife.bind.
     */
    private void init() {

        // The three adapters keep the shared lists they were given. Later requests change what
        // they show by editing those same lists and calling notifyDataSetChanged, never by
        // swapping the lists.
        shopRecyclerAdapter = new TodayHighlightsChildAdapter(context, R.layout.haowu_child_item, todayHighlightsBeans_hw);
        highlightsAdapter2 = new HomeFastBuyAdapter(context, R.layout.fast_child_item, todayHighlightsBeans2);
        highlightsAdapter = new TodayHighlightsAdapter(R.layout.today_highlights_item, todayHighlightsBeans);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecyclerView.setLayoutManager(linearLayoutManager);
        // A panel position equals the tab index minus one, because the panel list lacks the
        // leading entry the tab bars have. Both open ShopActivity with the same index for the same
        // category.
        layMore.setLayoutManager(new GridLayoutManager(context, 4));
        indexCatAdapter = new IndexCatAdapter(R.layout.item_index_cat_text, tabTitles);
        layMore.setAdapter(indexCatAdapter);
        indexCatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShopActivity.class);
                intent.putExtra("title", "商品");
                intent.putExtra("index", position);
                intent.putExtra("name", "");
                startActivity(intent);
            }
        });
        // These lookups use the fragment root, before the local header view declared below shadows
        // the field.
        mIvCart = view.findViewById(R.id.iv_cart);
        iv_cartIcon = view.findViewById(R.id.iv_cartIcon);
        iv_cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty until getTjIcon returns, so an early tap does nothing.
                if (tjIconList.isEmpty()) {
                    return;
                }
                HomeGridBean homeGridBean = new HomeGridBean();
                homeGridBean.id = tjIconList.get(0).getId();
                homeGridBean.cat_id = tjIconList.get(0).getCat_id();
                homeGridBean.title = tjIconList.get(0).getTitle();
                homeGridBean.img = tjIconList.get(0).getImg();
                homeGridBean.href = tjIconList.get(0).getHref();
                homeGridBean.type = tjIconList.get(0).getType();
                homeGridBean.type_value = tjIconList.get(0).getType_value();
                ru.routerChange(context, homeGridBean);
            }
        });
        // Position and width are known only after layout, so the distance is computed on the first
        // global layout and the listener removes itself to run once. Example: a screen of 1080, a
        // right edge at 1040 and a width of 120 give 1080 - 1040 + 60 = 100 px, which pushes half
        // the icon past the screen edge.
        mIvCart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                moveDistance = CommonUtils.getScreenWidth() - mIvCart.getRight() + mIvCart.getWidth() / 2;
                mIvCart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // Back-to-top button, shown by the scroll listener past half a screen. A tap
        // smooth-scrolls the list to position 0, the header row.
        view.findViewById(R.id.right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        homeRecyclerView.smoothScrollToPosition(0);
                    }
                });
            }
        });
        // Hides the floating container. The touch listener then skips events because it checks for
        // VISIBLE.
        View iv_cartclose = view.findViewById(R.id.iv_cartclose);
        iv_cartclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIvCart.setVisibility(View.GONE);
            }
        });

        // From here on, view is this local header, inflated with no parent. That is why it gets
        // explicit RecyclerView layout params before it is added as the adapter's header.
        View view = getLayoutInflater().inflate(R.layout.home_tab_layout, null);
        tv_title_content = view.findViewById(R.id.tv_title_content);
        tv_title_content.setOnClickListener(this);


        tabBar = view.findViewById(R.id.tabBar);

        banner = view.findViewById(R.id.main_banner);

        // Banner image loader. It skips the load when the hosting activity is destroyed, because
        // Glide refuses to start a load for a destroyed activity. The cast assumes the banner's
        // context is an Activity.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                //Glide 加载图片简单用法
                if (context != null) {
                    Activity a = (Activity) context;
                    if (!a.isDestroyed()) {
                        Glide.with(context).load(path).dontAnimate().error(R.drawable.no_banner).into(imageView);
                    }

                }
            }
        });
        banner2 = view.findViewById(R.id.home_ad);
        homeBg = view.findViewById(R.id.home_bg);
        homeBannerBg = view.findViewById(R.id.main_banner_box);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_time_j = view.findViewById(R.id.tv_time_j);
        tv_time_q = view.findViewById(R.id.tv_time_q);
        tv_time_s = view.findViewById(R.id.tv_time_s);

        tv_time_j_t = view.findViewById(R.id.tv_time_j_t);
        tv_time_q_t = view.findViewById(R.id.tv_time_q_t);
        tv_time_s_t = view.findViewById(R.id.tv_time_s_t);
        gridView = view.findViewById(R.id.listView1);
        gridView_hw = view.findViewById(R.id.listView_hw);
        TextView haowu_more = view.findViewById(R.id.haowu_more);
        haowu = view.findViewById(R.id.haowu);
        // The hot-goods section starts hidden. getHotGoodsList shows it only when it returns at
        // least one item.
        haowu.setVisibility(View.GONE);
        tv_time1 = view.findViewById(R.id.tv_time1);
        tv_time2 = view.findViewById(R.id.tv_time2);
        tv_time3 = view.findViewById(R.id.tv_time3);
        smTxt = view.findViewById(R.id.txt_sm_txt);
        llSMoke = view.findViewById(R.id.page_bb);

        // A view keeps a single click listener, so the anonymous listener set next replaces this
        // one. The same holds for the three session buttons below.
        haowu_more.setOnClickListener(this);
        haowu_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(HaoWuActivity.class);
            }
        });

        tv_time1.setOnClickListener(this);
        tv_time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First button: the session before the current one. Example at 13:00: hour_temp is
                // 8, so this requests session 7 and styles the first column as selected.
                hour_type = hour_temp - 1;
                getTbkListRequst1();

                tv_time_j_t.setBackgroundResource(R.drawable.bg_btn_black8);
                tv_time_q_t.setBackgroundResource(0);
                tv_time_s_t.setBackgroundResource(0);

                tv_time_j_t.setTextColor(Color.parseColor("#ffffff"));
                tv_time_q_t.setTextColor(Color.parseColor("#999999"));
                tv_time_s_t.setTextColor(Color.parseColor("#999999"));

                tv_time_j.setTextColor(Color.parseColor("#333333"));
                tv_time_q.setTextColor(Color.parseColor("#999999"));
                tv_time_s.setTextColor(Color.parseColor("#999999"));


            }
        });
        tv_time2.setOnClickListener(this);
        tv_time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Middle button: back to the current session, styled as selected.
                hour_type = hour_temp;
                getTbkListRequst1();

                tv_time_j_t.setBackgroundResource(0);
                tv_time_q_t.setBackgroundResource(R.drawable.bg_btn_black8);
                tv_time_s_t.setBackgroundResource(0);

                tv_time_j_t.setTextColor(Color.parseColor("#999999"));
                tv_time_q_t.setTextColor(Color.parseColor("#ffffff"));
                tv_time_s_t.setTextColor(Color.parseColor("#999999"));


                tv_time_j.setTextColor(Color.parseColor("#999999"));
                tv_time_q.setTextColor(Color.parseColor("#333333"));
                tv_time_s.setTextColor(Color.parseColor("#999999"));

            }
        });
        tv_time3.setOnClickListener(this);
        tv_time3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Third button: the session after the current one.
                hour_type = hour_temp + 1;
                getTbkListRequst1();
                tv_time_j_t.setBackgroundResource(0);
                tv_time_q_t.setBackgroundResource(0);
                tv_time_s_t.setBackgroundResource(R.drawable.bg_btn_black8);

                tv_time_j_t.setTextColor(Color.parseColor("#999999"));
                tv_time_q_t.setTextColor(Color.parseColor("#999999"));
                tv_time_s_t.setTextColor(Color.parseColor("#ffffff"));


                tv_time_j.setTextColor(Color.parseColor("#999999"));
                tv_time_q.setTextColor(Color.parseColor("#999999"));
                tv_time_s.setTextColor(Color.parseColor("#333333"));

            }
        });
        gridView.setAdapter(highlightsAdapter2);
        gridView_hw.setAdapter(shopRecyclerAdapter);
        imgHead = view.findViewById(R.id.img_head);
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(KfActivity.class);
            }
        });

        imgMore = view.findViewById(R.id.img_more);
        txt1 = view.findViewById(R.id.txt_hour);
        txt2 = view.findViewById(R.id.txt_minutes);
        txt3 = view.findViewById(R.id.txt_sec);

        // Picks the current flash-sale session from the local hour. It sets the start-time labels
        // for the previous, current and next sessions, the session code, and the countdown end.
        Calendar cal = Calendar.getInstance();

        int hour = cal.get(Calendar.HOUR_OF_DAY);//时
        int year = cal.get(Calendar.YEAR);//公元年
        int month = cal.get(Calendar.MONTH) + 1;//月（月份从0开始，要+1）
        int day = cal.get(Calendar.DATE);
        Log.d("dfasdf", "" + year + month + day);
        // Buckets: hours 0 to 9 give code 6 ending 10:00; 10 to 11 give code 7 ending 12:00; 12 to
        // 14 give code 8 ending 15:00; 15 to 19 give code 9 ending 20:00; 20 to 23 give code 10
        // ending 24:00. Example at 16:30: code 9, labels 12:00, 15:00 and 20:00, counting down to
        // 20:00.
        if (hour < 10) {
            hour_type = 6;
            tv_time_j.setText("24:00");
            tv_time_q.setText("00:00");
            tv_time_s.setText("10:00");
            try {
                endTime = df_date.parse(year + "-" + month + "-" + day + " 10:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (hour < 12) {
            hour_type = 7;
            tv_time_j.setText("24:00");
            tv_time_q.setText("10:00");
            tv_time_s.setText("12:00");
            try {
                endTime = df_date.parse(year + "-" + month + "-" + day + " 12:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (hour < 15) {
            hour_type = 8;
            tv_time_j.setText("10:00");
            tv_time_q.setText("12:00");
            tv_time_s.setText("15:00");
            try {
                endTime = df_date.parse(year + "-" + month + "-" + day + " 15:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (hour < 20) {
            hour_type = 9;
            tv_time_j.setText("12:00");
            tv_time_q.setText("15:00");
            tv_time_s.setText("20:00");
            try {
                endTime = df_date.parse(year + "-" + month + "-" + day + " 20:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (hour < 24) {
            hour_type = 10;
            tv_time_j.setText("15:00");
            tv_time_q.setText("20:00");
            tv_time_s.setText("24:00");
            try {
                // A SimpleDateFormat is lenient by default and rolls hour 24 over to midnight at
                // the start of the next day.
                endTime = df_date.parse(year + "-" + month + "-" + day + " 24:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Saved before any session button can change hour_type.
        hour_temp = hour_type;
        // Cached banners, saved by getBanner, skip the network request. The first entry's colour,
        // when present, tints the header background, status bar, refresh header and sticky bar,
        // and is stored under "color".
        BannerBean cacheData = (BannerBean) mCache.getAsObject(Constants.HOME_BANNER);
        if (cacheData != null && cacheData.getList().size() > 0) {
            images.clear();
            images.addAll(cacheData.getList());
            List<String> list = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                // Banner img values are server paths, so the site host is prepended to each.
                String img = "http://www.mall.example" + images.get(i).getImg();
                LogUtils.d("homgefragment->banner:" + img);
                list.add(img);
                if ("15".equals(images.get(i).getId())) {
                    SPUtils.getIntData(context, "hongbao", 0);
                }
            }
            banner.isAutoPlay(true);
            banner.setDelayTime(5000);
            banner.update(list);
            // setTint needs API 21, hence the version check. parseColor throws on a malformed
            // colour string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && images.get(0).getColor() != null) {
                homeBg.getDrawable().setTint(Color.parseColor(images.get(0).getColor()));
                homeBannerBg.setBackgroundColor(Color.parseColor(images.get(0).getColor()));
                setStatusBar(Color.parseColor(images.get(0).getColor()));
                SPUtils.saveStringData(context, "color", images.get(0).getColor());
                refreshLayout.setPrimaryColors(Color.parseColor(images.get(0).getColor()), Color.WHITE);
                bgHead2.setBackgroundColor(Color.parseColor(images.get(0).getColor()));
            }
        } else {
            getBanner();
        }
        // The ad strip and announcements are requested every time, whether or not the banner cache
        // hit.
        getHomeADimg();
        getAD();

        ll_home_zero = view.findViewById(R.id.ll_home_zero);
        ll_home_one = view.findViewById(R.id.ll_home_one);
        ll_home_two = view.findViewById(R.id.ll_home_two);
        ll_home_three = view.findViewById(R.id.ll_home_three);
        ll_home_four = view.findViewById(R.id.ll_home_four);
        ll_home_five = view.findViewById(R.id.ll_home_five);
        ll_home_six = view.findViewById(R.id.ll_home_six);
        // These tiles use the shared onClick, which maps each id to a fixed sixGrid index.
        view.findViewById(R.id.ll_home_one).setOnClickListener(this);
        view.findViewById(R.id.ll_home_two).setOnClickListener(this);
        view.findViewById(R.id.tv_right).setOnClickListener(this);

        view.findViewById(R.id.ll_home_three).setOnClickListener(this);
        view.findViewById(R.id.ll_home_four).setOnClickListener(this);
        view.findViewById(R.id.ll_home_five).setOnClickListener(this);
        view.findViewById(R.id.ll_home_six).setOnClickListener(this);

        bgHead = view.findViewById(R.id.bg_head);
        homeGrid = view.findViewById(R.id.home_grid);
        tjGrid = view.findViewById(R.id.tj_grid);
        page_rg_one = view.findViewById(R.id.page_rg_one);
        ll_new = view.findViewById(R.id.ll_new);
        img_zero = view.findViewById(R.id.img_zero);
        img_new = view.findViewById(R.id.img_new);
        ll_zero = view.findViewById(R.id.ll_zero);
        ll_qg = view.findViewById(R.id.ll_qg);
        ll_pdd = view.findViewById(R.id.ll_pdd);
        ll_phb = view.findViewById(R.id.ll_phb);
        ll_jd = view.findViewById(R.id.ll_jd);
        // Each tile below routes to a fixed entry of its list. The isEmpty check covers a list
        // that has not loaded yet, but not a list shorter than the index.
        view.findViewById(R.id.img_zero).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!xinren.isEmpty()) {
                    ru.routerChange(context, xinren.get(1));
                }

            }
        });
        view.findViewById(R.id.img_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!xinren.isEmpty()) {
                    ru.routerChange(context, xinren.get(2));
                }
            }
        });
        view.findViewById(R.id.ll_zero).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!fiveGrid.isEmpty()) {
                    ru.routerChange(context, fiveGrid.get(0));
                }

            }
        });
        view.findViewById(R.id.ll_jd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!fiveGrid.isEmpty()) {
                    ru.routerChange(context, fiveGrid.get(4));
                }
            }
        });
        view.findViewById(R.id.ll_qg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!fiveGrid.isEmpty()) {
                    ru.routerChange(context, fiveGrid.get(1));
                }
            }
        });
        view.findViewById(R.id.ll_pdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!fiveGrid.isEmpty()) {
                    ru.routerChange(context, fiveGrid.get(2));
                }
            }
        });
        view.findViewById(R.id.ll_phb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!fiveGrid.isEmpty()) {
                    ru.routerChange(context, fiveGrid.get(3));
                }
            }
        });


        // Two rows of five give ten icons per page, the same ten used to count pages for page_rg.
        final PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL);

        // Page indicator. Radio button ids equal page indices, so checking pageIndex selects the
        // matching dot.
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                page_rg.check(pageIndex);
            }
        });
        // Assigned here, after the listener that uses it was created but before any page can be
        // selected.
        page_rg = view.findViewById(R.id.page_rg);
        layoutManager.setChangeSelectInScrolling(true);
        homeGrid.setLayoutManager(layoutManager);
        PagerGridSnapHelper pagerSnapHelper = new PagerGridSnapHelper();
        pagerSnapHelper.attachToRecyclerView(homeGrid);

        homeIconAdapter = new HomeIconAdapter(context, R.layout.service_home_grid_item, homeItems);
        homeGrid.setAdapter(homeIconAdapter);

        homeIconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                gridClick(homeItems.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // One row of five per page. Its page callbacks do nothing, and no indicator dots are built
        // for it.
        final PagerGridLayoutManager tjlayoutManager = new PagerGridLayoutManager(1, 5, PagerGridLayoutManager.HORIZONTAL);

        tjlayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {

            }
        });
        layoutManager.setChangeSelectInScrolling(true);
        tjGrid.setLayoutManager(tjlayoutManager);
        PagerGridSnapHelper pagerSnapHelper2 = new PagerGridSnapHelper();
        pagerSnapHelper2.attachToRecyclerView(tjGrid);

        tjhomeIconAdapter = new HomeIconAdapter(context, R.layout.service_home_grid_item2, tjItems);
        tjGrid.setAdapter(tjhomeIconAdapter);

        tjhomeIconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                gridClick(tjItems.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The cached module list, saved by getIndexIcon, fills homeItems and the page dots without
        // a request. Otherwise getIndexIcon does the same from the network.
        SetBean cacheData2 = (SetBean) mCache.getAsObject(Constants.HOME_ICON);
        if (cacheData2 != null && cacheData2.moduleList.size() > 0) {

            for (int i = 0; i < cacheData2.moduleList.size(); i++) {
                if ("Y".equals(cacheData2.moduleList.get(i).is_index_show)) {
                    homeItems.add(cacheData2.moduleList.get(i));
                }
            }
            // Pages of ten, rounded up. 23 icons give 22 / 10 + 1 = 3 dots and 10 icons give 1. An
            // empty list still gives 1, because -1 / 10 truncates to 0.
            int j = (homeItems.size() - 1) / 10 + 1;
            for (int i = 0; i < j; i++) {
                // The id doubles as the page index that onPageSelect checks.
                RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_page_group, null);
                radioButton.setId(i);
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                page_rg.addView(radioButton);
            }
            homeIconAdapter.notifyDataSetChanged();
        } else {
            Log.e("HomeFrg", "no cached");
            getIndexIcon();
        }
        // The top-row icons and the floating icon are fetched on every init, with no cache.
        getIndexIconTj();
        getTjIcon();
        // Adds the header so it sits above the goods section as the adapter's first row.
        highlightsAdapter.addHeaderView(view);
        homeRecyclerView.setAdapter(highlightsAdapter);

        // Data loading starts 200 ms later on a Handler created here on the main thread, after
        // onCreateView has returned. The goods list is reset to cursor "1" first. Then the
        // countdown, flash sale, hot goods, ticker and the three tile groups are requested
        // independently.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                indexNum = 1;
                min_id = "1";
                hasdata = true;
                switch (Home_Search) {
                    case 0:
                        refreshStatus = 1;
                        getTbkListRequst("必推精选");
                        break;
                    case 1:
                        refreshStatus = 1;
                        getTbkListRequst("");
                        break;
                }

                setTimer();
                getTbkListRequst1();
                getHotGoodsList();///好物
                getMoney();///跑马灯
                getBkList(1);///新手
                getBkList(2);
                getBkList(3);

            }
        }, 200);
        // Both toggles show the panel when checked and hide it when unchecked. Drags uncheck only
        // imgMore2, and scrolling hides the panel without unchecking either toggle.
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imgMore.isChecked()) {
                    layMore.setVisibility(View.VISIBLE);
                } else {
                    layMore.setVisibility(View.GONE);
                }
            }
        });
        imgMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imgMore2.isChecked()) {
                    layMore.setVisibility(View.VISIBLE);
                } else {
                    layMore.setVisibility(View.GONE);
                }
            }
        });
        // Stored flag that the banner page listener reads before recolouring the header.
        SPUtils.saveBoolean(context, "nowActive", true);
    }

    /**
     * Estimates the vertical scroll as the first visible position times that row's height, minus
     * the row's top offset, treating every row above as that height. Example: the header at
     * position 0 with top -300 gives 300.
     */
    public long getScollYDistance() {
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Wires clicks on the flash-sale and hot-goods grids and on both banners, banner page changes,
     * pull to refresh and load more, and list scrolling.
     */
    private void addListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int arg2, long arg3) {
                // Passes the item id and the whole bean to the detail screen. Both grids do this,
                // each with its own list.
                HaoDanBean childBean = todayHighlightsBeans2.get(arg2);
                if (childBean != null) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("num_iid", childBean.itemid);
                    bundle.putSerializable("bean", childBean);
                    Intent intent = new Intent(context, PromotionDetailsActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }

        });
        gridView_hw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int arg2, long arg3) {
                HaoDanBean childBean = todayHighlightsBeans_hw.get(arg2);
                if (childBean != null) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("num_iid", childBean.itemid);
                    bundle.putSerializable("bean", childBean);
                    Intent intent = new Intent(context, PromotionDetailsActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }

        });
        // Copies the banner entry at the clicked position into a HomeGridBean, so RouterUtils
        // routes banners the same way as tiles.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                HomeGridBean homeGridBean = new HomeGridBean();
                homeGridBean.id = images.get(position).getId();
                homeGridBean.cat_id = images.get(position).getCat_id();
                homeGridBean.title = images.get(position).getTitle();
                homeGridBean.img = images.get(position).getImg();
                homeGridBean.href = images.get(position).getHref();
                homeGridBean.type = images.get(position).getType();
                homeGridBean.type_value = images.get(position).getType_value();
                ru.routerChange(context, homeGridBean);
            }
        });
        // Same copy for the ad strip, reading images3 at the clicked page index.
        banner2.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                HomeGridBean homeGridBean = new HomeGridBean();
                homeGridBean.id = images3.get(i).getId();
                homeGridBean.cat_id = images3.get(i).getCat_id();
                homeGridBean.title = images3.get(i).getTitle();
                homeGridBean.img = images3.get(i).getImg();
                homeGridBean.href = images3.get(i).getHref();
                homeGridBean.type = images3.get(i).getType();
                homeGridBean.type_value = images3.get(i).getType_value();
                ru.routerChange(context, homeGridBean);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // On each page, recolours the header, status bar, refresh header and sticky bar from
            // that banner's colour. Entries without a colour leave the previous colour in place.
            @Override
            public void onPageSelected(int position) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (images.get(position).getColor() == null) {
                        return;
                    }
                    if (SPUtils.getBoolean(context, "nowActive", false)) {
                        homeBg.getDrawable().setTint(Color.parseColor(images.get(position).getColor()));
                        homeBannerBg.setBackgroundColor(Color.parseColor(images.get(position).getColor()));
                        setStatusBar(Color.parseColor(images.get(position).getColor()));
                        SPUtils.saveStringData(context, "color", images.get(position).getColor());
                        refreshLayout.setPrimaryColors(Color.parseColor(images.get(position).getColor()), Color.WHITE);
                        bgHead2.setBackgroundColor(Color.parseColor(images.get(position).getColor()));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Load more is allowed only while hasdata is true. Refresh resets min_id to "1", so the
        // next response replaces the list, and sets hasdata back to true.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                switch (Home_Search) {
                    case 0:
                        if (hasdata) {
                            refreshStatus = 0;
                            indexNum++;
                            getTbkListRequst("必推精选");
                        } else {
                            showToast("没有更多数据了");
                            refreshlayout.finishLoadMore();
                        }
                        break;
                    case 1:
                        if (hasdata) {
                            refreshStatus = 0;
                            indexNum++;
                            getTbkListRequst("");
                        } else {
                            showToast("没有更多数据了");
                            refreshlayout.finishLoadMore();
                        }
                        break;
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                indexNum = 1;
                min_id = "1";
                hasdata = true;
                switch (Home_Search) {
                    case 0:
                        refreshStatus = 1;
                        getTbkListRequst("必推精选");

                        break;
                    case 1:
                        refreshStatus = 1;
                        getTbkListRequst("");
                        break;
                }

            }
        });

        // On each scroll, bgHead2 is made visible in every branch. At exactly 0 the method returns
        // early and leaves the panel and the top button as they were. Otherwise the category panel
        // closes, and the back-to-top button shows once the scroll passes half the screen height,
        // for example past 960 px on a 1920 px screen.
        homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getScollYDistance() > bgHead2.getMeasuredHeight()) {
                    bgHead2.setVisibility(View.VISIBLE);
                } else {
                    if (getScollYDistance() == 0) {
                        bgHead2.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        bgHead2.setVisibility(View.VISIBLE);
                    }
                }
                layMore.setVisibility(View.GONE);
                int height = UIUtils.getScreenMeasuredHeight(getActivity());
                if (getScollYDistance() > height / 2) {
                    rightIcon.setVisibility(View.VISIBLE);

                } else {
                    rightIcon.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Claims the bonus. It posts token, timestamp and method type with a signature that
     * PddClient.getSign1 computes over the same five values, so params and temp must list
     * identical entries. A loading dialog covers the request from start to finish.
     */
    private void hongbao() {
        // Timestamp in whole seconds.
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        RequestParams params = new RequestParams();
        params.put("data_type", PddClient.data_type);
        params.put("version", PddClient.version);
        params.put("timestamp", timestamp);
        params.put("token", SPUtils.getStringData(context, "token", ""));
        params.put("type", "hkx.UserBalanceRecord.receiveBonus");
        Map<String, String> temp = new HashMap<String, String>();
        temp.put("data_type", PddClient.data_type);
        temp.put("version", PddClient.version);
        temp.put("timestamp", timestamp);
        temp.put("token", SPUtils.getStringData(context, "token", ""));
        temp.put("type", "hkx.UserBalanceRecord.receiveBonus");
        String sign = PddClient.getSign1(temp);
        params.put("sign", sign);
        HttpUtils.post("https://www.mall.example/app.php?c=UserBalanceRecord&a=receiveBonus", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    // A response without money only shows msg. With money, QdActivity shows the
                    // amount, hongbao is stored as 1, and the message shown depends on whether
                    // code is 0.
                    if (!object.has("money")) {
                        showToast(msg);
                        return;
                    }
                    Intent intent = new Intent(context, QdActivity.class);
                    intent.putExtra("money", object.getString("money"));
                    SPUtils.saveIntData(context, "hongbao", 1);
                    if (code == 0) {
                        intent.putExtra("mess", "新年红包已存至余额~");
                    } else {
                        intent.putExtra("mess", msg);
                    }
                    startActivity(intent);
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

    /**
     * Builds both category tab bars from the cached category list and refills tabTitles, or
     * requests the list when there is no cache. onCreateView sets isVisible true before its own
     * call.
     */
    @Override
    protected void lazyload() {
        Log.e("home init", "home init");
        if (isVisible) {
            // 显示
            ShopTabsBean cacheData = (ShopTabsBean) mCache.getAsObject(Constants.HOME_CATE);
            if (cacheData != null && cacheData.getList().size() > 0) {
                List<ShopTabsChildBean> list = cacheData.getList();
                tabTitles.clear();
                // A leading entry with id "0" takes tab 0.
                list.add(0, new ShopTabsChildBean("0", "精选", "", "0"));
                tabTitles.addAll(list);
                CommonNavigator commonNavigator = new CommonNavigator(getActivity());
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
                        clipPagerTitleView.setTextColor(getResources().getColor(R.color.white));
                        clipPagerTitleView.setClipColor(getResources().getColor(R.color.gold));
                        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tab 0 does nothing. Other tabs open ShopActivity with index
                                // minus one, so the index matches the category's position in the
                                // panel list.
                                if (index > 0) {
                                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                                    intent.putExtra("title", "商品");
                                    intent.putExtra("index", index - 1);
                                    intent.putExtra("name", "");
                                    startActivity(intent);
                                }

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
                /* 第二个 */
                CommonNavigator commonNavigator2 = new CommonNavigator(getActivity());
                // Second navigator, built the same way, for tabBar2.
                commonNavigator2.setSkimOver(true);
                commonNavigator2.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return tabTitles.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                        clipPagerTitleView.setText(tabTitles.get(index).getName());
                        clipPagerTitleView.setTextColor(getResources().getColor(R.color.white));
                        clipPagerTitleView.setClipColor(getResources().getColor(R.color.gold));
                        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (index > 0) {
                                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                                    intent.putExtra("title", "商品");
                                    intent.putExtra("index", index - 1);
                                    intent.putExtra("name", "");
                                    startActivity(intent);
                                }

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
                tabBar2.setNavigator(commonNavigator2);
                // Removes the leading entry after both navigators are attached, so indexCatAdapter
                // lists server categories only.
                tabTitles.remove(0);
                indexCatAdapter.notifyDataSetChanged();
            } else {
                getTopCatListRequst();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops the countdown and drops queued ticker messages, so neither updates views after they
     * are destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimer();
        smokeHandle.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        // Until sixGrid has loaded, only the message button and the search box respond. The tile
        // cases read sixGrid at indices 0 to 5.
        if (sixGrid.isEmpty() && v.getId() != R.id.tv_right && v.getId() != R.id.tv_title_content) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_right:
                openActivity(MessageActivity.class);
                break;
            case R.id.ll_home_one:
                ru.routerChange(context, sixGrid.get(0));
                break;
            case R.id.ll_home_two:
                ru.routerChange(context, sixGrid.get(1));
                break;
            case R.id.ll_home_three:
                ru.routerChange(context, sixGrid.get(2));
                break;
            case R.id.ll_home_four:
                ru.routerChange(context, sixGrid.get(3));

                break;
            case R.id.ll_home_five:
                ru.routerChange(context, sixGrid.get(4));

                break;
            case R.id.ll_home_six:
                ru.routerChange(context, sixGrid.get(5));
                break;
            case R.id.tv_title_content:
                openActivity(SearchActivity.class);
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void ReceiverBroadCastMessage(String mark, String value, Serializable serializable, Intent intent) {
        super.ReceiverBroadCastMessage(mark, value, serializable, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }

    /**
     * Goods accumulated across pages. A response to a request sent with cursor "1" clears it
     * first.
     */
    List<HaoDanBean> haoDanBeans = new ArrayList<>();
    /**
     * Disk cache for banners, icons and categories. It is assigned in onCreateView before init.
     */
    private ACache mCache;

    /**
     * Fetches flash-sale items for the current hour_type, always the first page, and replaces
     * todayHighlightsBeans2. synchronized covers only sending; the response comes later through
     * the handler. A code other than "1" shows the server message, and failures are ignored.
     */
    private synchronized void getTbkListRequst1() {
        RequestParams params = new RequestParams();
        HttpUtils.get("http://v2.api.haodanku.com/fastbuy/apikey/YOUR_API_KEY/hour_type/" + hour_type + "/min_id/1", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.d("Sdasdccasd", "onSuccess: " + responseString);
                    JSONObject object = new JSONObject(responseString);
                    if ("1".equals(object.getString("code"))) {
                        JSONArray array = object.getJSONArray("data");
                        todayHighlightsBeans2.clear();
                        for (int i = 0; i < array.length(); i++) {
                            HaoDanBean childBean = new Gson().fromJson(array.getJSONObject(i).toString(), HaoDanBean.class);
                            todayHighlightsBeans2.add(childBean);
                        }
                        highlightsAdapter2.notifyDataSetChanged();
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Fetches earnings entries for the ticker and appends them. The ticker starts 2 s after a
     * successful response with entries. Each call appends again and posts another start message.
     */
    private void getMoney() {
        RequestParams params = new RequestParams();
        HttpUtils.post("http://www.mall.example/app.php?c=User&a=bobao", params, new onOKJsonHttpResponseHandler<GoodsMoney>(new TypeToken<Response<GoodsMoney>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response<GoodsMoney> response) {
                if (response.isSuccess()) {
                    smokeItems.addAll(response.getData().list);
                    try {
                        if (smokeItems.size() > 0) {
                            smokeHandle.sendEmptyMessageDelayed(0, 2000);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }
        });

    }


    /**
     * Fetches up to 20 hot goods for the stored agent_id, maps each JSON item into a HaoDanBean
     * and appends it for the hot-goods grid.
     */
    private void getHotGoodsList() {
        RequestParams params = new RequestParams();
        params.put("per", 20);
        try {
            params.put("agent_id", SPUtils.getStringData(context, "agent_id", ""));
        } catch (Exception e) {

        }
        HttpUtils.post1("http://www.mall.example/app.php?c=Tbk&a=getHotGoodsList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.getInt("code") == 0) {
                        // data is read as text and parsed again, which works whether the server
                        // sends an object or an encoded string.
                        JSONArray array = new JSONObject(object.getString("data")).getJSONArray("list");
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        if (array.length() > 0) {
                            haowu.setVisibility(View.VISIBLE);
                            for (int i = 0; i < array.length(); i++) {
                                HaoDanBean haoDanBean = new HaoDanBean();
                                JSONObject obj = array.getJSONObject(i);
                                haoDanBean.itemid = obj.getString("goods_id");
                                haoDanBean.itempic = obj.getString("pict_url");
                                haoDanBean.itemtitle = obj.getString("goods_name");
                                // Final price is list price minus coupon, to two decimals: 29.90 -
                                // 10 gives "19.90". Commission is final price times rate / 100:
                                // 19.90 × 20 / 100 gives "3.98". A missing field or a bad number
                                // throws, and the outer catch drops the rest of the page but keeps
                                // items already added.
                                haoDanBean.itemendprice = decimalFormat.format(Double.parseDouble(obj.getString("zk_final_price")) - Double.parseDouble(obj.getString("coupon_amount")));
                                haoDanBean.itemprice = obj.getString("zk_final_price");
                                haoDanBean.tkmoney = decimalFormat.format(Double.parseDouble(haoDanBean.itemendprice) * Double.parseDouble(obj.getString("commission_rate")) / 100);
                                haoDanBean.couponmoney = obj.getString("coupon_amount");
                                // An empty description falls back to the full name for the short
                                // title.
                                if ("".equals(obj.getString("description"))) {
                                    haoDanBean.itemshorttitle = obj.getString("goods_name");

                                } else {
                                    haoDanBean.itemshorttitle = obj.getString("description");
                                }
                                // user_type is optional; without it shoptype keeps its default.
                                try {
                                    haoDanBean.shoptype = obj.getString("user_type");
                                } catch (Exception e) {

                                }
                                todayHighlightsBeans_hw.add(haoDanBean);
                            }
                            shopRecyclerAdapter.notifyDataSetChanged();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                    throwable) {

            }
        });
    }

    /**
     * Paging cursor for getTbkListRequst. "1" means start over, and each successful response
     * stores the next cursor the server returns.
     */
    private String min_id = "1";


    /**
     * Requests the page at cursor min_id and appends it to haoDanBeans. It then republishes a
     * single section, titled with title, that holds all accumulated goods. onFinish ends both the
     * refresh and the load-more spinners whatever the outcome.
     */
    private synchronized void getTbkListRequst(final String title) {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        params.put("cid", "0");
        params.put("min_id", min_id);
        params.put("back", 50);
        HttpUtils.post("http://www.mall.example/app.php?c=Haodanku&a=getGoodsList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String
                    responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if ("1".equals(object.getString("code"))) {
                        JSONArray array = object.getJSONArray("data");
                        // Checked before min_id is overwritten, so a response to a cursor-"1"
                        // request clears earlier pages and a refresh replaces rather than appends.
                        if (min_id.equals("1")) {
                            haoDanBeans.clear();

                        }
                        min_id = object.getString("min_id");
                        // An empty page marks the end: hasdata becomes false and the shown list
                        // stays as it was.
                        if (array.length() <= 0) {
                            hasdata = false;
                            return;
                        } else {
                            // The adapter gets one section per response, rebuilt around the same
                            // growing haoDanBeans list.
                            todayHighlightsBeans.clear();
                            for (int i = 0; i < array.length(); i++) {
                                HaoDanBean childBean = new Gson().fromJson(array.getJSONObject(i).toString(), HaoDanBean.class);
                                haoDanBeans.add(childBean);
                            }
                            TodayHighlightsBean2 todayHighlightsBean = new TodayHighlightsBean2();
                            todayHighlightsBean.setTitle(title);
                            todayHighlightsBean.setList(haoDanBeans);
                            todayHighlightsBeans.add(todayHighlightsBean);
                            highlightsAdapter.notifyDataSetChanged();
                        }

                        if (array.length() <= 0) {
                            hasdata = false;
                        }
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Network version of the tab setup in lazyload. The isAdded check stops it from building views
     * after the fragment is detached.
     */
    private void getTopCatListRequst() {
        RequestParams params = new RequestParams();
        HttpUtils.post("http://www.mall.example/app.php?c=TaobaoCat&a=getTopCatList", params, new onOKJsonHttpResponseHandler<ShopTabsBean>(new TypeToken<Response<ShopTabsBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopTabsBean> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccess()) {
                    List<ShopTabsChildBean> list = response.getData().getList();
                    tabTitles.clear();
                    list.add(0, new ShopTabsChildBean("0", "精选", "", "0"));
                    tabTitles.addAll(list);
                    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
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
                            clipPagerTitleView.setTextColor(getResources().getColor(R.color.white));
                            clipPagerTitleView.setClipColor(getResources().getColor(R.color.gold));
                            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (index > 0) {
                                        Intent intent = new Intent(getActivity(), ShopActivity.class);
                                        intent.putExtra("title", "商品");
                                        intent.putExtra("index", index - 1);
                                        intent.putExtra("name", "");
                                        startActivity(intent);
                                    }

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
                    /* 第二个 */
                    CommonNavigator commonNavigator2 = new CommonNavigator(getActivity());
                    commonNavigator2.setSkimOver(true);
                    commonNavigator2.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            return tabTitles.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                            clipPagerTitleView.setText(tabTitles.get(index).getName());
                            clipPagerTitleView.setTextColor(getResources().getColor(R.color.white));
                            clipPagerTitleView.setClipColor(getResources().getColor(R.color.gold));
                            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (index > 0) {
                                        Intent intent = new Intent(getActivity(), ShopActivity.class);
                                        intent.putExtra("title", "商品");
                                        intent.putExtra("index", index - 1);
                                        intent.putExtra("name", "");
                                        startActivity(intent);
                                    }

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
                    tabBar2.setNavigator(commonNavigator2);
                    tabTitles.remove(0);
                    indexCatAdapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

        });
    }


    /**
     * Loads the cat_id 3 ad strip into images3 and the MZBannerView. It hides the strip when the
     * list is empty and stores the list in ACache under HOME_IMG with an expiry of 60 * 60.
     */
    private void getHomeADimg() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 3);
        HttpUtils.post("http://www.mall.example/app.php?c=Banner&a=getBannerList", params, new onOKJsonHttpResponseHandler<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<BannerBean> response) {
                if (response.isSuccess()) {
                    images3.clear();
                    images3.addAll(response.getData().getList());
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < images3.size(); i++)
                    {
                        String img = "http://www.mall.example" + images3.get(i).getImg();
                        LogUtils.d("homgefragment->ad-banner:" + img);
                        list.add(img);
                    }
                    if (images3.size() <= 0) {
                        banner2.setVisibility(View.GONE);
                    } else {
                        banner2.setVisibility(View.VISIBLE);
                        // Pages are the prefixed URL strings, and each page is drawn by a new
                        // BannerViewHolder.
                        banner2.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                        banner2.start();

                    }
                    mCache.put(Constants.HOME_IMG, (Serializable) response.getData().getList(), 60 * 60);
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }


    /**
     * Loads the entries in the official announcement category into announcements and builds a
     * title list with the first title repeated at the end. An empty response leaves the previous
     * entries.
     */
    private void getAD() {
        RequestParams params = new RequestParams();
        params.put("cat_id", Constants.official_announcement);
        HttpUtils.post("http://www.mall.example/app.php?c=Article&a=getArticleList", params, new onOKJsonHttpResponseHandler<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<MessageCenterBean> response) {
                if (response.isSuccess()) {
                    if (response.getData().getList().size() <= 0) {
                        return;
                    }
                    announcements.clear();
                    announcements.addAll(response.getData().getList());
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < announcements.size(); i++) {
                        list.add(announcements.get(i).getTitle());
                    }

                    if (announcements.size() > 0) {
                        list.add(announcements.get(0).getTitle());
                    }

                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }

    /**
     * Shows a one-image overlay dialog. Tapping the image claims the bonus through hongbao and
     * closes the dialog, and the close button's handler adds nothing.
     */
    private void tankuang() {
        final AdInfo adInfo = new AdInfo();
        List<AdInfo> list = new ArrayList();
        final AdManager adManager = new AdManager(getActivity(), list);
        adInfo.setActivityImg("http://www.mall.example/Public/static/images/chunjie.png");
        adInfo.setUrl("");
        adInfo.setTitle("");
        list.add(adInfo);
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo advInfo) {
                hongbao();
                adManager.dismissAdDialog();
            }
        }).setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adManager.setOverScreen(true).setPageTransformer(new ZoomOutTranformer()).showAdDialog(-11);
    }

    /**
     * Fetches the is_top N modules, keeps those with is_index_show "Y" in homeItems, adds one page
     * dot per ten icons, caches the whole response under HOME_ICON and refreshes the grid. Like
     * the cached path in init, it appends without clearing.
     */
    private void getIndexIcon() {
        RequestParams params = new RequestParams();
        params.put("is_top", "N");
        HttpUtils.post("http://www.mall.example/app.php?c=Diy&a=getModuleTopList", params, new onOKJsonHttpResponseHandler<SetBean>(new TypeToken<Response<SetBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<SetBean> response) {
                if (response.isSuccess()) {
                    for (int i = 0; i < response.getData().moduleList.size(); i++) {
                        if ("Y".equals(response.getData().moduleList.get(i).is_index_show)) {
                            homeItems.add(response.getData().moduleList.get(i));
                        }
                    }
                    int j = (homeItems.size() - 1) / 10 + 1;
                    for (int i = 0; i < j; i++) {
                        RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_page_group, null);
                        radioButton.setId(i);
                        if (i == 0) {
                            radioButton.setChecked(true);
                        }
                        page_rg.addView(radioButton);
                    }
                    mCache.put(Constants.HOME_ICON, response.getData(), 60 * 60);
                    homeIconAdapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });

    }


    /**
     * Fetches the is_top Y modules for tjGrid. The wrapper becomes visible when any module comes
     * back, even if none pass the is_index_show filter.
     */
    private void getIndexIconTj() {
        RequestParams params = new RequestParams();
        params.put("is_top", "Y");
        HttpUtils.post("http://www.mall.example/app.php?c=Diy&a=getModuleTopList", params, new onOKJsonHttpResponseHandler<SetBean>(new TypeToken<Response<SetBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<SetBean> response) {
                if (response.isSuccess()) {
                    if (response.getData().moduleList.size() > 0) {
                        page_rg_one.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < response.getData().moduleList.size(); i++) {
                        if ("Y".equals(response.getData().moduleList.get(i).is_index_show)) {
                            tjItems.add(response.getData().moduleList.get(i));
                        }
                    }
                    tjhomeIconAdapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });

    }


    /**
     * Network source for the main banner when init finds no cache. It fills images, autoplays at
     * 5000 ms and caches the response under HOME_BANNER. Unlike the cached path, it sets no
     * colour; the page listener recolours as pages are selected.
     */
    private void getBanner() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 1);
        HttpUtils.post("http://www.mall.example/app.php?c=Banner&a=getBannerList", params, new onOKJsonHttpResponseHandler<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<BannerBean> response) {
                if (response.isSuccess()) {
                    images.clear();
                    images.addAll(response.getData().getList());
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        String img = "http://www.mall.example" + images.get(i).getImg();
                        LogUtils.d("homgefragment->banner:" + img);
                        list.add(img);
                        if ("15".equals(images.get(i).getId())) {
                            SPUtils.getIntData(context, "hongbao", 0);
                        }
                    }
                    banner.isAutoPlay(true);
                    banner.setDelayTime(5000);
                    banner.update(list);
                    mCache.put(Constants.HOME_BANNER, response.getData(), 60 * 60);
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

        });

    }

    /**
     * Fetches the cat_id 11 entry for the floating icon. When the first entry's is_show is "Y",
     * its image goes into iv_cartIcon; otherwise the whole container is hidden. An empty list
     * throws on get(0), and the catch hides only the icon image.
     */
    private void getTjIcon() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 11);

        try {
            params.put("agent_id", SPUtils.getStringData(context, "agent_id", ""));
        } catch (Exception e) {
        }
        HttpUtils.post("http://www.mall.example/app.php?c=Banner&a=getBannerList", params, new onOKJsonHttpResponseHandler<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<BannerBean> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccess()) {
                    tjIconList.clear();
                    tjIconList.addAll(response.getData().getList());
                    try {
                        if ("Y".equals(tjIconList.get(0).getIs_show())) {
                            Glide.with(getActivity()).load("http://www.mall.example" + tjIconList.get(0).getImg()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().skipMemoryCache(true).into(iv_cartIcon);
                        } else {
                            mIvCart.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        iv_cartIcon.setVisibility(View.GONE);
                    }
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

        });

    }


    /**
     * Page holder for the MZBannerView. It inflates img_t and loads the page's URL string into its
     * image.
     */
    class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.img_t, null);
            mImageView = view.findViewById(R.id.img);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            Glide.with(context).load(data).into(mImageView);
        }
    }

    /**
     * Fetches one group of promo tiles. cat_id 1 fills xinren and three images, 2 fills sixGrid
     * with six tiles and a background, and 3 fills fiveGrid with five tiles. Each list is replaced
     * before its images load, so a response with too few entries throws partway; the catch keeps
     * the images already requested.
     */
    private void getBkList(final int cat_id) {
        RequestParams params = new RequestParams();
        params.put("cat_id", cat_id);
        HttpUtils.post("http://www.mall.example/app.php?c=Bk&a=getBkList", params, new onOKJsonHttpResponseHandler<HomeGridBean>(new TypeToken<Response<HomeGridBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<HomeGridBean> response) {
                // Skips all view work once the fragment is detached, since getActivity would no
                // longer host these views.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccess()) {
                    try {
                        if (cat_id == 1) {
                            xinren.clear();
                            xinren.addAll(response.getData().list);
                            // Loaded as a Bitmap and wrapped in a BitmapDrawable so it can become
                            // a layout's background rather than an ImageView's content.
                            // setBackground needs API 16.
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(0).img).asBitmap().placeholder(R.mipmap.bg_first_newuser_welfare).error(R.mipmap.bg_first_newuser).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().skipMemoryCache(true).into(
                                    new SimpleTarget<Bitmap>() {
                                        @Override

                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            //创建一个BitmapDrawable对象
                                            BitmapDrawable drawable = new BitmapDrawable(resource);

                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                ll_new.setBackground(drawable);
                                            }
                                        }
                                    });
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(1).img).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().skipMemoryCache(true).dontAnimate().placeholder(R.mipmap.bg_first_newuser_welfare).error(R.mipmap.bg_first_newuser_welfare).into(img_zero);
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(2).img).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().skipMemoryCache(true).dontAnimate().placeholder(R.mipmap.bg_first_newuser_course).error(R.mipmap.bg_first_newuser_course).into(img_new);
                        }
                        if (cat_id == 2) {
                            sixGrid.clear();
                            sixGrid.addAll(response.getData().list);
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(0).img).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().skipMemoryCache(true).dontAnimate().placeholder(R.mipmap.bg_sec_left).into(ll_home_one);
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(1).img).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().skipMemoryCache(true).dontAnimate().placeholder(R.mipmap.bg_sec_right).into(ll_home_two);
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(2).img).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().skipMemoryCache(true).dontAnimate().placeholder(R.mipmap.bg_thr_left).into(ll_home_three);
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(3).img).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().skipMemoryCache(true).dontAnimate().placeholder(R.mipmap.bg_thr_right).into(ll_home_four);
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(4).img).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().skipMemoryCache(true).dontAnimate().placeholder(R.mipmap.bg_fourth_left).into(ll_home_five);
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(5).img).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().skipMemoryCache(true).dontAnimate().placeholder(R.mipmap.bg_fourth_right).into(ll_home_six);
                            // The seventh entry becomes the tile block's background, not a
                            // clickable tile.
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(6).img).asBitmap().placeholder(R.mipmap.home_gg_bg).error(R.mipmap.home_gg_bg).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().skipMemoryCache(true).into(
                                    new SimpleTarget<Bitmap>() {
                                        @Override

                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            //创建一个BitmapDrawable对象
                                            BitmapDrawable drawable = new BitmapDrawable(resource);

                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                ll_home_zero.setBackground(drawable);
                                            }
                                        }
                                    });
                        }
                        if (cat_id == 3) {
                            fiveGrid.clear();
                            fiveGrid.addAll(response.getData().list);
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(0).img).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().centerCrop().dontAnimate().placeholder(R.mipmap.bg_fifth_a).into(ll_zero);
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(1).img).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().dontAnimate().placeholder(R.mipmap.bg_fifth_b).into(ll_qg);
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(2).img).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().dontAnimate().placeholder(R.mipmap.bg_fifth_c).into(ll_pdd);
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(3).img).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.bg_fifth_d).into(ll_phb);
                            Glide.with(getActivity()).load("http://www.mall.example" + response.getData().list.get(4).img).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().dontAnimate().placeholder(R.mipmap.bg_fifth_e).into(ll_jd);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

        });
    }

    /**
     * Routes an icon-grid module. Users without a stored token go to login, and modules flagged
     * is_link "Y" open their link in a web view. The rest switch on the module id, and ids with no
     * case do nothing.
     */
    public void gridClick(SetBean.Item bean) {
        if (TextUtils.isEmpty(SPUtils.getStringData(context, "token", ""))) {//未登录
            ((MainActivity) getActivity()).gotoLogin();
            return;
        }
        if ("Y".equals(bean.is_link)) {
            Intent intent = new Intent(context, JsWebViewActivity.class);
            intent.putExtra("title", bean.name);
            intent.putExtra("url", bean.link);
            startActivity(intent);
            return;
        }
        switch (bean.id) {
            case "1":
                Intent intent1 = new Intent(getActivity(), TaoBaoActivity.class);
                startActivity(intent1);
                break;
            case "2":
                // Several ids share BaoYouActivity and differ only in the type extra passed to it;
                // for example, id 2 passes "9" and id 3 passes "2".
                Intent intent2 = new Intent(getActivity(), BaoYouActivity.class);
                intent2.putExtra("type", "9");
                startActivity(intent2);
                break;
            case "3":
                Intent intent3 = new Intent(getActivity(), BaoYouActivity.class);
                intent3.putExtra("type", "2");
                startActivity(intent3);
                break;
            case "4":
                Intent intent6 = new Intent(getActivity(), BaoYouActivity.class);
                intent6.putExtra("type", "5");
                startActivity(intent6);
                break;
            case "5":
                Intent intent4 = new Intent(getActivity(), BaoYouActivity.class);
                intent4.putExtra("type", "4");
                startActivity(intent4);
                break;
            case "6":
                Intent intent5 = new Intent(context, WebViewActivity3.class);
                intent5.putExtra("title", "天猫超市");
                intent5.putExtra("url", "https://chaoshi.tmall.com/?targetPage=index");
                startActivity(intent5);
                break;
            case "7":
                Intent intent7 = new Intent(getActivity(), BaoYouActivity.class);
                intent7.putExtra("type", "1");
                startActivity(intent7);
                break;
            case "8":
                openActivity(PHBActivity.class);
                break;
            case "9":
                Intent intent8 = new Intent(getActivity(), BaoYouActivity.class);
                intent8.putExtra("type", "22");
                startActivity(intent8);
                break;
            case "10":
                openActivity(PddActivity.class);
                break;
            case "11":
                openActivity(JdActivity.class);
                break;
            case "12":
                openActivity(ShopMallActivity.class);
                break;
            case "13":
                openActivity(NewClassActivity.class);
                break;
            case "14":
                Intent intent9 = new Intent(context, WebViewActivity.class);
                intent9.putExtra("title", "拉新活动");
                intent9.putExtra("url", "http://www.mall.example/wap.php/Rookie/index/uid/" + SPUtils.getStringData(context, "uid", ""));
                startActivity(intent9);
                break;
            case "15":
                openActivity(ZeroBuyActivity.class);
                break;
            case "16":
                hongbao();
                break;
            case "17":
                openActivity(DailyBonusActivity.class);
                break;
            case "19":
                Intent intent11 = new Intent(getActivity(), BaoYouActivity.class);
                intent11.putExtra("type", "23");
                startActivity(intent11);
                break;
            case "20":
                Intent intent12 = new Intent(context, WebViewActivity3.class);
                intent12.putExtra("title", "天猫国际");
                intent12.putExtra("url", "https://pages.tmall.com/wow/jinkou/act/zhiyingchaoshi?from=zebra:offline");
                startActivity(intent12);
                break;
            case "21":
                openActivity(PinPaiActivity.class);
                break;
            case "22":
                Intent intent13 = new Intent(context, WebViewActivity3.class);
                intent13.putExtra("title", "生活券");
                intent13.putExtra("url", "http://www.quanmama.com/t/couponExport/couponList.aspx?categoryid=5475");
                startActivity(intent13);
                break;
            case "23":
                startActivity(new Intent(context, DailyBonusActivity.class));
                break;
            case "24":
                startActivity(new Intent(context, CommissionPhbActivity.class));
                break;
            case "25":
                Intent intent14 = new Intent(context, WebViewActivity3.class);
                intent14.putExtra("title", "天猫美妆");
                intent14.putExtra("url", "https://meizhuang.tmall.com");
                startActivity(intent14);
                break;
            case "26":
                Intent intent15 = new Intent(context, WebViewActivity3.class);
                intent15.putExtra("title", "飞猪旅行");
                intent15.putExtra("url", "https://h5.m.taobao.com/trip/wx-random-door/index/index.html");
                startActivity(intent15);
                break;
            case "27":
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", "0");
                openActivity(DouquanActivity.class, bundle2);
                break;
            case "28":
                openActivity(VIPActivity.class);
                break;
            case "31":
                startActivity(new Intent(context, TuanYouActivity.class));
                break;
            case "32":
                // Starts the charging service with the configured platform key and the stored
                // phone number as the user code.
                Map<String, String> temp = new HashMap<>(16);
                temp.put("platformType", Constants.kuaidian_key);
                temp.put("platformCode", SPUtils.getStringData(getContext(), "phone", ""));
                KdCharge.getInstance().startService(temp);
                break;
        }
    }

    /**
     * Runs on the Timer's own thread, so it hands the show animation to the UI thread.
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            UIHandler.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });
        }
    }

    /**
     * 隐藏右侧悬浮窗
     *
     * @param distance 移动的距离
     */
    private void hideFloatImage(int distance) {
        // The flag is set first, so further move events during the 300 ms animation do not start
        // it again.
        isShowFloatImage = false;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, distance, 0, 0);
        translateAnimation.setDuration(300);
        AlphaAnimation alphyAnimation = new AlphaAnimation(1f, 0.5f);
        alphyAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        // fillAfter keeps the moved, half-transparent state after the animation ends. Only how the
        // view is drawn changes; its layout position stays where it was.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphyAnimation);
        mIvCart.startAnimation(animationSet);
    }

    /**
     * 显示右侧悬浮窗
     *
     * @param distance 移动的距离
     */
    private void showFloatImage(int distance) {
        isShowFloatImage = true;
        // Mirror of hideFloatImage: slides from distance back to 0 and fades from half to full
        // opacity over 300 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(distance, 0, 0, 0);
        translateAnimation.setDuration(300);
        AlphaAnimation alphyAnimation = new AlphaAnimation(0.5f, 1f);
        alphyAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphyAnimation);
        mIvCart.startAnimation(animationSet);
    }

    /**
     * Sticky top bar, bound by ButterKnife. The scroll listener keeps it visible, and banner
     * colours recolour it.
     */
    @BindView(R.id.img_head2)
    ImageView imgHead2;
    @BindView(R.id.bg_head2)
    LinearLayout bgHead2;

    @BindView(R.id.img_more2)
    CheckBox imgMore2;

    /**
     * Sticky bar actions. Each one requires a stored token, then opens customer service, search or
     * messages.
     */
    @OnClick({R.id.img_head2, R.id.img_more2, R.id.tv_right2, R.id.tv_title_content2})
    public void onViewClicked(View v) {
        if (TextUtils.isEmpty(SPUtils.getStringData(context, "token", ""))) {//未登录
            ((MainActivity) getActivity()).gotoLogin();
            return;
        }
        switch (v.getId()) {
            case R.id.img_head2:
                openActivity(KfActivity.class);
                break;
            case R.id.tv_title_content2:
                openActivity(SearchActivity.class);
                break;
            case R.id.tv_right2:
                openActivity(MessageActivity.class);
                break;
        }
    }

    /**
     * Creates the instance on the first call. onDestroy clears it, so the next call after that
     * builds a new one.
     */
    public static HomeFragment getInstance() {
        if (fragment == null) {
            fragment = new HomeFragment();
        }
        return fragment;
    }
}
