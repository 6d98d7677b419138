/*
 * Declares the normal news item binding: a title, two alternative image cards each with its own
 * picture and type icon, a bottom line, and the included bottom row held as its own binding. A
 * subclass binds a NewsNormalViewModel into these views and passes the nested
 * commonBottomViewModel on to commonBottomView.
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

import com.evnedor.wxhn.newslist.newslistfragment.views.newsnormal.NewsNormalViewModel;

public abstract class NewsListItemNormalBinding extends ViewDataBinding {
  /**
   * Binding of the included bottom row layout; the tests show that a lifecycle owner set on the
   * outer binding is passed on to it.
   */
  @NonNull
  public final NewsListItemCommonBottomViewBinding commonBottomView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView imageCard;

  /**
   * Shown instead of imageCard when the model's useImageCard is false.
   */
  @NonNull
  public final CardView altImageCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView altImageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView typeIcon;

  /**
   * The tests show it staying visible while altImageCard is gone.
   */
  @NonNull
  public final ImageView altTypeIcon;

  @Bindable
  protected NewsNormalViewModel mViewModel;

  protected NewsListItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsListItemCommonBottomViewBinding commonBottomView, View bottomLine,
      LinearLayout rootLayout, CardView imageCard, CardView altImageCard, ImageView imageView,
      ImageView altImageView, TextView titleText, ImageView typeIcon, ImageView altTypeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBottomView = commonBottomView;
    this.bottomLine = bottomLine;
    this.rootLayout = rootLayout;
    this.imageCard = imageCard;
    this.altImageCard = altImageCard;
    this.imageView = imageView;
    this.altImageView = altImageView;
    this.titleText = titleText;
    this.typeIcon = typeIcon;
    this.altTypeIcon = altTypeIcon;
  }

  public abstract void setViewModel(@Nullable NewsNormalViewModel viewModel);
}
