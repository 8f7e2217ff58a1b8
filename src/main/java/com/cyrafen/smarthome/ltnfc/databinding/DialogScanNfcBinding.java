/*
 * Abstract binding for dialog_scan_nfc. It exposes the title, tip and cancel text views and the
 * bindable click command, and the subclass applies that command during its binding pass. The
 * static inflate and bind methods inflate or bind that layout through ViewDataBinding and return
 * the result typed as this class.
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

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;

/**
 * Holds the views of the NFC scan dialog; clickCommand receives the cancel click.
 */
public abstract class DialogScanNfcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Found by id only; no expression touches it.
   */
  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written only through setClickCommand in the subclass, which also marks the binding dirty; it
   * stays null until then.
   */
  @Bindable
  protected BindingCommand<View> mClickCommand;

  protected DialogScanNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvTip, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the command, flags it dirty and schedules a rebind.
   */
  public abstract void setClickCommand(@Nullable BindingCommand<View> clickCommand);

  @Nullable
  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  @NonNull
  public static DialogScanNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScanNfcBinding>inflateInternal(inflater, R.layout.dialog_scan_nfc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScanNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root is not attached, and no parent layout params apply.
    return ViewDataBinding.<DialogScanNfcBinding>inflateInternal(inflater, R.layout.dialog_scan_nfc, null, false, component);
  }

  public static DialogScanNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScanNfcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from dialog_scan_nfc.
    return (DialogScanNfcBinding)bind(component, view, R.layout.dialog_scan_nfc);
  }
}
