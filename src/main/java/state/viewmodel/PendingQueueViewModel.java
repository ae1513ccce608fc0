/*
 * ViewModel that owns an ItemArray of pending items for its whole lifetime, with a
 * ViewModelFactory exposed as Companion. When the ViewModel is cleared, onCleared works on that
 * array's size and values.
 */
package state.viewmodel;

import androidx.lifecycle.ViewModel;

import collection.ItemArray;

import factory.ViewModelFactory;

public final class PendingQueueViewModel extends ViewModel {
    public static final ViewModelFactory Companion = new ViewModelFactory(9, 0);
    public final ItemArray pending = new ItemArray();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        ItemArray pending = this.pending;
        int size = pending.size;
        if (size > 0) {
            throw null;
        }
        Object[] values = pending.values;
        for (int j = 0; j < size; j++) {
            values[j] = null;
        }
        pending.size = 0;
    }
}
