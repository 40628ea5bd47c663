/*
 * A Kotlin suspend lambda that puts SignUpFragment into a busy state by making it non-cancelable
 * and showing its progress view. create makes a new instance for the same fragment on each run,
 * and invoke resumes it at once with Unit, so it finishes without suspending.
 */
package account;

import android.view.View;

import com.galvelio.mobile.utils.ExtensionsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowProgressViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public ShowProgressViewCoroutine(SignUpFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new ShowProgressViewCoroutine(this.fragment, completion);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super View> completion) {
        return ((ShowProgressViewCoroutine)create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        // No suspension point is reached, so the suspended marker from getCOROUTINE_SUSPENDED is
        // fetched but never returned.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the fragment's cancelable flag is
        // touched.
        ResultKt.throwOnFailure($result);
        fragment.setCancelable(false);
        View progressBarGroup = fragment.getProgressBarGroup();

        // Here the progress group is held as a plain View. When it is missing, the result is null,
        // but the cancelable flag has already been turned off.
        return progressBarGroup == null ? null : ExtensionsKt.makeVisible(progressBarGroup);
    }

    public final SignUpFragment fragment;
}
