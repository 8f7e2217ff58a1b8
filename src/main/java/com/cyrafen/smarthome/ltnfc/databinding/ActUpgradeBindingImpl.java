/*
 * Locates the act_upgrade views in a 9-slot array. It binds the click command to tvUpgrade and
 * hands the title variable to the included title binding. The six views mapped by id get no
 * binding. The setters and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits under the lock before applying the parts they
 * select. The included title binding is invalidated, checked, given the lifecycle owner and
 * executed alongside this one.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for act_upgrade. Click command 0x1, title 0x2, full pass 0x4.
 */
public class ActUpgradeBindingImpl extends ActUpgradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 is tvUpgrade, 2 is the title include and 3 to 8 are matched by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_default"},
            new int[] {2},
            new int[] {com.cyrafen.smarthome.ltnfc.R.layout.layout_title_default});
        // For example, progress_bar lands in slot 4, which the constructor casts to
        // UpgradeProgressBar and passes second to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.iv_upgrade, 3);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.progress_bar, 4);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_progress, 5);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_upgrade_tip_1, 6);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_upgrade_tip_2, 7);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_upgrade_tip_3, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 9 slots in one walk of the root, including slot 2 with the binding
        // of the included title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. For example, tvUpgrade comes from slot 1 but is
        // the fifth view argument, so each cast must match the type of the view in its slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.cyrafen.smarthome.ltnfc.ui.view.UpgradeProgressBar) bindings[4]
            , (com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUpgrade.setTag(null);
        setRootTag(root);
        // Sets the full-pass bit so the first pass applies both the command and the title even if
        // no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included title so its views rebind on the next pass.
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
            // Bit 0x2 marks only the title, so the next pass leaves the tvUpgrade listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner as this binding.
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
            // Clearing inside the lock means a setter that runs during the pass sets new bits,
            // which a later pass will handle.
            mDirtyFlags = 0;
        }
        com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> clickCommand = mClickCommand;
        com.cyrafen.lib_common_ui.model.bean.TitleDefault title = mTitle;

        // Mask 0x5 is the command bit plus the full-pass bit. After invalidateAll the flags are
        // 0x4, and 0x4 & 0x5 is 4, so tvUpgrade gets the command, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.tvUpgrade, clickCommand, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.title.setTitle(title);
        }
        // Runs the included title's pass after its title was updated above, so the new value
        // reaches its views in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
