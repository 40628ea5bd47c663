package ixveno

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import app.di3.BookMarkableAccessoryCard

import app.accessory.Accessory

import app.theme.Dimens

/**
 * Each row is fixed at 112dp, and the whole box is the click target. A mark click calls
 * onItemAction. A "learn more" click calls onBookmarkToggle with the accessory's link.
 */
@Composable
fun LazyGridItemScope.AccessoryItemContent(
    accessory: Accessory,
    onAccessoryClick: (Accessory) -> Unit,
    onItemAction: (Accessory) -> Unit,
    onBookmarkToggle: (Accessory, String) -> Unit,
) {
    Box(
        modifier = Modifier
            .height(112.dp)
            .animateItem()
            .clickable { onAccessoryClick(accessory) },
    ) {
        // Drawn before the divider box, so the divider paints over it.
        BookMarkableAccessoryCard(
            accessory = accessory,
            onClick = { onAccessoryClick(accessory) },
            onBookmarkClick = { onItemAction(accessory) },
            onLinkClick = { accessory.link?.let { onBookmarkToggle(accessory, it) } },
        )
        // Divider pinned to the bottom of the item.
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The small padding on every side lifts the divider off the bottom edge and insets it
            // from both sides.
            HorizontalDivider(
                modifier = Modifier.padding(Dimens.small).clip(MaterialTheme.shapes.large),
            )
        }
    }
}
