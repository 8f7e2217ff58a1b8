/*
 * Holds typed references to the act_upgrade views: an image, a custom progress view with its
 * percentage text, three tip texts, an upgrade text that takes the click command, and the included
 * title binding. The title and click command variables are stored here and set through abstract
 * setters. Every inflate or bind overload passes R.layout.act_upgrade to ViewDataBinding and
 * returns the concrete subclass.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.ui.view.UpgradeProgressBar;

/**
 * Base binding for act_upgrade: the state image, the progress view and its percentage,
 * three tip texts and the upgrade button, plus the title and click-command variables.
 */
public abstract class ActUpgradeBinding extends ViewDataBinding {
  /**
   * Views arrive already cast by the subclass from its slot array. The parameter order is fixed
   * and differs from the slot order, so each argument must match its declared type.
   */
  protected ActUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivUpgrade, UpgradeProgressBar progressBar, LayoutTitleDefaultBinding title,
      AppCompatTextView tvProgress, AppCompatTextView tvUpgrade, AppCompatTextView tvUpgradeTip1,
      AppCompatTextView tvUpgradeTip2, AppCompatTextView tvUpgradeTip3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUpgrade = ivUpgrade;
    this.progressBar = progressBar;
    this.title = title;
    // Registers the included title as a child binding, so a rebind it requests is handled through
    // this one.
    setContainedBinding(this.title);
    this.tvProgress = tvProgress;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeTip1 = tvUpgradeTip1;
    this.tvUpgradeTip2 = tvUpgradeTip2;
    this.tvUpgradeTip3 = tvUpgradeTip3;
  }

  public final AppCompatImageView ivUpgrade;

  @Bindable
  protected BindingCommand<View> mClickCommand;

  @Bindable
  protected TitleDefault mTitle;

  /**
   * This field is only a reference. Neither it nor tvProgress is bound by any expression, so
   * callers must update them directly.
   */
  public final UpgradeProgressBar progressBar;

  public final LayoutTitleDefaultBinding title;

  public final AppCompatTextView tvProgress;

  public final AppCompatTextView tvUpgrade;

  public final AppCompatTextView tvUpgradeTip1;

  public final AppCompatTextView tvUpgradeTip2;

  public final AppCompatTextView tvUpgradeTip3;

  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  /**
   * Subclasses store the command and schedule a rebind that attaches it to tvUpgrade.
   */
  public abstract void setClickCommand(@Nullable BindingCommand<View> ClickCommand);

  public TitleDefault getTitle() {
    return mTitle;
  }

  /**
   * Subclasses store the title and pass it to the included title binding on the next pass.
   */
  public abstract void setTitle(@Nullable TitleDefault Title);

  @NonNull
  public static ActUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActUpgradeBinding>inflateInternal(inflater, R.layout.act_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ActUpgradeBinding>inflateInternal(inflater, R.layout.act_upgrade, null, false, component);
  }

  public static ActUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from act_upgrade.
    return (ActUpgradeBinding)bind(component, view, R.layout.act_upgrade);
  }
}
