/*
 * Detaches one AnimationPlayer from its TransitionScope when the Compose effect that holds this
 * handle is disposed.
 */
package anim.core;

import androidx.compose.runtime.DisposableEffectResult;

public final class AnimationDisposable implements DisposableEffectResult {
   public final AnimationPlayer animation;
   public final TransitionScope owner;

   public AnimationDisposable(TransitionScope owner, AnimationPlayer animation) {
      this.owner = owner;
      this.animation = animation;
   }

   @Override
   public void dispose() {
      // Removes only the player captured at construction, so each handle undoes exactly one
      // registration.
      this.owner.removeAnimation$animation_core(this.animation);
   }
}
