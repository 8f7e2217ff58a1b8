/*
 * Holds typed references to five views of the item_go layout and the static inflate and bind entry
 * points that produce them. inflate builds a new tree from R.layout.item_go, under a parent or
 * detached. bind wraps a tree that already exists and casts the result to this type. The overloads
 * without a component use DataBindingUtil's default component, and the deprecated ones take an
 * explicit one.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.smarthome.ltnfc.R;

public abstract class ItemGoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView8;

  @NonNull
  public final ConstraintLayout layoutItemBg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSubName;

  @NonNull
  public final View viewDivider;

  /**
   * A concrete subclass finds the views and passes them in; they are stored unchanged in final
   * fields, and _localFieldCount tells ViewDataBinding how many fields it observes.
   */
  protected ItemGoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView8, ConstraintLayout layoutItemBg, AppCompatTextView tvName,
      AppCompatTextView tvSubName, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView8 = appCompatImageView8;
    this.layoutItemBg = layoutItemBg;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemGoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_go into root and attaches it only when attachToRoot is true; if root is
    // non-null but not attached to, it still supplies the layout params.
    return ViewDataBinding.<ItemGoBinding>inflateInternal(inflater, R.layout.item_go, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent, so the item's root gets no parent layout params until it
    // is added somewhere.
    return ViewDataBinding.<ItemGoBinding>inflateInternal(inflater, R.layout.item_go, null, false, component);
  }

  public static ItemGoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_go.
    return (ItemGoBinding)bind(component, view, R.layout.item_go);
  }
}
