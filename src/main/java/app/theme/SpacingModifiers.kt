/*
 * Pads all four sides evenly with values from the Dimens spacing scale.
 */
package app.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/**
 * 16 dp on each side.
 */
fun Modifier.largePadding(): Modifier = padding(Dimens.large)

/**
 * 8 dp on each side.
 */
fun Modifier.mediumPadding(): Modifier = padding(Dimens.medium)

/**
 * 4 dp on each side.
 */
fun Modifier.smallPadding(): Modifier = padding(Dimens.small)
