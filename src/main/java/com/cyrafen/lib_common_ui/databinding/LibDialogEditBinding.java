/*
 * Declares the edit dialog's views and its click command variable, and provides inflate and bind
 * factories that return the concrete binding for R.layout.lib_dialog_edit. The constructor only
 * stores the four views that the subclass passes in. setClickCommand is abstract, so the subclass
 * stores the command and schedules the rebind that attaches it to the buttons.
 */
package com.cyrafen.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.R;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;

/**
 * Base binding for lib_dialog_edit: a title, one text field, and cancel and confirm views that
 * share the click command.
 */
public abstract class LibDialogEditBinding extends ViewDataBinding {
  protected LibDialogEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etContent, AppCompatTextView tvCancel, AppCompatTextView tvConfirm,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  public final AppCompatEditText etContent;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvConfirm;

  public final AppCompatTextView tvTitle;

  /**
   * This is set through the subclass setter and is null until then; getClickCommand returns the
   * last value set.
   */
  @Bindable
  protected BindingCommand<View> mClickCommand;

  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  public abstract void setClickCommand(@Nullable BindingCommand<View> ClickCommand);

  @NonNull
  public static LibDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, if one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; when attachToRoot is false, the
    // root serves only to supply layout params.
    return ViewDataBinding.<LibDialogEditBinding>inflateInternal(inflater, R.layout.lib_dialog_edit, root, attachToRoot, component);
  }

  @NonNull
  public static LibDialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and gets no layout params from a parent.
    return ViewDataBinding.<LibDialogEditBinding>inflateInternal(inflater, R.layout.lib_dialog_edit, null, false, component);
  }

  public static LibDialogEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibDialogEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated lib_dialog_edit layout.
    return (LibDialogEditBinding)bind(component, view, R.layout.lib_dialog_edit);
  }
}
