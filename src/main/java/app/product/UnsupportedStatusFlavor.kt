/*
 * Singleton StatusFlavor; toString returns its own object name, UnsupportedStatusFlavor.
 */
package app.product

data object UnsupportedStatusFlavor : StatusFlavor() {
    override fun toString(): String {
        return "UnsupportedStatusFlavor"
    }
}
