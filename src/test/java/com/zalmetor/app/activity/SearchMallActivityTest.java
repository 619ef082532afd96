/*
 * Exercises a search screen for goods and shops. Queries are sent by the search button or the
 * keyboard search action, results are listed and paged by pull-up, a back-to-top icon works, and
 * rows open detail screens. Fields create one activity per test instance. Helpers type and submit
 * a query, wait for an exact row count, fetch a row view by scrolling it into place, and simulate
 * a pull-up drag. Results come from the server through TestSupport, so the tests poll for counts
 * instead of relying on timing.
 */
package com.zalmetor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchMallActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity and
     * fresh views from these initialisers.
     */
    private final SearchMallActivity a = Robolectric.buildActivity(SearchMallActivity.class).setup().get();
    private final RecyclerView list = a.findViewById(R.id.recyclerView);
    private final EditText box = a.findViewById(R.id.tv_title);

    private void search(String s, boolean key) {
        shadowOf(a).setCurrentFocus(box);
        box.setText(s);
        // key true submits through the IME search action on the box; false clicks tv_search. Both
        // paths are covered with the same text.
        if (key) box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        else a.findViewById(R.id.tv_search).performClick();
    }

    private View row(int i) {
        // A row off screen has no view holder, so the list scrolls first and idles 50 ms for
        // layout. Without this, findViewHolderForAdapterPosition gives null and the next call
        // throws.
        list.scrollToPosition(i);
        TestSupport.idleFor(50);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private void rows(int n) {
        // Polls until the adapter holds exactly n items, then idles so those items are laid out
        // before rows are read.
        TestSupport.waitFor(n + " rows", () -> list.getAdapter().getItemCount() == n);
        TestSupport.idleFor(50);
    }

    // 搜索商品: 输入名称点搜索或按键盘搜索, 列出匹配的商品; 上拉加载下一页; 回到顶部; 点击打开详情
    @Test
    public void searchListsMatchingGoods() {
        search("机", false);
        // "机" must match exactly two goods; the second row then opens the goods detail with
        // goods_id 1005.
        rows(2);
        assertEquals("无线蓝牙耳机", text(row(0), R.id.title_child));
        row(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MallGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1005", next.getStringExtra("goods_id"));

        search("套", true);
        rows(10);
        // Scrolling to the tenth row is what makes the back-to-top icon show.
        row(9);
        assertEquals(View.VISIBLE, a.findViewById(R.id.right_icon).getVisibility());
        // Pull-up fetches the next page, which raises the count from 10 to 11.
        pullUp(a.findViewById(R.id.refresh_layout));
        rows(11);
        assertEquals("运动护膝护腕套装", text(row(10), R.id.title_child));
        a.findViewById(R.id.right_icon).performClick();
        TestSupport.idleFor(500);
        // After the click and 500 ms, the first laid-out child is adapter position 0 and the icon
        // is hidden again.
        assertEquals(0, list.getChildAdapterPosition(list.getChildAt(0)));
        assertEquals(View.GONE, a.findViewById(R.id.right_icon).getVisibility());
    }

    // 搜索店铺: 店铺页签列出名称匹配的店铺, 点击打开店铺
    @Test
    public void shopsTabListsMatchingShops() {
        // The text is set without submitting, so only the shop tab click starts this query.
        box.setText("店");
        a.findViewById(R.id.tv_shop).performClick();
        rows(1);
        assertEquals("数码潮品店", text(row(0), R.id.shop_name));
        row(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        search("无此店", false);
        rows(0);
        search("店", false);
        rows(1);
        pullUp(a.findViewById(R.id.refresh_layout)); // 新的搜索: 上拉照样去取第 2 页
        TestSupport.idleFor(300);
        // A null latest toast shows that this pull raised no message, such as the end-of-data
        // notice.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // 规则: 空输入不搜索; 上拉到最后一页之后提示没有更多
    @Test
    public void emptyInputAndPagingEnd() throws Exception {
        search("", false);
        // Empty text gives this toast, and so does a single space after the reset, so
        // whitespace-only input counts as empty too.
        assertEquals("你未输入搜索内容", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        search(" ", true);
        assertEquals("你未输入搜索内容", ShadowToast.getTextOfLatestToast());
        TestSupport.idleFor(500);
        // Neither rejected query filled the list.
        assertEquals(0, list.getAdapter().getItemCount());
        ShadowToast.reset();

        search("套", false);
        rows(10);
        row(9);
        TestSupport.offline(true); // 加载失败: 收起加载, 页码退回, 再上拉取的还是第 2 页
        pullUp(a.findViewById(R.id.refresh_layout));
        TestSupport.idleFor(300);
        TestSupport.offline(false);
        pullUp(a.findViewById(R.id.refresh_layout));
        rows(11);
        row(10);
        pullUp(a.findViewById(R.id.refresh_layout));
        // One more pull after the eleventh row gives the end notice, and the count stays at 11.
        TestSupport.waitFor("end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Down at the centre, moves to 100 and 300 pixels above it, up at 300 above: an upward drag
     * that the refresh layout takes as load-more. All events share timestamp t.
     */
    public static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, -100}, {MotionEvent.ACTION_MOVE, -300}, {MotionEvent.ACTION_UP, -300}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], x, y + e[1], 0));
        }
    }
}
