/*
 * Checks that a ViewModelStore hands back one PendingQueueViewModel until the store is cleared,
 * and that clearing empties its pending queue.
 */
package library;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import org.junit.Test;
import state.viewmodel.PendingQueueViewModel;

public class PendingQueueViewModelTest {
    private static PendingQueueViewModel get(ViewModelStore store) {
        return new ViewModelProvider(store, PendingQueueViewModel.Companion).get(PendingQueueViewModel.class);
    }

    @Test
    public void queueIsEmptyAfterItsStoreIsCleared() {
        ViewModelStore store = new ViewModelStore();
        PendingQueueViewModel model = get(store);
        assertSame(model, get(store));
        // Clearing the store calls the model's onCleared, and the next get makes a new instance.
        store.clear();
        assertEquals(0, model.pending.size);
        assertNotSame(model, get(store));
    }
}
