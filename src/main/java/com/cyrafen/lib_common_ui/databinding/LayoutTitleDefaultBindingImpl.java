/*
 * Pushes a TitleDefault into a title bar made of a back image, back text, title, edit text and
 * edit image. setTitle stores the model, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets the full-pass bit 0x2. executeBindings takes and clears the flags under the
 * instance lock, reads every field of the title once, and writes all five views, so a null title
 * blanks the views and hides the four side views. The constructor clears the binding tags on the
 * bound views and calls invalidateAll, which queues a first full pass.
 */
package com.cyrafen.lib_common_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_title_default. Slot 0 is the root and 1 to 5 are the tagged views; a missing
 * image (0) or an empty string hides that view.
 */
public class LayoutTitleDefaultBindingImpl extends LayoutTitleDefaultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout includes no other layout and every bound view is found
        // through its binding tag rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutTitleDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 6 slots, which must be the highest slot
        // plus one; the private constructor below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTitleDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives slots 1, 5, 2, 4 and 3 in that order, and its parameter
        // order, not the slot order, decides which field each view ends up in.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to find the views, and
        // setRootTag then links the root to this binding.
        this.ivBack.setTag(null);
        this.ivEdit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBack.setTag(null);
        this.tvEdit.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a full pass replaces any pending title bit;
                // that is harmless because executeBindings tests 0x3, so 0x2 alone redoes
                // everything the title bit would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this returns true even before the
            // constructor's invalidateAll narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the title; any other id is rejected.
        if (8 == variableId) {
            // A non-null value of another type fails this cast with ClassCastException instead of
            // making the method return false.
            setTitle((com.cyrafen.lib_common_ui.model.bean.TitleDefault) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable com.cyrafen.lib_common_ui.model.bean.TitleDefault Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The OR keeps any full pass that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to track (the local field count is 0), so a change inside
        // the TitleDefault is never seen; only a new setTitle or invalidateAll refreshes the
        // views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setTitle that runs during the
            // pass sets its bit afresh and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrafen.lib_common_ui.model.bean.TitleDefault title = mTitle;
        java.lang.String titleTitle = null;
        java.lang.String titleBackString = null;
        java.lang.String titleEditString = null;
        // These defaults are used when title is null. For example, with title null, ivBack gets
        // resource 0 and is set to GONE, and tvBack gets null text and is set to GONE.
        int titleBackImageRes = 0;
        int titleEditImageRes = 0;
        com.cyrafen.lib_common_ui.binding.command.BindingCommand titleBackAction = null;
        com.cyrafen.lib_common_ui.binding.command.BindingCommand titleEditAction = null;

        // 0x3 is the title bit 0x1 plus the full-pass bit 0x2; everything here follows the title.
        if ((dirtyFlags & 0x3L) != 0) {
            if (title != null) {
                titleTitle = title.getTitle();
                titleBackString = title.getBackString();
                titleEditString = title.getEditString();
                titleBackImageRes = title.getBackImageRes();
                titleEditImageRes = title.getEditImageRes();
                titleBackAction = title.getBackAction();
                titleEditAction = title.getEditAction();
            }
            this.ivBack.setImageResource(titleBackImageRes);
            this.ivBack.setVisibility(titleBackImageRes == 0 ? View.GONE : View.VISIBLE);
            // The back action is bound to both the image and the text, so either view fires it;
            // the edit side does the same below.
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.ivBack, titleBackAction, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBack, titleBackString);
            this.tvBack.setVisibility(android.text.TextUtils.isEmpty(titleBackString) ? View.GONE : View.VISIBLE);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.tvBack, titleBackAction, false);
            // The title text has no visibility rule, so a null or empty title leaves the view
            // shown but blank.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEdit, titleEditString);
            this.tvEdit.setVisibility(android.text.TextUtils.isEmpty(titleEditString) ? View.GONE : View.VISIBLE);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.tvEdit, titleEditAction, false);
            this.ivEdit.setImageResource(titleEditImageRes);
            this.ivEdit.setVisibility(titleEditImageRes == 0 ? View.GONE : View.VISIBLE);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.ivEdit, titleEditAction, false);
        }
        // Bold is constant, so it is applied only on a full pass.
        if ((dirtyFlags & 0x2L) != 0) {
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.setTextBold(this.tvTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
