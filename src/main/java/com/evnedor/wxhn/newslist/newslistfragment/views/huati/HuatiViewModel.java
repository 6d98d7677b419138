package com.evnedor.wxhn.newslist.newslistfragment.views.huati;

/**
 * One topic in the topic square: its title and the URL of its picture.
 */
public class HuatiViewModel {
    public String title;
    public String imageUrl;
}
