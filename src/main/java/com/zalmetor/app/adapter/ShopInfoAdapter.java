/*
 * Binds mall store entries to a RecyclerView row with the store name and a logo. Glide loads the
 * logo from a fixed host plus the store's image path and falls back to the app icon when the load
 * fails.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.ShopInfoBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 商城店铺列表
 */
public class ShopInfoAdapter extends CommonAdapter<ShopInfoBean> {

    public ShopInfoAdapter(Context context, int layoutId, List<ShopInfoBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopInfoBean bean, int position) {
        //店铺logo
        ImageView img = holder.getView(R.id.shop_logo);
        // store_img is appended to the host by plain concatenation, so it must be a relative path.
        Glide.with(mContext).load("http://www.shop.example" + bean.store_img)
                .error(R.mipmap.app_icon)
                .dontAnimate().into(img);
        holder.setText(R.id.shop_name, bean.store_name);
    }
}
