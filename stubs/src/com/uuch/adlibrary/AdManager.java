// Stand-in for AdDialog (com.uuch.adlibrary): the advert dialog is not rebuilt; its setters chain and
// showAdDialog / dismissAdDialog do nothing.
package com.uuch.adlibrary;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

public class AdManager {

    public AdManager(Activity context, List<AdInfo> advInfoListList) {
    }

    public AdManager setOnImageClickListener(OnImageClickListener onImageClickListener) {
        return this;
    }

    public AdManager setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        return this;
    }

    public AdManager setOverScreen(boolean overScreen) {
        return this;
    }

    public AdManager setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        return this;
    }

    public void showAdDialog(int animType) {
    }

    public void dismissAdDialog() {
    }

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo advInfo);
    }
}
