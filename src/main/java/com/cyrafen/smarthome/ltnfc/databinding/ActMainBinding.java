/*
 * Holds typed references to the act_main views and the click command variable, and offers static
 * entry points that inflate or bind that layout. Each inflate or bind overload passes
 * R.layout.act_main to ViewDataBinding, which returns the concrete subclass that locates the views
 * and applies the command. Callers create the binding through these methods and then call
 * setClickCommand. getClickCommand only reads the stored field and does not trigger a rebind.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;

/**
 * Base binding for act_main: the language icon, the two function tiles, the guide text
 * and the privacy checkbox with its protocol link, plus the click-command variable.
 */
public abstract class ActMainBinding extends ViewDataBinding {
  /**
   * Receives views that the subclass has already located and cast, and stores them in the final
   * fields. The local field count passed up tells the base class how many observable fields it
   * must track.
   */
  protected ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatImageView ivLanguage, LinearLayout layoutFunction1,
      LinearLayout layoutFunction2, AppCompatTextView tvProtocolTextClick,
      AppCompatTextView tvViewGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivLanguage = ivLanguage;
    this.layoutFunction1 = layoutFunction1;
    this.layoutFunction2 = layoutFunction2;
    this.tvProtocolTextClick = tvProtocolTextClick;
    this.tvViewGuide = tvViewGuide;
  }

  public final AppCompatCheckBox checkBox;

  public final AppCompatImageView ivLanguage;

  public final LinearLayout layoutFunction1;

  public final LinearLayout layoutFunction2;

  @Bindable
  protected BindingCommand<View> mClickCommand;

  public final AppCompatTextView tvProtocolTextClick;

  public final AppCompatTextView tvViewGuide;

  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  /**
   * Subclasses must store the command and schedule a rebind so that the clickable views pick it
   * up. Null is accepted.
   */
  public abstract void setClickCommand(@Nullable BindingCommand<View> ClickCommand);

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // view.
    return ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, null, false, component);
  }

  public static ActMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding a view that was already inflated from act_main.
    return (ActMainBinding)bind(component, view, R.layout.act_main);
  }
}
