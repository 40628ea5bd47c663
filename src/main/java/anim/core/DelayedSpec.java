/*
 * Animation spec that stores a duration and a delay. It answers value and velocity queries by
 * delegating to a VectorizedSpec built around an EasedSpec with the same timing and easing.
 */
package anim.core;

public final class DelayedSpec implements VectorSpec {
   public final int delayMillis;
   public final int durationMillis;
   public final VectorizedSpec vectorizedSpec;

   public DelayedSpec(int durationMillis, int delayMillis, Easing easing) {
      this.durationMillis = durationMillis;
      this.delayMillis = delayMillis;
      // The fields are assigned first because the getters read them here; reversing the order
      // would hand EasedSpec zeros.
      this.vectorizedSpec = new VectorizedSpec(new EasedSpec(this.getDurationMillis(), this.getDelayMillis(), easing));
   }

   @Override
   public int getDelayMillis() {
      return this.delayMillis;
   }

   @Override
   public int getDurationMillis() {
      return this.durationMillis;
   }

   @Override
   public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
      return this.vectorizedSpec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
   }

   @Override
   public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
      return this.vectorizedSpec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
   }
}
