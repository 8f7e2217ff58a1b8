/*
 * Holds typed references to the three views of the item_bt_device layout, whose root is the
 * layoutItemBg field, and provides the static inflate and bind entry points. inflate creates a new
 * view tree from the layout, either under a given parent or detached. bind wraps a view tree that
 * already exists. The overloads without a component use DataBindingUtil's default component.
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

public abstract class ItemBtDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btConnect;

  @NonNull
  public final ConstraintLayout layoutItemBg;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  /**
   * Called by the concrete binding after it maps the tree; the three views are stored as given and
   * never reassigned.
   */
  protected ItemBtDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btConnect, ConstraintLayout layoutItemBg, AppCompatTextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConnect = btConnect;
    this.layoutItemBg = layoutItemBg;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root still supplies the layout params for the
    // item's root view without adding it as a child.
    return ViewDataBinding.<ItemBtDeviceBinding>inflateInternal(inflater, R.layout.item_bt_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBtDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the root gets its layout params only when it is later
    // added to a parent.
    return ViewDataBinding.<ItemBtDeviceBinding>inflateInternal(inflater, R.layout.item_bt_device, null, false, component);
  }

  public static ItemBtDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBtDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing tree; the cast assumes the view came from
    // item_bt_device.
    return (ItemBtDeviceBinding)bind(component, view, R.layout.item_bt_device);
  }
}
