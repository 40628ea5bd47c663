package app.ui.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The close button with the orange cross. Written for the accessories list's title bar; the
 * compiled app calls it as buttons.CloseOrangeIconButtonKt.CloseOrangeIconButton(modifier, state, onClick).
 */
@Composable
fun CloseOrangeIconButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Close, contentDescription = "close", tint = Color(0xFFF26B21))
    }
}
