/*
 * Declares the three views of the ft_connect_nfc layout, an image and two texts, and no bindable
 * variables. The static inflate and bind methods create or attach a binding for
 * R.layout.ft_connect_nfc. FtConnectNfcBindingImpl fills the fields from the mapped views.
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
 * Holds the step image and the two tip texts of a connection step page.
 */
public abstract class FtConnectNfcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivStepTip;

  @NonNull
  public final AppCompatTextView tvTipDetail;

  @NonNull
  public final AppCompatTextView tvTipTitle;

  /**
   * Stores the views handed over by the Impl constructor; all three fields are final and are set
   * once.
   */
  protected FtConnectNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivStepTip, AppCompatTextView tvTipDetail, AppCompatTextView tvTipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStepTip = ivStepTip;
    this.tvTipDetail = tvTipDetail;
    this.tvTipTitle = tvTipTitle;
  }

  @NonNull
  public static FtConnectNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload below with DataBindingUtil's default component. root and
    // attachToRoot follow LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtConnectNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FtConnectNfcBinding>inflateInternal(inflater, R.layout.ft_connect_nfc, root, attachToRoot, component);
  }

  @NonNull
  public static FtConnectNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtConnectNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller adds the returned root to its view hierarchy.
    return ViewDataBinding.<FtConnectNfcBinding>inflateInternal(inflater, R.layout.ft_connect_nfc, null, false, component);
  }

  public static FtConnectNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtConnectNfcBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.ft_connect_nfc and casts the base result to this
    // type.
    return (FtConnectNfcBinding)bind(component, view, R.layout.ft_connect_nfc);
  }
}
