/*
 * Builds the ft_nfc_scan binding from a view tree. mapBindings fills a six-slot array: the root
 * and one tagged text view come from binding tags, four views are found by id, and each slot is
 * cast into a base-class field. The layout has no variables and no observed fields, so the only
 * dirty bit is the full-refresh bit set by invalidateAll. The binding pass that bit triggers makes
 * the scan state text bold.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FtNfcScanBindingImpl extends FtNfcScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 are found by id; slot 0 is the root and slot 1 comes from a binding tag, so
        // the 6 passed to mapBindings must stay above the highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.iv_step_tip, 2);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.iv_rotate, 3);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_scan_detail, 4);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.rv_nfc, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FtNfcScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FtNfcScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvScanState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Stores nothing: every id returns true and the value is not kept.
            return variableSet;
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
        // Only invalidateAll sets bit 0x1, so bold is applied on the first pass after construction
        // and again only after a later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.setTextBold(this.tvScanState, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
