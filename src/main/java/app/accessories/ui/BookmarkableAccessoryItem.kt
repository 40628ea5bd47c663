package app.accessories.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.accessory.Accessory
import app.di3.BookMarkableAccessoryCard

/**
 * Item content of the lazy accessories list: the card for the accessory at the given index. Its
 * link opens only when the accessory has one.
 */
fun bookmarkableAccessoryItemContent(
    accessories: List<Accessory>,
    onBookmarkClick: (Accessory) -> Unit,
    onLink: (Accessory, String) -> Unit,
    onCardAction: (Accessory) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val accessory = accessories[index]
    BookMarkableAccessoryCard(
        accessory = accessory,
        modifier = Modifier.animateItem(),
        onClick = { onCardAction(accessory) },
        onBookmarkClick = { onBookmarkClick(accessory) },
        onLinkClick = { accessory.link?.let { onLink(accessory, it) } }
    )
}
