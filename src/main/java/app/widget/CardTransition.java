/*
 * Two card transition styles: laying down or pulling out.
 */
package app.widget;

public enum CardTransition {
   LAY_DOWN,

   PULL_OUT
}
