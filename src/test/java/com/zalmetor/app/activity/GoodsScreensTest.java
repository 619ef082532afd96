/*
 * Robolectric checks of the goods screens against the stub server. Each test starts a screen,
 * waits for its async data and clicks. It then takes the next started intent through
 * HomeFragmentTest.next and launches it with open to check the screen it leads to. Row text is
 * compared through HomeFragmentTest.row over the listed view ids.
 */
package com.zalmetor.app.activity;

import static com.zalmetor.app.fragments.HomeFragmentTest.find;
import static com.zalmetor.app.fragments.HomeFragmentTest.next;
import static com.zalmetor.app.fragments.HomeFragmentTest.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.Start;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.common.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest {
    // 首页好物行：商品详情显示行上的商品，奖¥按 rate 计算
    @Test
    public void homeHotGoodsRowShowsItsGoods() throws Exception {
        // The rate preference must be stored before launch, because the reward shown on the
        // details screen is derived from it.
        SPUtils.saveIntData(RuntimeEnvironment.getApplication(), "rate", 80);
        Activity home = Start.launch();
        GridView hw = home.findViewById(R.id.listView_hw);
        TestSupport.waitFor("hot goods", () -> hw.getAdapter() != null && hw.getAdapter().getCount() == 20);
        // The extra idle lets the grid lay out its children, so getChildAt(0) is not null.
        TestSupport.idleFor(100);
        // Item click at position 0 with id 0, like a tap on the first cell.
        hw.performItemClick(hw.getChildAt(0), 0, 0);
        Activity a = open(PromotionDetailsActivity.class, next(home, "PromotionDetailsActivity"));
        assertEquals("维达抽纸3层120抽24包整箱 券后¥64.90 ¥69.90 5元券 奖¥15.83", row(a.getWindow().getDecorView(), R.id.title_child, R.id.tx2, R.id.tx2_2, R.id.tx3, R.id.tx4));
    }

    // 商城搜索的店铺行：店铺详情显示店名和它的商品，点商品进商城商品详情
    @Test
    public void mallSearchShopRowShowsTheShop() {
        SearchMallActivity s = Robolectric.buildActivity(SearchMallActivity.class).setup().get();
        ((EditText) s.findViewById(R.id.tv_title)).setText("数码");
        // The query typed into tv_title is searched in shop mode by tv_shop; the stub returns
        // exactly one shop for it.
        s.findViewById(R.id.tv_shop).performClick();
        RecyclerView shops = s.findViewById(R.id.recyclerView);
        TestSupport.waitFor("shops", () -> shops.getAdapter().getItemCount() == 1);
        TestSupport.idleFor(50);
        // Row 0 is clicked only after the idle, once the RecyclerView has laid it out.
        shops.getChildAt(0).performClick();
        Activity a = open(ShopDetailActivity.class, next(s, "ShopDetailActivity"));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The shop's goods load separately after the screen opens; six are expected.
        TestSupport.waitFor("goods", () -> rv.getAdapter().getItemCount() == 6);
        TestSupport.idleFor(50);
        assertEquals("数码潮品店", row(a.getWindow().getDecorView(), R.id.shop_name));
        // Child 1 is the second visible row, and clicking it below must carry goods id 1005.
        assertEquals("手机支架桌面款 ¥19.90", row(rv.getChildAt(1), R.id.title_child, R.id.tx2));
        rv.getChildAt(1).performClick();
        assertEquals("1005", next(a, "MallGoodsDetailsActivity").getStringExtra("goods_id"));
    }

    // 首页分类栏“美妆”：选中美妆页签，列出美妆商品；点女装换分类；点商品进详情
    @Test
    public void homeCategoryListsItsGoods() throws Exception {
        Activity home = Start.launch();
        // Categories come from the server, so the tab is looked up by its label until it appears.
        TestSupport.waitFor("categories", () -> find(home.findViewById(R.id.tabBar2), "美妆") != null);
        find(home.findViewById(R.id.tabBar2), "美妆").performClick();
        Activity a = open(ShopActivity.class, next(home, "ShopActivity"));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Rows begin with four spaces before the title; waiting on the first row's text confirms
        // the list reloaded for this category, not just that it has rows.
        TestSupport.waitFor("美妆", () -> rv.getChildCount() > 0 && first(rv).startsWith("    南极人纯棉四件套 16.90"));
        assertEquals(8, rv.getAdapter().getItemCount());
        // The selected tab is marked by its text color, compared here as an ARGB int.
        assertEquals(0xFFD4A85C, ((TextView) find(a.findViewById(R.id.tabBar), "美妆")).getCurrentTextColor());
        find(a.findViewById(R.id.tabBar), "女装").performClick();
        // Switching tabs reloads the same RecyclerView, so the test waits for its first row to
        // change.
        TestSupport.waitFor("女装", () -> first(rv).startsWith("    维达抽纸3层120抽24包整箱 64.90"));
        // The click target is the swipe view inside the row, not the row itself.
        rv.getChildAt(0).findViewById(R.id.swipe).performClick();
        assertEquals("560001", next(a, "PromotionDetailsActivity").getStringExtra("num_iid"));
    }

    // 抖券：传入分类 id 的商品，0 为全部（每页 20 件）
    @Test
    public void douquanListsTheGoodsOfItsCategory() {
        // Category id 0 lists all goods; the first page holds 20.
        Activity a = open(DouquanActivity.class, new Intent().putExtra("id", "0"));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor("goods", () -> rv.getAdapter().getItemCount() == 20);
        assertEquals("抖券", row(a.getWindow().getDecorView(), R.id.tv_title));
    }

    // 大图：传入的图片，从 position 那张开始
    @Test
    public void bigImagesStartAtPosition() {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("http://www.shop.example/Uploads/hdk/1.png", "http://www.shop.example/Uploads/hdk/2.png"));
        // position 1 out of two paths should open the pager on the second image.
        Activity a = open(TaskBigImgActivity.class, new Intent().putStringArrayListExtra("paths", paths).putExtra("position", 1).putExtra("title", "图片"));
        ViewPager vp = a.findViewById(R.id.viewpager);
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
    }

    /**
     * Flushes pending layout first, then reads the title and price of the top row.
     */
    static String first(RecyclerView rv) {
        TestSupport.idleFor(20);
        return row(rv.getChildAt(0), R.id.title_child, R.id.tx2);
    }

    /**
     * setup runs create, start and resume, so the screen has already issued its requests when it
     * is returned.
     */
    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }
}
