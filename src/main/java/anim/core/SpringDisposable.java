/*
 * Removes one AnimationInstance from its AnimationHost when the owning Compose effect is disposed.
 * Each handle undoes exactly the registration it captured.
 */
package anim.core;

import androidx.compose.runtime.DisposableEffectResult;

public final class SpringDisposable implements DisposableEffectResult {
   public final AnimationHost owner;
   public final AnimationInstance animation;

   public SpringDisposable(AnimationHost owner, AnimationInstance animation) {
      this.owner = owner;
      this.animation = animation;
   }

   @Override
   public void dispose() {
      this.owner.removeAnimation$animation_core(this.animation);
   }
}
