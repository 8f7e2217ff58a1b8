/*
 * Declares the views and bindable variables for the editor-info layout: three buttons, an image,
 * two tip texts and an included title binding. A concrete subclass passes the views in through the
 * constructor and implements the abstract setters, while the getters here just return the stored
 * fields. Static inflate and bind overloads all resolve to act_editor_info, using the default
 * binding component when none is supplied.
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

public abstract class ActEditorInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btSync;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatImageView ivEditorRead;

  /**
   * This is the nested binding of the included title layout. It is registered as contained in the
   * constructor.
   */
  @NonNull
  public final LayoutTitleDefaultBinding title;

  @NonNull
  public final AppCompatTextView tvTipDetail;

  @NonNull
  public final AppCompatTextView tvTipTitle;

  /**
   * Reading this field does not trigger a rebind; only the subclass setter does that.
   */
  @Bindable
  protected TitleDefault mTitle;

  @Bindable
  protected BindingCommand<View> mClickCommand;

  protected ActEditorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btSync, AppCompatButton button1, AppCompatButton button2,
      AppCompatImageView ivEditorRead, LayoutTitleDefaultBinding title,
      AppCompatTextView tvTipDetail, AppCompatTextView tvTipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSync = btSync;
    this.button1 = button1;
    this.button2 = button2;
    this.ivEditorRead = ivEditorRead;
    this.title = title;
    // Marking the title binding as contained links it to this binding, for example when a
    // lifecycle owner is set.
    setContainedBinding(this.title);
    this.tvTipDetail = tvTipDetail;
    this.tvTipTitle = tvTipTitle;
  }

  /**
   * A subclass must store the bean and schedule a rebind so that the included title layout
   * receives it.
   */
  public abstract void setTitle(@Nullable TitleDefault Title);

  @Nullable
  public TitleDefault getTitle() {
    return mTitle;
  }

  public abstract void setClickCommand(
      @Nullable BindingCommand<View> ClickCommand);

  @Nullable
  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  @NonNull
  public static ActEditorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form takes the binding component as a plain Object and inflates
    // act_editor_info, attaching the result to root only when attachToRoot is true.
    return ViewDataBinding.<ActEditorInfoBinding>inflateInternal(inflater, R.layout.act_editor_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActEditorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller is responsible for adding getRoot() to a view
    // tree.
    return ViewDataBinding.<ActEditorInfoBinding>inflateInternal(inflater, R.layout.act_editor_info, null, false, component);
  }

  @NonNull
  public static ActEditorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditorInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view from act_editor_info. Any other layout's root will not cast to this
    // type.
    return (ActEditorInfoBinding)bind(component, view, R.layout.act_editor_info);
  }
}
