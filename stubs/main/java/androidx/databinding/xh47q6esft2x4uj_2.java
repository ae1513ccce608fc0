// Stand-in for the Android data-binding runtime: DataBindingUtil, under the minified name
// BaseActivity and the list view holders use. Binding goes through the app's generated mapper.
package androidx.databinding;

import android.view.View;

public final class xh47q6esft2x4uj_2 {
    /** The app's layout-to-binding mapper. */
    public static final DataBinderMapperImpl gbslvm3ocp6qir2 = new DataBinderMapperImpl();

    private xh47q6esft2x4uj_2() {
    }

    /** bind: the binding for the view tree of layoutId under root, or null for another layout. */
    public static bt4qehgzrfqbhgt_2 gbslvm3ocp6qir2(View root, int layoutId) {
        return gbslvm3ocp6qir2.getDataBinder(root, layoutId);
    }
}
