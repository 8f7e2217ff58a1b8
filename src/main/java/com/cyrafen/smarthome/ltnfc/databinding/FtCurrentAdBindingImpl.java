package com.cyrafen.smarthome.ltnfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.binding.command.BindingCommand;
import com.cyrafen.lib_common_ui.binding.view.ViewAdapter;
import com.cyrafen.lib_common_ui.model.bean.TitleDefault;
import com.cyrafen.smarthome.ltnfc.R;

public class FtCurrentAdBindingImpl extends FtCurrentAdBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // This layout has no included layouts, so none are listed.
    sIncludes = null;
    // Maps each view id to its slot in the binding's view array. Indices run from 8 to 19, and
    // each key and each index must stay unique.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_param_load, 8);
    sViewsWithIds.put(R.id.layout_dim_type, 9);
    sViewsWithIds.put(R.id.tv_dim_type, 10);
    sViewsWithIds.put(R.id.radio_dim_type, 11);
    sViewsWithIds.put(R.id.radio_auto_indentify, 12);
    sViewsWithIds.put(R.id.radio_010V, 13);
    sViewsWithIds.put(R.id.radio_110V, 14);
    sViewsWithIds.put(R.id.layout_pull_voltage, 15);
    sViewsWithIds.put(R.id.tv_pull_voltage, 16);
    sViewsWithIds.put(R.id.tv_min_brt, 17);
    sViewsWithIds.put(R.id.tv_min_brt_value, 18);
    sViewsWithIds.put(R.id.tv_power_on_time, 19);
  }

  // views
  @NonNull
  private final ConstraintLayoutHolder mboundView0Holder = null;
}
