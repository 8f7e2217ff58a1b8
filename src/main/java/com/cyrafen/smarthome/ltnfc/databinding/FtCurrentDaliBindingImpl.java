/*
 * Binds a settings view tree whose views are located once by mapBindings and whose only variable,
 * a click command, is attached to thirteen views. Two included power-state setting bindings are
 * observed as local fields 0 and 1 and are refreshed along with this binding. Setters and
 * field-change callbacks set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, rebinds clicks only when the command bit or
 * the full-refresh bit is set, and always runs both includes. Invalidation and the lifecycle owner
 * are passed down to both includes.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.binding.view.ViewAdapter;

public class FtCurrentDaliBindingImpl extends FtCurrentDaliBinding  {

    /**
     * Tells mapBindings that the view in slot 1 contains two includes of the
     * view_power_state_setting layout, whose bindings go into slots 15 and 16 of the bindings
     * array rather than being stored as plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses the same count of 60 as the mapBindings call in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(60);
        sIncludes.setIncludes(1, 
            new String[] {"view_power_state_setting", "view_power_state_setting"},
            new int[] {15, 16},
            new int[] {com.cyrafen.smarthome.ltnfc.R.layout.view_power_state_setting,
                com.cyrafen.smarthome.ltnfc.R.layout.view_power_state_setting});
        // Maps resource ids to slots 17 to 59 for views found only by id; the lower slots are
        // filled from the layout's binding tags and includes, so every index here must be unique
        // and below 60.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_param_load, 17);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_dim_interface, 18);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.iv_dim_interface, 19);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_interface, 20);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_add_ch, 21);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.iv_interface_go, 22);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_dali_set, 23);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_dali, 24);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.et_add, 25);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_dali_increase_set, 26);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_dali_increase, 27);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.et_add_increase, 28);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_dim_curve, 29);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_dim_curve, 30);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.radio_dim_curve, 31);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.radio_log, 32);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.radio_linear, 33);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.iv_dim_curve, 34);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_min_level, 35);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.seekbar_brt_min, 36);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_max_level, 37);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.seekbar_brt_max, 38);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_fade_time, 39);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.fade_time_seekbar, 40);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_fade_min, 41);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_over_time_3, 42);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_ct_range, 43);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_ct_range, 44);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.radio_ct_range, 45);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.radio_ct_default, 46);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.radio_ct_customize, 47);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.ct_range_seekbar, 48);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_ct_min, 49);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_ct_max, 50);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_template, 51);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.iv_template_go, 52);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_belong_group, 53);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_group_tip, 54);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.rv_group, 55);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.layout_belong_scene, 56);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.tv_scene_tip, 57);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.rv_scene, 58);
        sViewsWithIds.put(com.cyrafen.smarthome.ltnfc.R.id.bottom_line, 59);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Parent of the two includes listed in sIncludes.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Has no field in the base class, so it is kept here; it gets the click command like the named
     * views.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    /**
     * mapBindings walks root once and fills a 60-slot array by binding tag, include slot or
     * sViewsWithIds entry; the private constructor then casts each slot, so a layout edit that
     * changes a view's type makes the matching cast throw ClassCastException.
     */
    public FtCurrentDaliBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private FtCurrentDaliBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two included bindings, which
        // onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[59]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (com.jaygoo.widget.RangeSeekBar) bindings[48]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (com.jaygoo.widget.RangeSeekBar) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ScrollView) bindings[17]
            , (com.cyrafen.smarthome.ltnfc.databinding.ViewPowerStateSettingBinding) bindings[16]
            , (com.cyrafen.smarthome.ltnfc.databinding.ViewPowerStateSettingBinding) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RadioGroup) bindings[45]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[38]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            );
        // Clears the binding tags mapBindings used to find these views, so later setTag calls by
        // app code do not clash with them.
        this.btRestoreParam.setTag(null);
        this.ivAddIncreasePlus.setTag(null);
        this.ivAddIncreaseReduce.setTag(null);
        this.ivAddPlus.setTag(null);
        this.ivAddReduce.setTag(null);
        this.layoutDimInterface.setTag(null);
        this.layoutSetTemplate.setTag(null);
        // The root and two untyped views have no field in the base class, so their references are
        // kept in this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvFadeTime.setTag(null);
        this.tvMaxLevel.setTag(null);
        this.tvMinLevel.setTag(null);
        this.tvOverTime1.setTag(null);
        this.tvOverTime2.setTag(null);
        // Stores this binding on the root view so the library can look it up from the view later.
        setRootTag(root);
        // Makes the first executeBindings pass apply the clicks and run both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, leaving only bit 0x8; that bit is
                // inside the 0xc mask in executeBindings, so the click command is rebound on the
                // next pass.
                mDirtyFlags = 0x8L;
        }
        // Each include keeps its own dirty state, so it has to be invalidated separately.
        layoutPowerOn.invalidateAll();
        layoutPowerOff.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the includes are checked after it is released, so
        // pending work in either include also counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPowerOn.hasPendingBindings()) {
            return true;
        }
        if (layoutPowerOff.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 reaches setClickCommand, through an unchecked cast that throws
        // ClassCastException if the value is not a BindingCommand; any other id returns false.
        if (2 == variableId) {
            setClickCommand((BindingCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickCommand(@Nullable BindingCommand<View> ClickCommand) {
        // The command is stored before bit 0x4 is set so that the next executeBindings reads the
        // new value; notifyPropertyChanged(2) informs this binding's observers and requestRebind
        // schedules the pass.
        this.mClickCommand = ClickCommand;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner as this binding, so lifecycle-aware data inside them is
        // observed on the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutPowerOn.setLifecycleOwner(lifecycleOwner);
        layoutPowerOff.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this when an observed field reports a change; returning true means a
        // dirty bit was set and a rebind should follow, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPowerOn((com.cyrafen.smarthome.ltnfc.databinding.ViewPowerStateSettingBinding) object, fieldId);
            case 1 :
                return onChangeLayoutPowerOff((com.cyrafen.smarthome.ltnfc.databinding.ViewPowerStateSettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPowerOn(com.cyrafen.smarthome.ltnfc.databinding.ViewPowerStateSettingBinding LayoutPowerOn, int fieldId) {
        // Only field id 0 marks this include dirty; other ids return false. Bit 0x1 is outside the
        // 0xc mask, so it only leads to a pass in which the includes run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPowerOff(com.cyrafen.smarthome.ltnfc.databinding.ViewPowerStateSettingBinding LayoutPowerOff, int fieldId) {
        // Same rule as for the other include, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs during
        // binding sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all thirteen views get the same command even if setClickCommand runs
        // during the pass.
        BindingCommand<View> clickCommand = mClickCommand;

        // Mask 0xc covers the command bit 0x4 and the full-refresh bit 0x8. Example: after
        // construction the flags are 0x8, and 0x8 & 0xc = 0x8, so clicks are bound; if only the
        // second include changed, the flags are 0x2, and 0x2 & 0xc = 0, so clicks are skipped. A
        // null command is passed on like any other.
        if ((dirtyFlags & 0xcL) != 0) {
            // Every view gets the same command object, so telling the clicks apart is left to that
            // command's handler.
            ViewAdapter.onClickCommand(this.btRestoreParam, clickCommand, false);
            ViewAdapter.onClickCommand(this.ivAddIncreasePlus, clickCommand, false);
            ViewAdapter.onClickCommand(this.ivAddIncreaseReduce, clickCommand, false);
            ViewAdapter.onClickCommand(this.ivAddPlus, clickCommand, false);
            ViewAdapter.onClickCommand(this.ivAddReduce, clickCommand, false);
            ViewAdapter.onClickCommand(this.layoutDimInterface, clickCommand, false);
            ViewAdapter.onClickCommand(this.layoutSetTemplate, clickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, clickCommand, false);
            ViewAdapter.onClickCommand(this.tvFadeTime, clickCommand, false);
            ViewAdapter.onClickCommand(this.tvMaxLevel, clickCommand, false);
            ViewAdapter.onClickCommand(this.tvMinLevel, clickCommand, false);
            ViewAdapter.onClickCommand(this.tvOverTime1, clickCommand, false);
            ViewAdapter.onClickCommand(this.tvOverTime2, clickCommand, false);
        }
        // Runs on every pass; each include uses its own dirty state to decide whether it has work
        // to do.
        executeBindingsOn(layoutPowerOn);
        executeBindingsOn(layoutPowerOff);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPowerOn
        flag 1 (0x2L): layoutPowerOff
        flag 2 (0x4L): clickCommand
        flag 3 (0x8L): null
    flag mapping end*/
}
