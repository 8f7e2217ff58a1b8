/*
 * Abstract binding for dialog_select_brt_ct. It exposes two seek bars, their labels, the title,
 * the cancel and confirm views, and the bindable click command. The static methods inflate or bind
 * that layout and return the result typed as this class. The subclass stores the command and
 * attaches it to cancel and confirm during its binding pass.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;

/**
 * Holds the brightness and colour temperature bars of the dialog; clickCommand receives cancel and
 * confirm.
 */
public abstract class DialogSelectBrtCtBinding extends ViewDataBinding {
  /**
   * The subclass binds nothing to the seek bars or their labels; they are exposed for direct use.
   */
  @NonNull
  public final AppCompatSeekBar seekbarBrtOn;

  @NonNull
  public final AppCompatSeekBar seekbarCtOn;

  @NonNull
  public final AppCompatTextView tvBrtOn;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCtOn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setClickCommand runs; one command serves both buttons.
   */
  @Bindable
  protected BindingCommand<View> mClickCommand;

  /**
   * Parameters follow alphabetical order, which differs from the subclass's slot order, so the
   * subclass maps each slot to its parameter.
   */
  protected DialogSelectBrtCtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar seekbarBrtOn, AppCompatSeekBar seekbarCtOn, AppCompatTextView tvBrtOn,
      AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvCtOn,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbarBrtOn = seekbarBrtOn;
    this.seekbarCtOn = seekbarCtOn;
    this.tvBrtOn = tvBrtOn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCtOn = tvCtOn;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
   */
  public abstract void setClickCommand(@Nullable BindingCommand<View> clickCommand);

  @Nullable
  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  @NonNull
  public static DialogSelectBrtCtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectBrtCtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectBrtCtBinding>inflateInternal(inflater, R.layout.dialog_select_brt_ct, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectBrtCtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectBrtCtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<DialogSelectBrtCtBinding>inflateInternal(inflater, R.layout.dialog_select_brt_ct, null, false, component);
  }

  public static DialogSelectBrtCtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectBrtCtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from dialog_select_brt_ct.
    return (DialogSelectBrtCtBinding)bind(component, view, R.layout.dialog_select_brt_ct);
  }
}
