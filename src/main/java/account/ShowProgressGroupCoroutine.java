/*
 * A Kotlin suspend lambda that puts SignInFragment into a busy state by making it non-cancelable
 * and showing its progress bar group. create builds a fresh instance bound to the same fragment
 * for each run, and invoke starts that instance straight away with Unit as the resume value.
 */
package account;

import androidx.constraintlayout.widget.Group;

import com.galvelio.mobile.utils.ExtensionsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowProgressGroupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public ShowProgressGroupCoroutine(SignInFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new ShowProgressGroupCoroutine(this.fragment, completion);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Group> completion) {
        return ((ShowProgressGroupCoroutine)create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        // The body never suspends, so the value from getCOROUTINE_SUSPENDED is not used, and the
        // result is returned directly.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        // If the resume value is a failure, its exception is rethrown here before any UI change is
        // made.
        ResultKt.throwOnFailure($result);

        fragment.setCancelable(false);
        Group progressBarGroup = fragment.getProgressBarGroup();

        // The fragment is made non-cancelable even when it has no progress bar group. In that case
        // the result is null instead of what makeVisible returns.
        return progressBarGroup == null ? null : ExtensionsKt.makeVisible(progressBarGroup);
    }

    public final SignInFragment fragment;
}
