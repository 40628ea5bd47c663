/*
 * Draw callback that fills the draw scope with one shape in palette colors. The variant picks the
 * shape: a rounded rectangle, a plain rectangle or a circle.
 */
package app.bottomsheet

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ColorPalette

/** Draws a shape in palette colors; [variant] selects the shape. */
class ShapeDrawer(private val colors: ColorPalette, private val variant: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Variant 0 and every unknown value both draw the same rounded rectangle, with 16-pixel
        // corners.
        when (variant) {
            0 -> scope.drawRoundRect(colors.softBlack, cornerRadius = CornerRadius(16.0f, 16.0f))
            1 -> scope.drawRect(colors.biltOrange)
            2 -> scope.drawCircle(colors.biltOrange)
            else -> scope.drawRoundRect(colors.softBlack, cornerRadius = CornerRadius(16.0f, 16.0f))
        }
    }
}
