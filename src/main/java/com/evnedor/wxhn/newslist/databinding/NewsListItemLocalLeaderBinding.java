/*
 * Declares the local leader item binding, holding the item's twelve views and the
 * LocalLeaderItemViewModel that a subclass binds. The item has two title views: titleText sits
 * beside imageCard, while textOnlyTitleText goes with textOnlyLabel. The tests show that the
 * model's textOnly flag decides which set is visible.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.newslistfragment.views.localleaderitemview.LocalLeaderItemViewModel;

public abstract class NewsListItemLocalLeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentNumberText;

  @NonNull
  public final TextView readNumberText;

  @NonNull
  public final ImageView readIcon;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView classNameText;

  /**
   * The tests reach its children by index, with positions 10 and 11 holding the full and short
   * dividers, so reordering the layout moves them.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView textOnlyTitleText;

  /**
   * The tests expect the date without its year in the text only form and with its year beside the
   * image.
   */
  @NonNull
  public final TextView publishTimeText;

  @NonNull
  public final TextView textOnlyLabel;

  @Bindable
  protected LocalLeaderItemViewModel mViewModel;

  protected NewsListItemLocalLeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentNumberText, TextView readNumberText,
      ImageView readIcon, TextView tagText, TextView classNameText, LinearLayout rootLayout,
      CardView imageCard, ImageView imageView, TextView titleText, TextView textOnlyTitleText,
      TextView publishTimeText, TextView textOnlyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentNumberText = commentNumberText;
    this.readNumberText = readNumberText;
    this.readIcon = readIcon;
    this.tagText = tagText;
    this.classNameText = classNameText;
    this.rootLayout = rootLayout;
    this.imageCard = imageCard;
    this.imageView = imageView;
    this.titleText = titleText;
    this.textOnlyTitleText = textOnlyTitleText;
    this.publishTimeText = publishTimeText;
    this.textOnlyLabel = textOnlyLabel;
  }

  /**
   * For this layout, setVariable accepts BR.viewModel, as the tests show.
   */
  public abstract void setViewModel(@Nullable LocalLeaderItemViewModel viewModel);
}
