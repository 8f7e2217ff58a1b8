/*
 * Holds typed references to the act_nfc_scan scan button and the binding of the included title
 * layout, plus the click command and title variables. Every inflate or bind overload passes
 * R.layout.act_nfc_scan to ViewDataBinding, which returns the concrete subclass. Callers then set
 * the title and command through the abstract setters.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;

/**
 * Base binding for act_nfc_scan: the included title and the scan button, plus the title
 * and click-command variables.
 */
public abstract class ActNfcScanBinding extends ViewDataBinding {
  protected ActNfcScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btScan, LayoutTitleDefaultBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btScan = btScan;
    this.title = title;
    // Registers the included title binding as a child, so a rebind it requests is handled through
    // this binding.
    setContainedBinding(this.title);
  }

  public final AppCompatButton btScan;

  @Bindable
  protected BindingCommand<View> mClickCommand;

  @Bindable
  protected TitleDefault mTitle;

  /**
   * Binding of the included title layout. The title variable is pushed into it during this
   * binding's pass.
   */
  public final LayoutTitleDefaultBinding title;

  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  public abstract void setClickCommand(@Nullable BindingCommand<View> ClickCommand);

  public TitleDefault getTitle() {
    return mTitle;
  }

  /**
   * Subclasses store the value and push it into the included title binding on the next pass.
   */
  public abstract void setTitle(@Nullable TitleDefault Title);

  @NonNull
  public static ActNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActNfcScanBinding>inflateInternal(inflater, R.layout.act_nfc_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActNfcScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<ActNfcScanBinding>inflateInternal(inflater, R.layout.act_nfc_scan, null, false, component);
  }

  public static ActNfcScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActNfcScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout instead of inflating a new one.
    return (ActNfcScanBinding)bind(component, view, R.layout.act_nfc_scan);
  }
}
