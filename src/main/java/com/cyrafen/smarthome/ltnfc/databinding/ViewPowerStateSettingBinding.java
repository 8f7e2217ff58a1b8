/*
 * Abstract holder for the twelve views of view_power_state_setting plus one bindable String,
 * mTitle. The views cover a RadioGroup of four RadioButtons, a brightness seek bar with its text,
 * a CtSeekBarView with its text and a Group, all inside layoutPowerState. setTitle is abstract, so
 * a value reaches mTitle only through a subclass, and getTitle just reads the field back. inflate
 * builds the layout and bind wraps an existing view; the overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.ui.view.CtSeekBarView;

/**
 * Holds the views of a power-on or power-off state block; title is shown in tvPower.
 */
public abstract class ViewPowerStateSettingBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so its visibility applies to all the views it references at once.
   */
  @NonNull
  public final Group groupCt;

  @NonNull
  public final RelativeLayout layoutPowerState;

  /**
   * This holds rdCustomize, rdFullBright, rdMemory and rdNoBright.
   */
  @NonNull
  public final RadioGroup radioPower;

  @NonNull
  public final RadioButton rdCustomize;

  @NonNull
  public final RadioButton rdFullBright;

  @NonNull
  public final RadioButton rdMemory;

  @NonNull
  public final RadioButton rdNoBright;

  @NonNull
  public final AppCompatSeekBar seekbarBrt;

  /**
   * This is the app's own CtSeekBarView, not an AppCompatSeekBar, so its API is what that class
   * defines.
   */
  @NonNull
  public final CtSeekBarView seekbarCt;

  @NonNull
  public final AppCompatTextView tvBrt;

  @NonNull
  public final AppCompatTextView tvCt;

  @NonNull
  public final AppCompatTextView tvPower;

  @Bindable
  protected String mTitle;

  /**
   * The twelve views are fixed at construction and never replaced; _localFieldCount is the count
   * of observed fields the subclass reports.
   */
  protected ViewPowerStateSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupCt, RelativeLayout layoutPowerState, RadioGroup radioPower, RadioButton rdCustomize,
      RadioButton rdFullBright, RadioButton rdMemory, RadioButton rdNoBright,
      AppCompatSeekBar seekbarBrt, CtSeekBarView seekbarCt, AppCompatTextView tvBrt,
      AppCompatTextView tvCt, AppCompatTextView tvPower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCt = groupCt;
    this.layoutPowerState = layoutPowerState;
    this.radioPower = radioPower;
    this.rdCustomize = rdCustomize;
    this.rdFullBright = rdFullBright;
    this.rdMemory = rdMemory;
    this.rdNoBright = rdNoBright;
    this.seekbarBrt = seekbarBrt;
    this.seekbarCt = seekbarCt;
    this.tvBrt = tvBrt;
    this.tvCt = tvCt;
    this.tvPower = tvPower;
  }

  /**
   * The subclass stores the value in mTitle and schedules a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewPowerStateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPowerStateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding.
    return ViewDataBinding.<ViewPowerStateSettingBinding>inflateInternal(inflater, R.layout.view_power_state_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPowerStateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPowerStateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<ViewPowerStateSettingBinding>inflateInternal(inflater, R.layout.view_power_state_setting, null, false, component);
  }

  public static ViewPowerStateSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPowerStateSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_power_state_setting for this cast to hold.
    return (ViewPowerStateSettingBinding)bind(component, view, R.layout.view_power_state_setting);
  }
}
