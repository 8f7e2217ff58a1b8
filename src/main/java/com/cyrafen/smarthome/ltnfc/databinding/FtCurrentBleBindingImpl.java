/*
 * Holds the data binding for a settings layout: the constructor finds 23 views, including one
 * included power-state setting layout, and passes them to the parent binding. The view at slot 9
 * is that included layout's binding. The setters store variables, and only the click-command
 * setter also raises a dirty bit and requests a rebind. executeBindings reads and clears those
 * bits under the object lock, applies the click command and bold text to the views, then rebinds
 * the included layout. mDirtyFlags is the state shared by the setters, the field-change callback
 * and executeBindings.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FtCurrentBleBindingImpl extends FtCurrentBleBinding {

    /**
     * The view in binding slot 1 contains one include of view_power_state_setting, and that
     * include's binding goes into slot 9 of a 23-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"view_power_state_setting"},
            new int[] {9},
            new int[] {com.cyrafen.smarthome.ltnfc.R.layout.view_power_state_setting});
        // These views are found by resource id rather than by binding tag; each is mapped to its
        // slot, 10 through 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_param_load, 10);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_on_time, 11);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_off_time, 12);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_power_on_time, 13);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_ct_range, 14);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_ct_range, 15);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.radio_ct_range, 16);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.radio_ct_default, 17);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.radio_ct_customize, 18);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.ct_range_seekbar, 19);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_ct_min, 20);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_ct_max, 21);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.bottom_line, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    /**
     * mapBindings walks the root view tree and fills a 23-slot array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public FtCurrentBleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FtCurrentBleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is the included layoutPowerOn.
        // Each argument casts a slot to the parent's field type, so the slot numbers here must
        // agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.jaygoo.widget.RangeSeekBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ScrollView) bindings[10]
            , (com.cyrafen.smarthome.ltnfc.databinding.ViewPowerStateSettingBinding) bindings[9]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.btRestoreParam.setTag(null);
        this.layoutLightOff.setTag(null);
        this.layoutLightOn.setTag(null);
        this.layoutLightPowerOn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root with this binding so the binding can be found from the view; invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs: 0x10 is the full-refresh bit. executeBindings tests 0x14
        // for the click command and 0x10 for bold text, so this one bit triggers both.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty flags, so it is invalidated separately.
        layoutPowerOn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included binding has unapplied changes, even if this
        // binding has none.
        if (layoutPowerOn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4, 2 and 8 map to current, clickCommand and title; any other id returns false.
        boolean variableSet = true;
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

    @Override
    public void setCurrent(@Nullable java.lang.String Current) {
        this.mCurrent = Current;
    }
    @Override
    public void setClickCommand(@Nullable com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> ClickCommand) {
        this.mClickCommand = ClickCommand;
        synchronized(this) {
            // Example: with flags at 0 they become 0x4. That passes the 0x14 test in
            // executeBindings but not the 0x10 bold test, so only the click handlers are
            // reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable com.cyrafen.lib_common_ui.model.bean.TitleDefault Title) {
        this.mTitle = Title;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPowerOn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutPowerOn, the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPowerOn((com.cyrafen.smarthome.ltnfc.databinding.ViewPowerStateSettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPowerOn(com.cyrafen.smarthome.ltnfc.databinding.ViewPowerStateSettingBinding LayoutPowerOn, int fieldId) {
        // Field id 0 stands for a change to the whole object. It sets bit 0x1, and returning true
        // makes the parent schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all four views get the same command even if the field changes
        // during the pass.
        com.cyrafen.lib_common_ui.binding.command.BindingCommand<android.view.View> clickCommand = mClickCommand;
        // Runs when the click command changed (0x4) or a full refresh is pending (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.btRestoreParam, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.layoutLightOff, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.layoutLightOn, clickCommand, false);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.onClickCommand(this.layoutLightPowerOn, clickCommand, false);
        }
        // Bold text depends on no variable, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.setTextBold(this.mboundView3, true);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.setTextBold(this.mboundView5, true);
            com.cyrafen.lib_common_ui.binding.view.ViewAdapter.setTextBold(this.mboundView7, true);
        }
        // Runs on every pass, whatever the flags, so the included layout applies its own pending
        // changes in the same pass.
        executeBindingsOn(layoutPowerOn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPowerOn
        flag 2 (0x4L): clickCommand
        flag 4 (0x10L): null
    flag mapping end*/
}
