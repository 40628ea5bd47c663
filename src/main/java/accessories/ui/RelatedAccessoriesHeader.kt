/*
 * Draws the related-accessories header as a column holding a title-and-close row above an inset
 * divider. The close button is its only interaction, reporting first to the view model through a
 * screen event and then to the caller.
 */
package accessories.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import app.accessories2.AccessoriesViewModel
import app.accessories2.ClearAccessoryEvent
import app.theme.Dimens
import com.galvelio.mobile.R

/**
 * The modifier parameter applies only to the outer column; the inner row and the divider build
 * from a fresh Modifier, so caller modifiers never reach them.
 */
@Composable
fun RelatedAccessoriesHeader(
    modifier: Modifier = Modifier,
    viewModel: AccessoriesViewModel,
    onClose: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // SpaceBetween pushes the title to the start and the close button to the end; the end
        // padding is a fixed 15.dp while the start uses the theme dimension, and the title adds
        // Dimens.medium more.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.mediumPlus,
                    end = 15.dp

                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // The compiled title shrank in 1sp steps from 16sp to 8sp (TextAutoSize); the Compose
            // foundation in the build (1.7) has no auto size, so it keeps one line at 16sp.
            BasicText(
                stringResource(R.string.related_accessories_title),
                modifier = Modifier.padding(start = Dimens.medium),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium, fontSize = 16.sp),
                maxLines = 1
            )
            // The view model receives the clear event before onClose runs, so the event is sent
            // even if onClose removes this header.
            IconButton(
                onClick = {
                    viewModel.onScreenEvent(ClearAccessoryEvent)
                    onClose()
                }
            ) { Icon(Icons.Filled.Close, null) }
        }
        // The divider's horizontal inset is Dimens.large plus Dimens.small on each side, and the
        // line is clipped to the theme's large shape.
        HorizontalDivider(
            modifier = Modifier.Companion
                .padding(
                    horizontal = Dimens.large + Dimens.small,
                    vertical = Dimens.small
                )
                .clip(MaterialTheme.shapes.large),
        )
    }

}
