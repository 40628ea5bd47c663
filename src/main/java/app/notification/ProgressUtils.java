/*
 * Completed over total units, e.g. 3 of 4 gives 0.75; a zero total returns 0.
 */
package app.notification;

public abstract class ProgressUtils {
   public static final float computeProgressRatio(final float completedUnits, final float totalUnits) {
      return (totalUnits == 0) ? totalUnits : (completedUnits / totalUnits);
   }
}
