package com.evnedor.wxhn.newslist.newslistfragment.views.localleaderitemview;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.router.BaseRouter;

/**
 * A local leader news item, shown with an image card or as text only.
 */
public class LocalLeaderItemViewModel {
    public SpannableStringBuilder title;
    public String imageUrl;
    public boolean textOnly;
    public boolean showFullDivider;
    public String className;
    public String readNumber;
    public String commentNumber;
    public String tag;

    private final BaseRouter router;

    public LocalLeaderItemViewModel(BaseRouter router) {
        this.router = router;
    }

    public BaseRouter getRouter() {
        return router;
    }
}
