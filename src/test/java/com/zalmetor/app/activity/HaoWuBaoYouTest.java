/*
 * Robolectric checks of two goods list screens against the stub server: one lists the hot goods,
 * the other lists goods by a type extra. Each test waits for the list, compares row text through
 * HomeFragmentTest.row, then follows the next started intent to the details screen. The first test
 * also binds ShopRecyclerAdapter directly to check how a reused row handles the shop name.
 */
package com.zalmetor.app.activity;

import static com.zalmetor.app.fragments.HomeFragmentTest.next;
import static com.zalmetor.app.fragments.HomeFragmentTest.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.zalmetor.app.R;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.adapter.ShopRecyclerAdapter;
import com.zalmetor.app.bean.HaoDanBean;
import com.zalmetor.app.bean.TaobaoGuestBean;
import com.zalmetor.app.common.SPUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HaoWuBaoYouTest {

    // 好物推荐：Tbk&getHotGoodsList 的 20 件（ShopRecyclerAdapter 的价格、券、销量“万”、按佣金比例的奖励），点商品进详情，详情按 num_iid 取商品
    @Test
    public void haoWuListsTheHotGoods() {
        // Rewards in the list and on the details screen are derived from this stored rate.
        SPUtils.saveIntData(RuntimeEnvironment.getApplication(), "rate", 50);
        Activity a = Robolectric.buildActivity(HaoWuActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor("hot goods", () -> rv.getAdapter().getItemCount() == 20);
        TestSupport.idleFor(100);
        assertEquals("好物推荐", row(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("    维达抽纸3层120抽24包整箱 64.90 ¥69.90 ¥5 销量5.6万 维达官方旗舰店 奖¥9.90", row(rv.getChildAt(0), IDS) + " "
                + row(rv.getChildAt(0), R.id.tx4));
        // Gson reads the single-quoted JSON leniently; %s is the shop name, which is empty for the
        // first bind.
        String j = "{'title':'t','zk_final_price':'2','coupon_amount':'1','volume':'1','shop_name':'%s'}";
        List<TaobaoGuestBean.TaobaoGuesChildtBean> l = new ArrayList<>();
        l.add(new Gson().fromJson(String.format(j, ""), TaobaoGuestBean.TaobaoGuesChildtBean.class));
        ShopRecyclerAdapter ad = new ShopRecyclerAdapter(a, R.layout.today_highlights_child_item, l);
        // One holder bound twice acts like a recycled row: first with no shop name, then with one.
        ViewHolder h = ad.onCreateViewHolder(rv, 0);
        ad.onBindViewHolder(h, 0);
        l.set(0, new Gson().fromJson(String.format(j, "店"), TaobaoGuestBean.TaobaoGuesChildtBean.class));
        ad.onBindViewHolder(h, 0); // 复用的行又显示店铺名
        // After the second bind the shop name must be fully opaque again, with a delta of 0.
        assertEquals(1f, h.getView(R.id.shop_name).getAlpha(), 0);
        rv.getChildAt(0).performClick();
        Intent i = next(a, "PromotionDetailsActivity");
        assertEquals("560001", i.getStringExtra("num_iid"));
        Locale was = Locale.getDefault();
        // Only activity creation runs under a comma-decimal locale; the default is put back right
        // after, so later code sees the old locale.
        Locale.setDefault(Locale.GERMANY); // 小数点是逗号的语言
        View d = Robolectric.buildActivity(PromotionDetailsActivity.class, i).setup().get().getWindow().getDecorView();
        Locale.setDefault(was);
        // Details arrive asynchronously; tx5 being filled is the sign that they are bound.
        TestSupport.waitFor("goods", () -> row(d, R.id.tx5).length() > 0);
        assertEquals("维达抽纸3层120抽24包整箱 维达官方旗舰店 券后¥64.90 ¥69.90 5元券 已售 56000 奖¥9.89",
                row(d, R.id.title_child, R.id.shop_name, R.id.tx2, R.id.tx2_2, R.id.tx3, R.id.tx5, R.id.tx4));
    }

    // 分类商品：按传入的 type 列出 Haodanku 商品（ShopRecyclerAdapterHd 的价格、佣金、销量），点商品进详情
    @Test
    public void baoYouListsTheGoodsOfItsType() {
        SPUtils.saveIntData(RuntimeEnvironment.getApplication(), "rate", 50);
        // type 2 selects both the list's goods and its title.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BaoYouActivity.class).putExtra("type", "2");
        Activity a = Robolectric.buildActivity(BaoYouActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestSupport.waitFor("goods", () -> rv.getAdapter().getItemCount() == 10);
        TestSupport.idleFor(100);
        assertEquals("9.9包邮", row(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("    三只松鼠坚果大礼包1500g 16.90 ¥19.90 ¥3 销量1314 三只松鼠旗舰店", row(rv.getChildAt(0), IDS));
        // The rewards of two rows are compared together, each derived from its own goods and the
        // rate of 50.
        assertEquals("奖¥0.84 奖¥12.40", row(rv.getChildAt(0), R.id.tx4) + " " + row(rv.getChildAt(1), R.id.tx4));
        rv.getChildAt(1).findViewById(R.id.swipe).performClick();
        Intent i = next(a, "PromotionDetailsActivity");
        assertEquals("560008", i.getStringExtra("num_iid"));
        // The details screen also receives the whole item as a Serializable bean.
        assertEquals("回力帆布鞋男女款", ((HaoDanBean) i.getSerializableExtra("bean")).itemtitle);
    }

    /**
     * The order of these ids fixes the order of the texts in the expected row strings.
     */
    static final int[] IDS = {R.id.title_child, R.id.tx2, R.id.tx2_2, R.id.tx3, R.id.tx5, R.id.shop_name};
}
