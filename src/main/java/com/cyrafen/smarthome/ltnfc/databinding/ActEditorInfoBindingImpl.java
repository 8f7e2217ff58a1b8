/*
 * Connects the editor info screen's views to two variables, a click command and a title model, on
 * top of ActEditorInfoBinding. The public constructor walks the inflated tree into an eight-slot
 * array, and the private one hands the slots to the base, clears view tags and schedules a first
 * pass. Each setter stores its value, sets a dirty bit under the instance lock and requests a
 * rebind. executeBindings takes and clears the bits and updates only the views whose mask matches.
 * The included title binding is invalidated, polled and executed alongside this one.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActEditorInfoBindingImpl extends ActEditorInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root ConstraintLayout, 1 to 4 the tip title and three buttons, 5
        // the included title binding, and 6 and 7 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares one include under slot 0, so slot 5 receives the layout_title_default binding
        // object rather than a bare view.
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

    public ActEditorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActEditorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange having nothing to observe. The casts
        // follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that marked these views for mapBindings; setRootTag then records this
        // binding on the root view.
        this.btSync.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTipTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means rebind everything, while setClickCommand uses 0x1 and setTitle uses
                // 0x2. Assigning instead of OR-ing loses nothing, since every block in
                // executeBindings also tests 0x4.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it needs its own invalidation.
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
        // Ids 2 and 8 are the two variables this layout declares; any other id returns false and
        // changes nothing.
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
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and zeroed under the lock, a setter that runs during this
        // pass sets a fresh bit and schedules another pass, and its change is not erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> clickCommand = mClickCommand;
        com.cyrafen.lib_common_ui.model.bean.TitleDefault title = mTitle;

        // 0x5 is the click bit plus invalidate-all. After setTitle alone the flags are 0x2, and
        // 0x2 & 0x5 is 0, so the button listeners are not reassigned.
        if ((dirtyFlags & 0x5L) != 0) {
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.btSync, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.button1, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.button2, clickCommand, false);
        }
        // 0x6 is the title bit plus invalidate-all; a null title is passed on unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
                this.title.setTitle(title);
        }
        // The bold style never varies, so it is applied only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.setTextBold(this.tvTipTitle, true);
        }
        // Lets the included binding apply the title set above within this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
