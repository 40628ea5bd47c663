/*
 * Base ViewModel that keeps one view state in a MutableStateFlow and exposes it read-only as
 * state. Subclasses change the state only through updateState, which applies a reducer to the
 * current value atomically. The initial state must be non-null.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import app.norrovik.FlowKt;
import app.norrovik.MutableStateFlow;
import app.norrovik.StateFlow;
import app.norrovik.StateFlowFactory;
import app.norrovik.StateFlowImpl;

import components.KoinAccess;
import components.KoinAware;

import functions.BundleCallback;

import injection.KoinContext;

public abstract class StateViewModel extends ViewModel implements KoinAware {
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public StateViewModel(ViewState initialState) {
        initialState.getClass();
        this.mutableState = StateFlowFactory.MutableStateFlow(initialState);
        this.state = FlowKt.asStateFlow(this.mutableState);
    }

    @Override
    public KoinContext getKoin() {
        return KoinAccess.getKoin(this);
    }

    public final StateFlow getState() {
        return this.state;
    }

    /**
     * Reads the current value, computes reducer(old), and swaps it in only if the flow still holds
     * old. If another thread changed the state first, the loop rereads it and runs the reducer
     * again. The reducer can therefore run more than once per call and must not rely on side
     * effects.
     */
    public final void updateState(BundleCallback reducer) {
        reducer.getClass();
        Object oldValue;
        do {
            oldValue = ((StateFlowImpl) this.mutableState).getValue();
        } while (!((StateFlowImpl) this.mutableState).compareAndSet(oldValue, (ViewState) reducer.invoke((ViewState) oldValue)));
    }
}
