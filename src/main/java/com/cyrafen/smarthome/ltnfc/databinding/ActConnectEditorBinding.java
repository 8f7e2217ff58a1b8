/*
 * Binding class for the act_connect_editor layout: it holds each view that has an id as a final
 * field, including the nested binding of the included title layout, and carries two bindable
 * variables, title and clickCommand. Their setters are abstract, so the subclass decides how a
 * change marks views for rebinding. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id; the overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;

public abstract class ActConnectEditorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final AppCompatImageView ivDot1;

  @NonNull
  public final AppCompatImageView ivDot2;

  @NonNull
  public final LinearLayout layoutDots;

  /**
   * Binding of the included title layout rather than a plain view, so it has its own variables and
   * pending bindings.
   */
  @NonNull
  public final LayoutTitleDefaultBinding title;

  @NonNull
  public final ViewPager2 viewpager;

  @Bindable
  protected TitleDefault mTitle;

  @Bindable
  protected BindingCommand<View> mClickCommand;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * come from the subclass's mapped bindings array.
   */
  protected ActConnectEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btNext, AppCompatImageView ivDot1, AppCompatImageView ivDot2,
      LinearLayout layoutDots, LayoutTitleDefaultBinding title, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.layoutDots = layoutDots;
    this.title = title;
    // Registers the included title binding as a child of this binding.
    setContainedBinding(this.title);
    this.viewpager = viewpager;
  }

  public abstract void setTitle(@Nullable TitleDefault title);

  @Nullable
  public TitleDefault getTitle() {
    return mTitle;
  }

  public abstract void setClickCommand(@Nullable BindingCommand<View> clickCommand);

  @Nullable
  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  @NonNull
  public static ActConnectEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActConnectEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and with attachToRoot true the inflated view is also added
    // to root.
    return ViewDataBinding.<ActConnectEditorBinding>inflateInternal(inflater, R.layout.act_connect_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActConnectEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActConnectEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no parent layout params.
    return ViewDataBinding.<ActConnectEditorBinding>inflateInternal(inflater, R.layout.act_connect_editor, null, false, component);
  }

  public static ActConnectEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActConnectEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from act_connect_editor; the cast expects the view to come
    // from that layout.
    return (ActConnectEditorBinding)bind(component, view, R.layout.act_connect_editor);
  }
}
