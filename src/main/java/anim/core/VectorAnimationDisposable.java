/*
 * Removes one AnimationSpecState from its owning TransitionScope when the Compose effect holding
 * this handle is disposed, so each handle undoes exactly one registration.
 */
package anim.core;

import androidx.compose.runtime.DisposableEffectResult;

public final class VectorAnimationDisposable implements DisposableEffectResult {
   public final TransitionScope owner;
   public final AnimationSpecState vectorAnimation;

   public VectorAnimationDisposable(TransitionScope owner, AnimationSpecState vectorAnimation) {
      this.owner = owner;
      this.vectorAnimation = vectorAnimation;
   }

   @Override
   public void dispose() {
      this.owner.removeAnimation$animation_core(this.vectorAnimation);
   }
}
