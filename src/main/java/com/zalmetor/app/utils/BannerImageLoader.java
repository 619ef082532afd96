/*
 * Lets the Banner widget load each slide with Glide: path may be any model Glide accepts, there is
 * no fade, and no_banner is shown when loading fails.
 */
package com.zalmetor.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;
import com.zalmetor.app.R;

/**
 * 轮播图图片加载（Glide）
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).dontAnimate().error(R.drawable.no_banner).into(imageView);
    }
}
