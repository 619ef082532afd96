/*
 * Drives the community tab through router type 14 in one long test. It first replaces the default
 * EventBus, then launches the main activity and routes to the tab4 fragment. It checks the first
 * post's texts, opens an image, and shares, which redirects to login until a token exists and
 * afterwards raises the count on screen and on the server. It also checks paging after a failed
 * load and a second type-14 route back to page 1. It ends by removing the fragment while a load is
 * still in flight.
 */
package com.zalmetor.app.fragments;

import static com.zalmetor.app.activity.SearchMallActivityTest.pullUp;
import static com.zalmetor.app.activity.SearchMallActivityTest.text;
import static com.zalmetor.app.fragments.HomeFragmentTest.next;
import static com.zalmetor.app.fragments.HomeFragmentTest.row;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.zalmetor.app.R;
import com.zalmetor.app.Start;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.bean.HomeGridBean;
import com.zalmetor.app.utils.RouterUtils;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheQuFragmentTest {

    // 类型 14 打开社区: 服务器的素材; 点图看大图; 复制未登录先去登录, 登录后复制全文, 服务器与行上的分享数加一; 上拉加载, 再走类型 14 回到第一页
    @Test
    public void routeFourteenShowsPostsAndCountsShares() throws Exception {
        // 先前测试的 MainActivity 不会销毁, 仍登记在默认 EventBus 上: 换一个新的默认实例
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // Clearing the static field through reflection makes EventBus.getDefault build a fresh
        // instance on its next call.
        bus.setAccessible(true);
        bus.set(null, null);
        FragmentActivity a = (FragmentActivity) Start.launch();
        HomeGridBean b = new HomeGridBean();
        b.type = "14";
        // Routing a bean with type "14" switches the main activity to the community tab.
        new RouterUtils().routerChange(a, b);
        TestSupport.idleFor(50);
        RecyclerView rv = a.getSupportFragmentManager().findFragmentByTag("tab4").getView().findViewById(R.id.recyclerView);
        TestSupport.waitFor("posts", () -> rv.getChildCount() > 0);
        View r = rv.getChildAt(0);
        assertEquals("优选生活馆 06-12 20:30 换季床品上新，纯棉亲肤一觉到天亮", row(r, R.id.txt_nickname, R.id.txt_time, R.id.txt_content));
        GridView grid = r.findViewById(R.id.item_grid);
        // Clicking grid position 1 opens the second image, so the big-image intent is checked at
        // paths index 1.
        grid.performItemClick(null, 1, 1);
        Intent i = next(a, "TaskBigImgActivity");
        assertEquals("http://www.shop.example/Uploads/goods/1013.png", i.getStringArrayListExtra("paths").get(1));
        // The share count before sharing is kept; after a logged-in share the row must show it
        // plus one, for example 7 becoming "8".
        int n = Integer.parseInt(text(r, R.id.txt_share_num));
        r.findViewById(R.id.txt_share_num).performClick();
        next(a, "WelActivity");
        TestSupport.login(a);
        r.findViewById(R.id.txt_share_num).performClick();
        // The first child is read again from the list instead of through r.
        TestSupport.waitFor("count", () -> text(rv.getChildAt(0), R.id.txt_share_num).equals("" + (n + 1)));
        // The copied text is the post's content followed by one line for each linked product with
        // its price.
        assertEquals("换季床品上新，纯棉亲肤一觉到天亮\n纯棉床上四件套 ¥159.00\n棉麻抱枕套 ¥25.00",
                ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        // The first page is fetched straight from the server to confirm the new count was stored,
        // not only shown.
        JSONObject o = new JSONObject(TestSupport.post("http://www.shop-api.example/app.php?c=Material&a=getMaterialList", "p=1"));
        assertEquals(n + 1, o.getJSONObject("data").getJSONArray("list").getJSONObject(0).getInt("share_num"));
        // Position 9 is the last of the 10 first-page items, so a pull-up from here asks for the
        // next page.
        rv.scrollToPosition(9);
        TestSupport.idleFor(50);
        // 上拉加载连不上服务器: 页数退回, 再上拉取到的仍是第 2 页
        TestSupport.offline(true);
        // The pull-up goes to the list's parent view, not to the list itself.
        pullUp((View) rv.getParent());
        TestSupport.idleFor(500);
        TestSupport.offline(false);
        pullUp((View) rv.getParent());
        // A total of 12 means page 2 added 2 items after the failed attempt. This only works if
        // the page number went back after the failure; otherwise page 3 would be requested.
        TestSupport.waitFor("page 2", () -> rv.getAdapter().getItemCount() == 12);
        new RouterUtils().routerChange(a, b);
        // Routing to type 14 again reloads from page 1, so the total returns to 10.
        TestSupport.waitFor("page 1 again", () -> rv.getAdapter().getItemCount() == 10);
        // 上拉后、回应到达前离开社区: 迟到的回应不崩溃
        rv.scrollToPosition(9);
        TestSupport.idleFor(50);
        pullUp((View) rv.getParent());
        // commitNow removes the fragment at once, and the following idle lets the pending response
        // arrive after it is gone. The test passes if nothing throws.
        a.getSupportFragmentManager().beginTransaction().remove(a.getSupportFragmentManager().findFragmentByTag("tab4")).commitNow();
        TestSupport.idleFor(500);
    }
}
