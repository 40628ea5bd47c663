/*
 * Renders a modal explanation dialog for microphone access, or nothing when the state says hide or
 * has no mode. The text comes from the mode's header and body, and the microphone variant adds an
 * icon above them. The dialog holds no state of its own: Cancel calls onCancel and the primary
 * button hands the current mode to onModeSelected. The caller must therefore clear the state's
 * show flag to close it, since back press and outside taps are turned off and the dismiss handler
 * is empty.
 */
package com.galvelio.mobile.screen.player.voice_commands

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.sp

import com.galvelio.mobile.R

import app.ui.buttons.BILTPrimaryButton
import app.ui.buttons.BILTSecondaryButton

import app.theme.LocalBILTColorScheme

import app.ui.buttons2.BILTDialog

import app.theme.BILTTheme
import app.theme.Dimens

@Composable
fun AudioAccessExplanationDialog(
    modifier: Modifier = Modifier,
    state: AudioAccessDialogState,
    onModeSelected: (AudioAccessDialogMode) -> Unit,
    onCancel: () -> Unit
) {
    val bilt = LocalBILTColorScheme.current
    // Either condition hides the dialog, and the null check also lets mode be used as non-null in
    // the header, body and button callback below.
    if (!state.show || state.mode == null) {
        return
    }

    BILTDialog(
        onDismissRequest = {},
        modifier = modifier,
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(Dimens.XLarge))
                // PERMISSIONS mode skips the icon and its spacer, so its header sits directly
                // under the top spacer.
                if (state.mode == AudioAccessDialogMode.MICROPHONE_ACCESS) {
                    Image(
                        modifier = Modifier.size(Dimens.XLarge),
                        imageVector = ImageVector.vectorResource(id = R.drawable.microphone_on),
                        contentDescription = "microphone on",
                    )
                    Spacer(Modifier.height(Dimens.Large))
                }

                // The header style starts from bodySmall but overrides the size to 20sp with a
                // 24sp line height, keeping the theme's other typography settings.
                Text(
                    text = state.mode.header,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = bilt.softBlack,
                        fontSize = 20.sp,
                        lineHeight = 24.sp
                    )
                )
                Spacer(Modifier.height(Dimens.MediumPlus))
                Text(
                    text = state.mode.body,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = bilt.softBlack
                    )
                )
                Spacer(Modifier.height(Dimens.XXXXLarge))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Spacers at both edges and between the buttons frame them, and the equal
                    // weight of 1f gives each button half of the width left over.
                    Spacer(Modifier.width(Dimens.XMedium))
                    BILTSecondaryButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.common_cancel_button),
                        onClick = onCancel,
                    )
                    Spacer(Modifier.width(Dimens.XMedium))
                    // Passes back the mode this dialog was opened with, so one handler can act
                    // differently for PERMISSIONS and MICROPHONE_ACCESS.
                    BILTPrimaryButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.screen_settings_title),
                        onClick = {onModeSelected(state.mode)},
                    )
                    Spacer(Modifier.width(Dimens.XMedium))
                }
            }
        }
    )
}

/**
 * Renders the PERMISSIONS variant in light and dark themes, so the preview shows no icon, and its
 * callbacks do nothing.
 */
@PreviewLightDark
@Composable
private fun AudioAccessExplanationDialogPreview() {
    BILTTheme {
        AudioAccessExplanationDialog(
            state = AudioAccessDialogState(
                show = true,
                mode = AudioAccessDialogMode.PERMISSIONS
            ),
            onCancel = {},
            onModeSelected = {}
        )
    }
}
