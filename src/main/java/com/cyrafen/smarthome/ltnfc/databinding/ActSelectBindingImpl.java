/*
 * Binds a screen made of an included title bar, a tip text, a list and a bottom text to three
 * variables: a click command, a bottom tip string and a title. Each setter stores its value, sets
 * one bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later
 * takes the flags, resets them to zero and pushes to the views only the values whose bits were
 * set. The included title binding is kept in step with this one: invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to it.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyrafen.smarthome.ltnfc.R;

public class ActSelectBindingImpl extends ActSelectBinding  {

    /**
     * Describes one include at the root (slot 0): layout_title_default, whose binding is placed in
     * slot 2 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array, the tip text to 3 and the list to 4. Slot 1
     * (tvBottom) has no ID entry, so mapping finds it through its layout tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_default"},
            new int[] {2},
            new int[] {com.cyrafen.smarthome.ltnfc.R.layout.layout_title_default});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into a five-slot array, one slot per view or
        // include. The private constructor then casts each slot into a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and tvBottom carry binding expressions, so their layout tags are cleared once
        // mapping has placed them.
        this.mboundView0.setTag(null);
        this.tvBottom.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies every value, including
        // the one-time bold style.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag. 0x8 belongs to no variable, and every mask in
                // executeBindings includes it, so the next pass rebinds everything.
                mDirtyFlags = 0x8L;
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
        // Pending work in the included title binding counts as pending here too.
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
        else if (1 == variableId) {
            setBottomTip((java.lang.String) variable);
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
    public void setBottomTip(@Nullable java.lang.String BottomTip) {
        this.mBottomTip = BottomTip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable com.cyrafen.lib_common_ui.model.bean.TitleDefault Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // No observable fields are tracked, since the super constructor got a local field count of
        // 0, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset in one locked step. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> clickCommand = mClickCommand;
        java.lang.String bottomTip = mBottomTip;
        com.cyrafen.lib_common_ui.model.bean.TitleDefault title = mTitle;
        boolean bottomTipIsEmpty = false;
        int bottomTipTvBottomAndroidVisibleVISIBLEGONE = 0;

        // 0xa covers the bottom tip bit and the full-rebind bit. TextUtils.isEmpty treats null and
        // "" alike, so either one makes tvBottom GONE, while "hi" makes it VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
                    // read bottomTip.isEmpty()
                    bottomTipIsEmpty = android.text.TextUtils.isEmpty(bottomTip);
                if((dirtyFlags & 0xaL) != 0) {
                    if(bottomTipIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read bottomTip.isEmpty() ? View.GONE : View.VISIBLE
                    bottomTipTvBottomAndroidVisibleVISIBLEGONE = ((bottomTipIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: after only setBottomTip(""), dirtyFlags is 0x2. 0x2 & 0xa is nonzero, so the
        // text is set and hidden. 0x2 & 0xc, 0x2 & 0x8 and 0x2 & 0x9 are all zero, so the title,
        // bold style and click handling are left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.title.setTitle(title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottom, bottomTip);
            this.tvBottom.setVisibility(bottomTipTvBottomAndroidVisibleVISIBLEGONE);
        }
        // Bold is applied only on a full rebind, because no setter sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.setTextBold(this.tvBottom, true);
        }
        // 0x9 covers the click command bit and the full-rebind bit, so the click handler on
        // tvBottom is rebound only when the command changes or on a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.tvBottom, clickCommand, false);
        }
        // Runs after the included binding may have received a new title above, so it applies that
        // title in this same pass.
        executeBindingsOn(this.title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickCommand
        flag 1 (0x2L): bottomTip
        flag 2 (0x4L): title
        flag 3 (0x8L): null
        flag 4 (0x10L): bottomTip not empty
        flag 5 (0x20L): bottomTip empty
    flag mapping end*/
}
