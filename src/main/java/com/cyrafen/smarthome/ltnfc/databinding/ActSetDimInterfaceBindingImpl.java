/*
 * Concrete binding for the act_set_dim_interface layout. It maps an eleven-slot view array into
 * the parent's fields and drives one value, the title, into the included title bar. setTitle sets
 * bit 0x2 and requests a rebind, and invalidateAll sets 0x4. executeBindings resets the flags,
 * passes the title down when either bit is present, then runs the included binding.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyrafen.smarthome.ltnfc.R;

public class ActSetDimInterfaceBindingImpl extends ActSetDimInterfaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include at the root: layout_title_default, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_default"},
            new int[] {1},
            new int[] {com.cyrafen.smarthome.ltnfc.R.layout.layout_title_default});
        // Slots 2 through 10 are found by view ID, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_dim_interface, 2);
        sViewsWithIds.put(R.id.tv_dim_interface, 3);
        sViewsWithIds.put(R.id.iv_dim_interface, 4);
        sViewsWithIds.put(R.id.rd_dt8_ct, 5);
        sViewsWithIds.put(R.id.rd_dt6_ct, 6);
        sViewsWithIds.put(R.id.rd_dt6_dim, 7);
        sViewsWithIds.put(R.id.radio_add1_ch1, 8);
        sViewsWithIds.put(R.id.radio_add1_ch2, 9);
        sViewsWithIds.put(R.id.radio_add2_ch2, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActSetDimInterfaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the order of the parent constructor's parameters, not in slot order. For
     * example, rdDt8Ct comes from slot 5, while rdDt6Ct comes from slot 6.
     */
    private ActSetDimInterfaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView) bindings[8]
            , (com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView) bindings[9]
            , (com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass pushes the title even if setTitle was never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable. It is part of the 0x6 mask, so it forces the title
                // to be pushed.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so bits set by a setter during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrafen.lib_common_ui.model.bean.TitleDefault title = mTitle;
        // Example: setTitle alone leaves 0x2, and 0x2 & 0x6 is nonzero, so the included binding
        // gets the new title. A pass with no bits set skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.title.setTitle(title);
        }
        // The included binding runs its own pending work in the same pass, after it has received
        // the title.
        executeBindingsOn(this.title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickCommand
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
