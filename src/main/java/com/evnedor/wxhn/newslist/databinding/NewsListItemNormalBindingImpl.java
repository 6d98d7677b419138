/*
 * Binds a NewsNormalViewModel onto a news item and embeds the common bottom row as an included
 * child binding. The child receives the model's commonBottomViewModel. There are two image cards:
 * one is used when useImageCard is set and the other when it is not. Type icons are shown only for
 * one news type. The model, full invalidation and changes reported by the child each set their own
 * bit in mDirtyFlags. executeBindings updates this item's views only for the first two of these,
 * then runs the child's pending bindings on every pass.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.newsnormal.NewsNormalViewModel;

public class NewsListItemNormalBindingImpl extends NewsListItemNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 11 entries, matching the 11 binding slots. The view in slot 4 holds an
        // include of news_list_item_common_bottom_view, and that layout's binding is placed in
        // slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            4, new String[] {"news_list_item_common_bottom_view"},
            new int[] {10},
            new int[] {R.layout.news_list_item_common_bottom_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView4;
    // status bit map flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 11 slots, with the included binding in slot 10 and the remaining slots
     * holding views from this layout.
     */
    public NewsListItemNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewsListItemNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, id 0: the included commonBottomView binding.
        // Its change notifications therefore reach onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (NewsListItemCommonBottomViewBinding) bindings[10]
            , (View) bindings[9]
            , (LinearLayout) bindings[0]
            , (CardView) bindings[1]
            , (CardView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            );
        this.bottomLine.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.imageCard.setTag(null);
        this.altImageCard.setTag(null);
        this.imageView.setTag(null);
        this.altImageView.setTag(null);
        this.titleText.setTag(null);
        this.typeIcon.setTag(null);
        this.altTypeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation, 0x2 marks a new view model and 0x1 marks a
                // change reported by the included binding.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included bottom row.
        commonBottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding as well.
        if (commonBottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewsNormalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsNormalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is raised here. The child gets its own model later, from
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding runs under the same lifecycle as this
        // one.
        commonBottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonBottomView((NewsListItemCommonBottomViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonBottomView(NewsListItemCommonBottomViewBinding commonBottomView, int fieldId) {
        // Only a BR._all notification from the child marks bit 0x1. Any other field id returns
        // false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableStringBuilder viewModelTitle = null;
        boolean viewModelIsShowBottomLine = false;
        boolean viewModelNotUseImageCard = false;
        NewsNormalViewModel viewModel = mViewModel;
        int typeIconVisibility = 0;
        CommonBottomViewModel viewModelCommonBottomViewModel = null;
        boolean viewModelUseImageCard = false;
        String viewModelImageUrl = null;

        // The mask 0x6 covers the view-model and full-invalidation bits. A pass caused only by the
        // child's bit 0x1 skips reading the model and leaves this item's views as they are.
        if ((dirtyFlags & 0x6L) != 0) {
                int viewModelNewsType = 0;

                if (viewModel != null) {
                    viewModelCommonBottomViewModel = viewModel.commonBottomViewModel;
                    viewModelUseImageCard = viewModel.useImageCard;
                    viewModelTitle = viewModel.title;
                    viewModelImageUrl = viewModel.imageUrl;
                    viewModelIsShowBottomLine = viewModel.isShowBottomLine();
                    viewModelNewsType = viewModel.newsType;
                }

            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelUseImageCard) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // altImageCard is driven by the inverse of useImageCard, so it is the card used when
            // the main card is not.
            viewModelNotUseImageCard = !viewModelUseImageCard;
            // type icons are only shown for news type 14
            boolean viewModelNewsTypeShowsIcons = viewModelNewsType == 14;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelNewsTypeShowsIcons) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            typeIconVisibility = ((viewModelNewsTypeShowsIcons) ? (View.VISIBLE) : (View.GONE));
        }
        boolean viewModelHasImageUrl = false;
        // Bit 0x10 is set locally only when useImageCard is true, so the URL check runs only in
        // that case. For example, useImageCard true with an imageUrl of "" gives false here.
        if ((dirtyFlags & 0x10L) != 0) {
            viewModelHasImageUrl = !(viewModelImageUrl != null ? viewModelImageUrl.isEmpty() : false);
        }
        boolean imageCardVisible = false;
        if ((dirtyFlags & 0x6L) != 0) {
            // With useImageCard false, the main card gets false and altImageCard gets true. With
            // useImageCard true and an imageUrl of "", both cards get setVisible(false).
            imageCardVisible = ((viewModelUseImageCard) ? (viewModelHasImageUrl) : (false));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Handing over the sub-model makes the child raise its own flags and request its own
            // rebind.
            this.commonBottomView.setViewModel(viewModelCommonBottomViewModel);
                CommonBindingAdapters.setVisible(this.bottomLine, viewModelIsShowBottomLine);
                CommonBindingAdapters.setVisible(this.imageCard, imageCardVisible);
                CommonBindingAdapters.setVisible(this.altImageCard, viewModelNotUseImageCard);
                // Both image views receive the same URL, and the card visibility decides which one
                // is seen.
                CommonBindingAdapters.loadImage(this.imageView, viewModelImageUrl);
                CommonBindingAdapters.loadImage(this.altImageView, viewModelImageUrl);
                TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            this.typeIcon.setVisibility(typeIconVisibility);
            this.altTypeIcon.setVisibility(typeIconVisibility);
        }
        // This runs on every pass, even when the 0x6 block was skipped. A change flagged only by
        // the child's bit 0x1 therefore still reaches the included views.
        executeBindingsOn(commonBottomView);
    }
}
