package app.registration;

import com.galvelio.mobile.utils.DialogUtils;

import java.net.UnknownHostException;

import registration.form.RegistrationScreenState;
import retrofit2.HttpException;

/**
 * For each emitted screen state, shows one dialog chosen by the error's type; a null error shows
 * nothing.
 */
public final class ErrorHandlingCoroutine extends p10.n_2 implements z10.o_2 {
  public Object scope;
  public final ProductInfoFragment2 owner;

  public ErrorHandlingCoroutine(ProductInfoFragment2 owner, n10.f_2<?> continuation) {
    super(2, continuation);
    this.owner = owner;
  }

  @Override
  public final n10.f_2<i10.v0_2> create(Object scope, n10.f_2<?> continuation) {
    // Each invocation gets a fresh instance carrying its own state in scope.
    ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine(owner, continuation);
    coroutine.scope = scope;
    return coroutine;
  }

  public final Object invoke(RegistrationScreenState state, n10.f_2<? super i10.v0_2> continuation) {
    return ((ErrorHandlingCoroutine) create(state, continuation)).invokeSuspend(i10.v0_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    RegistrationScreenState state = (RegistrationScreenState) this.scope;
    o10.i_2.getCOROUTINE_SUSPENDED();
    i10.x_2.throwOnFailure(result);

    Throwable error = state.getError();
    if (error != null) {
      // Checked first, so a missing host always gets the no-connection dialog.
      boolean isNoConnection = error instanceof UnknownHostException;
      ProductInfoFragment2 owner = this.owner;
      if (isNoConnection) {
        owner.showNoConnectionDialog();
      } else {
        boolean isHttpException = error instanceof HttpException;
        // 403 closes the screen and 404 reports a missing product; other HTTP codes and all other
        // errors get the default dialog.
        if (isHttpException && ((HttpException) error).code() == 403) {
          ProductInfoFragment2._access$showErrorDialogAndCloseScreen(owner);
        } else if (isHttpException && ((HttpException) error).code() == 404) {
          ProductInfoFragment2._access$showProductNotFoundDialog(owner);
        } else {
          DialogUtils.INSTANCE.showDefaultError(owner.getActivity());
        }
      }
    }

    return i10.v0_2.a;
  }

  @Override
  public Object invoke(Object state, Object continuation) {
    return invoke((RegistrationScreenState) state, (n10.f_2) continuation);
  }
}
