/*
 * Shows distribution orders as three tabs, each backed by a MyOrderFxFragment whose "pid" argument
 * is 1, 2 or 3. The tabs and fragments are built only when intent extras exist and the "type"
 * extra parses to 5 or less. That same number is the page shown first. A navigator draws a
 * quarter-screen-wide title per tab, turns the selected title gold and keeps the line indicator in
 * step with the pager. On load it also stores "-1" under "inform_title".
 */
package com.zalmetor.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetor.app.R;
import com.zalmetor.app.adapter.MyOderViewPagerAdapter;
import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.fragments.MyOrderFxFragment;
import com.zalmetor.app.utils.BitmapUtils;
import com.zalmetor.app.widget.indicator.MagicIndicator;
import com.zalmetor.app.widget.indicator.ViewPagerHelper;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalmetor.app.widget.indicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFsActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Parallel to list: tab i shows list.get(i) and pages to fragments.get(i).
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starting page index, taken from the "type" extra.
     */
    private int index = 0;
    private List<String> list = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("分销订单");
    }

    @Override
    protected void initData() {

        if (getIntent().getExtras() != null) {
            // The "type" extra is a numeric string. For example, "1" builds three fragments with
            // pid "1", "2" and "3" and later opens the second tab.
            index = Integer.valueOf(getIntent().getExtras().getString("type"));
            // Above 5, no fragments or titles are built, so the pager and tab bar stay empty.
            if (index <= 5) {
                list = new ArrayList<>(Arrays.asList("直推订单", "间推订单", "间间推订单"));
                for (int i = 0; i < list.size(); i++) {
                    MyOrderFxFragment fragment = new MyOrderFxFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", (i + 1) + "");
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
        }

        // Setting the limit to the fragment count keeps every page alive instead of recreating it
        // on swipe.
        viewpager.setOffscreenPageLimit(fragments.size());
        MyOderViewPagerAdapter adapter = new MyOderViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setSkimOver(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView view = new CommonPagerTitleView(context);
                view.setContentView(R.layout.item_fx_text);
                final TextView titleText = view.findViewById(R.id.txt_cat);
                titleText.setText(list.get(index));
                // Each title is a quarter of the screen width wide, so the three tabs fill three
                // quarters of it.
                titleText.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.getScreenWith(context) / 4, LinearLayout.LayoutParams.MATCH_PARENT));
                view.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // A selected tab turns gold, and a deselected tab goes back to col_333.
                        titleText.setTextColor(getResources().getColor(R.color.gold));

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.col_333));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to that tab.
                        viewpager.setCurrentItem(index);
                    }
                });
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.gold));
                return indicator;
            }
        });
        tabBar.setNavigator(navigator);
        // Binding links pager scrolls and selections to the indicator, so both stay in step.
        ViewPagerHelper.bind(tabBar, viewpager);
        // Set after the adapter and binding so the indicator starts on the same tab.
        viewpager.setCurrentItem(index);
        SPUtils.saveStringData(this, "inform_title", "-1");
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initListener() {

    }
}
