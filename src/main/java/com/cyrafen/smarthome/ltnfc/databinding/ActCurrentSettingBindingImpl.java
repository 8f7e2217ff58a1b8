/*
 * Binds a current-setting screen layout to three values: a text string, a shared click command and
 * a title bean that is handed to an included title layout. Each setter stores its value, sets one
 * dirty bit under the object lock and requests a rebind. executeBindings later copies and clears
 * the bits and updates only the views whose bits are set. invalidateAll sets a separate bit that
 * makes every block run once. That bit is how the first pass after construction applies
 * everything, including the bold text styling.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActCurrentSettingBindingImpl extends ActCurrentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included title layout sits in the root view at index 0 and takes binding slot 9 of
        // the 15-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_default"},
            new int[] {9},
            new int[] {com.cyrafen.smarthome.ltnfc.R.layout.layout_title_default});
        // Views with ids but no expressions of their own go in slots 10 to 14, so that mapBindings
        // can find them by id and the base class fields are not null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_source_type, 10);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_current_set, 11);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_output_param, 12);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_unit, 13);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_param, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActCurrentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns the 15-entry array whose indices are
        // used in the casts of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActCurrentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable fields are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Each bound view's tag is cleared after mapBindings has used it to find the view.
        this.btSelectParam.setTag(null);
        this.ivChangeModel.setTag(null);
        this.ivMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChangeModel.setTag(null);
        this.tvCurrent.setTag(null);
        this.tvManageParam.setTag(null);
        this.tvSetTitle.setTag(null);
        setRootTag(root);
        // This runs the first full bind, so views show their bound state without any setter being
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only flag 3 (0x8), yet every block in executeBindings still runs,
                // because each mask there includes 0x8; for example 0x8 & 0x9 = 0x8, which is
                // nonzero.
                mDirtyFlags = 0x8L;
        }
        // The included title binding is invalidated too, so its own views are refreshed on the
        // next pass.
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
        // A pending pass in the included title binding also counts, even when this binding's own
        // flags are zero.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 4, 2 and 8 select current, clickCommand and title. Any other id returns false
        // and leaves this binding untouched.
        if (4 == variableId) {
            setCurrent((java.lang.String) variable);
        }
        else if (2 == variableId) {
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

    public void setCurrent(@Nullable java.lang.String Current) {
        this.mCurrent = Current;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so no update is lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setClickCommand(@Nullable com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> ClickCommand) {
        this.mClickCommand = ClickCommand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setTitle(@Nullable com.cyrafen.lib_common_ui.model.bean.TitleDefault Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding receives the same lifecycle owner, so any lifecycle-aware
        // data it holds follows this screen.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and then zeroing them under the lock means that a setter called
            // while views are updating marks a fresh bit for the next pass instead of being
            // cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String current = mCurrent;
        com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> clickCommand = mClickCommand;
        com.cyrafen.lib_common_ui.model.bean.TitleDefault title = mTitle;

        // The mask 0xa covers clickCommand (0x2) or a full invalidate (0x8). After setCurrent
        // alone the flags are 0x1, and 0x1 & 0xa = 0, so the six click handlers are not rewired.
        if ((dirtyFlags & 0xaL) != 0) {

            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.btSelectParam, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.ivChangeModel, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.ivMinus, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.ivPlus, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.tvChangeModel, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.tvManageParam, clickCommand, false);
        }
        // The mask 0xc is title (0x4) or invalidate. The bean goes to the included binding, which
        // displays it.
        if ((dirtyFlags & 0xcL) != 0) {

            this.title.setTitle(title);
        }
        // The mask 0x9 is current (0x1) or invalidate. A null current is passed straight to
        // setText.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrent, current);
        }
        // Bold text does not depend on any variable, so it is applied only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.setTextBold(this.tvCurrent, true);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.setTextBold(this.tvSetTitle, true);
        }
        // The included binding runs its own pending bindings now, after it has received the new
        // title.
        executeBindingsOn(this.title);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so there is never a field change to
        // report.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): current
        flag 1 (0x2L): clickCommand
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
