/*
 * Wraps row content in a composable lambda instead of drawing it, so callers can pass the result
 * as a slot; nothing is laid out until that lambda runs inside a composition.
 */
package app.field

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens

/**
 * Places [content] in a vertically centred row with medium horizontal padding.
 */
fun InputFieldContent(
    content: @Composable RowScope.() -> Unit,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = Dimens.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Content runs with the Row as its RowScope receiver, so it can use weight and per-child
        // alignment modifiers.
        content()
    }
}
