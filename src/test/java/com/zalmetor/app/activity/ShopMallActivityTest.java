/*
 * Opens the main screen with a token stored, clicks the home icon labelled "商城", then builds the
 * mall screen from the recorded intent. It checks the title and the seven category names in the
 * grid. The icons and categories arrive from the server, so each step polls the views first.
 */
package com.zalmetor.app.activity;

import static com.zalmetor.app.activity.SearchMallActivityTest.text;
import static com.zalmetor.app.fragments.HomeFragmentTest.find;
import static com.zalmetor.app.fragments.HomeFragmentTest.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.zalmetor.app.R;
import com.zalmetor.app.Start;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.common.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopMallActivityTest {

    // 首页图标 12 打开商城: 标题与服务器的商城分类宫格
    @Test
    public void homeIconTwelveShowsTheMallCategories() throws Exception {
        Activity a = Start.launch();
        // The token is stored before the click; without one, home clicks go to a login screen
        // first, as the home click test shows.
        SPUtils.saveStringData(a, "token", "t");
        View icons = a.findViewById(R.id.home_grid);
        TestSupport.waitFor("icons", () -> find(icons, "商城") != null);
        ((View) find(icons, "商城").getParent()).performClick();
        // Robolectric does not start the next activity by itself, so it is built from the intent
        // the main screen recorded; next also checks the class name.
        Activity s = Robolectric.buildActivity(ShopMallActivity.class, next(a, "ShopMallActivity")).setup().get();
        GridView grid = s.findViewById(R.id.grid_view);
        TestSupport.waitFor("categories", () -> grid.getChildCount() == 7);
        // Joins the title and then each category name, with single spaces.
        StringBuilder names = new StringBuilder(text(s.getWindow().getDecorView(), R.id.tv_title));
        for (int i = 0; i < 7; i++) names.append(' ').append(text(grid.getChildAt(i), R.id.service_name));
        assertEquals("商城 女装 男装 美妆 食品 母婴 数码 家居", names.toString());
    }
}
