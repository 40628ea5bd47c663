/*
 * Shows a full-size panel listing voice commands that slides in from and out to the bottom edge as
 * the visible flag changes. VoiceCommandsListScreen wraps the card in AnimatedVisibility. The card
 * stacks a header row (centered title plus close button) above a row of three equal-width columns,
 * each built from a Group. Each column draws its header, a divider and one styled line per
 * CommandState. Only the first column is given commands; the other two get an empty header and an
 * empty list.
 */
package com.galvelio.mobile.screen.player.voice_commands

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalBILTColorScheme
import com.galvelio.mobile.R
import app.theme.BILTTheme
import app.theme.Dimens
import app.util4.upperCaseFirstChar

/**
 * Declared on RowScope so Modifier.weight(1f) is available; with three columns each weighted 1f,
 * each column gets a third of the row's width.
 */
@Composable
private fun RowScope.CommandColumn(group: Group) {
    val colors = LocalBILTColorScheme.current
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = group.header,
            style = MaterialTheme.typography.bodySmall.copy(
                color = colors.biltTeal,
                fontSize = 18.sp,
                lineHeight = 24.sp,
            ),
        )
        // The header text, divider and both spacers are drawn even when the header is empty, so
        // the two empty columns still show a bare divider line at the same height as the first
        // column's.
        Spacer(Modifier.height(Dimens.medium))
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.gray100)
        )
        Spacer(Modifier.height(Dimens.large))
        // An empty commands list draws nothing below the divider.
        group.commands.forEachIndexed { i, cmd ->
            CommandGroup(cmd)
            // The gap is added only between items, so the column ends at its last command; five
            // commands give four spacers.
            if (i != group.commands.lastIndex) {
                Spacer(Modifier.height(Dimens.large))
            }
        }
    }
}

/**
 * Builds one annotated string per command, so the primary phrase and its alternatives wrap
 * together as a single paragraph. Example: primary "P" with alternatives ["A", "B"] renders as "P:
 * A, B", where "P: " has the medium size and weight and "A, B" has the regular ones.
 */
@Composable
private fun CommandGroup(state: CommandState) {
    val colors = LocalBILTColorScheme.current
    val medium = MaterialTheme.typography.bodyMedium
    val regular = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal)

    val annotated = buildAnnotatedString {
        // Medium: first
        withStyle(SpanStyle(fontSize = medium.fontSize, fontWeight = medium.fontWeight)) {
            append(state.primary)
        }
        // With no alternatives only the primary phrase is shown, with no trailing colon.
        if (state.alternatives.isNotEmpty()) {
            // colon + space still Medium
            withStyle(SpanStyle(fontSize = medium.fontSize, fontWeight = medium.fontWeight)) {
                append(": ")
            }
            // Regular: alternatives
            withStyle(SpanStyle(fontSize = regular.fontSize, fontWeight = regular.fontWeight)) {
                append(state.alternatives.joinToString(", "))
            }
        }
    }

    // The spans set only font size and weight, so this color applies to the whole string.
    Text(
        text = annotated,
        color = colors.softBlack,
        lineHeight = 18.sp,
    )
}

/**
 * The card fills whatever space its caller gives it; the close action is left to the caller
 * through onClose.
 */
@Composable
private fun VoiceCommandsListCard(modifier: Modifier = Modifier, onClose: () -> Unit) {
    val colors = LocalBILTColorScheme.current

    // The empty click handler with no indication absorbs taps on the card so they are not handled
    // by content beneath it, and no ripple is shown.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.white)
            .clickable(
                onClick = { },
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            )
            .padding(
                start = Dimens.XXXLarge,
                top = Dimens.XXLarge,
                end = Dimens.XXXLarge,
                bottom = 6.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Header: title centered, close button at end
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the title all the row width left over after the close button, so it
            // is centered within that space rather than across the full card.
            Text(
                text = stringResource(R.string.screen_viewer_additional_info_voice_commands_list),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = colors.softBlack,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp,
                ),
            )
            // onClose is passed straight through; the icon has no content description.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(Dimens.xLarge),
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        Spacer(Modifier.height(Dimens.XXLarge))

        // Weight 1f inside the outer Column gives the command columns all the height left after
        // the header and spacer.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Several primary phrases are built by joining two string resources with a single
            // space; the step string passes through upperCaseFirstChar before it is joined.
            CommandColumn(
                group = Group(
                    header = stringResource(R.string.voice_commands_list_navigate),
                    commands = listOf(
                        CommandState(
                            primary = stringResource(R.string.command_next_step),
                            alternatives = listOf(
                                stringResource(R.string.command_next_step),
                                stringResource(R.string.command_next),
                                stringResource(R.string.command_skip),
                            ),
                        ),
                        CommandState(
                            primary = stringResource(R.string.command_previous_step),
                            alternatives = listOf(
                                stringResource(R.string.command_previous_step),
                                stringResource(R.string.command_previous),
                                stringResource(R.string.command_back),
                            ),
                        ),
                        CommandState(
                            primary = stringResource(R.string.screen_product_info_start_button) + " " + stringResource(R.string.command_play),
                            alternatives = listOf(
                                stringResource(R.string.command_play),
                                stringResource(R.string.command_resume),
                            ),
                        ),
                        CommandState(
                            primary = stringResource(R.string.command_stop) + " " + stringResource(R.string.command_play),
                            alternatives = listOf(
                                stringResource(R.string.command_pause),
                                stringResource(R.string.command_stop),
                            ),
                        ),
                        CommandState(
                            primary = stringResource(R.string.command_repeat) + " " + stringResource(R.string.scheme_step)
                                .let(::upperCaseFirstChar),
                            alternatives = listOf(
                                stringResource(R.string.command_replay),
                                stringResource(R.string.command_repeat),
                                stringResource(R.string.command_show_me_that_again),
                            ),
                        ),
                    ),
                )
            )
            // Empty groups keep the three-way width split, so the first column stays a third of
            // the row wide.
            CommandColumn(
                group = Group(
                    header = "",
                    commands = listOf(),
                )
            )
            CommandColumn(
                group = Group(
                    header = "",
                    commands = listOf(),
                )
            )
        }
    }
}

/**
 * Public entry point; the caller owns the visible flag and must set it to false in onClose for the
 * panel to slide away.
 */
@Composable
fun VoiceCommandsListScreen(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onClose: () -> Unit,
) {
    // The offset lambdas return the content's full height, so the panel starts and ends exactly
    // one height below its resting position, fully outside its bounds.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        // The modifier is applied to the card inside the animation, not to the AnimatedVisibility
        // itself.
        VoiceCommandsListCard(modifier = modifier, onClose = onClose)
    }
}

/**
 * With visible set to true from the first composition, AnimatedVisibility shows the card at rest
 * without running the enter slide.
 */
@Composable
@Preview
private fun VoiceCommandsListScreenPreview() {
    BILTTheme {
        VoiceCommandsListScreen(visible = true, onClose = {})
    }
}
