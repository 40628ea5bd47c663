/*
 * One-argument suspend lambda that ends a given AnimationStateMachine's current animation and
 * completes with Unit without suspending. create binds a fresh copy to a new completion, and
 * invoke runs that copy at once.
 */
package anim.core;

import continuations.Continuation;

import coroutines.SuspendLambda;

import functions.BundleCallback;

import intrinsics.CoroutineIntrinsics;

import lang.ResultKt;
import kotlin.Unit;

public final class EndAnimationContinuation extends SuspendLambda implements BundleCallback {
   public final AnimationStateMachine animation;

   public EndAnimationContinuation(AnimationStateMachine animation, Continuation completion) {
      super(1, completion);
      this.animation = animation;
   }

   @Override
   public final Continuation create(Continuation completion) {
      return new EndAnimationContinuation(this.animation, completion);
   }

   public final Object invoke(Continuation completion) {
      return ((EndAnimationContinuation)this.create(completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
      // A failed incoming result is rethrown here, so endAnimation runs only on success.
      ResultKt.throwOnFailure(result);
      AnimationStateMachine._access$endAnimation(this.animation);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object completion) {
      // Bridge for the untyped callback interface; the argument must be a Continuation or the cast
      // throws.
      return invoke((Continuation)completion);
   }
}
