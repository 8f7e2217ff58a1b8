/*
 * Declares the references and bindable variables for the act_editor_setting layout: a disconnect
 * text view, a RecyclerView, a tip text view and the included title binding. A subclass implements
 * the title and click command setters. The static inflate and bind factories resolve that layout
 * and a binding component through the data binding library.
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
import com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;

public abstract class ActEditorSettingBinding extends ViewDataBinding {
  /**
   * The views arrive already cast. ActEditorSettingBindingImpl passes 0 for _localFieldCount, so
   * no observable fields are tracked.
   */
  protected ActEditorSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btDisconnect, RecyclerView rvContent, LayoutTitleDefaultBinding title,
      AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDisconnect = btDisconnect;
    this.rvContent = rvContent;
    this.title = title;
    // Makes the title binding a child of this one, so its rebind requests are routed through here.
    setContainedBinding(this.title);
    this.tvTip = tvTip;
  }

  public final AppCompatTextView btDisconnect;

  /**
   * Exposed for the caller to set up. Nothing in this class or its subclass binds an adapter to
   * it.
   */
  public final RecyclerView rvContent;

  /**
   * Stays null until setTitle is called.
   */
  @Bindable
  protected TitleDefault mTitle;

  /**
   * The subclass attaches this to btDisconnect only.
   */
  @Bindable
  protected BindingCommand<View> mClickCommand;

  public final LayoutTitleDefaultBinding title;

  public final AppCompatTextView tvTip;

  public TitleDefault getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable TitleDefault Title);

  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  public abstract void setClickCommand(@Nullable BindingCommand<View> ClickCommand);

  @NonNull
  public static ActEditorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActEditorSettingBinding>inflateInternal(inflater, R.layout.act_editor_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActEditorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout params from the XML are not applied.
    return ViewDataBinding.<ActEditorSettingBinding>inflateInternal(inflater, R.layout.act_editor_setting, null, false, component);
  }

  public static ActEditorSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEditorSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view inflated from act_editor_setting.
    return (ActEditorSettingBinding)bind(component, view, R.layout.act_editor_setting);
  }
}
