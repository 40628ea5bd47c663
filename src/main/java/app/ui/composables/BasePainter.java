/*
 * Declares an abstract subclass of g2.d_2 that adds no members of its own.
 */
package app.ui.composables;

public abstract class BasePainter extends g2.d_2 {
}
