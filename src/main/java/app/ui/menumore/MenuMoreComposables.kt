/*
 * Draws the player's "more" menu: MenuMoreList lays the entries out lazily and a private
 * composable renders each row. The title comes from a when over MenuMoreEntityType that must cover
 * every value, so a new enum value does not compile until it is given a string.
 */
package app.ui.menumore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import com.galvelio.mobile.R

/** A LazyColumn for the More Menu layout: a top spacer, then one row per entry; a tap hands the entry's type to [bundleCallback]. */
@Composable
fun MenuMoreList(
    modifier: Modifier = Modifier,
    list: List<MenuMoreItem>,
    bundleCallback: (MenuMoreEntityType) -> Unit,
) {
    LazyColumn(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens.medium)) {
        // The spacer counts as an item, so spacedBy adds a gap after it: the first entry sits 12 +
        // 8 = 20 dp below the top.
        item { Spacer(Modifier.height(Dimens.mediumPlus)) }
        // Keys come from the enum name, so two entries of the same type in one list would give
        // LazyColumn duplicate keys. It rejects those at runtime.
        items(list, key = { it.menuMoreEntity.name }, contentType = { MenuMoreItem::class }) { item ->
            MenuMoreItem(Modifier, item, bundleCallback)
        }
    }
}

/** One entry: its title, and the "New" badge while [MenuMoreItem.newFeature] holds. */
@Composable
private fun MenuMoreItem(modifier: Modifier, item: MenuMoreItem, bundleCallback: (MenuMoreEntityType) -> Unit) {
    // clickable comes before padding, so the tap area and ripple span the full width, including
    // the 16 dp side margins.
    Row(
        modifier = modifier.fillMaxWidth().clickable { bundleCallback(item.menuMoreEntity) }.padding(horizontal = Dimens.large),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.medium),
    ) {
        Text(text = stringResource(item.menuMoreEntity.title()), style = MaterialTheme.typography.bodyLarge)
        if (item.newFeature) {
            Text(text = stringResource(R.string.new_badge), color = MaterialTheme.colorScheme.primary)
        }
    }
}

private fun MenuMoreEntityType.title() = when (this) {
    MenuMoreEntityType.PARTS_LIST -> R.string.screen_viewer_additional_info_parts_list
    MenuMoreEntityType.TOOLS_LIST -> R.string.screen_viewer_additional_info_tools_list
    MenuMoreEntityType.VOICE_COMMANDS_LIST -> R.string.screen_viewer_additional_info_voice_commands_list
    MenuMoreEntityType.ACCESSORIES -> R.string.screen_viewer_additional_info_accessories
    MenuMoreEntityType.TUTORIAL -> R.string.screen_viewer_additional_info_tutorial
    MenuMoreEntityType.CUSTOMER_SERVICE -> R.string.screen_viewer_additional_info_customer_service
    // QR_CODE shows the share-project string.
    MenuMoreEntityType.QR_CODE -> R.string.screen_viewer_additional_info_share_project
}
