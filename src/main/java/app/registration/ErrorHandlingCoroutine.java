/*
 * Reacts to each registration screen state by showing a dialog for its error, if any, on the
 * owning fragment. invoke builds a fresh instance through create, which copies the owner and
 * stores the state in scope, then runs invokeSuspend at once; the body never suspends and returns
 * Unit. Errors are checked in order: no connection first, then HTTP 403, then HTTP 404, and a
 * default dialog for anything else.
 */
package app.registration;

import com.galvelio.mobile.utils.DialogUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.net.UnknownHostException;

import registration.form.RegistrationScreenState;
import retrofit2.HttpException;

public final class ErrorHandlingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;
  public final RegistrationFragment owner;

  public ErrorHandlingCoroutine(RegistrationFragment owner, Continuation<?> continuation) {
    super(2, continuation);
    this.owner = owner;
  }

  @Override
  public final Continuation create(Object scope, Continuation<?> continuation) {
    ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine(owner, continuation);
    coroutine.scope = scope;
    return coroutine;
  }

  public final Object invoke(RegistrationScreenState state, Continuation<? super Unit> continuation) {
    return ((ErrorHandlingCoroutine) create(state, continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    RegistrationScreenState state = (RegistrationScreenState) this.scope;
    IntrinsicsKt.getCOROUTINE_SUSPENDED();
    // A failed resume result is rethrown before any state is read.
    ResultKt.throwOnFailure(result);

    Throwable error = state.getError();
    // A state without an error shows nothing.
    if (error != null) {
      boolean isNoConnection = error instanceof UnknownHostException;
      RegistrationFragment owner = this.owner;
      if (isNoConnection) {
        owner.showNoConnectionDialog();
      } else {
        boolean isHttpException = error instanceof HttpException;
        // 403 shows an error dialog that also closes the screen; HTTP codes other than 403 and 404
        // fall through to the default error.
        if (isHttpException && ((HttpException) error).code() == 403) {
          RegistrationFragment._access$showErrorDialogAndCloseScreen(owner);
        } else if (isHttpException && ((HttpException) error).code() == 404) {
          RegistrationFragment._access$showProductNotFoundDialog(owner);
        } else {
          DialogUtils.INSTANCE.showDefaultError(owner.getActivity());
        }
      }
    }

    return Unit.INSTANCE;
  }

  @Override
  public Object invoke(Object state, Object continuation) {
    return invoke((RegistrationScreenState) state, (Continuation) continuation);
  }
}
