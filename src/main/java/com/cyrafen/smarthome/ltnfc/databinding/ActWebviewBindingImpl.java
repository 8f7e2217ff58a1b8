/*
 * Binds the act_webview layout, which holds a root LinearLayout, an included title layout and a
 * WebView, and passes a TitleDefault value down to the included title binding. The constructor
 * maps the views into three slots and then calls invalidateAll, which marks a full pass and also
 * invalidates the include. setTitle stores the value and marks bit 0x1. executeBindings later
 * takes and clears the flags under the lock, forwards the title to the include when either bit is
 * set, and then runs the include's own pending bindings.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for act_webview. Title 0x1, full pass 0x2.
 */
public class ActWebviewBindingImpl extends ActWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 is the title include and 2 is the web view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include in root slot 0 fills slot 1 with the layout_title_default binding, which the
        // constructor hands to the base class as the title field.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_default"},
            new int[] {1},
            new int[] {com.cyrafen.smarthome.ltnfc.R.layout.layout_title_default});
        sViewsWithIds = new SparseIntArray();
        // The web view has no expressions, so it is found by its id and stored in slot 2.
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.webview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is watched; onFieldChange
        // matches this by always returning false.
        super(bindingComponent, root, 0
            , (com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty flags, so it must be invalidated as well;
        // hasPendingBindings likewise asks it.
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
        // Only id 8 is accepted and goes to setTitle; any other id leaves the state unchanged and
        // returns false.
        if (8 == variableId) {
            setTitle((com.cyrafen.lib_common_ui.model.bean.TitleDefault) variable);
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
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified at once, while the views only change on the next binding pass
        // that requestRebind schedules.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrafen.lib_common_ui.model.bean.TitleDefault title = mTitle;

        // Mask 0x3 tests both bits. After only setTitle the flags are 0x1, and 0x1 & 0x3 = 0x1, so
        // the title is forwarded; after invalidateAll they are 0x2 and it is forwarded too.
        if ((dirtyFlags & 0x3L) != 0) {
                this.title.setTitle(title);
        }
        // Runs the include's pending bindings in this same pass, so the include shows the
        // forwarded title without waiting for its own rebind.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
