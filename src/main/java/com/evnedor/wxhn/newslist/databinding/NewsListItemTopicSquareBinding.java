/*
 * Declares the topic square item binding: a picture and a title, filled from a HuatiViewModel that
 * setViewModel stores.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.newslistfragment.views.huati.HuatiViewModel;

public abstract class NewsListItemTopicSquareBinding extends ViewDataBinding {
  /**
   * The tests show it gets the picture loaded from the model's imageUrl and loses that picture
   * when the URL is empty.
   */
  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final TextView topicTitle;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected HuatiViewModel mViewModel;

  protected NewsListItemTopicSquareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView topicImage, TextView topicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicImage = topicImage;
    this.topicTitle = topicTitle;
  }

  public abstract void setViewModel(@Nullable HuatiViewModel viewModel);
}
