/*
 * Abstract binding for dialog_select_list. It exposes the title, a RecyclerView for the items and
 * the cancel and confirm views, along with a bindable click command. Its static methods inflate or
 * bind that layout through ViewDataBinding and return the result typed as this class. The subclass
 * attaches the command to cancel and confirm.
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
 * Holds the title, the list and the two buttons of a list dialog; clickCommand receives cancel and
 * confirm.
 */
public abstract class DialogSelectListBinding extends ViewDataBinding {
  /**
   * The binding gives the list no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setClickCommand runs; one command serves both buttons.
   */
  @Bindable
  protected BindingCommand<View> mClickCommand;

  /**
   * Parameters follow name order, not slot order; the subclass does the mapping.
   */
  protected DialogSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, AppCompatTextView tvCancel, AppCompatTextView tvConfirm,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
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
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectListBinding>inflateInternal(inflater, R.layout.dialog_select_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is returned unattached.
    return ViewDataBinding.<DialogSelectListBinding>inflateInternal(inflater, R.layout.dialog_select_list, null, false, component);
  }

  public static DialogSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from dialog_select_list.
    return (DialogSelectListBinding)bind(component, view, R.layout.dialog_select_list);
  }
}
