@file:JvmName("SizeKt")

package app.ui.size

/**
 * Wraps each int in Pixels, so Size(100, 50) holds Pixels(100) and Pixels(50).
 */
fun Size(width: Int, height: Int): Size {
    return Size(Pixels(Dimensions.Dimension(width)), Pixels(Dimensions.Dimension(height)))
}

val Size.isOriginal: Boolean get() = this == Size.ORIGINAL
