package app.bottomsheet

/**
 * Size of the expanded sheet.
 *
 * @property maxExpandHeight the maximum height of the expanded sheet
 */
data class Size(val maxExpandHeight: Float = 1.0f)
