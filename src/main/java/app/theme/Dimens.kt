package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing scale in dp. It runs from zero, through xSmall 2, small 4, medium
 * 8, xMedium 10, mediumPlus 12, large 16, xLarge20 20, xLarge 24, xxLarge 32 and xxxLarge 40, up to xxxxLarge
 * 48. Callers get the same values through the instance getters (Java: getLarge_D9Ej5fM() ...), and some
 * under capitalised names.
 */
object Dimens {
   @get:JvmName("getLarge_D9Ej5fM") val large: Dp = 16.dp
   @get:JvmName("getMedium_D9Ej5fM") val medium: Dp = 8.dp
   @get:JvmName("getMediumPlus_D9Ej5fM") val mediumPlus: Dp = 12.dp
   @get:JvmName("getSmall_D9Ej5fM") val small: Dp = 4.dp
   @get:JvmName("getXLarge_D9Ej5fM") val xLarge: Dp = 24.dp
   @get:JvmName("getXLarge20_D9Ej5fM") val xLarge20: Dp = 20.dp
   @get:JvmName("getXMedium_D9Ej5fM") val xMedium: Dp = 10.dp
   @get:JvmName("getXSmall_D9Ej5fM") val xSmall: Dp = 2.dp
   @get:JvmName("getXXLarge_D9Ej5fM") val xxLarge: Dp = 32.dp
   @get:JvmName("getXXXLarge_D9Ej5fM") val xxxLarge: Dp = 40.dp
   @get:JvmName("getXXXXLarge_D9Ej5fM") val xxxxLarge: Dp = 48.dp

   /**
    * This is the only zero-size entry. Use it where a dimension is needed but no space is wanted.
    */
   @get:JvmName("getZero_D9Ej5fM") val zero: Dp = 0.dp

   // The same values under the names some callers use.
   @JvmField val instance: Dimens = this
   val Small get() = small
   val Medium get() = medium
   val MediumPlus get() = mediumPlus
   val Large get() = large
   val XSmall get() = xSmall
   val XMedium get() = xMedium
   val XLarge get() = xLarge
   val XLarge20 get() = xLarge20
   val XXLarge get() = xxLarge
   @get:JvmName("getXXLargeAlias") val xXLarge get() = xxLarge
   val XXXLarge get() = xxxLarge
   val XXXXLarge get() = xxxxLarge
   @get:JvmName("getXXXXLargeAlias") val xXXXLarge get() = xxxxLarge
   val Zero get() = zero
}
