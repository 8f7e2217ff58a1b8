/*
 * Declares the view references and the two bindable variables for the act_editor_main layout. The
 * concrete subclass supplies the setters and the rebinding logic. The static inflate and bind
 * methods resolve that layout resource and a binding component, and the data binding library
 * returns the matching implementation. The constructor stores the seven views and registers the
 * included title binding as a child of this one.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;

public abstract class ActEditorMainBinding extends ViewDataBinding {
  /**
   * The views arrive already cast by the subclass. _localFieldCount tells the base how many
   * observable fields to track, and ActEditorMainBindingImpl passes 0.
   */
  protected ActEditorMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btNext, AppCompatButton button1, AppCompatButton button2,
      AppCompatImageView ivEditorRead, LayoutTitleDefaultBinding title, AppCompatTextView tvTipDetail,
      AppCompatTextView tvTipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.button1 = button1;
    this.button2 = button2;
    this.ivEditorRead = ivEditorRead;
    this.title = title;
    // Marks the title binding as contained in this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.title);
    this.tvTipDetail = tvTipDetail;
    this.tvTipTitle = tvTipTitle;
  }

  public final AppCompatButton btNext;

  public final AppCompatButton button1;

  public final AppCompatButton button2;

  public final AppCompatImageView ivEditorRead;

  /**
   * Stays null until setTitle runs, so getTitle returns null before then.
   */
  @Bindable
  protected TitleDefault mTitle;

  /**
   * Handed to the button click adapters by the subclass each time it changes.
   */
  @Bindable
  protected BindingCommand<View> mClickCommand;

  public final LayoutTitleDefaultBinding title;

  public final AppCompatTextView tvTipDetail;

  public final AppCompatTextView tvTipTitle;

  public TitleDefault getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable TitleDefault Title);

  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  public abstract void setClickCommand(@Nullable BindingCommand<View> ClickCommand);

  @NonNull
  public static ActEditorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated tree.
    return ViewDataBinding.<ActEditorMainBinding>inflateInternal(inflater, R.layout.act_editor_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActEditorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater drops the root element's XML layout params.
    return ViewDataBinding.<ActEditorMainBinding>inflateInternal(inflater, R.layout.act_editor_main, null, false, component);
  }

  public static ActEditorMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEditorMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated from act_editor_main instead of inflating a new
    // one.
    return (ActEditorMainBinding)bind(component, view, R.layout.act_editor_main);
  }
}
