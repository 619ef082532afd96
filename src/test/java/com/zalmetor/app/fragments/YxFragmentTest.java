/*
 * Checks the "yx" tab, whose tiles come from the server. It waits for four tiles and then clicks
 * each one: the first needs a token and opens a web page, the second and third open their screens,
 * and the fourth shows a dialog asking for a merchant type. It then starts a pull-to-refresh with
 * synthetic touches and removes the fragment before the reply arrives.
 */
package com.zalmetor.app.fragments;

import static com.zalmetor.app.fragments.HomeFragmentTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.zalmetor.app.R;
import com.zalmetor.app.Start;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.common.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class YxFragmentTest {

    // 优选：Marketing&getBkList 的四个格子；diy 格子走 gridClick（无 token 先登录），banner 格子走 RouterUtils
    @Test
    public void tilesRouteByTheirFunctionType() throws Exception {
        Activity a = Start.launch();
        a.findViewById(R.id.tv_tab_yx).performClick();
        // Tiles load asynchronously, so the test waits for the fourth one. The fifth stays hidden
        // because only four are served.
        TestSupport.waitFor("tiles", () -> a.findViewById(R.id.iv_img4).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.iv_img5).getVisibility());
        a.findViewById(R.id.iv_img1).performClick();
        next(a, "WelActivity");
        // The plain stored value "t" is enough for the tile to skip the login step.
        SPUtils.saveStringData(a, "token", "t");
        a.findViewById(R.id.iv_img1).performClick();
        assertEquals("天猫超市", next(a, "WebViewActivity3").getStringExtra("title"));
        a.findViewById(R.id.iv_img2).performClick();
        next(a, "DailyBonusActivity");
        a.findViewById(R.id.iv_img3).performClick();
        next(a, "PHBActivity");
        a.findViewById(R.id.iv_img4).performClick();
        // The fourth tile starts no activity; it opens a dialog that contains the merchant-type
        // prompt.
        assertNotNull(HomeFragmentTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择商家类型！"));
        // 下拉刷新后、回应到达前页面被移除：不崩溃
        Fragment yx = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("tab2");
        View r = yx.getView().findViewById(R.id.refresh_layout);
        // All events share one time stamp, which serves as both the down time and the event time.
        long t = SystemClock.uptimeMillis();
        // The touches press at y 10, drag to 110 and then 310, and release at 310: a 300-pixel
        // pull down on the refresh layout.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) r.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, 10 + e[1], 0));
        ((FragmentActivity) a).getSupportFragmentManager().beginTransaction().remove(yx).commitNow();
        // Gives the refresh reply time to arrive after the fragment is gone; the test only
        // requires that nothing throws.
        TestSupport.idleFor(1000);
    }
}
