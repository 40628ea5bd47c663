/*
 * Calls the owning TransitionScope's onDisposed hook when the Compose effect holding this handle
 * is disposed.
 */
package anim.core;

import androidx.compose.runtime.DisposableEffectResult;

public final class OnDisposedHandle implements DisposableEffectResult {
   public final TransitionScope owner;

   public OnDisposedHandle(TransitionScope owner) {
      this.owner = owner;
   }

   @Override
   public void dispose() {
      this.owner.onDisposed$animation_core();
   }
}
