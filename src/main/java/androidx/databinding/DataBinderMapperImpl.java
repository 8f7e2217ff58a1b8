/*
 * Each lookup walks a list of mappers built once in the constructor. The app module's mapper is
 * first, followed by every mapper reached through collectDependencies, added depth-first. Each
 * mapper class is added only once, so a shared dependency keeps its first position in the list.
 * The scan stops at the first useful answer, so an earlier mapper shadows later ones for the same
 * key.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Entry point DataBindingUtil uses: the app's mapper first, then every mapper it collects
 * (transitively, each class once). The first mapper that knows a layout, tag or id answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private final List<DataBinderMapper> mMappers = new ArrayList<DataBinderMapper>();

  /**
   * Cycle guard: addMapper only recurses into a class the first time it sees it, so two mappers
   * that list each other still terminate.
   */
  private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<Class<? extends DataBinderMapper>>();

  DataBinderMapperImpl() {
    addMapper(new com.cyrafen.smarthome.ltnfc.DataBinderMapperImpl());
  }

  private void addMapper(DataBinderMapper mapper) {
    if (mExistingMappers.add(mapper.getClass())) {
      mMappers.add(mapper);
      for (DataBinderMapper dependency : mapper.collectDependencies()) {
        addMapper(dependency);
      }
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding result = mapper.getDataBinder(component, view, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding result = mapper.getDataBinder(component, views, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mMappers) {
      int result = mapper.getLayoutId(tag);
      // 0 is the "not found" answer, the same value the module mappers return for an unknown tag.
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mMappers) {
      String result = mapper.convertBrIdToString(id);
      if (result != null) {
        return result;
      }
    }
    return null;
  }
}
