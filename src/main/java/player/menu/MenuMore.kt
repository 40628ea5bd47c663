package player.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.menumore.MenuMoreEntityType
import app.ui.menumore.MenuMoreItem
import app.ui.menumore.MenuMoreList

/** Compose entry point for the player's "more" menu: the entries of [MenuMoreViewModel], a tap hands on the entry's type. */
@Composable
fun MenuMoreView(
    modifier: Modifier = Modifier,
    list: List<MenuMoreItem>,
    bundleCallback: (MenuMoreEntityType) -> Unit,
) = MenuMoreList(modifier, list, bundleCallback)
