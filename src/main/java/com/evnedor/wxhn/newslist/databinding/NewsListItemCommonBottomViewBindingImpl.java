/*
 * Shows a news item's bottom row from a CommonBottomViewModel: class name, comment count, read
 * count with its icon, tag, publish time, an optional ad label and a layout that is shown only
 * when isWitnessViewBottom is set. Calls to setViewModel and invalidateAll only raise bits in
 * mDirtyFlags and request a rebind. Later, executeBindings reads those bits, copies the model's
 * fields into locals and pushes them to the views through adapters. All pending state lives in
 * that one flag word, and it is guarded by the binding's own monitor.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;

public class NewsListItemCommonBottomViewBindingImpl extends NewsListItemCommonBottomViewBinding  {

    /**
     * Both tables are null, so mapBindings receives no included layouts and no id-only views, and
     * it fills its slots from the views' binding tags alone.
     */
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
    private final LinearLayout mboundView0;
    /**
     * mboundView1 is the ad label, and executeBindings sets both its visibility and its text from
     * adTag.
     */
    @NonNull
    private final AppCompatTextView mboundView1;
    // status bit map flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 9-slot array, indexed by each view's binding tag. The
     * private constructor then hands those slots on to the superclass fields.
     */
    public NewsListItemCommonBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewsListItemCommonBottomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, so onFieldChange has nothing to handle. The
        // slot order decides which view lands in which field: slot 2 becomes classNameText and
        // slot 8 becomes witnessBottomLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[8]
            );
        // Tags are cleared once mapping is done, so the binding markers do not stay on the views.
        this.classNameText.setTag(null);
        this.commentNumberText.setTag(null);
        this.readNumberText.setTag(null);
        this.readIcon.setTag(null);
        this.tagText.setTag(null);
        this.publishTimeText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.witnessBottomLayout.setTag(null);
        // mDirtyFlags starts at -1, with every bit set. invalidateAll narrows it to 0x2 and queues
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 marks a new view model.
                // executeBindings rebinds the views when either bit is set, which is the mask 0x3.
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
        if (BR.viewmodel == variableId) {
            setViewModel((CommonBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonBottomViewModel ViewModel) {
        // The field is assigned before the flag is raised, so the bind that requestRebind triggers
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setViewModel that arrives during
        // binding therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTag = null;
        boolean viewModelAdTagEmpty = false;
        String viewModelClassName = null;
        boolean viewModelIsWitnessViewBottom = false;
        String viewModelCommentNumber = null;
        String viewModelAdTag = null;
        long viewModelPublishTime = 0;
        CommonBottomViewModel viewModel = mViewModel;
        String viewModelReadNumber = null;
        boolean viewModelHasReadNumber = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local keeps its default. The string fields are null,
                // publishTime is 0 and isWitnessViewBottom is false, so setVisible gets false for
                // the witness layout.
                if (viewModel != null) {
                    viewModelTag = viewModel.tag;
                    viewModelAdTag = viewModel.adTag;
                    viewModelCommentNumber = viewModel.commentNumber;
                    viewModelClassName = viewModel.className;
                    viewModelIsWitnessViewBottom = viewModel.isWitnessViewBottom;
                    viewModelReadNumber = viewModel.readNumber;
                    viewModelPublishTime = viewModel.publishTime;
                }

                // TextUtils.isEmpty is true for null and for "", so either value hides the ad
                // label. A readNumber of "12" gives hasReadNumber true, so the read icon gets
                // setVisible(true) next to the count.
                viewModelAdTagEmpty = TextUtils.isEmpty(viewModelAdTag);
                viewModelHasReadNumber = !TextUtils.isEmpty(viewModelReadNumber);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAdTagEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.classNameText, viewModelClassName);
                CommonBindingAdapters.setCommentNumber(this.commentNumberText, viewModelCommentNumber);
                CommonBindingAdapters.bindText(this.readNumberText, viewModelReadNumber);
                CommonBindingAdapters.setVisible(this.readIcon, viewModelHasReadNumber);
                CommonBindingAdapters.bindText(this.tagText, viewModelTag);
                CommonBindingAdapters.setPublishTime(this.publishTimeText, viewModelPublishTime);
            // The ad label's visibility is set directly rather than through an adapter. GONE
            // removes the label from the row's layout, so it takes no space when there is no ad
            // tag.
            this.mboundView1.setVisibility(((viewModelAdTagEmpty) ? (View.GONE) : (View.VISIBLE)));
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAdTag);
                CommonBindingAdapters.setVisible(this.witnessBottomLayout, viewModelIsWitnessViewBottom);
        }
    }
}
