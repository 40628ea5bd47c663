/*
 * Detaches a child TransitionScope from its parent scope when the Compose effect holding this
 * handle is disposed, removing only the child captured at construction.
 */
package anim.core;

import androidx.compose.runtime.DisposableEffectResult;

public final class TransitionDisposable implements DisposableEffectResult {
   public final TransitionScope owner;
   public final TransitionScope child;

   public TransitionDisposable(TransitionScope owner, TransitionScope child) {
      this.owner = owner;
      this.child = child;
   }

   @Override
   public void dispose() {
      this.owner.removeTransition$animation_core(this.child);
   }
}
