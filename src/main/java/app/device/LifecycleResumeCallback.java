/*
 * Resumes a waiting continuation with a successful Unit result when the observed lifecycle owner
 * reaches the started state.
 */
package app.device;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import coroutines.CancellableContinuation;

import lang.ResultWrapper;
import kotlin.Unit;

public final class LifecycleResumeCallback implements DefaultLifecycleObserver {
   public final CancellableContinuation continuation;

   public LifecycleResumeCallback(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void onStart(LifecycleOwner owner) {
      Object unit = Unit.INSTANCE;
      // resumeWith takes a wrapped result, so Unit is wrapped as a success first.
      Object result = ResultWrapper.constructor_impl(unit);
      this.continuation.resumeWith(result);
   }
}
