/*
 * Pairs a width and a height; ORIGINAL uses OriginalDimension for both.
 */
package app.ui.size

data class Size(val width: DimensionValue, val height: DimensionValue) {
    companion object {
        @JvmField
        val ORIGINAL = Size(OriginalDimension, OriginalDimension)
    }
}
