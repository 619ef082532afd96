/*
 * Drives the three-tab order screen under Robolectric. It checks that tab titles, page arguments,
 * the current page and tab text colours stay matched through a swipe and a tab click, and that the
 * back control finishes the screen. Helpers send a synthetic left swipe, advance the main looper
 * so scrolls and posted clicks complete, and walk the view tree to collect the tab labels in
 * order.
 */
package com.zalmetor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmetor.app.R;
import com.zalmetor.app.fragments.MyOrderFxFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFsActivityTest {
    // 分销订单：三个标签对应三个页面，点标签、滑动页面时两者一致，返回关闭
    @Test
    public void tabsAndPagesStayInStep() {
        // The "type" extra is given here; the last step launches without it and expects a pager
        // with no pages.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyFsActivity.class).putExtra("type", "0");
        MyFsActivity a = Robolectric.buildActivity(MyFsActivity.class, in).setup().get();
        ViewPager vp = a.findViewById(R.id.viewpager);
        List<TextView> tabs = new ArrayList<>();
        collect(a.findViewById(R.id.tabBar), tabs);
        assertEquals(3, tabs.size());
        String[] names = {"直推订单", "间推订单", "间间推订单"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], tabs.get(i).getText().toString());
            // instantiateItem returns each page fragment so its arguments can be read; page i must
            // carry pid i+1, so index 0 gives "1" and index 2 gives "3".
            MyOrderFxFragment page = (MyOrderFxFragment) vp.getAdapter().instantiateItem(vp, i);
            assertEquals(String.valueOf(i + 1), page.getArguments().getString("pid"));
        }
        assertSelected(vp, tabs, 0);
        swipeLeft(vp);
        assertSelected(vp, tabs, 1);
        ((View) tabs.get(2).getParent().getParent()).performClick();
        settle();
        assertSelected(vp, tabs, 2);
        a.findViewById(R.id.tv_left).performClick();
        settle();
        assertTrue(a.isFinishing());
        vp = Robolectric.buildActivity(MyFsActivity.class).setup().get().findViewById(R.id.viewpager); // 没有 type 也能打开
        assertEquals(0, vp.getAdapter().getCount());
    }

    /**
     * Checks the pager index, then that only the tab at that index shows the first colour and
     * every other tab shows the second.
     */
    private static void assertSelected(ViewPager vp, List<TextView> tabs, int index) {
        assertEquals(index, vp.getCurrentItem());
        for (int i = 0; i < tabs.size(); i++) {
            assertEquals(i == index ? 0xFFD4A85C : 0xFF333333, tabs.get(i).getCurrentTextColor());
        }
    }

    /**
     * Down at x 300, moves to 160 and 20, up at 20, all at y 200 and 300 ms apart: a 280-pixel
     * leftward drag that the pager takes as a move to the next page. settle then lets the scroll
     * end.
     */
    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {300, 160, 20, 20};
        for (int i = 0; i < 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 300, actions[i], xs[i], 200, 0));
        }
        settle();
    }

    private static void settle() {
        // Runs main-looper work due within one simulated second, long enough for page scrolls and
        // posted clicks to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Depth-first walk that adds each view with id txt_cat in tree order, so list index matches
     * tab order; it does not descend below a match.
     */
    private static void collect(View v, List<TextView> out) {
        if (v.getId() == R.id.txt_cat) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
