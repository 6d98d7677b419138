/*
 * Declares the bottom row binding. It holds final references to the row's seven views, filled once
 * by the constructor, and the bindable CommonBottomViewModel that a subclass stores when
 * setViewModel is called and reads when it binds.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

public abstract class NewsListItemCommonBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView classNameText;

  @NonNull
  public final TextView commentNumberText;

  @NonNull
  public final TextView readNumberText;

  @NonNull
  public final ImageView readIcon;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView publishTimeText;

  @NonNull
  public final LinearLayout witnessBottomLayout;

  /**
   * Protected so the subclass's setViewModel can store it; it stays null until a model is set.
   */
  @Bindable
  protected CommonBottomViewModel mViewModel;

  protected NewsListItemCommonBottomViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView classNameText, TextView commentNumberText,
      TextView readNumberText, ImageView readIcon, TextView tagText, TextView publishTimeText,
      LinearLayout witnessBottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classNameText = classNameText;
    this.commentNumberText = commentNumberText;
    this.readNumberText = readNumberText;
    this.readIcon = readIcon;
    this.tagText = tagText;
    this.publishTimeText = publishTimeText;
    this.witnessBottomLayout = witnessBottomLayout;
  }

  /**
   * Accepts null; the tests show that a null model leaves the publish time text empty.
   */
  public abstract void setViewModel(@Nullable CommonBottomViewModel viewModel);
}
