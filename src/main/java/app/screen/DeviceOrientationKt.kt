/*
 * Reports to composables whether the current configuration is in landscape orientation.
 */
@file:JvmName("DeviceOrientationKt")

package app.screen

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Portrait and undefined orientations both return false.
 */
@Composable
fun isLandscape(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
