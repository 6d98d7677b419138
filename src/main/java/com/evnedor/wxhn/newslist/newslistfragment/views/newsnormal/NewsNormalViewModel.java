package com.evnedor.wxhn.newslist.newslistfragment.views.newsnormal;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * A normal news item: title, picture in an image card or an alternate card, and its bottom row.
 */
public class NewsNormalViewModel {
    public SpannableStringBuilder title;
    public String imageUrl;
    public boolean useImageCard;
    public int newsType;
    public CommonBottomViewModel commonBottomViewModel;

    private final boolean showBottomLine;

    public NewsNormalViewModel(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }
}
