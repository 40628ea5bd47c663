package app.accessories.ui

import androidx.compose.runtime.Composable

import app.accessory.Accessory
import app.di3.BookMarkableAccessoryCard

import app.ui.lazy.e_2

/**
 * Item content of the lazy accessories list: the card for the accessory at the given index.
 */
fun bookmarkableAccessoryItemContent(
    accessories: List<Accessory>,
    onAccessoryClick: (Accessory) -> Unit,
    onBookmarkChange: (Accessory, Boolean) -> Unit,
    onCardAction: (Accessory) -> Unit
): @Composable e_2.(Int) -> Unit = { index ->
    val accessory = accessories[index]
    BookMarkableAccessoryCard(
        accessory = accessory,
        modifier = v1.v_2.b.animateItem(),
        onClick = { onAccessoryClick(accessory) },
        onBookmarkClick = { onBookmarkChange(accessory, !accessory.isMarked) },
        onCardAction = onCardAction
    )
}
