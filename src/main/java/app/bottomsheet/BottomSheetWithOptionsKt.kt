/*
 * Shows a list of text options inside a themed bottom sheet, marks the currently selected one with
 * a dot and reports taps back to the caller. A local expansion flag, seeded from the caller's
 * `visible`, drives the sheet. Every way of closing the sheet, whether a tap on an option or the
 * sheet's own dismiss, goes through one path. That path first clears the flag and then calls
 * `onDismiss`. Optional extra content is composed after the sheet.
 */
package app.bottomsheet

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.LocalBILTColorScheme
import app.theme.largePadding
import app.theme.smallPadding
import kotlinx.coroutines.launch

/**
 * A bottom sheet that displays a list of selectable options
 * and calls the provided callback when an option is chosen.
 */
@Composable
fun BILTBottomSheetWithOptions(
    options: List<String>,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.CenterStart,
    visible: Boolean,
    title: String,
    subTitle: String = "",
    onOptionSelected: (String) -> Unit,
    selected: String = "",
    sizes: Size = SheetSizes.sizes(),
    showBottomSheetHandle: Boolean = false,
    skipPartiallyExpanded: Boolean = false,
    onDismiss: () -> Unit = {},
    extraContent: (@Composable () -> Unit)? = null
) {

    val colorScheme = LocalBILTColorScheme.current

    // Keyed on visible, so local expansion resets whenever the caller changes that flag,
    // and survives configuration changes in between.
    var isExpanded by rememberSaveable(visible) { mutableStateOf(visible) }

    val interactionSource = remember { MutableInteractionSource() }

    // Scope tied to this composition, so a pending close coroutine is cancelled if the composable
    // leaves.
    val coroutineScope = rememberCoroutineScope()

    val topCorner = remember {
        // When the sheet may take the full height (`maxExpandHeight` of 1), both corner radii are
        // zeroed; with no keys, this choice is made once on first composition.
        if (sizes.maxExpandHeight == 1f) BottomSheetDefaults.cornerRadius().copy(default = 0.dp, expanded = 0.dp) else BottomSheetDefaults.cornerRadius()
    }

    // Recreated only when `visible` or `onDismiss` change, so the row click lambdas keyed on it
    // stay stable across other recompositions.
    val navigateToBack: () -> Unit = remember(visible, onDismiss) {
        {
            // `onDismiss` runs from `invokeOnCompletion`, so it fires only after the flag has been
            // cleared. It also fires if the job is cancelled, since completion handlers run on
            // cancellation as well.
            coroutineScope.launch {
                isExpanded = false
            }.invokeOnCompletion {
                onDismiss()
            }
        }
    }

    // Passed as the sheet's own dismiss callback, so swipe or outside-tap closing follows the same
    // hide-then-notify order as selecting an option.
    val navigateToClose: () -> Unit = remember(navigateToBack) { { navigateToBack() } }

    // Visibility follows the local flag rather than `visible` directly, letting the sheet hide
    // itself before the caller has updated its own state.
    BILTBottomSheet(
        modifier = modifier,
        visible = isExpanded,
        skipPartiallyExpanded = skipPartiallyExpanded,
        showDragHandle = showBottomSheetHandle,
        cornerRadius = topCorner,
        title = title,
        subTitle = subTitle,
        onDismiss = navigateToClose,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(sizes.maxExpandHeight)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.largePadding())
                Divider()
                // With an empty list, only the leading divider is drawn; each row is followed by
                // its own divider, so the rows end up bracketed top and bottom.
                options.forEach { option ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .padding(horizontal = Dimens.large),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Selection is matched by string equality, so duplicate option strings
                        // would both show the dot; Crossfade fades the dot in and out when
                        // `selected` changes.
                        Crossfade(targetState = selected == option, content = SelectedIndicatorLambda)
                        Spacer(Modifier.smallPadding())
                        // All rows share one interaction source and pass a null indication, so
                        // taps show no ripple.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = remember(onOptionSelected, option, navigateToBack) {
                                        {
                                            onOptionSelected(option)
                                            // The selection is reported before closing starts, so
                                            // the caller sees the chosen value before `onDismiss`.
                                            navigateToBack()
                                        }
                                    }
                                ),
                            contentAlignment = alignment
                        ) {
                            Text(
                                text = option,
                                style = MaterialTheme.typography.bodyLarge.copy(
                                    color = colorScheme.gray500,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        }
                    }
                    Divider()
                }
            }
        }
    )
    // Composed outside the sheet and regardless of its visibility.
    extraContent?.let { it() }
}
