/*
 * Drives the time-selector dialog from four variables. minUnit and secUnit become the texts of two
 * unit labels, withUnit switches both labels between VISIBLE and GONE, and clickCommand goes to
 * the cancel and finish views. Each setter stores its value, sets its own bit in mDirtyFlags,
 * notifies its property id and requests a rebind. executeBindings takes the bits under the lock
 * and applies only the parts whose mask hits a set bit; the bit 0x10 from invalidateAll hits every
 * mask. The constructor ends in invalidateAll, so the first bind applies all four values,
 * including nulls and false.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the unit texts when withUnit is true and binds cancel and finish to clickCommand.
 */
public class DialogTimeSelectorBindingImpl extends DialogTimeSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are found by id. Slots 0 to 4 (root, cancel, finish and the two unit
        // labels) are read by index in the constructor.
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_title, 5);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.pick_view_min, 6);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.picker_view_sec, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The minute unit label sits in slot 3 and receives minUnit; mboundView4 sits in slot 4 and
     * receives secUnit. Both labels share the withUnit visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public DialogTimeSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogTimeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCancel.setTag(null);
        this.tvFinish.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x10, replacing the all-ones start value.
                mDirtyFlags = 0x10L;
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
        // Ids 5, 7, 10 and 2 match the ids each setter passes to notifyPropertyChanged, and
        // unknown ids return false. For id 10, a null value throws when it is unboxed to boolean.
        if (5 == variableId) {
            setMinUnit((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setSecUnit((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setWithUnit((boolean) variable);
        }
        else if (2 == variableId) {
            setClickCommand((com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMinUnit(@Nullable java.lang.String MinUnit) {
        this.mMinUnit = MinUnit;
        synchronized(this) {
            // Each setter owns one bit: minUnit 0x1, secUnit 0x2, withUnit 0x4 and clickCommand
            // 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSecUnit(@Nullable java.lang.String SecUnit) {
        this.mSecUnit = SecUnit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setWithUnit(boolean WithUnit) {
        this.mWithUnit = WithUnit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClickCommand(@Nullable com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> ClickCommand) {
        this.mClickCommand = ClickCommand;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String minUnit = mMinUnit;
        java.lang.String secUnit = mSecUnit;
        boolean withUnit = mWithUnit;
        com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> clickCommand = mClickCommand;
        // The start value 0 survives only when no visibility work is due, and in that case it is
        // never applied.
        int withUnitViewVISIBLEViewGONE = 0;

        // Example: after setWithUnit(true) alone, the flags are 0x4. 0x14 & 0x4 is nonzero, so
        // VISIBLE is chosen and set on both labels. 0x12 & 0x4 and 0x11 & 0x4 are both 0, so the
        // two texts stay as they were.
        if ((dirtyFlags & 0x14L) != 0) {
                withUnitViewVISIBLEViewGONE = ((withUnit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a new command (0x8) or a full refresh reattaches the click handling.
        if ((dirtyFlags & 0x18L) != 0) {
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.tvCancel, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.tvFinish, clickCommand, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView3.setVisibility(withUnitViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(withUnitViewVISIBLEViewGONE);
        }
        // secUnit (0x2) goes to slot 4 and minUnit (0x1) to slot 3. The texts are set even while
        // the labels are GONE, so they are ready when shown.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, secUnit);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, minUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): minUnit
        flag 1 (0x2L): secUnit
        flag 2 (0x4L): withUnit
        flag 3 (0x8L): clickCommand
        flag 4 (0x10L): null
    flag mapping end*/
}
