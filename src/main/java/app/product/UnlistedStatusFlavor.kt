/*
 * Singleton StatusFlavor; toString returns its own object name, UnlistedStatusFlavor.
 */
package app.product

data object UnlistedStatusFlavor : StatusFlavor() {
    override fun toString(): String {
        return "UnlistedStatusFlavor"
    }
}
