/*
 * Declares typed references to the views of the ft_nfc_scan layout and the static ways to get a
 * binding for it. A subclass passes the views it has found into the protected constructor. The
 * inflate methods create a new view tree from the layout, while bind wraps a view tree that
 * already exists. The overloads without a component use DataBindingUtil's default component, and
 * the others pass the given component to the library.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.smarthome.ltnfc.R;

public abstract class FtNfcScanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRotate;

  @NonNull
  public final AppCompatImageView ivStepTip;

  @NonNull
  public final RecyclerView rvNfc;

  @NonNull
  public final AppCompatTextView tvScanDetail;

  @NonNull
  public final AppCompatTextView tvScanState;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the five views are
   * stored as given in final fields.
   */
  protected FtNfcScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRotate, AppCompatImageView ivStepTip, RecyclerView rvNfc,
      AppCompatTextView tvScanDetail, AppCompatTextView tvScanState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRotate = ivRotate;
    this.ivStepTip = ivStepTip;
    this.rvNfc = rvNfc;
    this.tvScanDetail = tvScanDetail;
    this.tvScanState = tvScanState;
  }

  @NonNull
  public static FtNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ft_nfc_scan into root, attaching the tree only when
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<FtNfcScanBinding>inflateInternal(inflater, R.layout.ft_nfc_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FtNfcScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is created detached, so no parent layout params are applied to its
    // root.
    return ViewDataBinding.<FtNfcScanBinding>inflateInternal(inflater, R.layout.ft_nfc_scan, null, false, component);
  }

  public static FtNfcScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtNfcScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view tree; the cast assumes the view was inflated from
    // ft_nfc_scan.
    return (FtNfcScanBinding)bind(component, view, R.layout.ft_nfc_scan);
  }
}
