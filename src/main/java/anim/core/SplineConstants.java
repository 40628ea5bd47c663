/*
 * Shares one EmptyAnimation instance and uses -1 as the no-index sentinel.
 */
package anim.core;

public abstract class SplineConstants {
   public static final EmptyAnimation Empty = new EmptyAnimation(null);
   public static final int NoIndex = -1;
}
