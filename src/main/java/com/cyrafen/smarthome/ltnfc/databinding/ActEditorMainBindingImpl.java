/*
 * Wires the act_editor_main views to a click command and a title model, filling the slots declared
 * by ActEditorMainBinding. mapBindings fills an eight-slot array once in the public constructor,
 * and the private constructor distributes the slots, clears tags and requests the first pass. The
 * setters and executeBindings share the mDirtyFlags bit set, guarded by the instance monitor.
 * Setters add bits, and the pass snapshots and zeroes them before touching views. The included
 * title binding gets the same invalidation, pending check, lifecycle owner and execution as this
 * binding.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActEditorMainBindingImpl extends ActEditorMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the bold tip title, 2 to 4 btNext and the two buttons, 5 the
        // included title binding, and 6 and 7 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 5 is filled with a layout_title_default binding because it is declared as an
        // include here.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_default"},
            new int[] {5},
            new int[] {com.cyrafen.smarthome.ltnfc.R.layout.layout_title_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.iv_editor_read, 6);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_tip_detail, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActEditorMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActEditorMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so onFieldChange never receives a real change. The slot order in
        // the casts must match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.btNext.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTipTitle.setTag(null);
        // Stores this binding on the root view, so later lookups on the root return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh, and setClickCommand sets 0x1 while setTitle sets
                // 0x2.
                mDirtyFlags = 0x4L;
        }
        // Without this, the included title would skip its own refresh.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while this binding or the included one still has unapplied bits.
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
        // Any id other than 2 or 8 returns false, telling the caller the variable is not part of
        // this layout.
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
        // notifyPropertyChanged informs registered property observers, and requestRebind schedules
        // executeBindings rather than running it now.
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
        // The included binding receives the same owner, so both bindings follow one lifecycle.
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
        // A setter that races with this pass sets a new bit after the reset, which triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> clickCommand = mClickCommand;
        com.cyrafen.lib_common_ui.model.bean.TitleDefault title = mTitle;

        // After setClickCommand alone the flags are 0x1, and 0x1 & 0x5 is non-zero, so all three
        // buttons get the new command; 0x1 & 0x6 is 0, so the title is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.btNext, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.button1, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.button2, clickCommand, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.title.setTitle(title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The bold style is constant, so it only needs setting on a full refresh.
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.setTextBold(this.tvTipTitle, true);
        }
        // Runs every pass, so the title set above reaches its views now.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
