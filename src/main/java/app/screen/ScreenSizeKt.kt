/*
 * Gives composables the current screen width and height in dp from the configuration.
 */
@file:JvmName("ScreenSizeKt")

package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun screenSize(): ScreenSize {
   val configuration = LocalConfiguration.current
   // Width comes first, then height, both as whole dp values.
   return ScreenSize(configuration.screenWidthDp, configuration.screenHeightDp)
}
