/*
 * Pairs an optional date string with an optional StatusFlavor.
 */
package app.product

data class StatusFlavorEntity(
    val date: String?,
    val type: StatusFlavor?
) {
    /**
     * The empty companion lets extension functions be called on the type name.
     */
    companion object
}
