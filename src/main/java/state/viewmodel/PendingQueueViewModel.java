package state.viewmodel;

import androidx.activity.ujc68cxhjj7qoc0_2;
import androidx.lifecycle.p83l8sxl2qyeh13_2;

import collection.ItemArray;

import factory.ViewModelFactory;

public final class PendingQueueViewModel extends p83l8sxl2qyeh13_2 {
    public static final ViewModelFactory Companion = new ViewModelFactory(9, 0);
    public final ItemArray pending = new ItemArray();

    @Override // androidx.lifecycle.p83l8sxl2qyeh13_2
    public final void gbslvm3ocp6qir2() {
        ItemArray itemArray = this.pending;
        int i = itemArray.size;
        if (i > 0) {
            ujc68cxhjj7qoc0_2.wnndlhits40uyks(itemArray.values[0]);
            throw null;
        }
        Object[] objArr = itemArray.values;
        // Nulls every used slot so the array keeps no items reachable, then marks the queue empty.
        for (int j = 0; j < i; j++) {
            objArr[j] = null;
        }
        itemArray.size = 0;
    }
}
