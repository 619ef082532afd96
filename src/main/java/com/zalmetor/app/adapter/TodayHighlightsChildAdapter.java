/*
 * Binds promotion items into AbsListView cells: image, title with store-type label, sales, short
 * title, end price, struck-through original price, coupon and reward. It shows itemendprice as
 * given rather than computing a net price. The reward comes from tkmoney scaled by the stored
 * rate.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.HaoDanBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.utils.VerticalImageSpan;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class TodayHighlightsChildAdapter extends CommonAdapter<HaoDanBean> {
    Drawable drawable;

    //格式化 （转换 2位小数）
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.CHINA));

    public TodayHighlightsChildAdapter(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HaoDanBean bean, int position) {
        //图片
        ImageView img = holder.getView(R.id.image);
        Glide.with(mContext).load(bean.itempic + "_310x310.jpg").placeholder(R.drawable.no_banner)
                .dontAnimate().into(img);
        //介绍
        TextView txt = holder.getView(R.id.title_child);
        //商品介绍添加 所属平台标签
        SpannableString spannableString = new SpannableString("    " + bean.itemtitle);
        // "B" or "1" picks label_tm and anything else picks label_tb. The span covers only the
        // first of the four leading spaces.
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
        txt.setText(spannableString);

        // Null sales clears the text so a reused cell shows no stale value. "15000" is shown as
        // "1.5万", and values below 10000 are shown as given.
        if(bean.itemsale != null){
            if (Integer.parseInt(bean.itemsale)<10000){
                holder.setText(R.id.tx5, "销量" + bean.itemsale);
            }else {
                holder.setText(R.id.tx5, "销量" + String.format("%.1f",Float.parseFloat(bean.itemsale)/10000)+"万");
            }
        }else {
            holder.setText(R.id.tx5, "");
        }
        //短标题
        try {
            // Any exception here is swallowed so the remaining fields are still bound.
            holder.setText(R.id.title_sort,bean.itemshorttitle);
        }catch (Exception e){

        }

        holder.setText(R.id.tx2, bean.itemendprice);
        TextView txt2 = holder.getView(R.id.tx2_2);
        txt2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        txt2.setText("¥" + bean.itemprice);
        //优惠卷
        TextView txt3 = holder.getView(R.id.tx3);
        txt3.setText("¥" + bean.couponmoney.replace(".00", ""));
        //赚取金额
        holder.setText(R.id.tx4, "奖¥" + df.format(Double.valueOf(bean.tkmoney) * Double.parseDouble(df.format(SPUtils.getIntData(mContext, "rate", 0) / (float)100))));
    }
}
