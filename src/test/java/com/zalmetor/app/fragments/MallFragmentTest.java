/*
 * Drives the mall tab of the launched main activity under Robolectric. It opens the tab, then
 * finds the goods list on pager page 0 and the shop list on page 1, and waits for their first
 * loads of 10 goods and 3 shops. It checks row texts and the intents that row clicks start, then
 * pulls up repeatedly until the goods list stops growing and the end toast shows. It finishes on
 * the shop page and the search button. The helper row scrolls a list so the wanted holder is
 * bound, and find searches the view tree for a TextView by its exact text.
 */
package com.zalmetor.app.fragments;

import static com.zalmetor.app.activity.SearchMallActivityTest.pullUp;
import static com.zalmetor.app.activity.SearchMallActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.Start;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.activity.MallGoodsDetailsActivity;
import com.zalmetor.app.activity.SearchMallActivity;
import com.zalmetor.app.activity.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {

    // 商城页签: 标题, 商品/店铺两页列表(上拉翻页到底), 点击打开详情/店铺, 右上角打开搜索
    @Test
    public void mallTabListsGoodsAndShops() throws Exception {
        FragmentActivity a = (FragmentActivity) Start.launch();
        a.findViewById(R.id.tv_tab_mall).performClick();
        // Lets the tab switch settle before the fragment is looked up by its tag; without it
        // getView may not exist yet.
        TestSupport.idleFor(50);
        View mall = a.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        ViewPager pager = mall.findViewById(R.id.viewpager);
        // The goods page and the shop page are read as pager children 0 and 1, so both pages must
        // already be attached; a ViewPager keeps the page next to the current one by default.
        View page = pager.getChildAt(0);
        RecyclerView goods = page.findViewById(R.id.recyclerView);
        RecyclerView shops = pager.getChildAt(1).findViewById(R.id.recyclerView);
        // Both lists load asynchronously, so the test waits until the goods list has 10 items and
        // the shop list has 3 before reading any row.
        TestSupport.waitFor("lists", () -> goods.getAdapter().getItemCount() == 10 && shops.getAdapter().getItemCount() == 3);
        assertEquals("商城", text(mall, R.id.tv_title));
        View row = row(goods, 0);
        assertEquals("会员礼包 升级VIP", text(row, R.id.title_child));
        assertEquals("¥194.00", text(row, R.id.tx2));
        assertEquals("销量:751", text(row, R.id.tx5));
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MallGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("goods_id"));
        // Each pass expects a total after one pull-up. The first pull brings page 2 for 20 items,
        // the next adds one item for 21, and the last adds nothing, so the count stays at 21.
        for (int n : new int[]{20, 21, 21}) {
            // The returned view is unused; the call only scrolls to the last item so that the
            // pull-up at the bottom triggers loading.
            row(goods, goods.getAdapter().getItemCount() - 1);
            pullUp(page);
            TestSupport.waitFor(n + " goods", () -> goods.getAdapter().getItemCount() == n);
        }
        // The last pass's wait for 21 succeeds at once, so this toast is what proves the final
        // pull-up was handled.
        TestSupport.waitFor("end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(21, goods.getAdapter().getItemCount());

        // The shop page is selected by clicking the tab whose text is exactly "店铺".
        find(mall, "店铺").performClick();
        TestSupport.idleFor(50);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("数码潮品店", text(row(shops, 1), R.id.shop_name));
        // The second shop row is clicked, and its detail intent must carry the id "2".
        row(shops, 1).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        mall.findViewById(R.id.tv_right).performClick();
        assertEquals(SearchMallActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the item view at adapter position i. It scrolls first and then idles, because
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, and the
     * itemView access would then throw.
     */
    private static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        TestSupport.idleFor(50);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Searches depth-first, checking a view before its children. It returns the first TextView
     * whose whole text equals s, or null when nothing in the tree matches.
     */
    private static View find(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }
}
