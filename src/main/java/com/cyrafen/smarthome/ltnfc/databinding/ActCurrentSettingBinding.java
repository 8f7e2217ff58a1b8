/*
 * Binding class for the act_current_setting layout: it exposes each view with an id as a final
 * field, among them a button, several image and text views, an editable text view named tvCurrent
 * and the nested binding of the included title layout. It declares three bindable variables,
 * title, current and clickCommand, whose getters return the backing fields and whose setters are
 * left abstract for a subclass to implement. The static inflate and bind factories all pass
 * act_current_setting to ViewDataBinding, filling in DataBindingUtil.getDefaultComponent() where
 * no component is given.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;

public abstract class ActCurrentSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btSelectParam;

  @NonNull
  public final AppCompatImageView ivChangeModel;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final LinearLayout layoutCurrentSet;

  @NonNull
  public final FrameLayout layoutParam;

  @NonNull
  public final LayoutTitleDefaultBinding title;

  @NonNull
  public final AppCompatTextView tvChangeModel;

  /**
   * An AppCompatEditText, not a plain text view, so the user can edit its text.
   */
  @NonNull
  public final AppCompatEditText tvCurrent;

  @NonNull
  public final AppCompatTextView tvManageParam;

  @NonNull
  public final AppCompatTextView tvOutputParam;

  @NonNull
  public final AppCompatTextView tvSetTitle;

  @NonNull
  public final AppCompatTextView tvSourceType;

  @NonNull
  public final AppCompatTextView tvUnit;

  @Bindable
  protected TitleDefault mTitle;

  /**
   * Written by the subclass's setCurrent; getCurrent returns it as is.
   */
  @Bindable
  protected String mCurrent;

  @Bindable
  protected BindingCommand<View> mClickCommand;

  /**
   * Views arrive in the order of the fields and each is assigned once; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ActCurrentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btSelectParam, AppCompatImageView ivChangeModel, AppCompatImageView ivMinus,
      AppCompatImageView ivPlus, LinearLayout layoutCurrentSet, FrameLayout layoutParam,
      LayoutTitleDefaultBinding title, AppCompatTextView tvChangeModel, AppCompatEditText tvCurrent,
      AppCompatTextView tvManageParam, AppCompatTextView tvOutputParam,
      AppCompatTextView tvSetTitle, AppCompatTextView tvSourceType, AppCompatTextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSelectParam = btSelectParam;
    this.ivChangeModel = ivChangeModel;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.layoutCurrentSet = layoutCurrentSet;
    this.layoutParam = layoutParam;
    this.title = title;
    // Links the included title binding to this one as its child.
    setContainedBinding(this.title);
    this.tvChangeModel = tvChangeModel;
    this.tvCurrent = tvCurrent;
    this.tvManageParam = tvManageParam;
    this.tvOutputParam = tvOutputParam;
    this.tvSetTitle = tvSetTitle;
    this.tvSourceType = tvSourceType;
    this.tvUnit = tvUnit;
  }

  public abstract void setTitle(@Nullable TitleDefault title);

  @Nullable
  public TitleDefault getTitle() {
    return mTitle;
  }

  /**
   * The subclass decides how a new value is stored and pushed to views.
   */
  public abstract void setCurrent(@Nullable String current);

  @Nullable
  public String getCurrent() {
    return mCurrent;
  }

  public abstract void setClickCommand(@Nullable BindingCommand<View> clickCommand);

  @Nullable
  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  @NonNull
  public static ActCurrentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCurrentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates act_current_setting under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActCurrentSettingBinding>inflateInternal(inflater, R.layout.act_current_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActCurrentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCurrentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated detached.
    return ViewDataBinding.<ActCurrentSettingBinding>inflateInternal(inflater, R.layout.act_current_setting, null, false, component);
  }

  public static ActCurrentSettingBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCurrentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an act_current_setting layout.
    return (ActCurrentSettingBinding)bind(component, view, R.layout.act_current_setting);
  }
}
