/*
 * Fills each grid cell of a category list with an icon and its cat_name label. The icon is loaded
 * from a fixed host plus the item's img path, with the app icon shown when loading fails.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.MallCatbean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ShopMallGridAdapter extends CommonAdapter<MallCatbean> {
    /**
     * Held only for callers through the getter and setter; convert never reads it.
     */
    private TextView textView = null;

    public ShopMallGridAdapter(Context context, int layoutId, List<MallCatbean> datas) {
        super(context, layoutId, datas);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void convert(ViewHolder viewHolder, MallCatbean item, int position) {
        ImageView iv_service = viewHolder.getView(R.id.service_icon);

        // dontAnimate disables Glide's transition animation, so the icon appears without a fade.
        Glide.with(mContext).load("http://www.shop.example"+item.img)
                .error(R.mipmap.app_icon)
                .dontAnimate().into(iv_service);
        viewHolder.setText(R.id.service_name,item.cat_name);

    }
}
