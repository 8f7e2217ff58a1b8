/*
 * Holds typed references to the act_select views (a list, two texts and the included title
 * binding) plus three variables: the click command, a bottom tip string and the title. Each
 * inflate or bind overload passes R.layout.act_select to ViewDataBinding and returns the concrete
 * subclass for that layout. The abstract setters are where subclasses store a variable and arrange
 * for it to reach the views.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;

/**
 * Base binding for act_select: the included title, a tip, a list and the bottom text, plus the
 * title, bottomTip and click-command variables.
 */
public abstract class ActSelectBinding extends ViewDataBinding {
  protected ActSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, LayoutTitleDefaultBinding title, AppCompatTextView tvBottom,
      AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.title = title;
    // Registers the included title binding as a child right after it is stored, so a rebind it
    // requests is handled through this binding.
    setContainedBinding(this.title);
    this.tvBottom = tvBottom;
    this.tvTip = tvTip;
  }

  /**
   * Only a reference to the list is kept. Nothing in this class binds an adapter or items to it.
   */
  public final RecyclerView rvContent;

  @Bindable
  protected BindingCommand<View> mClickCommand;

  /**
   * A plain string variable, kept protected so the subclass setter can assign it.
   */
  @Bindable
  protected String mBottomTip;

  @Bindable
  protected TitleDefault mTitle;

  public final LayoutTitleDefaultBinding title;

  public final AppCompatTextView tvBottom;

  public final AppCompatTextView tvTip;

  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  public abstract void setClickCommand(@Nullable BindingCommand<View> ClickCommand);

  public String getBottomTip() {
    return mBottomTip;
  }

  /**
   * Subclasses must store the string. Null is accepted.
   */
  public abstract void setBottomTip(@Nullable String BottomTip);

  public TitleDefault getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable TitleDefault Title);

  @NonNull
  public static ActSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSelectBinding>inflateInternal(inflater, R.layout.act_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<ActSelectBinding>inflateInternal(inflater, R.layout.act_select, null, false, component);
  }

  public static ActSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding an existing view that was inflated from act_select.
    return (ActSelectBinding)bind(component, view, R.layout.act_select);
  }
}
