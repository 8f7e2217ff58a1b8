/*
 * Implements the binding for ft_current_ad. The constructor collects the view tree into indexed
 * slots, hands them to the parent, clears layout tags and schedules a first bind.
 * setPullVoltageEnable and setClickCommand store their value, set a dirty bit and request a
 * rebind. executeBindings then reads and clears the bits under the object lock and reapplies only
 * the affected views. The other two variables are stored without any rebind.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.binding.view.ViewAdapter;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;

public class FtCurrentAdBindingImpl extends FtCurrentAdBinding {
  /**
   * There are no included layouts, so mapBindings has no include slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view that has an id but no binding expression to its slot in the bindings array;
    // mapBindings stores a found view at that index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_param_load, 8);
    sViewsWithIds.put(R.id.layout_dim_type, 9);
    sViewsWithIds.put(R.id.tv_dim_type, 10);
    sViewsWithIds.put(R.id.radio_dim_type, 11);
    sViewsWithIds.put(R.id.radio_auto_indentify, 12);
    sViewsWithIds.put(R.id.radio_010V, 13);
    sViewsWithIds.put(R.id.radio_110V, 14);
    sViewsWithIds.put(R.id.layout_pull_voltage, 15);
    sViewsWithIds.put(R.id.tv_pull_voltage, 16);
    sViewsWithIds.put(R.id.tv_min_brt, 17);
    sViewsWithIds.put(R.id.tv_min_brt_value, 18);
    sViewsWithIds.put(R.id.tv_power_on_time, 19);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * mapBindings walks the root's hierarchy once and fills the bindings array that the private
   * constructor then unpacks.
   */
  public FtCurrentAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty slots: the root, seven tagged views (1-7) and the twelve id-only views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 0 is the ConstraintLayout root and slots 1 to 7 are the views that carry binding
   * expressions. Each cast must match the parent constructor's parameter order.
   */
  private FtCurrentAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ScrollView) bindings[8]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioGroup) bindings[11]
        , (com.cyrafen.lib_common_ui.view.SwitchButton) bindings[2]
        , (com.cyrafen.lib_common_ui.view.SwitchButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        );
    // The tagged views carried layout tags so mapBindings could find them. Clearing the tags
    // afterwards frees each view's tag for other uses.
    this.btRestoreParam.setTag(null);
    this.ivMinBrtDoubt.setTag(null);
    this.ivPullVoltageDoubt.setTag(null);
    this.layoutLightPowerOn.setTag(null);
    this.layoutMinBrt.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sbPullUpVoltage.setTag(null);
    this.sbPullUpVoltageDisable.setTag(null);
    // Ties this binding to the root view, so a later bind on the same root can find it.
    setRootTag(root);
    // Schedules the first executeBindings so the switches and click commands are applied before
    // the views are shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs the flag. 0x10 falls inside both masks 0x14 and 0x18, so a full
      // pass still runs every block even after pending bits are overwritten.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own flags matter, because the layout has no child bindings to query.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller the id is not used by this layout. A value of the wrong
    // type for a known id throws ClassCastException at the cast.
    boolean variableSet = true;
    // Ids 8, 4, 6 and 2 are title, current, pullVoltageEnable and clickCommand.
    if (8 == variableId) {
      setTitle((TitleDefault) variable);
    } else if (4 == variableId) {
      setCurrent((String) variable);
    } else if (6 == variableId) {
      setPullVoltageEnable((Boolean) variable);
    } else if (2 == variableId) {
      setClickCommand((BindingCommand<View>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable TitleDefault Title) {
    // title and current are only stored; no view shows them.
    this.mTitle = Title;
  }

  @Override
  public void setCurrent(@Nullable String Current) {
    this.mCurrent = Current;
  }

  @Override
  public void setPullVoltageEnable(@Nullable Boolean PullVoltageEnable) {
    // Bit 0x4 makes the next pass redo the switch visibility. Property id 6 matches the id
    // setVariable uses for this variable.
    this.mPullVoltageEnable = PullVoltageEnable;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setClickCommand(@Nullable BindingCommand<View> ClickCommand) {
    // Bit 0x8 makes the next pass rebind all five click targets, even if the command object is
    // unchanged.
    this.mClickCommand = ClickCommand;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, since the parent was given zero local fields, so no change ever
    // triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside one lock means a setter that runs during this pass sets
    // its bit for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean pullVoltageEnable = mPullVoltageEnable;
    BindingCommand<View> clickCommand = mClickCommand;
    // Only one of the two switches shows: the live one while pull-up applies (0-10V), the
    // disabled one otherwise. Null counts as false.
    if ((dirtyFlags & 0x14L) != 0) {
      boolean enable = pullVoltageEnable != null && pullVoltageEnable;
      this.sbPullUpVoltage.setVisibility(enable ? View.VISIBLE : View.GONE);
      this.sbPullUpVoltageDisable.setVisibility(enable ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // All five views receive the same command object.
      ViewAdapter.onClickCommand(this.btRestoreParam, clickCommand, false);
      ViewAdapter.onClickCommand(this.ivMinBrtDoubt, clickCommand, false);
      ViewAdapter.onClickCommand(this.ivPullVoltageDoubt, clickCommand, false);
      ViewAdapter.onClickCommand(this.layoutLightPowerOn, clickCommand, false);
      ViewAdapter.onClickCommand(this.layoutMinBrt, clickCommand, false);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): current
      flag 2 (0x4L): pullVoltageEnable
      flag 3 (0x8L): clickCommand
      flag 4 (0x10L): null
  flag mapping end*/
}
