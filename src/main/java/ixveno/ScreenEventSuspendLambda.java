/*
 * Acts as a two-argument suspend block that, when started in a coroutine scope, sends the
 * ScreenEventObjects event once to the captured view model. invoke makes a fresh copy through
 * create, which shares the same view model, and runs its body directly.
 */
package ixveno;

import app.accessory3.IxveNoViewModel;
import app.accessory3.ScreenEventObjects;

import i10.v0_2;
import i10.x_2;

import n10.f_2;

import o10.i_2;

import p10.n_2;

import x40.s0_2;

import z10.o_2;

// Coroutine that reports a screen event to the view model when started.
public final class ScreenEventSuspendLambda extends n_2 implements o_2 {
  public final IxveNoViewModel viewModel;

  public ScreenEventSuspendLambda(IxveNoViewModel productaccessoriesviewmodel, f_2 continuation) {
    // Arity 2 matches the scope and continuation that invoke receives.
    super(2, continuation);
    viewModel = productaccessoriesviewmodel;
  }

  @Override
  public final f_2<v0_2> create(
          Object obj, f_2<?> continuation) {
    return new ScreenEventSuspendLambda(viewModel, continuation);
  }

  @Override
  public Object invoke(Object scope, Object obj) {
    return invoke((s0_2) scope, (f_2) obj);
  }

  public final Object invoke(
          s0_2 coroutinescope,
          f_2<? super v0_2> continuation) {
    // Each start goes through create, so every run uses its own object while keeping the same view
    // model.
    return ((ScreenEventSuspendLambda) create(coroutinescope, continuation))
        .invokeSuspend(v0_2.a);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    i_2.getCOROUTINE_SUSPENDED();
    x_2.throwOnFailure(obj);
    // The body's only step is this call, with no suspension point, so it finishes in one pass.
    viewModel.onScreenEvent(ScreenEventObjects.INSTANCE);
    return v0_2.a;
  }
}
