/*
 * Declares the view fields and the bindable variables of the time-selector dialog: two picker
 * lists, a title, and the cancel and finish texts. The setters are abstract.
 * DialogTimeSelectorBindingImpl stores each value in its protected field, marks it dirty and
 * rebinds, and the getters here read those fields back. The static inflate and bind methods create
 * or attach a binding for R.layout.dialog_time_selector. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;

/**
 * Holds the two picker columns of the time dialog; the unit labels follow minUnit, secUnit and
 * withUnit.
 */
public abstract class DialogTimeSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pickViewMin;

  @NonNull
  public final RecyclerView pickerViewSec;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvFinish;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The Impl reads these fields only inside executeBindings. Writing one directly sets no dirty
   * bit and so triggers no rebind; the setters are the way to change them.
   */
  @Bindable
  protected String mMinUnit;

  @Bindable
  protected String mSecUnit;

  /**
   * Starts as false, so the Impl's first bind hides both unit labels until setWithUnit(true) is
   * called.
   */
  @Bindable
  protected boolean mWithUnit;

  /**
   * The Impl hands this one command to both tvCancel and tvFinish.
   */
  @Bindable
  protected BindingCommand<View> mClickCommand;

  protected DialogTimeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pickViewMin, RecyclerView pickerViewSec, AppCompatTextView tvCancel,
      AppCompatTextView tvFinish, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickViewMin = pickViewMin;
    this.pickerViewSec = pickerViewSec;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  public abstract void setMinUnit(@Nullable String minUnit);

  @Nullable
  public String getMinUnit() {
    return mMinUnit;
  }

  public abstract void setSecUnit(@Nullable String secUnit);

  @Nullable
  public String getSecUnit() {
    return mSecUnit;
  }

  public abstract void setWithUnit(boolean withUnit);

  /**
   * Returns the last value passed to setWithUnit, or false before any call.
   */
  public boolean getWithUnit() {
    return mWithUnit;
  }

  public abstract void setClickCommand(@Nullable BindingCommand<View> clickCommand);

  @Nullable
  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  @NonNull
  public static DialogTimeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and when attachToRoot is true it also becomes the
    // parent of the inflated view.
    return ViewDataBinding.<DialogTimeSelectorBinding>inflateInternal(inflater, R.layout.dialog_time_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<DialogTimeSelectorBinding>inflateInternal(inflater, R.layout.dialog_time_selector, null, false, component);
  }

  public static DialogTimeSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one, and
    // casts the result.
    return (DialogTimeSelectorBinding)bind(component, view, R.layout.dialog_time_selector);
  }
}
