/*
 * Click callback that passes three untyped values; casting them is left to the implementer.
 */
package app.ui.listeners;

public interface ItemTripleClickListener {
   void itemClicked(Object first, Object second, Object third);
}
