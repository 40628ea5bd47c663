/*
 * An ItemBinder implementation that declares no members of its own.
 */
package app.viewholder;

import app.widget.ItemBinder;

public final class BlankItemBinder implements ItemBinder {
}
