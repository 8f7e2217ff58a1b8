/*
 * Concrete binding for act_connect_editor that tracks which variables changed in a bit mask and
 * pushes them to views on the next executeBindings pass. setTitle and setClickCommand store the
 * value, set their bit and request a rebind; executeBindings then reads and clears the mask under
 * the lock and updates only the views tied to set bits, with bit 0x4 forcing all of them. The
 * included title binding is invalidated, checked for pending work and given the lifecycle owner
 * together with this one.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;

public class ActConnectEditorBindingImpl extends ActConnectEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: slot 0 is the root, which includes layout_title_default into slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_default"},
            new int[] {2},
            new int[] {R.layout.layout_title_default});
        // Maps view ids to slots 3 to 6; slot 1 holds the next button, which is not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.layout_dots, 4);
        sViewsWithIds.put(R.id.iv_dot_1, 5);
        sViewsWithIds.put(R.id.iv_dot_2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0x1: title, bit 0x2: clickCommand, bit 0x4: full rebind
    private long mDirtyFlags = -1L;
    public ActConnectEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActConnectEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.btNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so every view gets its first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-rebind bit covers every variable, so the other
                // bits are not needed.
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
        // Pending work in the included title binding counts as pending for this one.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 and 2 are the property ids this class also passes to notifyPropertyChanged for title
        // and clickCommand; any other id returns false so the caller knows the variable does not
        // belong here.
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

    public void setTitle(@Nullable TitleDefault Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setClickCommand(@Nullable BindingCommand<View> ClickCommand) {
        this.mClickCommand = ClickCommand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding observes no fields, matching the local field count of 0
        // passed to the super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrafen.lib_common_ui.model.bean.TitleDefault title = mTitle;
        com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> clickCommand = mClickCommand;

        // 0x5 means title changed or full rebind, 0x6 means clickCommand changed or full rebind.
        // For example, after only setClickCommand the mask is 0x2: 0x2 & 0x6 is nonzero so the
        // click handler is rebound, while 0x2 & 0x5 is 0 so the title is skipped.
        long titleDirtyFlags = dirtyFlags & 0x5L;
        if ((dirtyFlags & 0x6L) != 0) {
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.btNext, clickCommand, false);
        }
        if (titleDirtyFlags != 0) {
            this.title.setTitle(title);
        }
        // Runs the included binding's own pending bindings in the same pass, whether or not the
        // title was set here.
        executeBindingsOn(this.title);
    }
}
