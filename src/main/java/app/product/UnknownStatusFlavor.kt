/*
 * Singleton StatusFlavor whose toString yields "Unknown" rather than the object name.
 */
package app.product

data object UnknownStatusFlavor : StatusFlavor() {
    override fun toString(): String {
        return "Unknown"
    }
}
