package com.zalmetor.app.adapter;

import static com.zalmetor.app.activity.SearchMallActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.Gson;
import com.zalmetor.app.R;
import com.zalmetor.app.Start;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.activity.TaskBigImgActivity;
import com.zalmetor.app.bean.MallCatbean;
import com.zalmetor.app.bean.SuCaiBean;
import com.zalmetor.app.login.v2.WelActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallAdaptersTest {

    // 素材行: 分享人、时间、文案、九宫格(点开大图); 点分享数未登录去登录, 登录后复制文案
    @Test
    public void suCaiRowShowsPostAndCopiesIt() throws Exception {
        Activity a = Start.launch();
        SuCaiBean bean = new Gson().fromJson("{title:'文案全文',mob_text:'好物推荐',mob_img:'[http://www.shop.example/a.png,http://www.shop.example/b.png]',"
                + "nickname:'小王',pubtime:'06-01 10:00',share_num:'12'}", SuCaiBean.class);
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(new SuCaiAdapter(a, R.layout.item_sucai, Arrays.asList(bean)));
        a.setContentView(rv);
        TestSupport.idleFor(50);
        View row = rv.getChildAt(0);
        assertEquals("小王 06-01 10:00 好物推荐 12", text(row, R.id.txt_nickname) + " " + text(row, R.id.txt_time) + " "
                + text(row, R.id.txt_content) + " " + text(row, R.id.txt_share_num));
        GridView grid = row.findViewById(R.id.item_grid);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TaskBigImgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://www.shop.example/b.png", next.getStringArrayListExtra("paths").get(1));
        assertEquals(1, next.getIntExtra("position", 0));

        row.findViewById(R.id.txt_share_num).performClick();
        assertEquals(WelActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        TestSupport.login(a);
        row.findViewById(R.id.txt_share_num).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("文案全文", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    // 商城分类格子: 每格显示分类名
    @Test
    public void mallCatGridShowsNames() throws Exception {
        Activity a = Start.launch();
        MallCatbean[] cats = new Gson().fromJson("[{cat_name:'女装',img:'/Uploads/cat/1.png'},{cat_name:'数码',img:'/Uploads/cat/2.png'}]", MallCatbean[].class);
        GridView grid = new GridView(a);
        grid.setNumColumns(2);
        grid.setAdapter(new ShopMallGridAdapter(a, R.layout.item_mall_cat, Arrays.asList(cats)));
        a.setContentView(grid);
        TestSupport.idleFor(50);
        assertEquals("数码", text(grid.getChildAt(1), R.id.service_name));
    }
}
