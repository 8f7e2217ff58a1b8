/*
 * Title bar binding: holds the five views found by id and the TitleDefault they show, with
 * setTitle left to the generated implementation class. Every static inflate and bind helper goes
 * through ViewDataBinding with this layout's resource id. They use the default binding component
 * unless one is passed.
 */
package com.cyrafen.lib_common_ui.databinding;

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

import com.cyrafen.lib_common_ui.R;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;

/**
 * Base binding for layout_title_default: back image and text, title, edit text and image, all
 * driven by the one title variable.
 */
public abstract class LayoutTitleDefaultBinding extends ViewDataBinding {
  protected LayoutTitleDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivEdit, AppCompatTextView tvBack,
      AppCompatTextView tvEdit, AppCompatTextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed on to the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.tvBack = tvBack;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivEdit;

  public final AppCompatTextView tvBack;

  public final AppCompatTextView tvEdit;

  public final AppCompatTextView tvTitle;

  @Bindable
  protected TitleDefault mTitle;

  public TitleDefault getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable TitleDefault Title);

  @NonNull
  public static LayoutTitleDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root, as with LayoutInflater.
    return ViewDataBinding.<LayoutTitleDefaultBinding>inflateInternal(inflater, R.layout.layout_title_default, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are dropped.
    return ViewDataBinding.<LayoutTitleDefaultBinding>inflateInternal(inflater, R.layout.layout_title_default, null, false, component);
  }

  public static LayoutTitleDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // bind goes through the mapper chain, which checks the view's tag and throws if it is not
    // layout/layout_title_default_0.
    return (LayoutTitleDefaultBinding)bind(component, view, R.layout.layout_title_default);
  }
}
