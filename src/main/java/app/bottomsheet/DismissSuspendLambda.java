/*
 * Coroutine body that runs the sheet's dismiss callback and then stores false in the sheet state
 * through BottomSheetWithOptionsKt's accessor. It completes in one step without suspending.
 */
package app.bottomsheet;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissSuspendLambda extends SuspendLambda implements Function2 {

    public final Function0 onDismiss;
    public final MutableState sheetState;

    public DismissSuspendLambda(Function0 onDismiss, MutableState sheetState, Continuation $completion) {
        super(2, $completion);
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
    }

    @Override
    public Continuation create(Object value, Continuation $completion) {
        // Each start gets a fresh copy bound to the new continuation; the coroutine scope argument
        // is ignored.
        return new DismissSuspendLambda(this.onDismiss, this.sheetState, $completion);
    }

    public Object invoke(CoroutineScope p1, Continuation p2) {
        DismissSuspendLambda lam = (DismissSuspendLambda) create(p1, p2);
        Unit resUnit = Unit.INSTANCE;
        // The body is run directly and Unit returned, because invokeSuspend never suspends.
        lam.invokeSuspend(resUnit);
        return resUnit;
    }

    @Override
    public Object invokeSuspend(Object res) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so neither onDismiss nor the state update runs
        // in that case.
        ResultKt.throwOnFailure(res);
        // onDismiss runs before the state is reset; if it throws, the state keeps its old value.
        this.onDismiss.invoke();
        BottomSheetWithOptionsKt._access$BILTBottomSheetWithOptions$lambda$5(this.sheetState, false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((CoroutineScope) p1, (Continuation) p2);
    }
}
