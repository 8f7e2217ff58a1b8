/*
 * Binds the ft_current_ad layout to typed view references and four bindable variables: title,
 * current, pullVoltageEnable and clickCommand. A concrete subclass supplies the nineteen views
 * through the protected constructor and implements the four setters. The getters return the stored
 * variables directly. The static inflate and bind factories create an instance either by inflating
 * the layout or by attaching to an existing view tree. The overloads without a component use
 * DataBindingUtil's default component.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.lib_common_ui.view.SwitchButton;
import com.cyrafen.smarthome.ltnfc.R;

public abstract class FtCurrentAdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btRestoreParam;

  @NonNull
  public final AppCompatImageView ivMinBrtDoubt;

  @NonNull
  public final AppCompatImageView ivPullVoltageDoubt;

  @NonNull
  public final RelativeLayout layoutDimType;

  @NonNull
  public final RelativeLayout layoutLightPowerOn;

  @NonNull
  public final RelativeLayout layoutMinBrt;

  @NonNull
  public final ScrollView layoutParamLoad;

  @NonNull
  public final RelativeLayout layoutPullVoltage;

  @NonNull
  public final RadioButton radio010V;

  @NonNull
  public final RadioButton radio110V;

  @NonNull
  public final RadioButton radioAutoIndentify;

  @NonNull
  public final RadioGroup radioDimType;

  @NonNull
  public final SwitchButton sbPullUpVoltage;

  @NonNull
  public final SwitchButton sbPullUpVoltageDisable;

  @NonNull
  public final AppCompatTextView tvDimType;

  @NonNull
  public final AppCompatTextView tvMinBrt;

  @NonNull
  public final AppCompatTextView tvMinBrtValue;

  @NonNull
  public final AppCompatTextView tvPowerOnTime;

  @NonNull
  public final AppCompatTextView tvPullVoltage;

  @Bindable
  protected TitleDefault mTitle;

  @Bindable
  protected String mCurrent;

  @Bindable
  protected Boolean mPullVoltageEnable;

  @Bindable
  protected BindingCommand<View> mClickCommand;

  /**
   * The argument order is a contract with the subclass, which casts its bindings array entries
   * into exactly this sequence. Reordering parameters here without changing the casts would
   * silently assign the wrong views. _localFieldCount goes straight to ViewDataBinding. The
   * subclass passes 0 because it observes no observable fields.
   */
  protected FtCurrentAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btRestoreParam, AppCompatImageView ivMinBrtDoubt,
      AppCompatImageView ivPullVoltageDoubt, RelativeLayout layoutDimType,
      RelativeLayout layoutLightPowerOn, RelativeLayout layoutMinBrt, ScrollView layoutParamLoad,
      RelativeLayout layoutPullVoltage, RadioButton radio010V, RadioButton radio110V,
      RadioButton radioAutoIndentify, RadioGroup radioDimType, SwitchButton sbPullUpVoltage,
      SwitchButton sbPullUpVoltageDisable, AppCompatTextView tvDimType, AppCompatTextView tvMinBrt,
      AppCompatTextView tvMinBrtValue, AppCompatTextView tvPowerOnTime,
      AppCompatTextView tvPullVoltage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRestoreParam = btRestoreParam;
    this.ivMinBrtDoubt = ivMinBrtDoubt;
    this.ivPullVoltageDoubt = ivPullVoltageDoubt;
    this.layoutDimType = layoutDimType;
    this.layoutLightPowerOn = layoutLightPowerOn;
    this.layoutMinBrt = layoutMinBrt;
    this.layoutParamLoad = layoutParamLoad;
    this.layoutPullVoltage = layoutPullVoltage;
    this.radio010V = radio010V;
    this.radio110V = radio110V;
    this.radioAutoIndentify = radioAutoIndentify;
    this.radioDimType = radioDimType;
    this.sbPullUpVoltage = sbPullUpVoltage;
    this.sbPullUpVoltageDisable = sbPullUpVoltageDisable;
    this.tvDimType = tvDimType;
    this.tvMinBrt = tvMinBrt;
    this.tvMinBrtValue = tvMinBrtValue;
    this.tvPowerOnTime = tvPowerOnTime;
    this.tvPullVoltage = tvPullVoltage;
  }

  /**
   * Returns the raw field, so callers get null if setTitle was never called.
   */
  public @Nullable TitleDefault getTitle() {
    return mTitle;
  }

  public @Nullable String getCurrent() {
    return mCurrent;
  }

  public @Nullable Boolean getPullVoltageEnable() {
    return mPullVoltageEnable;
  }

  public @Nullable BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  /**
   * The subclass decides whether a setter only stores its value or also marks the binding dirty
   * and schedules a rebind.
   */
  public abstract void setTitle(@Nullable TitleDefault title);

  public abstract void setCurrent(@Nullable String current);

  public abstract void setPullVoltageEnable(@Nullable Boolean pullVoltageEnable);

  public abstract void setClickCommand(@Nullable BindingCommand<View> clickCommand);

  /**
   * Delegates to the four-argument overload with the default binding component.
   */
  @NonNull
  public static FtCurrentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.ft_current_ad under root, honouring attachToRoot, and
   * returns the binding that data binding creates for that layout.
   */
  @NonNull
  @Deprecated
  public static FtCurrentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FtCurrentAdBinding>inflateInternal(inflater, R.layout.ft_current_ad, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FtCurrentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtCurrentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FtCurrentAdBinding>inflateInternal(inflater, R.layout.ft_current_ad, null, false, component);
  }

  /**
   * Used when the layout was inflated elsewhere. The cast assumes the view is the root of an
   * ft_current_ad layout.
   */
  public static FtCurrentAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtCurrentAdBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id on the given root view. The
    // cast fails if another layout's binding comes back.
    return (FtCurrentAdBinding)bind(component, view, R.layout.ft_current_ad);
  }
}
