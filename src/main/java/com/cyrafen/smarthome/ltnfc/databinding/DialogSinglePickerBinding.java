/*
 * Abstract binding for dialog_single_picker. It exposes a RecyclerView used as the picker, the
 * title and the cancel and finish views, along with a bindable click command. Its static methods
 * inflate or bind that layout through ViewDataBinding and return the result typed as this class,
 * and a subclass implements setClickCommand.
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
 * Holds the views of the single-column picker dialog; clickCommand receives cancel and finish.
 */
public abstract class DialogSinglePickerBinding extends ViewDataBinding {
  /**
   * The binding itself sets no adapter or layout manager on the picker.
   */
  @NonNull
  public final RecyclerView pickerView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvFinish;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setClickCommand runs; getClickCommand returns it as it is.
   */
  @Bindable
  protected BindingCommand<View> mClickCommand;

  /**
   * Parameters follow name order, and a subclass maps its slots onto them.
   */
  protected DialogSinglePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pickerView, AppCompatTextView tvCancel, AppCompatTextView tvFinish,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerView = pickerView;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared here so the command can be set through the base type; only an implementation writes
   * the field.
   */
  public abstract void setClickCommand(@Nullable BindingCommand<View> clickCommand);

  @Nullable
  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  @NonNull
  public static DialogSinglePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSinglePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSinglePickerBinding>inflateInternal(inflater, R.layout.dialog_single_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSinglePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSinglePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the root unattached.
    return ViewDataBinding.<DialogSinglePickerBinding>inflateInternal(inflater, R.layout.dialog_single_picker, null, false, component);
  }

  public static DialogSinglePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSinglePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from dialog_single_picker.
    return (DialogSinglePickerBinding)bind(component, view, R.layout.dialog_single_picker);
  }
}
