/*
 * Binds promotion items into RecyclerView rows and opens a detail screen on tap. The net price is
 * computed once, as itemprice minus couponmoney, and reused for both the price text and the reward
 * amount. All two-decimal output goes through the shared df formatter. Each holder is marked
 * non-recyclable, so its views and click listener stay tied to the one bean bound here.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.activity.PromotionDetailsActivity;
import com.zalmetor.app.bean.HaoDanBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.utils.RoundImageView2;
import com.zalmetor.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class ShopRecyclerAdapterHd extends CommonAdapter<HaoDanBean> {

    Drawable drawable;

    //格式化 （转换 2位小数）
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.CHINA));

    public ShopRecyclerAdapterHd(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HaoDanBean bean, int position) {
        // 是否重用
        holder.setIsRecyclable(false);
        //图片
        RoundImageView2 img = holder.getView(R.id.image);
        // The suffix is appended to itempic to request a 310x310 variant, and no_banner shows
        // while the image loads.
        Glide.with(mContext).load(bean.itempic + "_310x310.jpg")
                .placeholder(R.drawable.no_banner)
                .dontAnimate().into(img);
        //商品介绍添加 所属平台标签
        SpannableString spannableString = new SpannableString("    " + bean.itemtitle);
        if ("B".equals(bean.shoptype) || "1".equals(bean.shoptype)) {
            drawable = mContext.getResources().getDrawable(
                    R.mipmap.label_tm);
        } else {
            drawable = mContext.getResources().getDrawable(
                    R.mipmap.label_tb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //介绍
        TextView txt = holder.getView(R.id.title_child);
        txt.setText(spannableString);

        // For example, itemprice "39.9" and couponmoney "10" give 29.9, shown as "29.90"; the
        // arithmetic is done in float.
        float txt2price = Float.parseFloat(bean.itemprice) - Float.parseFloat(bean.couponmoney);
        holder.setText(R.id.tx2, df.format(txt2price));
        TextView txt2 = holder.getView(R.id.tx2_2);
        txt2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        txt2.setText("¥" + bean.itemprice);
        //优惠卷
        TextView txt3 = holder.getView(R.id.tx3);
        txt3.setText("¥" + bean.couponmoney.replace(".00", ""));
        try {
            //赚取金额
            holder.setText(R.id.tx4, "奖¥" + df.format(txt2price * Double.valueOf(bean.tkrates) / 100 * Double.parseDouble(df.format(SPUtils.getIntData(mContext, "rate", 0) / (float)100))));
        } catch (Exception e) {
            holder.setText(R.id.tx4, "奖¥0");
        }
        //销量
        if (Integer.parseInt(bean.itemsale) < 10000) {
            holder.setText(R.id.tx5, "销量" + bean.itemsale);
        } else {
            holder.setText(R.id.tx5, "销量" + String.format("%.1f", Float.parseFloat(bean.itemsale) / 10000) + "万");
        }
        //店铺名称
        try {
            holder.setText(R.id.shop_name, bean.shopname);
        } catch (Exception e) {

        }
        //点击列表事件
        holder.getView(R.id.swipe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null){
                    // Passes the item id under num_iid and the whole bean, as a Serializable,
                    // under bean.
                    Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid",bean.itemid);
                    bundle.putSerializable("bean",bean);
                    if (bundle != null){
                        intent.putExtras(bundle);
                    }
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
