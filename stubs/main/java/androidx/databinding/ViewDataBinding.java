// Stand-in for the Android data-binding runtime: ViewDataBinding with its IncludedLayouts, as the
// app's binding classes and BaseActivity use them. A layout's views are found by the binding's id
// map, by "binding_N" tags and, for included layouts, by their root tag "layout/<name>_0".
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /**
     * The binding whose layout includes this one; set by that binding, null for a top binding.
     */
    public ViewDataBinding mContainingBinding;

    private boolean executing;

    public ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
    }

    /** Marks every binding flag dirty and asks for a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract void executeBindings();

    /**
     * An included binding leaves it to the binding that holds it; a top binding
     * runs its pending bindings at once.
     */
    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        executeBindingsInternal();
    }

    /** Runs this binding's own pending bindings, never the container's. */
    public void executeBindingsInternal() {
        if (executing || !hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Returns the views of the layout under root by slot. Slot 0 is root; a view
     * tagged "binding_N" goes to slot N, another view to the slot its id has in ids. A direct child
     * of a bound view that is the root of a layout included there is bound to its own binding.
     */
    public static Object[] mapBindings(View root, int count, IncludedLayouts includes, SparseIntArray ids) {
        Object[] bindings = new Object[count];
        mapBindings(root, bindings, includes, ids, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray ids, boolean isRoot) {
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
                bindings[includes.indexes[index][k]] = DataBindingUtil.bind(child, includes.layoutIds[index][k]);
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

    /** Records which included layouts sit under which parent slot. */
    public static final class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * The layouts named in layoutNames are direct children of the view in parentSlot
         * and are bound into includeSlots.
         */
        public void setIncludes(int parentSlot, int[] includeSlots, int[] layoutIds, String[] layoutNames) {
            this.layouts[parentSlot] = layoutNames;
            this.indexes[parentSlot] = includeSlots;
            this.layoutIds[parentSlot] = layoutIds;
        }
    }
}
