/*
 * Shows a pull-to-refresh page of up to twenty image tiles whose content comes from a server list,
 * and sends taps on those tiles to other screens. Creating the view binds the twenty ImageViews
 * into imgViews and starts an automatic refresh. The refresh listener calls getTopKind, which
 * posts to the server, fills images3, loads each image with Glide and attaches a click handler to
 * the matching tile. A tile whose function_type is "diy" becomes a SetBean.Item and goes to
 * gridClick, which requires a stored token and then picks a screen by item id. A "banner" tile
 * becomes a HomeGridBean for RouterUtils, and one gridClick id calls hongbao, which sends a signed
 * request and shows the returned amount.
 */
package com.zalmetor.app.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.kd.charge.entrance.KdCharge;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.BaoYouActivity;
import com.zalmetor.app.activity.CommissionPhbActivity;
import com.zalmetor.app.activity.DailyBonusActivity;
import com.zalmetor.app.activity.DouquanActivity;
import com.zalmetor.app.activity.JdActivity;
import com.zalmetor.app.activity.JsWebViewActivity;
import com.zalmetor.app.activity.NewClassActivity;
import com.zalmetor.app.activity.PHBActivity;
import com.zalmetor.app.activity.PddActivity;
import com.zalmetor.app.activity.PinPaiActivity;
import com.zalmetor.app.activity.QdActivity;
import com.zalmetor.app.activity.ShopMallActivity;
import com.zalmetor.app.activity.TaoBaoActivity;
import com.zalmetor.app.activity.TuanYouActivity;
import com.zalmetor.app.activity.VIPActivity;
import com.zalmetor.app.activity.WebViewActivity;
import com.zalmetor.app.activity.WebViewActivity3;
import com.zalmetor.app.activity.ZeroBuyActivity;
import com.zalmetor.app.base.BaseLazyFragment;
import com.zalmetor.app.bean.BannerBean;
import com.zalmetor.app.bean.HomeGridBean;
import com.zalmetor.app.bean.PddClient;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.SetBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.utils.RouterUtils;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YxFragment extends BaseLazyFragment {

    /**
     * Shared instance handed out by getInstance; onDestroy clears it only when the destroyed
     * fragment is this same object.
     */
    public static YxFragment fragment;
    private View view;
    /**
     * The refresh callback set on this layout is the only caller of getTopKind, so every load of
     * the tiles starts here.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_img1)
    ImageView iv_img1;
    @BindView(R.id.iv_img2)
    ImageView iv_img2;
    @BindView(R.id.iv_img3)
    ImageView iv_img3;
    @BindView(R.id.iv_img4)
    ImageView iv_img4;
    @BindView(R.id.iv_img5)
    ImageView iv_img5;
    @BindView(R.id.iv_img6)
    ImageView iv_img6;
    @BindView(R.id.iv_img7)
    ImageView iv_img7;
    @BindView(R.id.iv_img8)
    ImageView iv_img8;
    @BindView(R.id.iv_img9)
    ImageView iv_img9;
    @BindView(R.id.iv_img10)
    ImageView iv_img10;
    @BindView(R.id.iv_img11)
    ImageView iv_img11;
    @BindView(R.id.iv_img12)
    ImageView iv_img12;
    @BindView(R.id.iv_img13)
    ImageView iv_img13;
    @BindView(R.id.iv_img14)
    ImageView iv_img14;
    @BindView(R.id.iv_img15)
    ImageView iv_img15;
    @BindView(R.id.iv_img16)
    ImageView iv_img16;
    @BindView(R.id.iv_img17)
    ImageView iv_img17;
    @BindView(R.id.iv_img18)
    ImageView iv_img18;
    @BindView(R.id.iv_img19)
    ImageView iv_img19;
    @BindView(R.id.iv_img20)
    ImageView iv_img20;

    private LayoutInflater minflater;
    private TextView currentView;
    /**
     * Created at the end of onCreateView and read only inside the tile click handlers that
     * getTopKind installs.
     */
    private RouterUtils ru;
    private List<View> views = new ArrayList<>();
    /**
     * Items from the last successful response. Click handlers read it by index when tapped, so
     * after a later refresh a tile's handler uses whatever item now sits at its index.
     */
    private List<BannerBean> images3 = new ArrayList<>();
    /**
     * Fixed tile order: item i of images3 is drawn into imgViews[i].
     */
    private ImageView[] imgViews;

    /**
     * Creates the instance on first call and returns that same object on later calls, until
     * onDestroy resets the static field.
     */
    public static YxFragment getInstance() {
        if (fragment == null) {
            fragment = new YxFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_yx, container, false);
        // Binding must come before the imgViews array is built, because the bound fields are still
        // null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        minflater = LayoutInflater.from(getContext());
        imgViews = new ImageView[]{iv_img1, iv_img2, iv_img3, iv_img4, iv_img5, iv_img6, iv_img7, iv_img8, iv_img9, iv_img10, iv_img11, iv_img12, iv_img13, iv_img14, iv_img15, iv_img16, iv_img17, iv_img18, iv_img19, iv_img20};
        init();
        addListener();
        ru = new RouterUtils();
        return view;
    }

    @Override
    protected void lazyload() {

    }

    private void init() {
        // The status bar colour is set here on creation and again in onHiddenChanged, so it is
        // restored each time the fragment is shown after being hidden.
        setStatusBar(Color.parseColor("#F5DBBB"));
        // Starts a refresh programmatically, which leads through the refresh listener to
        // getTopKind, so the tiles load without a user pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBar(Color.parseColor("#F5DBBB"));
        }
    }

    private void addListener() {

        // Only pull-to-refresh is used; the tile list has no paging.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getTopKind();
            }
        });
    }

    private void getTopKind() {
        RequestParams params = new RequestParams();
        // Posts with no parameters; the TypeToken lets the handler parse the body into
        // Response<BannerBean>, whose data holds the tile list.
        HttpUtils.post("http://www.shop-server.example/app.php?c=Marketing&a=getBkList", params, new onOKJsonHttpResponseHandler<BannerBean>(new TypeToken<Response<BannerBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The refresh indicator is stopped on failure as well as on success, so a failed
                // request does not leave the spinner running.
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onSuccess(int statusCode, Response<BannerBean> bannerBeanResponse) {
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
                // The response can arrive after the fragment is detached. Returning here avoids
                // calling Glide.with and showToast without an activity.
                if (!isAdded()) {
                    return;
                }

                if (bannerBeanResponse.isSuccess()) {
                    // Clearing before adding replaces the previous list rather than appending, so
                    // a second refresh does not duplicate tiles.
                    images3.clear();
                    images3.addAll(bannerBeanResponse.getData().getList());

                    for (int i = 0; i < images3.size(); i++) {
                        Glide.with(getActivity())
                                .load("http://www.shop-server.example" + images3.get(i).getImg())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .centerCrop()
                                .skipMemoryCache(true)
                                .dontAnimate()
                                .error(R.mipmap.icon_defult_boy)
                                .into(imgViews[i]);
                        // A tile is made visible only when an item is bound to it; tiles past the
                        // end of the list keep their existing visibility and click state.
                        imgViews[i].setVisibility(View.VISIBLE);
                        // The anonymous listener needs a final copy of the loop index; it is used
                        // to look the item up again at tap time.
                        final int index = i;
                        imgViews[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // function_type picks the route: "diy" goes through gridClick and
                                // "banner" through RouterUtils. Any other value makes the tap do
                                // nothing.
                                if ("diy".equals(images3.get(index).getFunction_type())) {
                                    SetBean.Item item = new SetBean.Item();
                                    // The item's type, not its id, becomes the SetBean.Item id, so
                                    // it is this value that gridClick's switch matches on. is_link
                                    // is left untouched here.
                                    item.id = images3.get(index).getType();
                                    item.name = images3.get(index).getTitle();
                                    item.icon = images3.get(index).getImg();
                                    item.link = images3.get(index).getHref();
                                    item.type = "";
                                    gridClick(item);
                                } else if ("banner".equals(images3.get(index).getFunction_type())) {
                                    // Unlike the "diy" path, the banner path copies the item's own
                                    // id, cat_id, type and type_value, and RouterUtils decides the
                                    // target screen from them.
                                    HomeGridBean bean = new HomeGridBean();
                                    bean.id = images3.get(index).getId();
                                    bean.cat_id = images3.get(index).getCat_id();
                                    bean.title = images3.get(index).getTitle();
                                    bean.img = images3.get(index).getImg();
                                    bean.href = images3.get(index).getHref();
                                    bean.type = images3.get(index).getType();
                                    bean.type_value = images3.get(index).getType_value();
                                    ru.routerChange(context, bean);
                                }
                            }
                        });
                    }
                } else {
                    // On a non-success response the server's message is shown and the existing
                    // tiles and handlers are left unchanged.
                    showToast(bannerBeanResponse.getMsg());
                }
            }
        });
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();
    }

    @Override
    protected void ReceiverBroadCastMessage(String action, String data, Serializable serializable, Intent intent) {
        super.ReceiverBroadCastMessage(action, data, serializable, intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Comparing with this keeps the destruction of an older instance from clearing a newer
        // shared one.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * With no stored token the user is sent to login, which assumes the host activity is
     * MainActivity. With a token, an item whose is_link is "Y" opens its link in a web view.
     * Otherwise the id string chooses a screen, and ids with no case, such as "18", do nothing.
     */
    public void gridClick(SetBean.Item item) {
        if (TextUtils.isEmpty(SPUtils.getStringData(context, "token", ""))) {
            ((MainActivity) getActivity()).gotoLogin();
        } else {
            if ("Y".equals(item.is_link)) {
                Intent intent = new Intent(context, JsWebViewActivity.class);
                intent.putExtra("title", item.name);
                intent.putExtra("url", item.link);
                startActivity(intent);
            } else {
                switch (item.id) {
                    case "1":
                        startActivity(new Intent(getActivity(), TaoBaoActivity.class));
                        break;
                    case "2":
                        // Several ids open BaoYouActivity and differ only in the "type" extra; for
                        // example id "2" passes "9" and id "3" passes "2".
                        startActivity(new Intent(getActivity(), BaoYouActivity.class).putExtra("type", "9"));
                        break;
                    case "3":
                        startActivity(new Intent(getActivity(), BaoYouActivity.class).putExtra("type", "2"));
                        break;
                    case "4":
                        startActivity(new Intent(getActivity(), BaoYouActivity.class).putExtra("type", "5"));
                        break;
                    case "5":
                        startActivity(new Intent(getActivity(), BaoYouActivity.class).putExtra("type", "4"));
                        break;
                    case "6":
                        // Fixed-URL entries open WebViewActivity3 with a hard-coded title and
                        // address instead of the item's link.
                        Intent intent7 = new Intent(context, WebViewActivity3.class);
                        intent7.putExtra("title", "天猫超市");
                        intent7.putExtra("url", "https://chaoshi.tmall.com/?targetPage=index");
                        startActivity(intent7);
                        break;
                    case "7":
                        startActivity(new Intent(getActivity(), BaoYouActivity.class).putExtra("type", "1"));
                        break;
                    case "8":
                        openActivity(PHBActivity.class);
                        break;
                    case "9":
                        startActivity(new Intent(getActivity(), BaoYouActivity.class).putExtra("type", "22"));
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
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("title", "拉新活动");
                        // The stored uid is appended as the last path segment; with no stored uid
                        // the URL ends in "/uid/".
                        intent.putExtra("url", "http://www.shop-server.example/wap.php/Rookie/index/uid/" + SPUtils.getStringData(context, "uid", ""));
                        startActivity(intent);
                        break;
                    case "15":
                        openActivity(ZeroBuyActivity.class);
                        break;
                    case "16":
                        // Unlike the other cases, this one starts a network request instead of
                        // opening a screen directly.
                        hongbao();
                        break;
                    case "17":
                        openActivity(DailyBonusActivity.class);
                        break;
                    case "19":
                        startActivity(new Intent(getActivity(), BaoYouActivity.class).putExtra("type", "23"));
                        break;
                    case "20":
                        Intent intent8 = new Intent(context, WebViewActivity3.class);
                        intent8.putExtra("title", "天猫国际");
                        intent8.putExtra("url", "https://pages.tmall.com/wow/jinkou/act/zhiyingchaoshi?from=zebra:offline");
                        startActivity(intent8);
                        break;
                    case "21":
                        openActivity(PinPaiActivity.class);
                        break;
                    case "22":
                        Intent intent9 = new Intent(context, WebViewActivity3.class);
                        intent9.putExtra("title", "生活券");
                        intent9.putExtra("url", "http://www.quanmama.com/t/couponExport/couponList.aspx?categoryid=5475");
                        startActivity(intent9);
                        break;
                    case "23":
                        // Both "17" and "23" lead to DailyBonusActivity, one through openActivity
                        // and this one through a plain intent.
                        startActivity(new Intent(context, DailyBonusActivity.class));
                        break;
                    case "24":
                        startActivity(new Intent(context, CommissionPhbActivity.class));
                        break;
                    case "25":
                        Intent intent10 = new Intent(context, WebViewActivity3.class);
                        intent10.putExtra("title", "天猫美妆");
                        intent10.putExtra("url", "https://meizhuang.tmall.com");
                        startActivity(intent10);
                        break;
                    case "26":
                        Intent intent11 = new Intent(context, WebViewActivity3.class);
                        intent11.putExtra("title", "飞猪旅行");
                        intent11.putExtra("url", "https://h5.m.taobao.com/trip/wx-random-door/index/index.html");
                        startActivity(intent11);
                        break;
                    case "27":
                        Bundle bundl = new Bundle();
                        // DouquanActivity receives the id "0" through a Bundle rather than an
                        // intent extra.
                        bundl.putString("id", "0");
                        openActivity(DouquanActivity.class, bundl);
                        break;
                    case "28":
                        openActivity(VIPActivity.class);
                        break;
                    case "31":
                        startActivity(new Intent(context, TuanYouActivity.class));
                        break;
                    case "32":
                        // Passes a platform key from Constants and the stored phone number to the
                        // KdCharge service; the phone is empty if none is stored.
                        HashMap<String, String> map = new HashMap<>(16);
                        map.put("platformType", Constants.kuaidian_key);
                        map.put("platformCode", SPUtils.getStringData(getContext(), "phone",""));
                        KdCharge.getInstance().startService(map);
                        break;
                }
            }
        }
    }

    private void hongbao() {
        // The timestamp is in whole seconds: 12345678 ms becomes "12345".
        String time = String.valueOf(System.currentTimeMillis() / 1000);

        RequestParams params = new RequestParams();
        params.put("data_type", PddClient.data_type);
        params.put("version", PddClient.version);
        params.put("timestamp", time);
        params.put("token", SPUtils.getStringData(context, "token", ""));
        params.put("type", "hkx.UserBalanceRecord.receiveBonus");

        // The map repeats the five request fields only so getSign1 can compute the signature. Both
        // sets must hold the same keys and values, or the sign sent will not match the fields
        // sent.
        Map<String, String> map = new HashMap<>();
        map.put("data_type", PddClient.data_type);
        map.put("version", PddClient.version);
        map.put("timestamp", time);
        map.put("token", SPUtils.getStringData(context, "token", ""));
        map.put("type", "hkx.UserBalanceRecord.receiveBonus");
        params.put("sign", PddClient.getSign1(map));

        HttpUtils.post("https://www.shop-server.example/app.php?c=UserBalanceRecord&a=receiveBonus", params, new TextHttpResponseHandler() {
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
                    final JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    // A response without "money" only shows the server message, whatever its code
                    // is.
                    if (!object.has("money")) {
                        showToast(msg);
                        return;
                    }
                    Intent intent = new Intent(context, QdActivity.class);
                    intent.putExtra("money", object.getString("money"));
                    // The "hongbao" flag is saved as 1 whenever an amount comes back, including
                    // when code is not 0.
                    SPUtils.saveIntData(context, "hongbao", 1);
                    // Code 0 shows a fixed message on the next screen, and any other code shows
                    // the server's message there.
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
                // Transport or HTTP failures show a fixed network-error toast instead of any
                // server message.
                showToast("网络请求失败");
            }
        });
    }

    private void initListener() {

    }
}
