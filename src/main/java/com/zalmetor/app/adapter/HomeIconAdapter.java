/*
 * Binds home-screen function entries to a RecyclerView. Each row shows the item's name and an icon
 * that Glide loads from a fixed host joined to the item's icon path.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zalmetor.app.bean.SetBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 首页功能图标：图标 + 名称
 */
public class HomeIconAdapter extends CommonAdapter<SetBean.Item> {

    public HomeIconAdapter(Context context, int layoutId, List<SetBean.Item> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SetBean.Item item, int position) {
        holder.setText(R.id.txt_name, item.name);
        ImageView img = holder.getView(R.id.img_icon);
        // icon is treated as a relative path and appended by plain concatenation, so a value that
        // is already a full address would not load.
        Glide.with(mContext).load("http://www.mall.example" + item.icon).dontAnimate().into(img);
    }
}
