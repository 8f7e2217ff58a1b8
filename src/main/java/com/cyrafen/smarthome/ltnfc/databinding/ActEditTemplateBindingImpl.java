/*
 * Binds the edit-template layout to a shared click command and a title bean, the second of which
 * feeds an included title layout. Each setter sets one dirty bit under the object lock and
 * requests a rebind. executeBindings then takes and clears the bits and wires click handlers or
 * passes the title only when their bit or the full-invalidate bit is set. Unlike the
 * current-setting screen, no binding here is constant, so the invalidate bit does nothing beyond
 * forcing those two blocks.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActEditTemplateBindingImpl extends ActEditTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19-slot array has the included title layout at slot 5, attached under the root view
        // at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_default"},
            new int[] {5},
            new int[] {com.cyrafen.smarthome.ltnfc.R.layout.layout_title_default});
        // The views in slots 6 to 18 have no expressions. They are located by id only so that the
        // base class fields can be filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.et_name, 6);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_select, 7);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_first, 8);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_first, 9);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.rv_number, 10);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_address_type, 11);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.radio_group, 12);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.radio_light, 13);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_second, 14);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_second, 15);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_second_tip, 16);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.rv_group, 17);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.rv_scene, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActEditTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array returned by mapBindings is indexed by the slot numbers used in the private
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActEditTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, so no observable is watched and onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView) bindings[12]
            , (com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Only the four click targets and the root were located by tag, so only their tags are
        // cleared here.
        this.btDelete.setTag(null);
        this.btRestoreTemplate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGroup.setTag(null);
        this.tvScene.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets flag 2 (0x4), which both masks include: 0x4 & 0x5 = 0x4 and 0x4 & 0x6
                // = 0x4, so a full pass follows.
                mDirtyFlags = 0x4L;
        }
        // The contained title binding is invalidated along with this one.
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
        // The binding counts as pending while the included title binding still has unapplied
        // changes.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // There is no current variable in this layout. Id 4 falls through and returns false, as
        // does every id other than 2 and 8.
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

    public void setClickCommand(@Nullable com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> ClickCommand) {
        this.mClickCommand = ClickCommand;
        synchronized(this) {
            // In this binding clickCommand is bit 0x1, not 0x2 as on the current-setting screen,
            // because the bits are numbered per layout.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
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
        // The lifecycle owner is passed to the included binding so that it matches this binding's
        // owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the flags under the lock keeps bits that are set
            // during this pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> clickCommand = mClickCommand;
        com.cyrafen.lib_common_ui.model.bean.TitleDefault title = mTitle;

        // The mask 0x5 is clickCommand or invalidate. A setTitle call alone gives 0x2 & 0x5 = 0,
        // so the four handlers stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.btDelete, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.btRestoreTemplate, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.tvGroup, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.tvScene, clickCommand, false);
        }
        // The mask 0x6 is title or invalidate. A null title bean is passed on unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.title.setTitle(title);
        }
        // This lets the included binding apply the title it was just given during the same pass.
        executeBindingsOn(this.title);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to act on.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickCommand
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
