package app.ui.size

/**
 * Wraps each int in Dimension, so Size(100, 50) holds Dimension(100) and Dimension(50).
 */
fun Size(width: Int, height: Int): Size {
    return Size(Dimension(width), Dimension(height))
}

val Size.isOriginal: Boolean get() = this == Size.ORIGINAL
