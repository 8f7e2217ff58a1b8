/*
 * Holds the views of the ft_current_ble layout as final fields: a button, a range seek bar,
 * relative-layout rows with their text views, a radio group with two radio buttons, a scroll view
 * and an included block. It also declares three bindable variables: title, current and
 * clickCommand. The included block is kept as its own ViewPowerStateSettingBinding and is linked
 * to this binding in the constructor. The setters are abstract and the getters return the
 * protected fields. The static inflate and bind methods create or attach a binding for
 * R.layout.ft_current_ble, using DataBindingUtil's default component when none is given.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Holds the views of the BLE driver settings page, with the power-on block included as
 * layoutPowerOn.
 */
public abstract class FtCurrentBleBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatButton btRestoreParam;

  @NonNull
  public final RangeSeekBar ctRangeSeekbar;

  @NonNull
  public final RelativeLayout layoutCtRange;

  @NonNull
  public final RelativeLayout layoutLightOff;

  @NonNull
  public final RelativeLayout layoutLightOn;

  @NonNull
  public final RelativeLayout layoutLightPowerOn;

  @NonNull
  public final ScrollView layoutParamLoad;

  /**
   * An included layout exposed as a whole binding, so its inner views and variables are reached
   * through it and have no fields here.
   */
  @NonNull
  public final ViewPowerStateSettingBinding layoutPowerOn;

  @NonNull
  public final RadioButton radioCtCustomize;

  @NonNull
  public final RadioButton radioCtDefault;

  @NonNull
  public final RadioGroup radioCtRange;

  @NonNull
  public final AppCompatTextView tvCtMax;

  @NonNull
  public final AppCompatTextView tvCtMin;

  @NonNull
  public final AppCompatTextView tvCtRange;

  @NonNull
  public final AppCompatTextView tvOffTime;

  @NonNull
  public final AppCompatTextView tvOnTime;

  @NonNull
  public final AppCompatTextView tvPowerOnTime;

  @Bindable
  protected TitleDefault mTitle;

  @Bindable
  protected String mCurrent;

  @Bindable
  protected BindingCommand<View> mClickCommand;

  /**
   * Each argument is assigned to the field of the same name. A subclass must pass its mapped views
   * in exactly this parameter order.
   */
  protected FtCurrentBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, AppCompatButton btRestoreParam, RangeSeekBar ctRangeSeekbar,
      RelativeLayout layoutCtRange, RelativeLayout layoutLightOff, RelativeLayout layoutLightOn,
      RelativeLayout layoutLightPowerOn, ScrollView layoutParamLoad,
      ViewPowerStateSettingBinding layoutPowerOn, RadioButton radioCtCustomize,
      RadioButton radioCtDefault, RadioGroup radioCtRange, AppCompatTextView tvCtMax,
      AppCompatTextView tvCtMin, AppCompatTextView tvCtRange, AppCompatTextView tvOffTime,
      AppCompatTextView tvOnTime, AppCompatTextView tvPowerOnTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.btRestoreParam = btRestoreParam;
    this.ctRangeSeekbar = ctRangeSeekbar;
    this.layoutCtRange = layoutCtRange;
    this.layoutLightOff = layoutLightOff;
    this.layoutLightOn = layoutLightOn;
    this.layoutLightPowerOn = layoutLightPowerOn;
    this.layoutParamLoad = layoutParamLoad;
    this.layoutPowerOn = layoutPowerOn;
    // Makes this binding the container of the included one, so a rebind requested by the power-on
    // block is handed up to this binding.
    setContainedBinding(this.layoutPowerOn);
    this.radioCtCustomize = radioCtCustomize;
    this.radioCtDefault = radioCtDefault;
    this.radioCtRange = radioCtRange;
    this.tvCtMax = tvCtMax;
    this.tvCtMin = tvCtMin;
    this.tvCtRange = tvCtRange;
    this.tvOffTime = tvOffTime;
    this.tvOnTime = tvOnTime;
    this.tvPowerOnTime = tvPowerOnTime;
  }

  /**
   * Abstract: the implementing subclass decides how a new title is stored and applied.
   */
  public abstract void setTitle(@Nullable TitleDefault title);

  @Nullable
  public TitleDefault getTitle() {
    return mTitle;
  }

  public abstract void setCurrent(@Nullable String current);

  @Nullable
  public String getCurrent() {
    return mCurrent;
  }

  public abstract void setClickCommand(@Nullable BindingCommand<View> clickCommand);

  @Nullable
  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  @NonNull
  public static FtCurrentBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component. root supplies the layout parameters, and when
    // attachToRoot is true it also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtCurrentBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FtCurrentBleBinding>inflateInternal(inflater, R.layout.ft_current_ble, root, attachToRoot, component);
  }

  @NonNull
  public static FtCurrentBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtCurrentBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FtCurrentBleBinding>inflateInternal(inflater, R.layout.ft_current_ble, null, false, component);
  }

  public static FtCurrentBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtCurrentBleBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from R.layout.ft_current_ble and casts the base result
    // to this type.
    return (FtCurrentBleBinding)bind(component, view, R.layout.ft_current_ble);
  }
}
