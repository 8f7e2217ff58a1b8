/*
 * Declares typed handles to the views of the ft_current_dali layout and one bindable variable, a
 * click command, and leaves the binding logic to a subclass. The constructor receives every view
 * the subclass has already located and stores each one in a public final field. It also links the
 * two included power-state setting bindings to this binding. The static inflate overloads build a
 * new view tree from R.layout.ft_current_dali and return its binding, while bind attaches to a
 * tree that already exists. Callers set the click command through the abstract setter and read it
 * back with getClickCommand.
 */
package com.cyrafen.smarthome.ltnfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.smarthome.ltnfc.R;

public abstract class FtCurrentDaliBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and assigned once, in the constructor. It points into the inflated
   * tree, so holding the binding keeps those views alive.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatButton btRestoreParam;

  /**
   * Uses the RangeSeekBar widget from com.jaygoo.widget, as fadeTimeSeekbar does; seekbarBrtMax
   * and seekbarBrtMin are plain AppCompatSeekBar instead.
   */
  @NonNull
  public final RangeSeekBar ctRangeSeekbar;

  @NonNull
  public final AppCompatEditText etAdd;

  @NonNull
  public final AppCompatEditText etAddIncrease;

  @NonNull
  public final RangeSeekBar fadeTimeSeekbar;

  @NonNull
  public final AppCompatImageView ivAddIncreasePlus;

  @NonNull
  public final AppCompatImageView ivAddIncreaseReduce;

  @NonNull
  public final AppCompatImageView ivAddPlus;

  @NonNull
  public final AppCompatImageView ivAddReduce;

  @NonNull
  public final AppCompatImageView ivDimCurve;

  @NonNull
  public final AppCompatImageView ivDimInterface;

  @NonNull
  public final AppCompatImageView ivInterfaceGo;

  @NonNull
  public final AppCompatImageView ivTemplateGo;

  @NonNull
  public final RelativeLayout layoutBelongGroup;

  @NonNull
  public final RelativeLayout layoutBelongScene;

  @NonNull
  public final RelativeLayout layoutCtRange;

  @NonNull
  public final RelativeLayout layoutDaliIncreaseSet;

  @NonNull
  public final RelativeLayout layoutDaliSet;

  @NonNull
  public final RelativeLayout layoutDimCurve;

  /**
   * This is the only container typed as ConstraintLayout. The other layout fields are
   * RelativeLayout, apart from layoutParamLoad, which is a ScrollView, and the two layoutPower
   * fields, which are bindings.
   */
  @NonNull
  public final ConstraintLayout layoutDimInterface;

  @NonNull
  public final RelativeLayout layoutFadeTime;

  @NonNull
  public final RelativeLayout layoutMaxLevel;

  @NonNull
  public final RelativeLayout layoutMinLevel;

  @NonNull
  public final ScrollView layoutParamLoad;

  /**
   * This field holds the binding of an included layout, not a view. layoutPowerOff and
   * layoutPowerOn share the ViewPowerStateSettingBinding type, but each is a separate instance
   * with its own state.
   */
  @NonNull
  public final ViewPowerStateSettingBinding layoutPowerOff;

  @NonNull
  public final ViewPowerStateSettingBinding layoutPowerOn;

  @NonNull
  public final RelativeLayout layoutSetTemplate;

  @NonNull
  public final RadioButton radioCtCustomize;

  @NonNull
  public final RadioButton radioCtDefault;

  @NonNull
  public final RadioGroup radioCtRange;

  @NonNull
  public final RadioGroup radioDimCurve;

  @NonNull
  public final RadioButton radioLinear;

  @NonNull
  public final RadioButton radioLog;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final AppCompatSeekBar seekbarBrtMax;

  @NonNull
  public final AppCompatSeekBar seekbarBrtMin;

  @NonNull
  public final AppCompatTextView tvAddCh;

  @NonNull
  public final AppCompatTextView tvCtMax;

  @NonNull
  public final AppCompatTextView tvCtMin;

  @NonNull
  public final AppCompatTextView tvCtRange;

  @NonNull
  public final AppCompatTextView tvDali;

  @NonNull
  public final AppCompatTextView tvDaliIncrease;

  @NonNull
  public final AppCompatTextView tvDimCurve;

  @NonNull
  public final AppCompatTextView tvDimInterface;

  @NonNull
  public final AppCompatTextView tvFadeMin;

  @NonNull
  public final AppCompatTextView tvFadeTime;

  @NonNull
  public final AppCompatTextView tvGroupTip;

  @NonNull
  public final AppCompatTextView tvInterface;

  @NonNull
  public final AppCompatTextView tvMaxLevel;

  @NonNull
  public final AppCompatTextView tvMinLevel;

  @NonNull
  public final AppCompatTextView tvOverTime1;

  @NonNull
  public final AppCompatTextView tvOverTime2;

  @NonNull
  public final AppCompatTextView tvOverTime3;

  @NonNull
  public final AppCompatTextView tvSceneTip;

  @NonNull
  public final AppCompatTextView tvTemplate;

  @Bindable
  protected BindingCommand<View> mClickCommand;

  /**
   * Parameters follow the alphabetical order of the fields, and the subclass must pass views in
   * exactly this order. Many neighbouring parameters share a type, such as the long run of
   * AppCompatTextView, so swapped arguments would still compile and bind the wrong views.
   */
  protected FtCurrentDaliBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, AppCompatButton btRestoreParam, RangeSeekBar ctRangeSeekbar,
      AppCompatEditText etAdd, AppCompatEditText etAddIncrease, RangeSeekBar fadeTimeSeekbar,
      AppCompatImageView ivAddIncreasePlus, AppCompatImageView ivAddIncreaseReduce,
      AppCompatImageView ivAddPlus, AppCompatImageView ivAddReduce, AppCompatImageView ivDimCurve,
      AppCompatImageView ivDimInterface, AppCompatImageView ivInterfaceGo,
      AppCompatImageView ivTemplateGo, RelativeLayout layoutBelongGroup,
      RelativeLayout layoutBelongScene, RelativeLayout layoutCtRange,
      RelativeLayout layoutDaliIncreaseSet, RelativeLayout layoutDaliSet,
      RelativeLayout layoutDimCurve, ConstraintLayout layoutDimInterface,
      RelativeLayout layoutFadeTime, RelativeLayout layoutMaxLevel, RelativeLayout layoutMinLevel,
      ScrollView layoutParamLoad, ViewPowerStateSettingBinding layoutPowerOff,
      ViewPowerStateSettingBinding layoutPowerOn, RelativeLayout layoutSetTemplate,
      RadioButton radioCtCustomize, RadioButton radioCtDefault, RadioGroup radioCtRange,
      RadioGroup radioDimCurve, RadioButton radioLinear, RadioButton radioLog,
      RecyclerView rvGroup, RecyclerView rvScene, AppCompatSeekBar seekbarBrtMax,
      AppCompatSeekBar seekbarBrtMin, AppCompatTextView tvAddCh, AppCompatTextView tvCtMax,
      AppCompatTextView tvCtMin, AppCompatTextView tvCtRange, AppCompatTextView tvDali,
      AppCompatTextView tvDaliIncrease, AppCompatTextView tvDimCurve,
      AppCompatTextView tvDimInterface, AppCompatTextView tvFadeMin, AppCompatTextView tvFadeTime,
      AppCompatTextView tvGroupTip, AppCompatTextView tvInterface, AppCompatTextView tvMaxLevel,
      AppCompatTextView tvMinLevel, AppCompatTextView tvOverTime1,
      AppCompatTextView tvOverTime2, AppCompatTextView tvOverTime3,
      AppCompatTextView tvSceneTip, AppCompatTextView tvTemplate) {
    // The parent keeps the component, the root and the count of observed local fields; every other
    // reference lives in the fields assigned below.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.btRestoreParam = btRestoreParam;
    this.ctRangeSeekbar = ctRangeSeekbar;
    this.etAdd = etAdd;
    this.etAddIncrease = etAddIncrease;
    this.fadeTimeSeekbar = fadeTimeSeekbar;
    this.ivAddIncreasePlus = ivAddIncreasePlus;
    this.ivAddIncreaseReduce = ivAddIncreaseReduce;
    this.ivAddPlus = ivAddPlus;
    this.ivAddReduce = ivAddReduce;
    this.ivDimCurve = ivDimCurve;
    this.ivDimInterface = ivDimInterface;
    this.ivInterfaceGo = ivInterfaceGo;
    this.ivTemplateGo = ivTemplateGo;
    this.layoutBelongGroup = layoutBelongGroup;
    this.layoutBelongScene = layoutBelongScene;
    this.layoutCtRange = layoutCtRange;
    this.layoutDaliIncreaseSet = layoutDaliIncreaseSet;
    this.layoutDaliSet = layoutDaliSet;
    this.layoutDimCurve = layoutDimCurve;
    this.layoutDimInterface = layoutDimInterface;
    this.layoutFadeTime = layoutFadeTime;
    this.layoutMaxLevel = layoutMaxLevel;
    this.layoutMinLevel = layoutMinLevel;
    this.layoutParamLoad = layoutParamLoad;
    this.layoutPowerOff = layoutPowerOff;
    // Makes this binding the container of the included binding so the included layout is rebound
    // together with this one. Each link follows its assignment, so both includes get linked.
    setContainedBinding(this.layoutPowerOff);
    this.layoutPowerOn = layoutPowerOn;
    setContainedBinding(this.layoutPowerOn);
    this.layoutSetTemplate = layoutSetTemplate;
    this.radioCtCustomize = radioCtCustomize;
    this.radioCtDefault = radioCtDefault;
    this.radioCtRange = radioCtRange;
    this.radioDimCurve = radioDimCurve;
    this.radioLinear = radioLinear;
    this.radioLog = radioLog;
    this.rvGroup = rvGroup;
    this.rvScene = rvScene;
    this.seekbarBrtMax = seekbarBrtMax;
    this.seekbarBrtMin = seekbarBrtMin;
    this.tvAddCh = tvAddCh;
    this.tvCtMax = tvCtMax;
    this.tvCtMin = tvCtMin;
    this.tvCtRange = tvCtRange;
    this.tvDali = tvDali;
    this.tvDaliIncrease = tvDaliIncrease;
    this.tvDimCurve = tvDimCurve;
    this.tvDimInterface = tvDimInterface;
    this.tvFadeMin = tvFadeMin;
    this.tvFadeTime = tvFadeTime;
    this.tvGroupTip = tvGroupTip;
    this.tvInterface = tvInterface;
    this.tvMaxLevel = tvMaxLevel;
    this.tvMinLevel = tvMinLevel;
    this.tvOverTime1 = tvOverTime1;
    this.tvOverTime2 = tvOverTime2;
    this.tvOverTime3 = tvOverTime3;
    this.tvSceneTip = tvSceneTip;
    this.tvTemplate = tvTemplate;
  }

  /**
   * The subclass provides storage and any rebinding; getClickCommand returns whatever value it
   * stored.
   */
  public abstract void setClickCommand(@Nullable BindingCommand<View> clickCommand);

  /**
   * Returns the last command stored, or null if none was set.
   */
  @Nullable
  public BindingCommand<View> getClickCommand() {
    return mClickCommand;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one has been registered.
   */
  @NonNull
  public static FtCurrentDaliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtCurrentDaliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true the new tree is added to root, and a
    // non-null root also supplies layout params when it is false.
    return ViewDataBinding.<FtCurrentDaliBinding>inflateInternal(inflater, R.layout.ft_current_dali, root, attachToRoot, component);
  }

  @NonNull
  public static FtCurrentDaliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtCurrentDaliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FtCurrentDaliBinding>inflateInternal(inflater, R.layout.ft_current_dali, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from ft_current_dali instead of inflating a new one.
   */
  public static FtCurrentDaliBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FtCurrentDaliBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this layout; the cast relies on the view having been
    // inflated from ft_current_dali.
    return (FtCurrentDaliBinding)bind(component, view, R.layout.ft_current_dali);
  }
}
