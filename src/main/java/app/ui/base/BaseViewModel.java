/*
 * Base for view models that keep Rx subscriptions in one CompositeDisposable and expose one UI
 * state holder. Subclasses write through getMUiState and observers read through getUiState. When
 * the view model is cleared, every subscription in the bag is disposed.
 */
package app.ui.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseViewModel extends ViewModel {
    public final CompositeDisposable bag = new CompositeDisposable();
    public final MutableLiveData mutableUiState = new MutableLiveData();
    /**
     * This is the same object as mutableUiState, exposed read-only. It depends on mutableUiState
     * being declared above it, because otherwise it would be null.
     */
    public final MutableLiveData uiState = mutableUiState;

    public final CompositeDisposable getBag() {
        return bag;
    }

    public final LiveData getUiState() {
        return uiState;
    }

    public final MutableLiveData getMUiState() {
        return mutableUiState;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every held subscription but keeps the bag usable.
        bag.clear();
    }
}
