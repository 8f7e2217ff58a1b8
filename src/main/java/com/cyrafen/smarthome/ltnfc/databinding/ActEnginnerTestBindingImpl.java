/*
 * Binds the engineer test screen: one click command shared by four buttons, and a TitleDefault
 * passed down to the binding of the included title bar. setClickCommand and setTitle each set
 * their own dirty bit and request a rebind, while invalidateAll sets the full-pass bit and also
 * invalidates the child binding. executeBindings binds the command when its bit or the full-pass
 * bit is set, and hands the title to the child when its bit or the full-pass bit is set. It then
 * always runs the child's pending bindings, so the title bar updates in the same pass.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for act_enginner_test. Click command 0x1, title 0x2, full pass 0x4.
 */
public class ActEnginnerTestBindingImpl extends ActEnginnerTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 to 4 are the buttons, 5 is the title include and 6 to 8 are
        // matched by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // mapBindings stores the included layout's own binding in slot 5, not a view, which is why
        // slot 5 is cast to LayoutTitleDefaultBinding below.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_default"},
            new int[] {5},
            new int[] {com.cyrafen.smarthome.ltnfc.R.layout.layout_title_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.et_send, 6);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_progress, 7);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_rev, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActEnginnerTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root, four buttons, the include and three views matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActEnginnerTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its arguments in its own order, so slots 3, 2, 4, 1, 6, 5, 7
        // and 8 are passed in that sequence.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Only the root and the four buttons had binding tags to clear; the title include and the
        // id views are not touched.
        this.btnClear.setTag(null);
        this.btnSend.setTag(null);
        this.btnUpgrade.setTag(null);
        this.btnWrite1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full pass here also redoes the whole title bar,
        // including its bold title.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as well, because executeBindings runs it.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // As in the two layout bindings, 2 is the click command and 8 is the title; any other id
        // is rejected.
        if (2 == variableId) {
            setClickCommand((com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View>) variable);
        }
        else if (8 == variableId) {
            setTitle((com.cyrafen.lib_common_ui.model.bean.TitleDefault) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable com.cyrafen.lib_common_ui.model.bean.TitleDefault Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so that the included binding uses the same LifecycleOwner.
        title.setLifecycleOwner(lifecycleOwner);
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
            // Copying and clearing under the lock keeps a setter call made during the pass from
            // being lost.
            mDirtyFlags = 0;
        }
        com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> clickCommand = mClickCommand;
        com.cyrafen.lib_common_ui.model.bean.TitleDefault title = mTitle;

        // 0x5 is the click bit 0x1 plus the full-pass bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.btnWrite1, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.btnSend, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.btnClear, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.btnUpgrade, clickCommand, false);
        }
        // 0x6 is the title bit 0x2 plus the full-pass bit 0x4. For example, after only
        // setClickCommand the flags are 0x1, and 0x1 & 0x6 is 0, so the child keeps its current
        // title.
        if ((dirtyFlags & 0x6L) != 0) {
                // This only marks the child dirty and requests its rebind; the call below applies
                // the change.
                this.title.setTitle(title);
        }
        // This runs the child's pending bindings in the same pass, whether or not any flag here
        // was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
