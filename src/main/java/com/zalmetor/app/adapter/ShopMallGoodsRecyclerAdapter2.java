/*
 * Binds each goods entry into a RecyclerView row through the CommonAdapter convert callback. It
 * loads the image from a fixed host plus the bean's relative img path, sets the name, toggles the
 * offer badges, and shows a net price and sales count, all taken from the bean passed for that
 * row.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.ShopMallGoodsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopMallGoodsRecyclerAdapter2 extends CommonAdapter<ShopMallGoodsBean> {
    Drawable drawable;
    public ShopMallGoodsRecyclerAdapter2(Context context, int layoutId, List<ShopMallGoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopMallGoodsBean bean, int position) {
        //图片
        ImageView img = holder.getView(R.id.image);
        Glide.with(mContext).load("http://www.shop.example" + bean.img).into(img);
        //介绍
        TextView txt = holder.getView(R.id.title_child);
        txt.setText(bean.goods_name);

        //商品优惠信息
        holder.setVisible(R.id.fx_jf, false);
        holder.setVisible(R.id.fx_lb, false);
        if ("N".equals(bean.is_gift_goods)) {
            holder.setVisible(R.id.fx_jf, true);
            holder.setText(R.id.fx_jf, "购后返" + bean.give_point + "积分");
        } else {
            holder.setVisible(R.id.fx_lb, true);
        }
        //可抵扣
        holder.setVisible(R.id.txt_dk, true);
        // Only the exact string "0" hides the deduction hint, so "0.00" or null leave it visible.
        if ("0".equals(bean.deduction_point)) {
            holder.setVisible(R.id.txt_dk, false);
        }

        // Net price is price minus deduction_money, e.g. "59.90" and "10" give "49.90"; if either
        // fails to parse, the raw price string is shown unchanged.
        String pricetxt = bean.price;
        try {
            Double price1 = Double.parseDouble(bean.price);
            Double price2 = Double.parseDouble(bean.deduction_money);
            pricetxt = String.format("%.2f", price1 - price2);
        } catch (Exception e) {

        }
        holder.setText(R.id.tx2, "¥" + pricetxt);
        holder.setText(R.id.tx5, "销量:" + bean.sales_volume);
    }
}
