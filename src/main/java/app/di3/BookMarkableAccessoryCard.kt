/*
 * Draws one accessory as a clickable row, with a text column that takes the spare width and a
 * bookmark toggle at its end. The card holds no state of its own. The bookmark icon follows
 * accessory.isMarked, and each tap goes up through its callback so the caller can change the
 * accessory.
 */
package app.di3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.accessory.Accessory
import app.theme.Dimens
import com.galvelio.mobile.R

/**
 * One accessory of the accessories tab: its name, a "learn more" row when it has a link, and the
 * bookmark toggle. Written from its caller (the accessories tab's list); the decompiled Compose
 * output of this card, BookMarkableAccessoryKt.java, does not compile.
 */
@Composable
fun BookMarkableAccessoryCard(
    accessory: Accessory,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onBookmarkClick: () -> Unit,
    onLinkClick: () -> Unit
) {
    // Padding comes after clickable, so the padded margin is part of the row's touch area that
    // runs onClick.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(Dimens.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text the width left over after the toggle, so long names wrap and
        // do not push the toggle off the row.
        Column(modifier = Modifier.weight(1f)) {
            // A name longer than two lines is cut off with an ellipsis.
            Text(
                text = accessory.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall
            )
            // The learn-more line shows only when a link exists. Its own clickable takes the tap,
            // so the tap runs onLinkClick and not the row's onClick.
            if (accessory.link != null) {
                Text(
                    text = stringResource(R.string.accessory_learn_more),
                    modifier = Modifier.clickable(onClick = onLinkClick),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.primary)
                )
            }
        }
        // The new checked value is ignored and only the tap is reported. The icon changes once the
        // caller updates isMarked.
        IconToggleButton(checked = accessory.isMarked, onCheckedChange = { onBookmarkClick() }) {
            // A filled heart when bookmarked, an outline otherwise.
            Icon(
                imageVector = if (accessory.isMarked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                contentDescription = stringResource(R.string.accessory_bookmark)
            )
        }
    }
}
