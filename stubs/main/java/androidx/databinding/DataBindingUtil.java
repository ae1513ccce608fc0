// Stand-in for the Android data-binding runtime: DataBindingUtil, as BaseActivity and the list
// view holders use it. Binding goes through the app's generated mapper.
package androidx.databinding;

import android.view.View;

public final class DataBindingUtil {
    /** The app's layout-to-binding mapper. */
    public static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** The binding for the view tree of layoutId under root, or null for another layout. */
    public static ViewDataBinding bind(View root, int layoutId) {
        return sMapper.getDataBinder(root, layoutId);
    }
}
