/*
 * Attaches one click command to the cancel and confirm views of the edit dialog; the title and
 * text field are looked up by id and get no bound values. setClickCommand stores the command, sets
 * bit 0x1 and requests a rebind, and invalidateAll sets the full-pass bit 0x2. executeBindings
 * takes and clears the flags under the lock and binds the command to both views whenever either
 * bit is set. The constructor clears the tags on the tagged views and queues a first full pass.
 */
package com.cyrafen.lib_common_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for lib_dialog_edit. Slot 0 is the root, 1 and 2 are the tagged cancel and confirm
 * views, and 3 to 4 are matched by id.
 */
public class LibDialogEditBindingImpl extends LibDialogEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and text field carry ids instead of binding tags, so mapBindings finds them
        // through this table and places them in slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrafen.lib_common_ui.R.id.tv_title, 3);
        sViewsWithIds.put(com.cyrafen.lib_common_ui.R.id.et_content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LibDialogEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root, the two tagged views and the two views matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibDialogEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matching the base constructor, the text field comes from slot 4, cancel from 1, confirm
        // from 2 and the title from 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the tagged views have their tags cleared; the title and text field
        // were matched by id.
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops a pending 0x1, which is harmless because the full-pass bit
                // alone makes executeBindings bind the command.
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
        // 2 is the click command; any other id is rejected.
        if (2 == variableId) {
            // An object that is not a BindingCommand fails this cast with ClassCastException; the
            // View type argument is not checked at run time.
            setClickCommand((com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickCommand(@Nullable com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> ClickCommand) {
        this.mClickCommand = ClickCommand;
        synchronized(this) {
            // The OR keeps any pending full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change inside the command is never seen.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setClickCommand during the pass gets its
            // own rebind.
            mDirtyFlags = 0;
        }
        com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> clickCommand = mClickCommand;

        // 0x3 is the click bit 0x1 plus the full-pass bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share one command, which may be null, so the command itself must tell
            // the buttons apart by the view it receives.
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.tvCancel, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.tvConfirm, clickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickCommand
        flag 1 (0x2L): null
    flag mapping end*/
}
