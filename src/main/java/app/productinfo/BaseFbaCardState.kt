/*
 * Base for card state types, giving each a mutable isHere flag, false by default, and a card name.
 */
package app.productinfo

abstract class BaseFbaCardState {
    var isHere: Boolean = false
    var fbaCardName: String = ""
}
