/*
 * Typed holder for the three views of the item_template row: the root ConstraintLayout, the name
 * text and a divider. The static inflate methods build the layout and return its binding, and bind
 * wraps a view that was already inflated from that layout. Each overload without a component fills
 * in DataBindingUtil's default component and hands off to the deprecated overload that takes one.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.smarthome.ltnfc.R;

/**
 * Holds the views of a template list row.
 */
public abstract class ItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutItemBg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewDivider;

  /**
   * The views arrive already resolved and are fixed for the life of the binding; _localFieldCount
   * is the number of observed fields, which the Impl passes as 0.
   */
  protected ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutItemBg, AppCompatTextView tvName, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItemBg = layoutItemBg;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_template under root, attaches it only when attachToRoot is
    // true, and returns the binding created for the new views.
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row's layout params are not resolved against a container, and the view
    // stays detached until the caller adds it.
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, null, false, component);
  }

  public static ItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_template, since the generic bind result is cast to this type.
    return (ItemTemplateBinding)bind(component, view, R.layout.item_template);
  }
}
