/*
 * Holds typed references to the act_webview web view and the included title binding, plus a title
 * variable that is set through an abstract setter. Every inflate or bind overload routes
 * R.layout.act_webview through ViewDataBinding and returns the concrete subclass. Nothing in this
 * class loads content into the web view.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;

/**
 * Base binding for act_webview: the included title and the web view, plus the title
 * variable.
 */
public abstract class ActWebviewBinding extends ViewDataBinding {
  protected ActWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleDefaultBinding title, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Registers the included title binding as a child, so a rebind it requests is handled through
    // this binding.
    setContainedBinding(this.title);
    this.webview = webview;
  }

  /**
   * The field is protected so the subclass setter can assign it. getTitle reads it without
   * triggering a rebind.
   */
  @Bindable
  protected TitleDefault mTitle;

  public final LayoutTitleDefaultBinding title;

  public final WebView webview;

  public TitleDefault getTitle() {
    return mTitle;
  }

  /**
   * Subclasses store the title and arrange for it to reach the included title binding.
   */
  public abstract void setTitle(@Nullable TitleDefault Title);

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActWebviewBinding>inflateInternal(inflater, R.layout.act_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the root.
    return ViewDataBinding.<ActWebviewBinding>inflateInternal(inflater, R.layout.act_webview, null, false, component);
  }

  public static ActWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout instead of inflating one.
    return (ActWebviewBinding)bind(component, view, R.layout.act_webview);
  }
}
