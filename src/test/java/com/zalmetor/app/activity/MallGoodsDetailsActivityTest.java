/*
 * Robolectric checks of the mall goods details screen against the stub server: display, SKU
 * selection and price, cart and buy actions, and the login gate. The field a holds the screen
 * under test; open sets it after logging in, and t, v, click and pick all act on it. bought
 * consumes the next started intent, keeps it in order and returns its cart bean as JSON, so a
 * later step can open the order screen with it.
 */
package com.zalmetor.app.activity;

import static com.zalmetor.app.activity.SearchMallActivityTest.text;
import static com.zalmetor.app.fragments.HomeFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zalmetor.app.R;
import com.zalmetor.app.TestSupport;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.login.v2.WelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallGoodsDetailsActivityTest {
    /**
     * Replaced by open and, in some tests, directly; the helpers read whichever screen it holds at
     * the time.
     */
    private MallGoodsDetailsActivity a;
    /**
     * Set only by bought; buyOpensOrderWithChosenSku passes it on to BuyGoodsActivity.
     */
    private Intent order;

    /**
     * Logs in on every call so the token is stored, then waits until the title shows, which marks
     * the goods as loaded.
     */
    private void open(String id) throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication());
        a = Robolectric.buildActivity(MallGoodsDetailsActivity.class,
                new Intent().putExtra("goods_id", id)).setup().get();
        TestSupport.waitFor("goods " + id, () -> !text(a.getWindow().getDecorView(), R.id.title_tv).isEmpty());
    }

    private String t(int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    private void click(int id) {
        v(id).performClick();
        // A short idle lets the click's async effects, such as panel changes or requests, settle.
        TestSupport.idleFor(50);
    }

    /**
     * row is the adapter position of an attribute in rv_sku, and i is the index of a value button
     * in it; the row must already be bound or the holder is null.
     */
    private void pick(int row, int i) {
        RecyclerView rv = a.findViewById(R.id.rv_sku);
        ((ViewGroup) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_attr_values)).getChildAt(i).performClick();
    }

    private String bought() {
        // Takes the next started intent off the queue, so each call sees a new one.
        order = shadowOf(a).getNextStartedActivity();
        assertEquals(BuyGoodsActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Gson writes fields in declaration order, so the expected JSON strings depend on that
        // order.
        return new Gson().toJson(order.getSerializableExtra("buyCarBean"));
    }

    // 详情: 图片, 名称, 价格, 原价, 销量, 店铺, 礼包/积分/有效期, 图文详情; 店铺/客服/购物车/等级按钮
    @Test
    public void showsGoodsAndOpensItsScreens() throws Exception {
        open("1001");
        assertEquals("会员礼包 升级VIP", t(R.id.title_tv));
        assertEquals("¥199.00", t(R.id.txt_price));
        assertEquals("原价:¥299.00", t(R.id.txt_old_price));
        assertEquals("已有751人购买了该商品", t(R.id.txt_merchant_name));
        assertEquals("优选生活馆", t(R.id.shop_name));
        assertEquals(View.VISIBLE, v(R.id.is_gift_goods).getVisibility());
        assertEquals("购买该商品可升级为VIP会员", t(R.id.up_name));
        assertEquals("有效期：365天", t(R.id.vip_time));
        assertEquals("积分可抵扣5元", t(R.id.dk_jf));
        assertEquals("购买可返199分", t(R.id.fx_jf));
        assertEquals(View.GONE, v(R.id.sel_sku).getVisibility());
        // The banner's first child is its ViewPager; one page means one image.
        assertEquals(1, ((ViewPager) ((ViewGroup) v(R.id.homeBanner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("<p>会员礼包 升级VIP</p><img style='width:100%;height:auto' src=\"/Uploads/goods/1001_d.png\">",
                shadowOf((WebView) v(R.id.txt_detail)).getLastLoadDataWithBaseURL().data);
        int[] ids = {R.id.to_shop, R.id.img_shop_tell, R.id.level_info, R.id.img_shop_car};
        // Parallel to ids: clicking ids[i] must start to[i].
        Class<?>[] to = {ShopDetailActivity.class, KfActivity.class, MallShowActivity.class, MallGoodsCartActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(to[i].getName(), next.getComponent().getClassName());
            // Only the shop button is checked for an id extra, the goods' shop id.
            if (i == 0) assertEquals("1", next.getStringExtra("id"));
        }
        assertTrue(a.isFinishing());
        // Loaded while offline, the screen's first request fails; once back online, a pull-down
        // drag from y 50 to 400 must load it.
        TestSupport.offline(true); // 请求失败后下拉可重新加载
        a = Robolectric.buildActivity(MallGoodsDetailsActivity.class, new Intent().putExtra("goods_id", "1001")).setup().get();
        TestSupport.idleFor(500);
        TestSupport.offline(false);
        MsgListActivityTest.drag(v(R.id.refresh_layout), 50, 400);
        TestSupport.waitFor("reloaded", () -> !t(R.id.title_tv).isEmpty());
        // Goods 9 is off the shelf, so the screen only shows an error toast.
        Robolectric.buildActivity(MallGoodsDetailsActivity.class, new Intent().putExtra("goods_id", "9")).setup(); // 已下架的商品
        TestSupport.waitFor("error", () -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    // 规格: 点选/取消属性值更新已选文字、价格(取自 skulist); 选全后加入购物车
    @Test
    public void skuChoiceSetsPriceAndAddsToCart() throws Exception {
        open("1002");
        assertEquals(2, ((ViewPager) ((ViewGroup) v(R.id.homeBanner)).getChildAt(0)).getAdapter().getCount());
        // sel_sku opens the sku_box panel.
        click(R.id.sel_sku);
        assertEquals(View.VISIBLE, v(R.id.sku_box).getVisibility());
        pick(0, 0);
        assertEquals("已选择：", t(R.id.tv_gg));
        assertEquals("白色", t(R.id.tv_gg2));
        // The price of the chosen value comes from skulist.
        assertEquals("¥59.00", t(R.id.sku_price));
        pick(1, 2);
        assertEquals("白色，XL", t(R.id.gg_sku));
        assertEquals("¥64.00", t(R.id.sku_price));
        // Clicking the chosen value again deselects it; the price shown is then checked again.
        pick(0, 0);
        assertEquals("¥59.00", t(R.id.sku_price));
        pick(0, 1);
        assertEquals("黑色，XL", t(R.id.tv_gg2));
        // With every attribute chosen, adding succeeds and closes the panel.
        click(R.id.tv_add);
        TestSupport.waitFor("cart", () -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, v(R.id.sku_box).getVisibility());
    }

    // 立即购买: 选规格后打开确认订单, 带商品、数量、规格价格和所选属性; 确认订单列出它们和运费、合计
    @Test
    public void buyOpensOrderWithChosenSku() throws Exception {
        open("1002");
        // Buy opens the SKU panel with its confirm box.
        click(R.id.txt_buy);
        assertEquals(View.VISIBLE, v(R.id.tv_ok_box2).getVisibility());
        pick(0, 1);
        pick(1, 2);
        click(R.id.tv_ok2);
        // num is 1 and price is the SKU's, not the base price; selectbeans pairs attribute ids
        // with the chosen values in row order.
        assertEquals("[{\"goods_id\":\"1002\",\"goods_name\":\"纯棉T恤 多色可选\",\"img\":\"/Uploads/goods/1002.png\",\"merchant_id\":\"7\",\"num\":\"1\","
                + "\"price\":\"64.00\",\"old_price\":\"99.00\",\"deduction_point\":\"0\",\"postage\":\"0.00\","
                + "\"selectbeans\":[{\"attribute_id\":\"1\",\"value\":\"黑色\"},{\"attribute_id\":\"2\",\"value\":\"XL\"}]}]", bought());
        // The order screen is opened with the same intent the details screen started.
        View b = Robolectric.buildActivity(BuyGoodsActivity.class, order).setup().get().getWindow().getDecorView();
        TestSupport.idleFor(50);
        assertEquals("纯棉T恤 多色可选 黑色，XL ¥64.00 x1 运费：¥0.00 合计：¥64.00",
                row(b, R.id.title_child, R.id.txt_sku, R.id.tx2, R.id.txt_num, R.id.txt_postage, R.id.txt_total));
    }

    // 规则: 规格未选全不能加购/购买; 无规格商品直接加购和购买; 没有 token 去登录
    @Test
    public void incompleteSkuNonSkuGoodsAndLoginGate() throws Exception {
        open("1002");
        click(R.id.tv_car);
        // Only the second attribute is chosen, leaving the first one empty.
        pick(1, 0);
        click(R.id.tv_add2);
        assertEquals(View.VISIBLE, v(R.id.tv_add_box2).getVisibility());
        click(R.id.tv_ok2);
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        // Idling shows that no screen is started later either.
        TestSupport.idleFor(300);
        assertNull(shadowOf(a).getNextStartedActivity());

        // Goods 1004 has no attributes, so cart and buy act at once.
        open("1004");
        assertEquals(View.GONE, v(R.id.sel_sku).getVisibility());
        click(R.id.tv_car);
        TestSupport.waitFor("cart", () -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        click(R.id.txt_buy);
        // Without SKUs, selectbeans is empty and the goods' own prices and points are passed on.
        assertTrue(bought().contains("\"price\":\"88.00\",\"old_price\":\"128.00\",\"deduction_point\":\"500\",\"postage\":\"0.00\",\"selectbeans\":[]"));

        // An empty token makes the screen send the user to login instead of loading.
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", "");
        a = Robolectric.buildActivity(MallGoodsDetailsActivity.class, new Intent().putExtra("goods_id", "1004")).setup().get();
        TestSupport.idleFor(500);
        assertEquals(WelActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The goods never load, so the title stays empty.
        assertEquals("", t(R.id.title_tv));
    }
}
