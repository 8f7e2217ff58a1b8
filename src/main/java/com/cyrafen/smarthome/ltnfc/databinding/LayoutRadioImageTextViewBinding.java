/*
 * Typed holder for the two views of layout_radio_image_text_view: the check image ivRadio and the
 * label tvRadio. inflate creates the layout and returns its binding, and bind attaches one to a
 * view already built from that layout. Every overload that lacks a component passes
 * DataBindingUtil's default component to the deprecated overload carrying it. The root view has no
 * public field here.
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
 * Holds the check image and the label of a RadioImageTextView.
 */
public abstract class LayoutRadioImageTextViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRadio;

  @NonNull
  public final AppCompatTextView tvRadio;

  /**
   * Both child views are stored once in final fields; the Impl passes 0 for _localFieldCount
   * because it observes nothing.
   */
  protected LayoutRadioImageTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRadio, AppCompatTextView tvRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRadio = ivRadio;
    this.tvRadio = tvRadio;
  }

  @NonNull
  public static LayoutRadioImageTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRadioImageTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only if attachToRoot is true,
    // and returns this binding for it.
    return ViewDataBinding.<LayoutRadioImageTextViewBinding>inflateInternal(inflater, R.layout.layout_radio_image_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRadioImageTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRadioImageTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller decides where the view goes and its
    // layout params stay unresolved until then.
    return ViewDataBinding.<LayoutRadioImageTextViewBinding>inflateInternal(inflater, R.layout.layout_radio_image_text_view, null, false, component);
  }

  public static LayoutRadioImageTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRadioImageTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_radio_image_text_view for the cast to hold.
    return (LayoutRadioImageTextViewBinding)bind(component, view, R.layout.layout_radio_image_text_view);
  }
}
