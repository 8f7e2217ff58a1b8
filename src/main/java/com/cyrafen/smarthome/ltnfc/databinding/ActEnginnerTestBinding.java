/*
 * Declares the view references and bindable variables for the act_enginner_test layout: four
 * buttons, an edit text, two text views and the included title binding. A subclass implements the
 * title and click command setters. The static inflate and bind factories look up the
 * act_enginner_test resource with a binding component, and the data binding library returns the
 * concrete binding for that layout. The constructor stores every view and registers the title
 * binding as contained.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;

public abstract class ActEnginnerTestBinding extends ViewDataBinding {
  /**
   * Views arrive already cast in this parameter order. _localFieldCount sets how many observable
   * fields the base tracks.
   */
  protected ActEnginnerTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, Button btnSend, Button btnUpgrade, Button btnWrite1,
      AppCompatEditText etSend, LayoutTitleDefaultBinding title, AppCompatTextView tvProgress,
      AppCompatTextView tvRev) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnSend = btnSend;
    this.btnUpgrade = btnUpgrade;
    this.btnWrite1 = btnWrite1;
    this.etSend = etSend;
    this.title = title;
    // Linking the title as a contained binding routes its rebind requests through this binding.
    setContainedBinding(this.title);
    this.tvProgress = tvProgress;
    this.tvRev = tvRev;
  }

  public final Button btnClear;

  public final Button btnSend;

  public final Button btnUpgrade;

  public final Button btnWrite1;

  /**
   * Holds the text entered on this screen; this class reads nothing from it.
   */
  public final AppCompatEditText etSend;

  /**
   * Null until setTitle is called on the subclass.
   */
  @Bindable
  protected TitleDefault mTitle;

  /**
   * Null until setClickCommand is called on the subclass.
   */
  @Bindable
  protected BindingCommand<View> mClickCommand;

  public final LayoutTitleDefaultBinding title;

  public final AppCompatTextView tvProgress;

  public final AppCompatTextView tvRev;

  public TitleDefault getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable TitleDefault Title);

  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  public abstract void setClickCommand(@Nullable BindingCommand<View> ClickCommand);

  @NonNull
  public static ActEnginnerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEnginnerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree stays
    // detached.
    return ViewDataBinding.<ActEnginnerTestBinding>inflateInternal(inflater, R.layout.act_enginner_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActEnginnerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEnginnerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the XML root's layout params are not applied.
    return ViewDataBinding.<ActEnginnerTestBinding>inflateInternal(inflater, R.layout.act_enginner_test, null, false, component);
  }

  public static ActEnginnerTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEnginnerTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated act_enginner_test view instead of inflating a new one.
    return (ActEnginnerTestBinding)bind(component, view, R.layout.act_enginner_test);
  }
}
