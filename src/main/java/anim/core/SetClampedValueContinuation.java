/*
 * One-argument suspend lambda that snaps an AnimationStateMachine to a value without suspending.
 * It ends the current animation, clamps the stored target through the machine's bounds, writes the
 * result into the internal state and records it as the new target.
 */
package anim.core;

import continuations.Continuation;

import coroutines.SuspendLambda;

import functions.BundleCallback;

import intrinsics.CoroutineIntrinsics;

import lang.ResultKt;
import kotlin.Unit;

public final class SetClampedValueContinuation extends SuspendLambda implements BundleCallback {
   public final AnimationStateMachine animation;
   public final Object targetValue;

   public SetClampedValueContinuation(AnimationStateMachine animation, Object targetValue, Continuation completion) {
      super(1, completion);
      this.animation = animation;
      this.targetValue = targetValue;
   }

   @Override
   public final Continuation create(Continuation completion) {
      return new SetClampedValueContinuation(this.animation, this.targetValue, completion);
   }

   public final Object invoke(Continuation completion) {
      return ((SetClampedValueContinuation)this.create(completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
      // Rethrows a failed incoming result before any state changes.
      ResultKt.throwOnFailure(result);
      AnimationStateMachine._access$endAnimation(this.animation);
      // The clamped object, not the raw targetValue, is used for both writes, so the state and the
      // target agree.
      Object clampedValue = AnimationStateMachine._access$clampToBounds(this.animation, this.targetValue);
      this.animation.getInternalState$animation_core().setValue$animation_core(clampedValue);
      AnimationStateMachine._access$setTargetValue(this.animation, clampedValue);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object completion) {
      return invoke((Continuation)completion);
   }
}
