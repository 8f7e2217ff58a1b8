/*
 * Maps the views of a list row into ItemGoBinding and binds nothing else: no variables are stored,
 * and executeBindings only clears the dirty bits. The root ConstraintLayout is passed to the
 * superclass as layoutItemBg, and the image, the two texts and the divider are found by id.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Has no variables and no expressions. The root is layoutItemBg.
 */
public class ItemGoBindingImpl extends ItemGoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by id. Slot 0, the root, has no entry here and is read by index.
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_name, 1);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_sub_name, 2);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.appCompatImageView8, 3);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.view_divider, 4);
    }

    public ItemGoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the root and layoutItemBg, so no separate mboundView0 field exists.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Only the root has its tag cleared here; the other views were located by id.
        this.layoutItemBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single refresh bit, so hasPendingBindings stays true until the next
                // bind clears it.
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
            // Returns true for any id, storing nothing and requesting no rebind.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so hasPendingBindings returns false after
        // a bind even though no view changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
