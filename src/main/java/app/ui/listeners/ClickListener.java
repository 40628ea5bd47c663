/*
 * Single-method callback that receives one string value on a click.
 */
package app.ui.listeners;

public interface ClickListener {
   void onClick(String value);
}
