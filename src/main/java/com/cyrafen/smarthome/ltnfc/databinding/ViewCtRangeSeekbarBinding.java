/*
 * Typed holder for view_ct_range_seekbar: the seek bar and the two side views, seekbarLeft and
 * seekbarRight, that flank it. inflate builds the layout and returns the binding, and bind wraps a
 * view already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.smarthome.ltnfc.R;

/**
 * Holds the seek bar of a CtSeekBarView and the two shades outside its range.
 */
public abstract class ViewCtRangeSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final View seekbarLeft;

  @NonNull
  public final View seekbarRight;

  /**
   * The Impl passes the seek bar first even though its id maps to the last slot, so the field
   * order here does not follow the slot order.
   */
  protected ViewCtRangeSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar seekbar, View seekbarLeft, View seekbarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbar = seekbar;
    this.seekbarLeft = seekbarLeft;
    this.seekbarRight = seekbarRight;
  }

  @NonNull
  public static ViewCtRangeSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCtRangeSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns this binding.
    return ViewDataBinding.<ViewCtRangeSeekbarBinding>inflateInternal(inflater, R.layout.view_ct_range_seekbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCtRangeSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCtRangeSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ViewCtRangeSeekbarBinding>inflateInternal(inflater, R.layout.view_ct_range_seekbar, null, false, component);
  }

  public static ViewCtRangeSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCtRangeSeekbarBinding bind(@NonNull View view, @Nullable Object component) {
    // bind casts the generic result, so the view must come from view_ct_range_seekbar.
    return (ViewCtRangeSeekbarBinding)bind(component, view, R.layout.view_ct_range_seekbar);
  }
}
