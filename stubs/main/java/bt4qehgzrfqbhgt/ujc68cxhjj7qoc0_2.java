// Stand-in for the Android data-binding runtime: ViewDataBinding.IncludedLayouts, under the
// minified name the app's binding classes use. It records which included layouts sit under which
// parent slot.
package bt4qehgzrfqbhgt;

public final class ujc68cxhjj7qoc0_2 {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public ujc68cxhjj7qoc0_2(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    /**
     * setIncludes: the layouts named in layoutNames are direct children of the view in parentSlot
     * and are bound into includeSlots.
     */
    public void qrqntgkz1oj62qu(int parentSlot, int[] includeSlots, int[] layoutIds, String[] layoutNames) {
        this.layouts[parentSlot] = layoutNames;
        this.indexes[parentSlot] = includeSlots;
        this.layoutIds[parentSlot] = layoutIds;
    }
}
