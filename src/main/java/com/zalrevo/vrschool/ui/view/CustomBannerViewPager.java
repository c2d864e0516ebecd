/*
 * Banner view pager that sets a 16dp gap between pages, converted to pixels for the screen, in
 * both constructors so pagers built in code and from XML match.
 */
package com.zalrevo.vrschool.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.view.BannerViewPager;

import utils.ScreenUtil;

public class CustomBannerViewPager extends BannerViewPager{

    public CustomBannerViewPager(Context context) {
        super(context);
        this.setPageMargin(ScreenUtil.dip2px(context,16));
    }

    public CustomBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setPageMargin(ScreenUtil.dip2px(context,16));
    }
}
