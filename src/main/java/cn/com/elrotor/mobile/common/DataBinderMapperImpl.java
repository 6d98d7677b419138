/*
 * Connects this module's layouts to their binding classes for the androidx data binding library. A
 * static table turns each R.layout key into a small code from 1 to 20. getDataBinder uses that
 * code to pick a switch case, checks the root view's tag against the expected string, and builds
 * the matching binding. getLayoutId does the reverse lookup, from a tag string to the R.layout
 * value, using a nested holder class whose map is filled on first use. collectDependencies names
 * two further mappers, and convertBrIdToString resolves one variable-id name.
 */
package cn.com.elrotor.mobile.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.databinding.ActionBarAvatarBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActionBarBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActionBarImageLogoBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActionBarNewspaperBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActionBarPublishBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActionBarSearchBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActionBarSearchLayoutBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActionBarTextLogoBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActionBarTodaySignBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActionBarVideoBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActionBarWeatherBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActivityWebPageBindingImpl;
import cn.com.elrotor.mobile.common.databinding.HeaderviewForFragmentBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ListItemVideoBindingImpl;
import cn.com.elrotor.mobile.common.databinding.UiVideoPlayerBindingImpl;
import cn.com.elrotor.mobile.common.databinding.UsergrowToastBindingImpl;
import cn.com.elrotor.mobile.common.databinding.UsergrowTodaySignSuccessBindingImpl;
import cn.com.elrotor.mobile.common.databinding.XhnCloudHomepageActionBarBindingImpl;
import cn.com.elrotor.mobile.common.databinding.XhnCloudNewsActionBarBindingImpl;
import cn.com.elrotor.mobile.common.databinding.YtXhnCloudNewsActionBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears four times: in a code constant, in the R.layout-to-code table, in a switch
 * case with its tag string, and in the tag-to-R.layout map. Adding or renaming a layout means
 * updating all four, or that layout's lookup or tag check fails.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because layoutCodesByResId.get returns 0 for a missing key, and getDataBinder
   * treats any value that is not positive as "not this module's layout". A code of 0 would make
   * its layout unreachable.
   */
  private static final int LAYOUT_ID_ACTION_BAR = 1;

  private static final int LAYOUT_ID_ACTION_BAR_AVATAR = 2;

  private static final int LAYOUT_ID_ACTION_BAR_IMAGE_LOGO = 3;

  private static final int LAYOUT_ID_ACTION_BAR_NEWSPAPER = 4;

  private static final int LAYOUT_ID_ACTION_BAR_PUBLISH = 5;

  private static final int LAYOUT_ID_ACTION_BAR_SEARCH = 6;

  private static final int LAYOUT_ID_ACTION_BAR_SEARCH_LAYOUT = 7;

  private static final int LAYOUT_ID_ACTION_BAR_TEXT_LOGO = 8;

  private static final int LAYOUT_ID_ACTION_BAR_TODAY_SIGN = 9;

  private static final int LAYOUT_ID_ACTION_BAR_VIDEO = 10;

  private static final int LAYOUT_ID_ACTION_BAR_WEATHER = 11;

  private static final int LAYOUT_ID_ACTIVITY_WEB_PAGE = 12;

  private static final int LAYOUT_ID_HEADERVIEW_FOR_FRAGMENT = 13;

  private static final int LAYOUT_ID_LIST_ITEM_VIDEO = 14;

  private static final int LAYOUT_ID_UI_VIDEO_PLAYER = 15;

  private static final int LAYOUT_ID_USERGROW_TOAST = 16;

  private static final int LAYOUT_ID_USERGROW_TODAY_SIGN_SUCCESS = 17;

  private static final int LAYOUT_ID_XHN_CLOUD_HOMEPAGE_ACTION_BAR = 18;

  private static final int LAYOUT_ID_XHN_CLOUD_NEWS_ACTION_BAR = 19;

  private static final int LAYOUT_ID_YT_XHN_CLOUD_NEWS_ACTION_BAR = 20;

  /**
   * SparseIntArray keeps int-to-int pairs without boxing. The capacity of 20 matches the twenty
   * puts below. Lookups on absent keys yield 0, which is the "unknown" signal used by both
   * getDataBinder methods.
   */
  private static final SparseIntArray layoutCodesByResId = new SparseIntArray(20);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder
    // call. If two keys were equal, the later put would overwrite the earlier one and its layout
    // would resolve to the wrong case.
    layoutCodesByResId.put(R.layout.action_bar, LAYOUT_ID_ACTION_BAR);
    layoutCodesByResId.put(R.layout.action_bar_avatar, LAYOUT_ID_ACTION_BAR_AVATAR);
    layoutCodesByResId.put(R.layout.action_bar_image_logo, LAYOUT_ID_ACTION_BAR_IMAGE_LOGO);
    layoutCodesByResId.put(R.layout.action_bar_newspaper, LAYOUT_ID_ACTION_BAR_NEWSPAPER);
    layoutCodesByResId.put(R.layout.action_bar_publish, LAYOUT_ID_ACTION_BAR_PUBLISH);
    layoutCodesByResId.put(R.layout.action_bar_search, LAYOUT_ID_ACTION_BAR_SEARCH);
    layoutCodesByResId.put(R.layout.action_bar_search_layout, LAYOUT_ID_ACTION_BAR_SEARCH_LAYOUT);
    layoutCodesByResId.put(R.layout.action_bar_text_logo, LAYOUT_ID_ACTION_BAR_TEXT_LOGO);
    layoutCodesByResId.put(R.layout.action_bar_today_sign, LAYOUT_ID_ACTION_BAR_TODAY_SIGN);
    layoutCodesByResId.put(R.layout.action_bar_video, LAYOUT_ID_ACTION_BAR_VIDEO);
    layoutCodesByResId.put(R.layout.action_bar_weather, LAYOUT_ID_ACTION_BAR_WEATHER);
    layoutCodesByResId.put(R.layout.activity_web_page, LAYOUT_ID_ACTIVITY_WEB_PAGE);
    layoutCodesByResId.put(R.layout.headerview_for_fragment, LAYOUT_ID_HEADERVIEW_FOR_FRAGMENT);
    layoutCodesByResId.put(R.layout.list_item_video, LAYOUT_ID_LIST_ITEM_VIDEO);
    layoutCodesByResId.put(R.layout.ui_video_player, LAYOUT_ID_UI_VIDEO_PLAYER);
    layoutCodesByResId.put(R.layout.usergrow_toast, LAYOUT_ID_USERGROW_TOAST);
    layoutCodesByResId.put(R.layout.usergrow_today_sign_success, LAYOUT_ID_USERGROW_TODAY_SIGN_SUCCESS);
    layoutCodesByResId.put(R.layout.xhn_cloud_homepage_action_bar, LAYOUT_ID_XHN_CLOUD_HOMEPAGE_ACTION_BAR);
    layoutCodesByResId.put(R.layout.xhn_cloud_news_action_bar, LAYOUT_ID_XHN_CLOUD_NEWS_ACTION_BAR);
    layoutCodesByResId.put(R.layout.yt_xhn_cloud_news_action_bar, LAYOUT_ID_YT_XHN_CLOUD_NEWS_ACTION_BAR);
  }

  /**
   * Returns a new list on every call. It holds this module's two dependent mappers, so their
   * layouts can be resolved by their own tables rather than this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a layout to its binding in three steps: table lookup, tag check, construction. For
   * example, passing the R.layout.action_bar value gives code 1, so the tag must equal
   * "layout/action_bar_0" and the result is a new ActionBarBindingImpl. Any layoutId missing from
   * the table skips all checks and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodesByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, and a null tag fails with RuntimeException
      // whichever known layout was asked for. Unknown layouts never reach this check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares with "constant".equals(tag), so a tag that is not a String, or a
      // String with a different name or suffix, fails the test. Such a mismatch throws
      // IllegalArgumentException naming the layout and quoting the tag it received.
      switch(localizedLayoutId) {
        // Each case returns or throws, so no case falls through into the next.
        case  LAYOUT_ID_ACTION_BAR: {
          if("layout/action_bar_0".equals(tag)) {
            return new ActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_ACTION_BAR_AVATAR: {
          if("layout/action_bar_avatar_0".equals(tag)) {
            return new ActionBarAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_ACTION_BAR_IMAGE_LOGO: {
          if("layout/action_bar_image_logo_0".equals(tag)) {
            return new ActionBarImageLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_image_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_ACTION_BAR_NEWSPAPER: {
          if("layout/action_bar_newspaper_0".equals(tag)) {
            return new ActionBarNewspaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_newspaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_ACTION_BAR_PUBLISH: {
          if("layout/action_bar_publish_0".equals(tag)) {
            return new ActionBarPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_ACTION_BAR_SEARCH: {
          if("layout/action_bar_search_0".equals(tag)) {
            return new ActionBarSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_ACTION_BAR_SEARCH_LAYOUT: {
          if("layout/action_bar_search_layout_0".equals(tag)) {
            return new ActionBarSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_ACTION_BAR_TEXT_LOGO: {
          if("layout/action_bar_text_logo_0".equals(tag)) {
            return new ActionBarTextLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_text_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_ACTION_BAR_TODAY_SIGN: {
          if("layout/action_bar_today_sign_0".equals(tag)) {
            return new ActionBarTodaySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_today_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_ACTION_BAR_VIDEO: {
          if("layout/action_bar_video_0".equals(tag)) {
            return new ActionBarVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_ACTION_BAR_WEATHER: {
          if("layout/action_bar_weather_0".equals(tag)) {
            return new ActionBarWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_ACTIVITY_WEB_PAGE: {
          if("layout/activity_web_page_0".equals(tag)) {
            return new ActivityWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_HEADERVIEW_FOR_FRAGMENT: {
          if("layout/headerview_for_fragment_0".equals(tag)) {
            return new HeaderviewForFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headerview_for_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_LIST_ITEM_VIDEO: {
          if("layout/list_item_video_0".equals(tag)) {
            return new ListItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_UI_VIDEO_PLAYER: {
          if("layout/ui_video_player_0".equals(tag)) {
            return new UiVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_USERGROW_TOAST: {
          if("layout/usergrow_toast_0".equals(tag)) {
            return new UsergrowToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usergrow_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_USERGROW_TODAY_SIGN_SUCCESS: {
          if("layout/usergrow_today_sign_success_0".equals(tag)) {
            return new UsergrowTodaySignSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usergrow_today_sign_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_XHN_CLOUD_HOMEPAGE_ACTION_BAR: {
          if("layout/xhn_cloud_homepage_action_bar_0".equals(tag)) {
            return new XhnCloudHomepageActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xhn_cloud_homepage_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_XHN_CLOUD_NEWS_ACTION_BAR: {
          if("layout/xhn_cloud_news_action_bar_0".equals(tag)) {
            return new XhnCloudNewsActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xhn_cloud_news_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_YT_XHN_CLOUD_NEWS_ACTION_BAR: {
          if("layout/yt_xhn_cloud_news_action_bar_0".equals(tag)) {
            return new YtXhnCloudNewsActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yt_xhn_cloud_news_action_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0, which means the layoutId is not in this module's table.
    return null;
  }

  /**
   * Array form of getDataBinder. Only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // indexed out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodesByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. A null tag there throws, just as in the single-view form, when the
      // layoutId is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. A tag such as "layout/action_bar_0" returns the
   * R.layout.action_bar value, while a null tag or any string not in the map returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first. Without it the map lookup would be skipped anyway, but returning
    // early keeps 0 as the single answer for every miss.
    if (tag == null) {
      return 0;
    }
    // Reading the holder's field here triggers that holder class's initialization on first use, so
    // the map is built only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdsByTag.get(tag);
    // A null Integer from the map is turned into 0 instead of being unboxed, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a name for a variable id. Only id 0 is stored, giving "_all"; every other id returns
   * null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.brNamesById.get(localId);
  }

  /**
   * Kept as a separate static class so its table is filled only when convertBrIdToString first
   * touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for 2 although one entry is put, so the array has room for one more before it grows.
     */
    static final SparseArray<String> brNamesById = new SparseArray<String>(2);

    static {
      brNamesById.put(0, "_all");
    }
  }

  /**
   * Holder class, so the twenty-entry map is built on first call to getLayoutId rather than when
   * the outer class is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must be spelled exactly like the strings tested in getDataBinder's switch. If a key
     * differs, getLayoutId answers 0 for a tag that getDataBinder would accept.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(20);

    static {
      // Each tag is the layout name with a "layout/" prefix and a "_0" suffix, the same form the
      // switch compares against.
      layoutIdsByTag.put("layout/action_bar_0", R.layout.action_bar);
      layoutIdsByTag.put("layout/action_bar_avatar_0", R.layout.action_bar_avatar);
      layoutIdsByTag.put("layout/action_bar_image_logo_0", R.layout.action_bar_image_logo);
      layoutIdsByTag.put("layout/action_bar_newspaper_0", R.layout.action_bar_newspaper);
      layoutIdsByTag.put("layout/action_bar_publish_0", R.layout.action_bar_publish);
      layoutIdsByTag.put("layout/action_bar_search_0", R.layout.action_bar_search);
      layoutIdsByTag.put("layout/action_bar_search_layout_0", R.layout.action_bar_search_layout);
      layoutIdsByTag.put("layout/action_bar_text_logo_0", R.layout.action_bar_text_logo);
      layoutIdsByTag.put("layout/action_bar_today_sign_0", R.layout.action_bar_today_sign);
      layoutIdsByTag.put("layout/action_bar_video_0", R.layout.action_bar_video);
      layoutIdsByTag.put("layout/action_bar_weather_0", R.layout.action_bar_weather);
      layoutIdsByTag.put("layout/activity_web_page_0", R.layout.activity_web_page);
      layoutIdsByTag.put("layout/headerview_for_fragment_0", R.layout.headerview_for_fragment);
      layoutIdsByTag.put("layout/list_item_video_0", R.layout.list_item_video);
      layoutIdsByTag.put("layout/ui_video_player_0", R.layout.ui_video_player);
      layoutIdsByTag.put("layout/usergrow_toast_0", R.layout.usergrow_toast);
      layoutIdsByTag.put("layout/usergrow_today_sign_success_0", R.layout.usergrow_today_sign_success);
      layoutIdsByTag.put("layout/xhn_cloud_homepage_action_bar_0", R.layout.xhn_cloud_homepage_action_bar);
      layoutIdsByTag.put("layout/xhn_cloud_news_action_bar_0", R.layout.xhn_cloud_news_action_bar);
      layoutIdsByTag.put("layout/yt_xhn_cloud_news_action_bar_0", R.layout.yt_xhn_cloud_news_action_bar);
    }
  }
}
