/*
 * Binds the power-state settings layout by turning the inflated view tree into an index-based
 * array and handing the typed views to the base binding. The only bound value is the title string.
 * setTitle or setVariable sets a dirty bit under the object lock and asks for a rebind.
 * executeBindings later copies and clears those bits and writes the title to the power label. No
 * observable fields are watched, so a new title only arrives through the setter.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrafen.smarthome.ltnfc.R;

public class ViewPowerStateSettingBindingImpl extends ViewPowerStateSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are layout ids and values are slots in the bindings array used by the constructor;
        // slots 0 (root) and 1 (title label) have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_power, 2);
        sViewsWithIds.put(R.id.rd_full_bright, 3);
        sViewsWithIds.put(R.id.rd_no_bright, 4);
        sViewsWithIds.put(R.id.rd_memory, 5);
        sViewsWithIds.put(R.id.rd_customize, 6);
        sViewsWithIds.put(R.id.seekbar_brt, 7);
        sViewsWithIds.put(R.id.tv_brt, 8);
        sViewsWithIds.put(R.id.seekbar_ct, 9);
        sViewsWithIds.put(R.id.tv_ct, 10);
        sViewsWithIds.put(R.id.group_ct, 11);
    }

    // flag 0 (0x1L): title, flag 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;

    public ViewPowerStateSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one more than the highest slot index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewPowerStateSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (com.cyrafen.smarthome.ltnfc.ui.view.CtSeekBarView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.layoutPowerState.setTag(null);
        this.tvPower.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the title is written on the first bind even if setTitle is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x2 alone still passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 also counts as pending until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: title
        if (8 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Copying and clearing under the lock means a setTitle arriving during the bind sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        // Either the title bit or the invalidate-all bit causes the label write, and a null title
        // is passed straight to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPower, Title);
        }
    }
}
