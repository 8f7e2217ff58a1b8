/*
 * Declares the typed view fields and bindable variables for the edit-template layout, and the
 * static entry points that inflate or bind that layout. Views are passed into the constructor by a
 * concrete subclass and stored in final fields. The title and click command are read through
 * getters here, while the setters that trigger rebinding are left abstract. Each inflate and bind
 * overload resolves to the act_edit_template layout, with the default binding component when none
 * is given.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBinding;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;
import com.cyrafen.smarthome.ltnfc.ui.view.RadioImageTextView;

public abstract class ActEditTemplateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btDelete;

  @NonNull
  public final AppCompatButton btRestoreTemplate;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final RelativeLayout layoutAddressType;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final RadioImageTextView radioGroup;

  @NonNull
  public final RadioImageTextView radioLight;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvNumber;

  @NonNull
  public final RecyclerView rvScene;

  /**
   * This holds a whole nested binding for the included title layout, not a view, and it receives
   * the title bean.
   */
  @NonNull
  public final LayoutTitleDefaultBinding title;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvGroup;

  @NonNull
  public final AppCompatTextView tvScene;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvSecondTip;

  /**
   * This field is written only by the subclass setter and read by getTitle and by the bind pass.
   */
  @Bindable
  protected TitleDefault mTitle;

  @Bindable
  protected BindingCommand<View> mClickCommand;

  /**
   * The view arguments arrive already cast by the subclass and are stored in the same order as the
   * parameter list.
   */
  protected ActEditTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btDelete, AppCompatButton btRestoreTemplate, AppCompatEditText etName,
      RelativeLayout layoutAddressType, RelativeLayout layoutFirst, RelativeLayout layoutSecond,
      LinearLayout layoutSelect, RadioImageTextView radioGroup, RadioImageTextView radioLight,
      RecyclerView rvGroup, RecyclerView rvNumber, RecyclerView rvScene,
      LayoutTitleDefaultBinding title, AppCompatTextView tvFirst, AppCompatTextView tvGroup,
      AppCompatTextView tvScene, AppCompatTextView tvSecond, AppCompatTextView tvSecondTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDelete = btDelete;
    this.btRestoreTemplate = btRestoreTemplate;
    this.etName = etName;
    this.layoutAddressType = layoutAddressType;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutSelect = layoutSelect;
    this.radioGroup = radioGroup;
    this.radioLight = radioLight;
    this.rvGroup = rvGroup;
    this.rvNumber = rvNumber;
    this.rvScene = rvScene;
    this.title = title;
    // Registering the included binding as contained ties it to this binding, for example when the
    // lifecycle owner is changed.
    setContainedBinding(this.title);
    this.tvFirst = tvFirst;
    this.tvGroup = tvGroup;
    this.tvScene = tvScene;
    this.tvSecond = tvSecond;
    this.tvSecondTip = tvSecondTip;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind. Setting the field
   * directly would not update any view.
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
  public static ActEditTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload without a component uses the default DataBindingComponent, which is null unless
    // one has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed as this class. When
    // attachToRoot is true the inflated views are added to root.
    return ViewDataBinding.<ActEditTemplateBinding>inflateInternal(inflater, R.layout.act_edit_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActEditTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the caller must attach binding.getRoot() to a view tree
    // itself.
    return ViewDataBinding.<ActEditTemplateBinding>inflateInternal(inflater, R.layout.act_edit_template, null, false, component);
  }

  @NonNull
  public static ActEditTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view comes from the act_edit_template layout.
    return (ActEditTemplateBinding)bind(component, view, R.layout.act_edit_template);
  }
}
