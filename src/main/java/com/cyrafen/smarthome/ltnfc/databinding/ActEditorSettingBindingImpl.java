/*
 * Binds the act_editor_setting views to a title model and a click command, filling the slots of
 * ActEditorSettingBinding. mapBindings builds a five-slot array, and the private constructor
 * distributes it, clears tags and requests the first pass. The setters and executeBindings
 * coordinate through mDirtyFlags under the instance lock. Here the bit order is reversed from the
 * editor main binding: title is 0x1 and click is 0x2. Only btDisconnect and the included title
 * binding are updated.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActEditorSettingBindingImpl extends ActEditorSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 btDisconnect, 2 the included title binding, 3 the tip text and
        // 4 the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_default"},
            new int[] {2},
            new int[] {com.cyrafen.smarthome.ltnfc.R.layout.layout_title_default});
        // tv_tip and rv_content have ids but no expressions, so they are looked up by id into
        // slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_tip, 3);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.rv_content, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActEditorSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActEditorSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only views that received binding tags are cleared; slots 3 and 4 were found by id.
        this.btDisconnect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces every block in executeBindings to run.
                mDirtyFlags = 0x4L;
        }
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
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 2 match the two declared variables; others return false.
        if (8 == variableId) {
            setTitle((com.cyrafen.lib_common_ui.model.bean.TitleDefault) variable);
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
    public void setTitle(@Nullable com.cyrafen.lib_common_ui.model.bean.TitleDefault Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Title uses bit 0x1 in this binding, unlike the editor info and main bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickCommand(@Nullable com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> ClickCommand) {
        this.mClickCommand = ClickCommand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing while holding the lock keeps a concurrent setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrafen.lib_common_ui.model.bean.TitleDefault title = mTitle;
        com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> clickCommand = mClickCommand;

        // 0x6 is the click bit plus the full-refresh bit. After setTitle alone the flags are 0x1,
        // and 0x1 & 0x6 is 0, so the listener stays.
        if ((dirtyFlags & 0x6L) != 0) {
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.btDisconnect, clickCommand, false);
        }
        // 0x5 is the title bit plus the full-refresh bit; a null title is forwarded unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
                this.title.setTitle(title);
        }
        // Executes the included binding in this same pass, after its title was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
