/*
 * Binds a list of image URLs to square grid cells. Each cell's height is the screen width divided
 * by the column count, and Glide loads the picture over the app icon placeholder.
 */
package com.zalmetor.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetor.app.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 素材九宫格图片适配器
 */
public class GridVIewAdapter extends CommonAdapter<String> {
    /**
     * Number of columns the screen width is split into. It must be non-zero, because a zero count
     * makes the height division throw ArithmeticException.
     */
    private int num;//列数

    public GridVIewAdapter(Context context, int layoutId, List<String> datas, int num) {
        super(context, layoutId, datas);
        this.num = num;
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item, int position) {
        ImageView img = viewHolder.getView(R.id.img_grid);
        //按列数取正方形格子
        img.getLayoutParams().height = mContext.getResources().getDisplayMetrics().widthPixels / num;
        Glide.with(mContext).load(item).placeholder(R.mipmap.app_icon).dontAnimate().into(img);
    }
}
