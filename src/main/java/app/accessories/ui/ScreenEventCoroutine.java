/*
 * A coroutine body that calls onScreenEvent on the captured IxveNoViewModel with the shared
 * screenEvent from ScreenEventObjects, then completes with Unit. It has no suspension point.
 * invoke makes a fresh copy through create and runs that copy's invokeSuspend, so the whole body
 * finishes in one pass.
 */
package app.accessories.ui;

import app.accessory3.IxveNoViewModel;
import app.accessory3.ScreenEventObjects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenEventCoroutine extends SuspendLambda implements Function2 {
   public final IxveNoViewModel target;

   public ScreenEventCoroutine(IxveNoViewModel target, Continuation $completion) {
      super(2, $completion);
      this.target = target;
   }

   @NotNull
   @Override
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> $completion) {
      // A fresh instance is made for each start and shares only the target. The scope value passed
      // in is not kept.
      return (Continuation)(new ScreenEventCoroutine(this.target, $completion));
   }

   @Nullable
   public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
      return ((ScreenEventCoroutine)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Nullable
   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // If the coroutine was resumed with a failure, the exception is rethrown here, before the
      // view model is called.
      ResultKt.throwOnFailure($result);
      this.target.onScreenEvent(ScreenEventObjects.screenEvent);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // The untyped entry point casts its arguments to a scope and a continuation. Any other types
      // throw ClassCastException.
      return this.invoke((CoroutineScope)p1, (Continuation)p2);
   }
}
