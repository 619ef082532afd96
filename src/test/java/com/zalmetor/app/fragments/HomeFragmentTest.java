/*
 * Tests the home screen inside the main activity against server data. It covers every section
 * being filled, feed paging by pull gestures, a red-packet claim for a new account, time-slot
 * choice driven by the default time zone, click routing with and without a token, and cached
 * banners and icons on a second start. Static helpers are also used by other test classes: find
 * searches a view tree for a label, next checks and removes the next started intent, and row joins
 * texts. Data arrives asynchronously, so most checks poll.
 */
package com.zalmetor.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalmetor.app.MainActivity;
import com.zalmetor.app.R;
import com.zalmetor.app.Start;
import com.zalmetor.app.TestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalmetor.app.activity.QdActivity;
import com.zalmetor.app.bean.BannerBean;
import com.zalmetor.app.bean.HaoDanBean;
import com.zalmetor.app.bean.HomeGridBean;
import com.zalmetor.app.bean.TodayHighlightsBean2;
import com.zalmetor.app.common.ACache;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.config.Constants;
import com.zalmetor.app.utils.RouterUtils;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @After
    public void restoreZone() {
        // setDefault(null) goes back to the system zone; hourSlotsPickTheFastBuyGoods changes the
        // default, and later tests in the same JVM would otherwise see the shifted zone.
        TimeZone.setDefault(null);
    }

    // 首页各块来自服务器：轮播（翻页换色）、广告条、悬浮图标、图标与页点、抢购、好物、播报、商品流、分类
    @Test
    public void homeShowsEverySectionFromTheServer() throws Exception {
        // The stored rate is in place before start, and the reward amount asserted below is
        // expected with this value.
        SPUtils.saveIntData(RuntimeEnvironment.getApplication(), "rate", 80);
        Activity a = start();
        ViewPager banner = pager(a, R.id.main_banner);
        // Polls until every section has its count: 20 goods, 5 fast-buy items, 2 feed items, 7
        // more-categories and 3 recommended icons.
        TestSupport.waitFor("sections", () -> banner.getAdapter() != null && count(a, R.id.listView_hw) == 20
                && count(a, R.id.listView1) == 5 && count(a, R.id.home_recyclerView) == 2
                && count(a, R.id.lay_more) == 7 && count(a, R.id.tj_grid) == 3);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(13, count(a, R.id.home_grid));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.page_rg)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.haowu).getVisibility());
        // The idle lets grid children be laid out before the first one is read.
        TestSupport.idleFor(100);
        View hw = ((ViewGroup) a.findViewById(R.id.listView_hw)).getChildAt(0);
        assertEquals("维达抽纸 64.90 ¥69.90 奖¥15.83", row(hw, R.id.title_sort, R.id.tx2, R.id.tx2_2, R.id.tx4));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_cart).getVisibility());
        // Showing banner page 1 must set the box background to that page's colour and save the
        // same colour string under "color".
        banner.setCurrentItem(1);
        assertEquals(0xFFFF7043, ((ColorDrawable) a.findViewById(R.id.main_banner_box).getBackground()).getColor());
        assertEquals("#FF7043", SPUtils.getStringData(a, "color", ""));
        // tick advances the looper 100 ms and returns true, so every poll moves time forward and
        // the ticker can post its text.
        TestSupport.waitFor("ticker", () -> tick() && text(a, R.id.txt_sm_txt).length() > 0);
        // Pattern: "用户", 3 digits, 4 asterisks, 4 digits, the earned text, then an amount with two
        // decimals.
        assertTrue(text(a, R.id.txt_sm_txt).matches("用户\\d{3}\\*{4}\\d{4}赚取了：¥\\d+\\.\\d\\d"));
        assertNotNull(find(a.findViewById(R.id.tabBar), "精选"));
        find(a.findViewById(R.id.tabBar2), "美妆").performClick();
        // The tab index reaches ShopActivity as "index": "美妆" gives 2, and "女装" in the expanded
        // more list gives 0.
        assertEquals(2, next(a, "ShopActivity").getIntExtra("index", -1));
        a.findViewById(R.id.img_more2).performClick();
        TestSupport.idleFor(100);
        find(a.findViewById(R.id.lay_more), "女装").performClick();
        assertEquals(0, next(a, "ShopActivity").getIntExtra("index", -1));
    }

    // 商品流：按 min_id 上拉加载更多，到底提示“没有更多数据了”，下拉刷新回到第一页，点商品进详情
    @Test
    public void feedLoadsMoreByMinIdUntilItsEnd() throws Exception {
        Activity a = start();
        RecyclerView rv = a.findViewById(R.id.home_recyclerView);
        // feed counts the goods inside the first adapter item, not adapter items: 50 after the
        // first page, 56 after the second.
        TestSupport.waitFor("feed", () -> feed(rv) == 50);
        pull(a, rv, -1);
        TestSupport.waitFor("page 2", () -> feed(rv) == 56);
        pull(a, rv, -1);
        TestSupport.idleFor(500);
        // The third pull, after the second has settled, must give the end notice.
        pull(a, rv, -1);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        rv.scrollBy(0, -1000000);
        TestSupport.idleFor(100);
        // Back to the top and down again: the count must still be 56 after the rows are laid out
        // again.
        rv.scrollBy(0, 3000);
        TestSupport.idleFor(100);
        assertEquals(56, feed(rv));
        // dir 1 is a pull-down refresh, which must reload page one and drop the count back to 50.
        pull(a, rv, 1);
        TestSupport.waitFor("page 1 again", () -> feed(rv) == 50);
        rv.scrollBy(0, 3000);
        TestSupport.idleFor(100);
        GridView grid = rv.findViewById(R.id.grid_view);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("560002", next(a, "PromotionDetailsActivity").getStringExtra("num_iid"));
    }

    // 红包：新账号首次领取进 QdActivity（mess、money），再领（RouterUtils 类型 8）显示服务器的提示
    @Test
    public void redPacketIsClaimedOnceThenTheServerSaysSo() throws Exception {
        // A new phone number gives an account that has never claimed the packet, and its token is
        // stored before start.
        JSONObject o = new JSONObject(TestSupport.post("http://www.shop-api.example/app.php?c=UserAccount&a=loginMobPhone",
                "phone=" + TestSupport.newPhone() + "&pwd1=123456&pwd2=123456"));
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", o.getString("token"));
        Activity a = start();
        TestSupport.waitFor("tj icons", () -> count(a, R.id.tj_grid) == 3);
        TestSupport.idleFor(100);
        item(a, R.id.tj_grid, 1).performClick();
        // The claim waits for the server, so await polls for the started intent.
        Intent i = await(a, "QdActivity");
        assertEquals("6.66", i.getStringExtra("money"));
        Activity qd = Robolectric.buildActivity(QdActivity.class, i).setup().get();
        assertEquals("新年红包已存至余额~\n6.66元", text(qd, R.id.tv_content));
        // After the first claim, "hongbao" holds 1.
        assertEquals(1, SPUtils.getIntData(a, "hongbao", 0));
        HomeGridBean b = new HomeGridBean();
        b.type = "8";
        // Routing a bean of type "8" directly repeats the claim without a click; the server's
        // reply is carried in mess with money "0".
        new RouterUtils().routerChange(a, b);
        i = await(a, "QdActivity");
        assertEquals("您已经领取过红包了", i.getStringExtra("mess"));
        assertEquals("0", i.getStringExtra("money"));
    }

    // 抢购时段：按当地时间选 hour_type（6-10）与三个时段的文字，列表是该时段的商品；前后两个按钮重新加载
    @Test
    public void hourSlotsPickTheFastBuyGoods() throws Exception {
        String[][] slots = {{"8", "24:00 00:00 10:00", "三只松鼠坚果大礼包1500g ¥16.90 ¥19.90 已抢 1314"},
                {"11", "24:00 10:00 12:00", "南极人纯棉四件套 ¥16.90 ¥19.90 已抢 86"}, {"13", "10:00 12:00 15:00", "蓝月亮洗衣液3kg*2瓶 ¥74.00 ¥89.00 已抢 520"},
                {"17", "12:00 15:00 20:00", "小米充电宝20000毫安 ¥19.90 ¥29.90 已抢 86"}, {"22", "15:00 20:00 24:00", "百雀羚补水面膜20片 ¥26.90 ¥29.90 已抢 12000"}};
        Activity a = null;
        for (String[] s : slots) {
            // Offset h in -12..11 hours makes local time reach hour s[0]. For slot "8" at UTC hour
            // 3: (8-3+36)%24-12 = 5, and 3+5 = 8. The +36 keeps the remainder non-negative.
            long h = (Integer.parseInt(s[0]) - System.currentTimeMillis() / 3600000 % 24 + 36) % 24 - 12;
            TimeZone.setDefault(new SimpleTimeZone((int) h * 3600000, "T"));
            // a keeps the last activity built (the "22" slot); b is a final copy for the lambda.
            Activity b = a = start();
            TestSupport.waitFor("fast buy " + s[0], () -> s[2].equals(fast(b)));
            assertEquals(s[1], text(b, R.id.tv_time_j) + " " + text(b, R.id.tv_time_q) + " " + text(b, R.id.tv_time_s));
            assertEquals(5, count(b, R.id.listView1));
        }
        Activity b = a;
        // tv_time1 reloads the previous slot, which is the "17" slot's goods; tv_time3 loads the
        // next one.
        b.findViewById(R.id.tv_time1).performClick();
        TestSupport.waitFor("previous slot", () -> fast(b).equals(slots[3][2]));
        b.findViewById(R.id.tv_time3).performClick();
        TestSupport.waitFor("next slot", () -> fast(b).startsWith("良品铺子肉脯200g ¥86.00"));
    }

    // 点击：无 token 先去登录；图标走 gridClick，轮播/广告/悬浮图标/格子走 RouterUtils，商品进详情
    @Test
    public void clicksGoToLoginFirstThenToTheirScreens() throws Exception {
        Activity a = start();
        TestSupport.waitFor("sections", () -> count(a, R.id.home_grid) == 13 && count(a, R.id.listView_hw) == 20 && count(a, R.id.listView1) == 5);
        TestSupport.idleFor(500);
        // Without a token, icon 2 and tv_right2 lead to WelActivity, while the title, tv_right and
        // head open search, messages and support as usual.
        item(a, R.id.home_grid, 2).performClick();
        next(a, "WelActivity");
        a.findViewById(R.id.tv_right2).performClick();
        next(a, "WelActivity");
        a.findViewById(R.id.tv_title_content).performClick();
        next(a, "SearchActivity");
        a.findViewById(R.id.tv_right).performClick();
        next(a, "MessageActivity");
        a.findViewById(R.id.img_head).performClick();
        next(a, "KfActivity");
        // With a token stored, the same icon now opens BaoYouActivity with type "2".
        SPUtils.saveStringData(a, "token", "t");
        item(a, R.id.home_grid, 2).performClick();
        assertEquals("2", next(a, "BaoYouActivity").getStringExtra("type"));
        item(a, R.id.tj_grid, 2).performClick();
        assertEquals("http://www.shop-app.example/Public/h5app/#/daren", next(a, "JsWebViewActivity").getStringExtra("url"));
        TestSupport.idleFor(50);
        a.findViewById(R.id.tv_right2).performClick();
        next(a, "MessageActivity");
        TestSupport.idleFor(50);
        a.findViewById(R.id.tv_title_content2).performClick();
        next(a, "SearchActivity");
        // page returns the banner page currently in view, so the click reaches a real page view.
        page(a, R.id.main_banner).performClick();
        assertEquals("618大促", next(a, "JsWebViewActivity").getStringExtra("title"));
        page(a, R.id.home_ad).performClick();
        next(a, "PddActivity");
        a.findViewById(R.id.iv_cartIcon).performClick();
        next(a, "KfActivity");
        int[] cells = {R.id.img_zero, R.id.img_new, R.id.ll_home_one, R.id.ll_home_five, R.id.ll_zero, R.id.ll_jd};
        String[] to = {"ZeroBuyActivity", "NewClassActivity", "TqgNewActivity", "BaoYouActivity", "ZeroBuyActivity", "JdActivity"};
        for (int k = 0; k < 6; k++) {
            a.findViewById(cells[k]).performClick();
            next(a, to[k]);
        }
        a.findViewById(R.id.haowu_more).performClick();
        next(a, "HaoWuActivity");
        GridView hw = a.findViewById(R.id.listView_hw);
        hw.performItemClick(hw.getChildAt(0), 0, 0);
        assertEquals("560001", next(a, "PromotionDetailsActivity").getStringExtra("num_iid"));
        GridView fb = a.findViewById(R.id.listView1);
        fb.performItemClick(fb.getChildAt(0), 0, 0);
        // The fast-buy row's first word is its title, which must match the bean passed to the
        // detail screen.
        assertEquals(fast(a).split(" ")[0], ((HaoDanBean) next(a, "PromotionDetailsActivity").getSerializableExtra("bean")).itemtitle);
        // 连不上服务器时点六格、新人图、五格、悬浮图标：不崩溃
        TestSupport.offline(true);
        // This screen is built while offline so its sections get no server data; the clicks after
        // reconnecting must not crash.
        Activity e = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleFor(500);
        TestSupport.offline(false);
        for (int id : new int[]{R.id.ll_home_one, R.id.img_zero, R.id.ll_zero, R.id.iv_cartIcon}) e.findViewById(id).performClick();
    }

    // 一小时内再次启动：轮播与图标取自 ACache（首张颜色立即生效，图标与页点不重复），不崩溃
    @Test
    public void secondStartTakesBannersAndIconsFromTheCache() throws Exception {
        Activity first = start();
        TestSupport.waitFor("first start", () -> pager(first, R.id.main_banner).getAdapter() != null
                && count(first, R.id.home_grid) == 13);
        // Started again within the hour, the screen must show the cached 3 banners, the first
        // banner's colour and 13 icons at once, without waiting.
        Activity a = start();
        assertEquals(3, pager(a, R.id.main_banner).getAdapter().getCount());
        assertEquals(0xFFE53935, ((ColorDrawable) a.findViewById(R.id.main_banner_box).getBackground()).getColor());
        assertEquals(13, count(a, R.id.home_grid));
        TestSupport.idleFor(1000);
        // After a second of idling there are still only 2 page dots, so cached and fresh data have
        // not both added dots.
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.page_rg)).getChildCount());
        // 缓存的首张轮播没有颜色、前一个首页已销毁：首页照常建好，倒计时在走
        ACache.get(a).put(Constants.HOME_BANNER, new Gson().fromJson("{list:[{img:'/b.png'}]}", BannerBean.class), 3600);
        // Builds and destroys a main activity so that an earlier home screen is gone before the
        // next start.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        Activity b = start();
        TestSupport.waitFor("icons", () -> count(b, R.id.home_grid) == 13);
        // The countdown text must change while the looper runs, which shows the timer is still
        // ticking.
        String s = text(b, R.id.txt_sec);
        TestSupport.waitFor("countdown", () -> !s.equals(text(b, R.id.txt_sec)));
    }

    static int feed(RecyclerView rv) {
        BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first adapter item is a TodayHighlightsBean2 whose list holds the goods; an empty
        // adapter counts as 0.
        return ad.getData().isEmpty() ? 0 : ((TodayHighlightsBean2) ad.getData().get(0)).getList().size();
    }

    static String fast(Activity a) {
        GridView g = a.findViewById(R.id.listView1);
        TestSupport.idleFor(20);
        // An empty string when there are no rows lets waits compare with equals and startsWith
        // without null checks.
        return g.getChildCount() == 0 ? "" : row(g.getChildAt(0), R.id.title_child, R.id.tx2, R.id.tx2_2, R.id.tx5);
    }

    public static String row(View v, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(' ').append(((TextView) v.findViewById(id)).getText());
        // Each text is added with a leading space, and substring(1) drops the first; texts "a" and
        // "b" give "a b".
        return b.substring(1);
    }

    static void pull(Activity a, RecyclerView rv, int dir) {
        // dir -1 scrolls to the bottom and drags up 300 pixels to load more; dir 1 scrolls to the
        // top and drags down to refresh. x stays at 10.
        rv.scrollBy(0, -dir * 1000000);
        TestSupport.idleFor(50);
        View v = a.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 10, y + dir * e[1], 0));
        }
    }

    static View item(Activity a, int id, int pos) {
        // findViewByPosition gives null for a position not laid out, so callers idle before using
        // it.
        return ((RecyclerView) a.findViewById(id)).getLayoutManager().findViewByPosition(pos);
    }

    public static Intent await(Activity a, String screen) {
        // peekNextStartedActivity leaves the intent in place, so next can still check it and
        // remove it.
        TestSupport.waitFor(screen, () -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a, screen);
    }

    static Activity start() throws Exception {
        Activity a = Start.launch();
        // 300 ms of looper time lets the first posted layout and requests start before the test
        // reads views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return a;
    }

    public static Intent next(Activity a, String screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // The greedy ".*\\." removes everything up to the last dot, so "a.b.QdActivity" becomes
        // "QdActivity".
        assertEquals(screen, i.getComponent().getClassName().replaceAll(".*\\.", ""));
        return i;
    }

    static int count(Activity a, int id) {
        View v = a.findViewById(id);
        // RecyclerView reports getItemCount; grids and lists are AdapterViews and report getCount.
        return v instanceof RecyclerView ? ((RecyclerView) v).getAdapter().getItemCount() : ((AdapterView<?>) v).getAdapter().getCount();
    }

    static boolean tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    static ViewPager pager(Activity a, int id) {
        // Banner containers hold their ViewPager as the first child.
        return (ViewPager) ((ViewGroup) a.findViewById(id)).getChildAt(0);
    }

    static View page(Activity a, int id) {
        ViewPager p = pager(a, id);
        p.setCurrentItem(0);
        View[] v = new View[1];
        TestSupport.waitFor("page", () -> {
            // The child whose left edge equals the pager's scroll x is the page in view. tick runs
            // on every condition check, so each poll advances the looper even when the pager has
            // no children.
            for (int i = 0; tick() && i < p.getChildCount(); i++) if (p.getChildAt(i).getLeft() == p.getScrollX()) v[0] = p.getChildAt(i);
            return v[0] != null;
        });
        return v[0];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static View find(View v, String s) {
        // Depth-first search for the first TextView whose text is exactly s; null when none
        // matches.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }
}
