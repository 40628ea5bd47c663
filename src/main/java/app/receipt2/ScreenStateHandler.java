/*
 * A Kotlin suspend lambda that applies a ReceiptCameraScreenState to ReceiptCameraFragment.
 * invoke(state, continuation) goes through create, which builds a new instance holding the
 * fragment and the state, then runs invokeSuspend at once without suspending. Changes happen in a
 * fixed order: close the screen if flagged, refresh the overview item status if flagged, then show
 * or hide the lock screen.
 */
package app.receipt2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScreenStateHandler extends SuspendLambda implements Function2 {
    public final ReceiptCameraFragment fragment;
    public Object state;

    public ScreenStateHandler(final ReceiptCameraFragment _fragment, Continuation completion) {
        super(2, completion);
        fragment = _fragment;
    }

    @Override
    public Object invokeSuspend(Object data) {
        ReceiptCameraScreenState screenState = (ReceiptCameraScreenState) this.state;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A resume with a failure rethrows here, before any change reaches the fragment.
        ResultKt.throwOnFailure(data);

        if (screenState.getCloseScreen()) {
            this.fragment.closeCurrentFragment();
        }

        if (screenState.getUpdateOverviewItemsStatus()) {
            this.fragment.updateOverviewItemsStatus();
        }

        if (screenState.getLoading()) {
            // Exactly one of show or hide runs for each state, even after closeCurrentFragment, so
            // the lock screen follows the latest loading flag.
            this.fragment.showLockScreen(true);
        } else {
            this.fragment.hideLockScreen(true);
        }

        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        ScreenStateHandler newObj = new ScreenStateHandler(this.fragment, completion);
        newObj.state = value;
        return newObj;
    }

    public Object invoke(ReceiptCameraScreenState _state, Continuation<? super Unit> state) {
        ScreenStateHandler newObj = (ScreenStateHandler) this.create((Object) _state, state);
        return newObj.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object _state, Object state) {
        return invoke((ReceiptCameraScreenState) _state, (Continuation) state);
    }
}
