/*
 * Holds one shared 91-slot float table, all zeros until written.
 */
package anim.core;

public abstract class ArcLookupTable {
   public static final float[] lookupTable = new float[91];
}
