/*
 * Binds a LocalLeaderItemViewModel onto a list item that has two alternative layouts: an image
 * card with a title, or a text-only title with a label, chosen by the model's textOnly flag. It
 * also fills in the comment and read counts, tag, class name, two divider views and a publish time
 * taken from the model's router. setViewModel and invalidateAll only mark bits in mDirtyFlags and
 * request a rebind. executeBindings later consumes those bits, derives the visibility values and
 * writes every view in a single pass.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import cn.com.elrotor.mobile.base.router.BaseRouter;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.newslistfragment.views.localleaderitemview.LocalLeaderItemViewModel;

public class NewsListItemLocalLeaderBindingImpl extends NewsListItemLocalLeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final View mboundView12;
    /**
     * mboundView12 and mboundView13 are two divider views. showFullDivider decides between them,
     * so one of the two gets setVisible(true) and the other gets false.
     */
    @NonNull
    private final View mboundView13;
    // status bit map flags
    private long mDirtyFlags = -1L;

    /**
     * The array has 14 slots, indexed by binding tag. Slot 0 is the root LinearLayout, which the
     * superclass receives as rootLayout.
     */
    public NewsListItemLocalLeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewsListItemLocalLeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields. The slot order maps views to fields, so slot 8
        // becomes commentNumberText and slot 3 becomes textOnlyLabel.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[0]
            , (CardView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.commentNumberText.setTag(null);
        this.readNumberText.setTag(null);
        this.readIcon.setTag(null);
        this.tagText.setTag(null);
        this.classNameText.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.imageCard.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.textOnlyTitleText.setTag(null);
        this.publishTimeText.setTag(null);
        this.textOnlyLabel.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1. invalidateAll replaces that with 0x2, so the first bind runs
        // the full update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 marks a new view model. Either bit
                // (mask 0x3) makes executeBindings write every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout's variable id is BR.viewModel. Any other id, including BR.viewmodel, returns
        // false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((LocalLeaderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LocalLeaderItemViewModel ViewModel) {
        // The model is stored before the flag is raised, so the rebind that follows reads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A model set while binding is in
        // progress marks new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelClassName = null;
        long viewModelRouterPublishTime = 0;
        boolean viewModelShowFullDivider = false;
        boolean viewModelHideFullDivider = false;
        SpannableStringBuilder viewModelTitle = null;
        boolean viewModelTextOnly = false;
        String viewModelReadNumber = null;
        int imageLayoutVisibility = 0;
        int textOnlyVisibility = 0;
        LocalLeaderItemViewModel viewModel = mViewModel;
        String viewModelCommentNumber = null;
        boolean viewModelHasReadNumber = false;
        String viewModelTag = null;
        String viewModelImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The publish time comes from the model's router, not from the model itself. A
                // null model or a null router leaves it at 0.
                BaseRouter viewModelRouter = null;

                if (viewModel != null) {
                    viewModelClassName = viewModel.className;
                    viewModelRouter = viewModel.getRouter();
                    viewModelCommentNumber = viewModel.commentNumber;
                    viewModelTag = viewModel.tag;
                    viewModelTitle = viewModel.title;
                    viewModelImageUrl = viewModel.imageUrl;
                    viewModelShowFullDivider = viewModel.showFullDivider;
                    viewModelTextOnly = viewModel.textOnly;
                    viewModelReadNumber = viewModel.readNumber;
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelTextOnly) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            if (viewModelRouter != null) {
                viewModelRouterPublishTime = viewModelRouter.publishTime;
            }
            // hideFullDivider is the negation of showFullDivider. With showFullDivider true,
            // mboundView12 is set visible and mboundView13 hidden; false gives the reverse.
            viewModelHideFullDivider = !viewModelShowFullDivider;
            // text-only layout is shown when textOnly is set, the image layout otherwise
            textOnlyVisibility = ((viewModelTextOnly) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(!viewModelTextOnly) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // readNumber null or "" gives false, and the read icon is hidden while readNumberText
            // still receives the value.
            viewModelHasReadNumber = !TextUtils.isEmpty(viewModelReadNumber);
            // This is the inverse of textOnlyVisibility. textOnly true makes imageCard and
            // titleText GONE and textOnlyTitleText and textOnlyLabel VISIBLE; textOnly false swaps
            // them.
            imageLayoutVisibility = ((viewModelTextOnly) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                CommonBindingAdapters.setCommentNumber(this.commentNumberText, viewModelCommentNumber);
                CommonBindingAdapters.bindText(this.readNumberText, viewModelReadNumber);
                CommonBindingAdapters.setVisible(this.readIcon, viewModelHasReadNumber);
                CommonBindingAdapters.bindText(this.tagText, viewModelTag);
                TextViewBindingAdapter.setText(this.classNameText, viewModelClassName);
                CommonBindingAdapters.setVisible(this.mboundView12, viewModelShowFullDivider);
                CommonBindingAdapters.setVisible(this.mboundView13, viewModelHideFullDivider);
            this.imageCard.setVisibility(imageLayoutVisibility);
            // The image URL is handed to loadImage whatever textOnly is. Only the card's
            // visibility changes between the two layouts.
            CommonBindingAdapters.loadImage(this.imageView, viewModelImageUrl);
            this.titleText.setVisibility(imageLayoutVisibility);
            // The same title goes to both title views, and visibility alone decides which of them
            // appears.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            this.textOnlyTitleText.setVisibility(textOnlyVisibility);
            TextViewBindingAdapter.setText(this.textOnlyTitleText, viewModelTitle);
            // The adapter receives the router's publish time, or 0, together with textOnly, so the
            // same call serves both layouts.
            CommonBindingAdapters.setPublishTimeStyled(this.publishTimeText, viewModelRouterPublishTime, viewModelTextOnly);
            this.textOnlyLabel.setVisibility(textOnlyVisibility);
        }
    }
}
