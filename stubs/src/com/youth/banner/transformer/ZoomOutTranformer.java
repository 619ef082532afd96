// Stand-in for banner (com.youth.banner): a ViewPager page transformer that shrinks and fades the
// pages moving away from the centre.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutTranformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float away = Math.min(1f, Math.abs(position));
        page.setScaleX(1f - 0.15f * away);
        page.setScaleY(1f - 0.15f * away);
        page.setAlpha(1f - 0.5f * away);
    }
}
