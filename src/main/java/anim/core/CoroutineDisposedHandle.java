/*
 * Calls the owning TransitionScope's onDisposed hook when the Compose effect holding this handle
 * is disposed.
 */
package anim.core;

import androidx.compose.runtime.DisposableEffectResult;

public final class CoroutineDisposedHandle implements DisposableEffectResult {
   public final TransitionScope owner;

   public CoroutineDisposedHandle(TransitionScope owner) {
      this.owner = owner;
   }

   @Override
   public void dispose() {
      this.owner.onDisposed$animation_core();
   }
}
