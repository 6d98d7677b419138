/*
 * Resolves this module's four list item layouts to their binding classes. A layout resource id is
 * first turned into a local code through layoutCodesByResId, and the root view's tag must then
 * match the expected tag string before the binding is built. Tags are turned back into resource
 * ids through InnerLayoutIdLookup, and variable ids into names through InnerBrLookup. Layouts this
 * mapper does not know are left to the mappers returned by collectDependencies.
 */
package com.evnedor.wxhn.newslist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemLocalLeaderBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemNormalBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTopicSquareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the news list layouts to their binding classes, in the pattern of the common module's
 * mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ID_NEWS_LIST_ITEM_COMMON_BOTTOM_VIEW = 1;

  private static final int LAYOUT_ID_NEWS_LIST_ITEM_LOCAL_LEADER = 2;

  private static final int LAYOUT_ID_NEWS_LIST_ITEM_NORMAL = 3;

  private static final int LAYOUT_ID_NEWS_LIST_ITEM_TOPIC_SQUARE = 4;

  private static final SparseIntArray layoutCodesByResId = new SparseIntArray(4);

  static {
    layoutCodesByResId.put(R.layout.news_list_item_common_bottom_view, LAYOUT_ID_NEWS_LIST_ITEM_COMMON_BOTTOM_VIEW);
    layoutCodesByResId.put(R.layout.news_list_item_local_leader, LAYOUT_ID_NEWS_LIST_ITEM_LOCAL_LEADER);
    layoutCodesByResId.put(R.layout.news_list_item_normal, LAYOUT_ID_NEWS_LIST_ITEM_NORMAL);
    layoutCodesByResId.put(R.layout.news_list_item_topic_square, LAYOUT_ID_NEWS_LIST_ITEM_TOPIC_SQUARE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the library's base adapters mapper and the common module's mapper, so their layouts
    // and variable names are found as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the resource id of news_list_item_normal gives 3, while a layout from another
    // module gives 0 and falls through to return null.
    int localizedLayoutId = layoutCodesByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view cannot be checked against its layout, so it fails here before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_NEWS_LIST_ITEM_COMMON_BOTTOM_VIEW: {
          // The tag ends in _0 and must match exactly, so a view inflated from a different layout
          // fails with IllegalArgumentException even though the layout id was known.
          if("layout/news_list_item_common_bottom_view_0".equals(tag)) {
            return new NewsListItemCommonBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_common_bottom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_NEWS_LIST_ITEM_LOCAL_LEADER: {
          if("layout/news_list_item_local_leader_0".equals(tag)) {
            return new NewsListItemLocalLeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_local_leader is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_NEWS_LIST_ITEM_NORMAL: {
          if("layout/news_list_item_normal_0".equals(tag)) {
            return new NewsListItemNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_NEWS_LIST_ITEM_TOPIC_SQUARE: {
          if("layout/news_list_item_topic_square_0".equals(tag)) {
            return new NewsListItemTopicSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_topic_square is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodesByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // None of the four layouts is bound from several root views, so after checking the first
      // view's tag this method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0, 1 and 2.
    return InnerBrLookup.brNamesById.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Being held in a nested class, this table is filled only when first used, on the first
     * convertBrIdToString call.
     */
    static final SparseArray<String> brNamesById = new SparseArray<String>(3);

    static {
      brNamesById.put(BR._all, "_all");
      brNamesById.put(BR.viewModel, "viewModel");
      brNamesById.put(BR.viewmodel, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(4);

    static {
      layoutIdsByTag.put("layout/news_list_item_common_bottom_view_0", R.layout.news_list_item_common_bottom_view);
      layoutIdsByTag.put("layout/news_list_item_local_leader_0", R.layout.news_list_item_local_leader);
      layoutIdsByTag.put("layout/news_list_item_normal_0", R.layout.news_list_item_normal);
      layoutIdsByTag.put("layout/news_list_item_topic_square_0", R.layout.news_list_item_topic_square);
    }
  }
}
