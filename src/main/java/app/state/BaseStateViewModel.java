/*
 * Base ViewModel that holds UI state of type S in a MutableStateFlow and exposes it read-only as
 * state. Subclasses change the state through updateState, which applies a transform atomically.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class BaseStateViewModel<S extends UiState> extends ViewModel {
    public final StateFlow<S> state;
    public final MutableStateFlow<S> mutableState;

    public BaseStateViewModel(S initialState) {
        this.mutableState = StateFlowKt.MutableStateFlow(initialState);
        // This is a read-only view of the same flow, so collectors see every value set on
        // mutableState.
        this.state = FlowKt.asStateFlow(this.mutableState);
    }

    public final StateFlow<S> getState() {
        return this.state;
    }

    /**
     * If another writer changes the state between the read and the compare-and-set, transform runs
     * again on the fresh value. It can therefore be called more than once per update.
     */
    public final void updateState(Function1<? super S, ? extends S> transform) {
        MutableStateFlow<S> mutableStateFlow = this.mutableState;
        S value;
        // Retries until the transformed state is stored over an unchanged value.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, transform.invoke(value)));
    }
}
