package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import state.viewmodel.PendingQueueViewModel;

/**
 * Makes the PendingQueueViewModel for a ViewModelStore. The two ints are the kind and variant
 * numbers the merged factory was made with; the queue model is the only kind.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public ViewModelFactory(int kind, int variant) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PendingQueueViewModel();
    }
}
