/*
 * Fills one flash-sale row per HaoDanBean with the product picture, title, sale price,
 * struck-through original price and sold count. Glide loads the picture and the holder sets each
 * text.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.HaoDanBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 首页限时抢购：图、标题、抢购价、原价、已抢
 */
public class HomeFastBuyAdapter extends CommonAdapter<HaoDanBean> {

    public HomeFastBuyAdapter(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HaoDanBean bean, int position) {
        //图片
        ImageView img = holder.getView(R.id.image);
        // The no_banner drawable shows until the picture arrives, and dontAnimate skips the fade
        // so recycled rows swap images instantly.
        Glide.with(mContext).load(bean.itempic).placeholder(R.drawable.no_banner)
                .dontAnimate().into(img);
        holder.setText(R.id.title_child, bean.itemtitle);
        // itemendprice is the price shown as the sale price. Plain concatenation turns a null
        // field into the text "¥null".
        holder.setText(R.id.tx2, "¥" + bean.itemendprice);
        TextView txt2 = holder.getView(R.id.tx2_2);
        // Set on every bind because recycled rows reuse this TextView. setFlags replaces the
        // paint's flags with the strike-through flag.
        txt2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        txt2.setText("¥" + bean.itemprice);
        holder.setText(R.id.tx5, "已抢 " + bean.itemsale);
    }
}
