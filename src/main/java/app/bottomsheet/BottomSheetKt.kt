/*
 * Shows a Material 3 modal bottom sheet with an optional header and caller content, and hides it
 * with an animation before telling the caller. BILTBottomSheet keeps its own show flag, seeded
 * from visible, and reads a SheetState whose value changes are gated by interactive. A single
 * dismiss lambda serves the system dismiss request and the header's close icon, so both go through
 * the same hide-then-remove path. bottomSheetHeaderCategory lays out the drag indicator, close
 * icon, title and subtitle at the top of the sheet, and draggableIndicator draws the small bar.
 */
package app.bottomsheet

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Dimens
import app.theme.LocalBILTColorScheme
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BILTBottomSheet(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    skipPartiallyExpanded: Boolean = false,
    interactive: Boolean = true,
    colors: Colors = BottomSheetDefaults.colors(),
    cornerRadius: CornerRadius = BottomSheetDefaults.cornerRadius(),
    showCloseButton: Boolean = true,
    showDragHandle: Boolean = false,
    title: String? = null,
    subTitle: String? = null,
    onDismiss: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // Keyed on visible, so a new visible value resets the flag to it; between such changes only
    // dismiss clears it, and the flag is saved across recreation.
    var showSheet by rememberSaveable(visible) { mutableStateOf(visible) }
    // Every proposed change of sheet value returns interactive unchanged; the target value itself
    // is never examined, so false refuses them all alike.
    val sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
        confirmValueChange = { interactive },
    )
    val coroutineScope = rememberCoroutineScope()
    // Only an Expanded target uses the expanded radius; PartiallyExpanded and Hidden both animate
    // back to the default radius.
    val animatedCornerRadius = animateDpAsState(
        targetValue = when (sheetState.targetValue) {
            SheetValue.Expanded -> cornerRadius.expanded
            else -> cornerRadius.default
        },
    )
    // The shape is rebuilt on each animation frame's radius value and rounds only the top corners.
    val shape = remember(animatedCornerRadius.value) {
        RoundedCornerShape(
            topStart = animatedCornerRadius.value,
            topEnd = animatedCornerRadius.value
        )
    }

    // Hides the sheet, then removes it and notifies the caller
    val dismiss: () -> Unit = remember(visible, onDismiss) {
        {
            // The completion handler runs whether hide finishes or is cancelled; the isVisible
            // check means an interrupted hide that leaves the sheet on screen neither removes it
            // nor calls onDismiss.
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) {
                    showSheet = false
                    // Called after showSheet is cleared, so the sheet has already left composition
                    // when the caller reacts.
                    onDismiss()
                }
            }
        }
    }

    if (showSheet) {
        // Composed only while showSheet is true; removing it from composition is what finally
        // closes the sheet.
        ModalBottomSheet(
            onDismissRequest = { dismiss() },
            modifier = modifier,
            sheetState = sheetState,
            shape = shape,
            containerColor = colors.containerColor,
            dragHandle = null
        ) {
            // The header is emitted first, so it sits above content in the sheet's column, and its
            // close icon reuses dismiss.
            bottomSheetHeaderCategory(
                showDragHandle = showDragHandle,
                showCloseButton = showCloseButton,
                title = title,
                subTitle = subTitle,
                onClose = dismiss
            )
            content()
        }
    }
}

@Composable
fun bottomSheetHeaderCategory(
    modifier: Modifier = Modifier,
    showDragHandle: Boolean = false,
    showCloseButton: Boolean = true,
    title: String? = null,
    subTitle: String? = null,
    onClose: () -> Unit = {}
) {

    // Paired with a null indication below, so tapping the close icon shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val theme = LocalBILTColorScheme.current
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // The indicator is centred in the Box while the close icon pins to the top end, so both
        // can appear in one row.
        if (showDragHandle) {
            draggableIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }
        if (showCloseButton) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "close image",
                modifier = Modifier
                    .padding(top = Dimens.xLarge, end = Dimens.xLarge)
                    .size(Dimens.xLarge)
                    .align(Alignment.TopEnd)
                    .clickable(interactionSource = interactionSource, indication = null, onClick = onClose)
            )
        }
    }
    // Emitted after the Box into the caller's column, so title and subtitle stack under the
    // indicator and icon row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dimens.large,
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title styling overrides bodyLarge with fixed bold 20sp text on a 28sp line height.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(
                    top = Dimens.medium
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = theme.softBlack,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 28.sp
                )

            )
        }

        // Subtitle has no textAlign; only the column's horizontal centring positions it.
        if (subTitle != null) {
            Text(
                text = subTitle,
                modifier = Modifier.padding(
                    top = Dimens.xSmall
                ),
                style = MaterialTheme.typography.bodyLarge
            )
        }

    }
}

@Composable
fun draggableIndicator(
    modifier: Modifier
) {
    val colorScheme = LocalBILTColorScheme.current
    val indicatorModifier = modifier
        .padding(top = Dimens.xLarge)
        .height(Dimens.small)
        .width(36.dp)

    // Fills the padded area with a solid rectangle, 36dp wide and Dimens.small tall, below a
    // Dimens.xLarge top padding.
    Canvas(modifier = indicatorModifier) {
        drawRect(color = colorScheme.softBlack)
    }
}
