/*
 * Gives the mapper chain this library's two layouts. getDataBinder turns a resource id into a
 * local case number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before
 * constructing the binding class. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString names variable ids. collectDependencies puts the base-adapters mapper into
 * the chain after this one.
 */
package com.cyrafen.lib_common_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrafen.lib_common_ui.databinding.LayoutTitleDefaultBindingImpl;
import com.cyrafen.lib_common_ui.databinding.LibDialogEditBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this library's layout resource ids and root-view tags to their binding classes. Local ids
 * start at 1 because SparseIntArray.get returns 0 for a missing key.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTTITLEDEFAULT = 1;

  private static final int LAYOUT_LIBDIALOGEDIT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrafen.lib_common_ui.R.layout.layout_title_default, LAYOUT_LAYOUTTITLEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrafen.lib_common_ui.R.layout.lib_dialog_edit, LAYOUT_LIBDIALOGEDIT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0, which fails the > 0 test, so null is returned and the chain
    // asks the next mapper. Example: R.layout.lib_dialog_edit gives 2 and reaches the
    // LIBDIALOGEDIT case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this mapper owns, a missing tag is an error rather than a null answer, so the
      // chain does not go on to other mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTTITLEDEFAULT: {
          // The tag is compared exactly, including the _0 suffix. It must match the key stored in
          // InnerLayoutIdLookup, so the two tables change together.
          if ("layout/layout_title_default_0".equals(tag)) {
            return new LayoutTitleDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_default is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBDIALOGEDIT: {
          if ("layout/lib_dialog_edit_0".equals(tag)) {
            return new LibDialogEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_dialog_edit is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout here is built from several root views, so past the tag check this method returns
    // null for every id.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give null from the map, turned into 0 for the chain.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids not listed below, so the chain asks the next mapper.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The variables this library's layouts declare, numbered as in the app.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0, _all, is the data binding id that stands for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(2, "clickCommand");
      sKeys.put(8, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tags getDataBinder compares against, so each entry here pairs with a
     * switch case there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_title_default_0", com.cyrafen.lib_common_ui.R.layout.layout_title_default);
      sKeys.put("layout/lib_dialog_edit_0", com.cyrafen.lib_common_ui.R.layout.lib_dialog_edit);
    }
  }
}
