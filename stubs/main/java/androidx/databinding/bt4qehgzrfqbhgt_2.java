// Stand-in for the Android data-binding runtime: ViewDataBinding, under the minified name the
// app's binding classes and BaseActivity use. A layout's views are found by the binding's id map,
// by "binding_N" tags and, for included layouts, by their root tag "layout/<name>_0".
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import bt4qehgzrfqbhgt.ujc68cxhjj7qoc0_2;

public abstract class bt4qehgzrfqbhgt_2 {
    /**
     * The binding whose layout includes this one; set by that binding, null for a top binding.
     */
    public bt4qehgzrfqbhgt_2 bmb90w53tw3yr2l;

    private boolean executing;

    public bt4qehgzrfqbhgt_2(View root, int localFieldCount, Object bindingComponent) {
    }

    /** invalidateAll: marks every binding flag dirty and asks for a rebind. */
    public abstract void p83l8sxl2qyeh13();

    /** hasPendingBindings. */
    public abstract boolean qeyt0bvwozh5gg4();

    /** executeBindings. */
    public abstract void wnndlhits40uyks();

    /**
     * requestRebind: an included binding leaves it to the binding that holds it; a top binding
     * runs its pending bindings at once.
     */
    public void hsqeq8ls6o5trb5() {
        if (bmb90w53tw3yr2l != null) {
            bmb90w53tw3yr2l.hsqeq8ls6o5trb5();
            return;
        }
        d8fhl39z1af0usg();
    }

    /** executeBindingsInternal: runs this binding's own pending bindings, never the container's. */
    public void d8fhl39z1af0usg() {
        if (executing || !qeyt0bvwozh5gg4()) {
            return;
        }
        executing = true;
        try {
            wnndlhits40uyks();
        } finally {
            executing = false;
        }
    }

    /**
     * mapBindings: returns the views of the layout under root by slot. Slot 0 is root; a view
     * tagged "binding_N" goes to slot N, another view to the slot its id has in ids. A direct child
     * of a bound view that is the root of a layout included there is bound to its own binding.
     */
    public static Object[] wppp6acquohvptq(View root, int count, ujc68cxhjj7qoc0_2 includes, SparseIntArray ids) {
        Object[] bindings = new Object[count];
        mapBindings(root, bindings, includes, ids, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, ujc68cxhjj7qoc0_2 includes, SparseIntArray ids, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (ids != null) {
            index = ids.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] names = index >= 0 && includes != null ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int k = includedAt(child, names);
            if (k >= 0) {
                bindings[includes.indexes[index][k]] = xh47q6esft2x4uj_2.gbslvm3ocp6qir2(child, includes.layoutIds[index][k]);
            } else {
                mapBindings(child, bindings, includes, ids, false);
            }
        }
    }

    private static int includedAt(View child, String[] names) {
        if (names != null) {
            for (int k = 0; k < names.length; k++) {
                if (("layout/" + names[k] + "_0").equals(child.getTag())) {
                    return k;
                }
            }
        }
        return -1;
    }
}
