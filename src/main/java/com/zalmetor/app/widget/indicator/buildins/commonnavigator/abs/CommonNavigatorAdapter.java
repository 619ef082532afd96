/*
 * Supplies a navigator's tab count, one title view per index and its indicator; the returned
 * objects must also be Views, because the navigator casts them.
 */
package com.zalmetor.app.widget.indicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * CommonNavigator的数据源：标签个数、每个标签的视图、指示器
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
