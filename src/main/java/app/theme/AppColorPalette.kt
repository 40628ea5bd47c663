/*
 * Holds the app's fixed colours in one object. Role names for buttons, inputs and surfaces point
 * at a few base tones, so changing a tone once changes every role that is set from it. lightColors
 * copies a few of these colours into a Material 3 scheme, and LocalBILTColorScheme hands the whole
 * object to composables.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's colours, read by the Compose screens through [LocalBILTColorScheme]. */
object AppColorPalette {
    /**
     * biltOrange feeds primary, primaryButton and the primary slot of the light scheme.
     */
    val biltOrange = Color(0xFFF26B21)
    val biltTeal = Color(0xFF0097A7)
    val teal3 = Color(0xFF4DB6AC)
    val skyBlue = Color(0xFF5BC0EB)
    val marketingGreen = Color(0xFF43A047)
    val alertText = Color(0xFFD32F2F)
    val softBlack = Color(0xFF222222)
    val white = Color.White
    val black = Color.Black
    /**
     * gray and gray500 hold the same value as separate literals, so editing one leaves the other
     * unchanged.
     */
    val gray = Color(0xFF9E9E9E)
    val gray100 = Color(0xFFF5F5F5)
    val gray124 = Color(0xFF7C7C7C)
    val gray166 = Color(0xFFA6A6A6)
    val gray200 = Color(0xFFEEEEEE)
    val gray250 = Color(0xFFE3E3E3)
    val gray300 = Color(0xFFE0E0E0)
    val gray400 = Color(0xFFBDBDBD)
    val gray500 = Color(0xFF9E9E9E)
    val gray600 = Color(0xFF757575)
    val outlineLight = Color(0xFFDDDDDD)
    val portalBackground = Color(0xFFF7F7F7)
    val docsCardTitle = softBlack
    @get:JvmName("getPrimary_0d7_KjU") val primary = biltOrange
    @get:JvmName("getBackground_0d7_KjU") val background = Color.White
    val surface = Color.White
    val onSurface = softBlack
    @get:JvmName("getInputActiveText_0d7_KjU") val inputActiveText = softBlack
    @get:JvmName("getInputInactiveText_0d7_KjU") val inputInactiveText = gray600
    @get:JvmName("getInputContainer_0d7_KjU") val inputContainer = Color.White
    @get:JvmName("getInputDisabledContainer_0d7_KjU") val inputDisabledContainer = gray200
    @get:JvmName("getInputFocusedBorder_0d7_KjU") val inputFocusedBorder = biltTeal
    @get:JvmName("getInputUnfocusedBorder_0d7_KjU") val inputUnfocusedBorder = gray400
    // Buttons: primary is filled orange, secondary is white with a teal border.
    val primaryButton = biltOrange
    val primaryButtonPressed = Color(0xFFD95A14)
    val primaryButtonHover = Color(0xFFF5853F)
    val primaryButtonDisabled = gray400
    val primaryButtonContent = Color.White
    val secondaryButton = Color.White
    val secondaryButtonBorder = biltTeal
    val secondaryButtonContent = biltTeal
    val secondaryButtonPressedBorder = Color(0xFF00838F)
    val secondaryButtonHoverBorder = teal3
    val secondaryButtonDisabledBorder = gray400
    val secondaryButtonDisabledContent = gray400

    /**
     * Only primary, secondary, background, surface and onSurface are set here; every other
     * Material slot keeps lightColorScheme's default.
     */
    val lightColors: ColorScheme = lightColorScheme(
        primary = biltOrange, secondary = biltTeal, background = background, surface = surface, onSurface = onSurface,
    )
}

/**
 * These three names refer to the same object and add no values of their own.
 */
typealias BILTColorPalette = AppColorPalette
typealias ColorPalette = AppColorPalette
typealias AppColorScheme = AppColorPalette

/**
 * This is a static local, so providing another palette recomposes the whole subtree and not only
 * the composables that read it. Without a provider, the default lambda returns this object.
 */
val LocalBILTColorScheme = staticCompositionLocalOf { AppColorPalette }
