/*
 * Category goods screen built on the goods list of BaoYouActivity. It fetches the top-level
 * category list, makes each entry a tab on the tab bar, and selects the tab at the intent's index
 * once the tabs exist. Selecting a tab, by click or at start, stores that entry's cat_id in the
 * inherited cid and triggers the list's auto refresh. As a result, goods load only after the
 * category list has arrived. tabTitles is shared by the request callback, the tab adapter and
 * selectCat.
 */
package com.zalmetor.app.activity;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.Response;
import com.zalmetor.app.bean.ShopTabsBean;
import com.zalmetor.app.bean.ShopTabsChildBean;
import com.zalmetor.app.https.HttpUtils;
import com.zalmetor.app.https.onOKJsonHttpResponseHandler;
import com.zalmetor.app.widget.indicator.MagicIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类：首页分类栏的分类作页签（不含“精选”），选中传入的 index，列出该分类的好单库商品（列表同 BaoYouActivity）
 */
public class ShopActivity extends BaoYouActivity {

    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    /**
     * Filled only from the category reply. Tab positions index straight into it, so position 2 is
     * the third entry returned.
     */
    private List<ShopTabsChildBean> tabTitles = new ArrayList<>();

    @Override
    protected void initUI() {
        // The base initUI runs first; ButterKnife.bind then resolves tabBar from the window, which
        // needs the layout already set.
        super.initUI();
        ButterKnife.bind(this);
        tabBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // This override does not call super.initData(), so the title and the first load come only
        // from the lines below; type is fixed to "1" before either.
        type = "1";
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Defaults to the first tab when the intent has no index extra.
        getTopCatListRequst(getIntent().getIntExtra("index", 0));
    }

    //选中分类：页签变色，重新加载该分类的商品
    private void selectCat(int index) {
        // Moves the tab highlight to index. This needs the navigator attached, which is why the
        // first call comes after setNavigator.
        tabBar.onPageSelected(index);
        // index must be below tabTitles.size(), or get throws; for the passed-in index this
        // depends on how many entries the server returns.
        cid = tabTitles.get(index).getCat_id();
        // cid is assigned before autoRefresh so that the reload uses the new category.
        refreshLayout.autoRefresh();
    }

    /**
     * Posts empty params. The final index is kept for the callback, which runs after the tabs are
     * built.
     */
    private void getTopCatListRequst(final int index) {
        HttpUtils.post("http://www.mall.example/app.php?c=TaobaoCat&a=getTopCatList", new RequestParams(), new onOKJsonHttpResponseHandler<ShopTabsBean>(new TypeToken<Response<ShopTabsBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<ShopTabsBean> response) {
                // On a failed status no tabs are built and no category is selected, so no goods
                // are loaded.
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    return;
                }
                // Appends the entries, so the tabs follow the server's order.
                tabTitles.addAll(response.getData().getList());
                CommonNavigator commonNavigator = new CommonNavigator(ShopActivity.this);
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
                        clipPagerTitleView.setTextColor(getResources().getColor(R.color.col_333));
                        clipPagerTitleView.setClipColor(getResources().getColor(R.color.gold));
                        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectCat(index);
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
                // The initial selection runs last, so the highlight and the first load use the
                // fully built tab bar.
                selectCat(index);
            }
        });
    }
}
