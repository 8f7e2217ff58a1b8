/*
 * Declares the two views of the item_select_list row, a text and an image, and no bindable
 * variables. The static inflate and bind methods create or attach a binding for
 * R.layout.item_select_list. ItemSelectListBindingImpl supplies the two views to the constructor.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.smarthome.ltnfc.R;

/**
 * Holds the name and the tick of a list dialog row.
 */
public abstract class ItemSelectListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Parameters arrive in the order ivSelect, then tvName; the Impl passes slot 2 and then slot 1
   * to match.
   */
  protected ItemSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSelect, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root and attachToRoot follow LayoutInflater's
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectListBinding>inflateInternal(inflater, R.layout.item_select_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is not attached to anything.
    return ViewDataBinding.<ItemSelectListBinding>inflateInternal(inflater, R.layout.item_select_list, null, false, component);
  }

  public static ItemSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a row that is already inflated and casts the base result to this type.
    return (ItemSelectListBinding)bind(component, view, R.layout.item_select_list);
  }
}
