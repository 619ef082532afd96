/*
 * Robolectric test that launches the app's launcher activity and checks the bottom tab bar. Home
 * shows first; then clicking each tab button must show its fragment and hide the others.
 */
package com.zalmetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zalmetor.app.fragments.HomeFragment;
import com.zalmetor.app.fragments.MallFragment;
import com.zalmetor.app.fragments.MyFragment;
import com.zalmetor.app.fragments.SheQuFragment;
import com.zalmetor.app.fragments.YxFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsOnHomeAndSwitchesTheFiveTabs() throws Exception {
        // launch() resolves and starts whichever activity the manifest marks as the launcher.
        FragmentActivity activity = (FragmentActivity) Start.launch();
        assertTrue(activity instanceof MainActivity);
        assertTrue(activity.getApplication() instanceof CaiNiaoApplication);
        assertTrue(tab(activity, 0) instanceof HomeFragment);
        assertTrue(tab(activity, 0).isVisible());

        // This order makes the loop visit tabs 1 to 4 and then return to 0; for example, i=0
        // clicks the mall button and expects MallFragment under tag tab1.
        int[] ids = {R.id.tv_tab_mall, R.id.tv_tab_yx, R.id.tv_tab_my, R.id.tv_tab_shequ, R.id.tv_tab_home};
        Class<?>[] types = {MallFragment.class, YxFragment.class, MyFragment.class, SheQuFragment.class, HomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            TestSupport.idleFor(50);
            int shown = (i + 1) % 5;
            assertEquals(types[i], tab(activity, shown).getClass());
            for (int j = 0; j < 5; j++) {
                // Null lookups are tolerated, since a tab may have no fragment yet.
                if (j != shown && tab(activity, j) != null) {
                    assertFalse(tab(activity, j).isVisible());
                }
            }
            assertTrue(tab(activity, shown).isVisible());
        }
    }

    private static Fragment tab(FragmentActivity activity, int index) {
        // Tabs are found by the tags tab0 to tab4.
        return activity.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }
}
