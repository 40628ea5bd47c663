package app.product

data class StatusFlavorEntity(
    val date: String?,
    val type: StatusFlavor2?
) {
    /**
     * An empty companion lets extension functions be called on StatusFlavorEntity itself.
     */
    companion object
}
