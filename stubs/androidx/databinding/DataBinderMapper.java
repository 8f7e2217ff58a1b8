// Stand-in for androidx.databinding's runtime: a mapper turns layout ids and root tags into
// binding instances; each module's generated DataBinderMapperImpl extends it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId);

    /** Layout id for a root tag such as "layout/act_main_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one uses; their layouts are resolved through them. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
