/*
 * Hosts five tab pages in one container and switches between them with show and hide rather than
 * replace, so each page keeps its views and state once it has been added. initUI collects the tab
 * labels and builds the fragment array, reusing any fragment the FragmentManager restored under
 * the tags tab0 to tab4. initData then opens tab 0, and showTab records the visible index in
 * currentIndex. Touch events reaching the activity are passed to registered MyTouchListeners
 * before normal dispatch. EventBus messages can reset the community page or jump to it.
 */
package com.zalmetor.app;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalmetor.app.base.BaseActivity;
import com.zalmetor.app.bean.MessageEvent;
import com.zalmetor.app.fragments.HomeFragment;
import com.zalmetor.app.fragments.MallFragment;
import com.zalmetor.app.fragments.MyFragment;
import com.zalmetor.app.fragments.SheQuFragment;
import com.zalmetor.app.fragments.YxFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面：首页、商城、优选、我的、社区 五个页面，用 show/hide 切换（页面收到 onHiddenChanged）
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView[] tabs;
    /**
     * Slot i lines up with tabs[i] and with the tag "tab" + i that showTab uses when it first adds
     * the page.
     */
    private Fragment[] fragments;
    /**
     * -1 means no tab is shown yet, so the first showTab(0) is not skipped by the same-index
     * check.
     */
    private int currentIndex = -1;

    // 首页等页面注册的触摸监听，dispatchTouchEvent 时转发
    private List<MyTouchListener> myTouchListeners = new ArrayList<>();

    public interface MyTouchListener {
        void onTouchEvent(MotionEvent event);
    }

    /**
     * Listeners are kept in the order they register, and each one receives every event dispatched
     * to this activity.
     */
    public void registerMyTouchListener(MyTouchListener listener) {
        myTouchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners only observe the event: they run before the normal dispatch and cannot consume
        // it, because the return value comes from super alone.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{
                findViewById(R.id.tv_tab_home),
                findViewById(R.id.tv_tab_mall),
                findViewById(R.id.tv_tab_yx),
                findViewById(R.id.tv_tab_my),
                findViewById(R.id.tv_tab_shequ)};
        // 页面重建时沿用 FragmentManager 恢复的页面
        FragmentManager fm = getSupportFragmentManager();
        fragments = new Fragment[5];
        // After recreation the restored fragments are already attached under these tags, and
        // making new instances instead would stack duplicate pages in the container.
        fragments[0] = fm.findFragmentByTag("tab0") != null ? fm.findFragmentByTag("tab0") : new HomeFragment();
        fragments[1] = fm.findFragmentByTag("tab1") != null ? fm.findFragmentByTag("tab1") : new MallFragment();
        fragments[2] = fm.findFragmentByTag("tab2") != null ? fm.findFragmentByTag("tab2") : new YxFragment();
        fragments[3] = fm.findFragmentByTag("tab3") != null ? fm.findFragmentByTag("tab3") : new MyFragment();
        fragments[4] = fm.findFragmentByTag("tab4") != null ? fm.findFragmentByTag("tab4") : new SheQuFragment();
    }

    @Override
    protected void initData() {
        showTab(0);
    }

    @Override
    protected void initListener() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Paired with the unregister in onDestroy, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // RouterUtils 类型 14：先 "shequ_select_one" 社区回到第一页，再 "shequ" 显示社区
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Messages other than these two are ignored. The cast holds because slot 4 is either a new
        // SheQuFragment or the fragment found under tab4, which only showTab(4) adds.
        switch (event.getMessage()) {
            case "shequ_select_one":
                ((SheQuFragment) fragments[4]).selectOne();
                break;
            case "shequ":
                showTab(4);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                showTab(0);
                break;
            case R.id.tv_tab_mall:
                showTab(1);
                break;
            case R.id.tv_tab_yx:
                showTab(2);
                break;
            case R.id.tv_tab_my:
                showTab(3);
                break;
            case R.id.tv_tab_shequ:
                showTab(4);
                break;
        }
    }

    private void showTab(int index) {
        // Selecting the current tab again does nothing, which avoids an empty transaction and a
        // needless recolour.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only pages that are already added and still visible get hidden, so the transaction
            // touches nothing that is not attached.
            if (i != index && fragments[i].isAdded() && !fragments[i].isHidden()) {
                ft.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            ft.show(fragments[index]);
        } else {
            // The first visit adds the page under the tag that initUI looks up after recreation.
            // For example, the first showTab(2) adds YxFragment as tab2.
            ft.add(R.id.fl_content, fragments[index], "tab" + index);
        }
        // This commits even after the state has been saved, so a late switch, such as one driven
        // by an EventBus message, does not throw; the change can be lost if the activity is later
        // restored.
        ft.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab is shown in red and the other four in grey.
            tabs[i].setTextColor(i == index ? Color.parseColor("#E62828") : Color.parseColor("#999999"));
        }
        currentIndex = index;
    }
}
