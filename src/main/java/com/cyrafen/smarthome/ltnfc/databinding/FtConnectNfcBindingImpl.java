/*
 * Maps the ft_connect_nfc views into the binding and applies one fixed expression: on a full
 * refresh it passes tvTipTitle and true to ViewAdapter.setTextBold. There are no setters, so the
 * only dirty bit, 0x1, comes from invalidateAll, which the constructor calls. Later binds do
 * nothing unless invalidateAll is called again.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Declares no variables. Its only binding sets tvTipTitle bold.
 */
public class FtConnectNfcBindingImpl extends FtConnectNfcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id. Slot 0, the root, and slot 1, the title, are read by
        // index.
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.iv_step_tip, 2);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_tip_detail, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FtConnectNfcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FtConnectNfcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the title carries an expression, so its tag is cleared here along with the root's.
        this.tvTipTitle.setTag(null);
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
            // Returns true for any id without storing the value or setting a dirty bit.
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
        // Runs after the constructor's invalidateAll and after any later invalidateAll. With flags
        // at 0, the title is left as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.setTextBold(this.tvTipTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
