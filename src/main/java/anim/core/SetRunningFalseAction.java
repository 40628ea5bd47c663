/*
 * Zero-argument callback that marks a RunningState as not running. Every classId, including
 * unknown ones, takes that same branch and returns Unit.
 */
package anim.core;

import functions.Factory;

import kotlin.Unit;

public final class SetRunningFalseAction implements Factory {
   public final int classId;
   public final RunningState animation;

   public SetRunningFalseAction(int classId, RunningState animation) {
      this.classId = classId;
      this.animation = animation;
   }

   @Override
   public final Object invoke() {
      switch(this.classId) {
      case 0:
      default:
         this.animation.setRunning$animation_core(false);
         return Unit.INSTANCE;
      }
   }
}
