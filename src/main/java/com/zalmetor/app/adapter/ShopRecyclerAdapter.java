/*
 * Binds product entries into RecyclerView rows: image, title with a leading store-type label icon,
 * net price, struck-through original price, coupon amount, reward amount, sales count and shop
 * name. The reward formula depends on which Activity hosts the adapter. It reads back the net
 * price text written earlier in the same convert call, so the price must be set before the reward.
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
import com.zalmetor.app.activity.HaoWuActivity;
import com.zalmetor.app.activity.SearchResultActivity;
import com.zalmetor.app.activity.TbSearchResultActivity;
import com.zalmetor.app.bean.TaobaoGuestBean;
import com.zalmetor.app.common.SPUtils;
import com.zalmetor.app.utils.StringUtils;
import com.zalmetor.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;

public class ShopRecyclerAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {
    Drawable drawable;
    SpannableString spannableString;
    public ShopRecyclerAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TaobaoGuestBean.TaobaoGuesChildtBean bean, int position) {
        //图片
        ImageView img = holder.getView(R.id.image);

        Glide.with(mContext).load(bean.getPict_url())
                .placeholder(R.mipmap.icon_defult_boy)
                .dontAnimate().into(img);
        //介绍
        TextView txt = holder.getView(R.id.title_child);
        //商品介绍添加 所属平台标签
        spannableString = new SpannableString("    " + bean.getTitle());
        // User type "1" or "B" selects the label_tm icon and any other value selects label_tb.
        // Bounds are set next because a drawable with empty bounds draws nothing.
        if ("1".equals(bean.getUser_type()) || "B".equals(bean.getUser_type())) {
            drawable = mContext.getResources().getDrawable(
                    R.mipmap.label_tm);
        } else {
            drawable = mContext.getResources().getDrawable(
                    R.mipmap.label_tb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // The image span covers only the first of the four leading spaces; the other three leave a
        // gap before the title.
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.setText(spannableString);


        // Price after the coupon, e.g. zk_final_price "30.00" and coupon_amount "5.00" give
        // "25.00".
        holder.setText(R.id.tx2, String.format(Locale.CHINA, "%.2f", StringUtils.doStringToDouble(bean.getZk_final_price()) - StringUtils.doStringToDouble(bean.getCoupon_amount())));
        TextView txt2 = holder.getView(R.id.tx2_2);
        txt2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        txt2.setText("¥" + bean.getZk_final_price());
        TextView txt3 = holder.getView(R.id.tx3);
        TextView txtPrice = holder.getView(R.id.tx2);
        // Only a ".00" suffix is removed: "5.00" shows "¥5", while "5.50" stays "¥5.50".
        txt3.setText("¥" + bean.getCoupon_amount().replace(".00",""));
        try {
            /***
             * 免费转赚页面佣金计算返回换算
             */
            if (mContext instanceof SearchResultActivity || mContext instanceof HaoWuActivity || mContext instanceof TbSearchResultActivity) {
                // Reward is commission_rate times the stored "rate" integer divided by 1E06, times
                // the net price read back from tx2. For example, 2000 × 50 / 1E06 = 0.1, and 0.1 ×
                // 25.00 gives "2.50". Any parse failure falls into the catch and shows a zero
                // reward.
                holder.setText(R.id.tx4, "奖¥" +String.format("%.2f",Double.valueOf(bean.getCommission_rate())*SPUtils.getIntData(mContext,"rate",0)/1E06*Double.valueOf(txtPrice.getText().toString().replace("¥",""))));
            }else {
                holder.setText(R.id.tx4, "奖¥" + bean.getCommission());
            }
        } catch (Exception e) {
            holder.setText(R.id.tx4, "奖¥0");
        }
        // At 10000 or more, volume is shown in units of ten thousand with one decimal, so "12345"
        // becomes "1.2万".
        if (Integer.parseInt(bean.getVolume())<10000){
            holder.setText(R.id.tx5, "销量" + bean.getVolume());
        }else {
            holder.setText(R.id.tx5, "销量" + String.format("%.1f",Float.parseFloat(bean.getVolume())/10000)+"万");
        }
        try{
            // An empty name makes the view transparent instead of removing it, so the row keeps
            // its layout space.
            if (!"".equals(bean.getShop_name())){
                holder.setText(R.id.shop_name,bean.getShop_name());
                holder.setAlpha(R.id.shop_name,1);
            }else {
                holder.setAlpha(R.id.shop_name,0);
            }
        }catch (Exception e){

        }

    }
}
