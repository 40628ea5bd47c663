/*
 * Shows a modal tutorial dialog for spoken player commands. It has two panes side by side: a teal
 * pane lists localized command phrases built by Command, and a white pane holds a header, a
 * description and a button. The dialog is drawn only while showDialog is true. The button is its
 * only way out and calls onDismiss, so the caller must set showDialog to false there.
 */
package com.galvelio.mobile.screen.player.voice_commands

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.galvelio.mobile.R
import app.theme.BILTTheme
import app.theme.Dimens
import app.theme.LocalBILTColorScheme
import app.ui.buttons.BILTPrimaryButton
import app.ui.card.BILTCard

/**
 * BasicAlertDialog is experimental Material 3 API, so the opt-in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VoiceCommandsTutorial(modifier: Modifier = Modifier, showDialog: Boolean, onDismiss: () -> Unit) {
    val colorPalette = LocalBILTColorScheme.current

    // Returning early emits nothing, so whether the dialog is shown depends entirely on the
    // caller's state.
    if (!showDialog) return

    // The dismiss request is empty and back press and outside clicks are disabled, so the dialog
    // never closes on its own. usePlatformDefaultWidth = false lets the fixed 566 by 323 dp size
    // apply instead of the platform dialog width, and the caller's modifier comes before that
    // size.
    BasicAlertDialog({ }, modifier.height(323.dp).width(566.dp),
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false,
            usePlatformDefaultWidth = false)) {

        // The card's click handler is empty, so tapping the card body does nothing.
        BILTCard(Modifier.fillMaxSize(), onClick = { }) {
            Row(Modifier.fillMaxSize()) {
                // Weights 5.5 and 4.5 split the row 55/45, which is roughly 311 and 255 dp of the
                // 566 dp width before padding. SpaceEvenly spreads the three command lines over
                // the full height.
                Column(
                    Modifier.fillMaxHeight().weight(5.5f)
                        .background(colorPalette.teal3)
                        .padding(
                            start = Dimens.XXLarge,
                            top = Dimens.XXXLarge,
                            end = Dimens.MediumPlus,
                            bottom = Dimens.XXXLarge
                        ),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each line wraps its phrases in curly quotes and joins alternatives with " /
                    // ", giving “<next> / <previous>”.
                    Command("“${stringResource(R.string.command_next)} / " +
                            "${stringResource(R.string.command_previous)}”")
                    Command("“${stringResource(R.string.command_play)} / " +
                            "${stringResource(R.string.command_pause)} / " +
                            "${stringResource(R.string.command_stop)}”")
                    Command("“${stringResource(R.string.command_repeat)}”")
                }

                Column(
                    Modifier.fillMaxHeight().weight(4.5f)
                        .background(colorPalette.white)
                        .padding(horizontal = Dimens.XXLarge),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.voice_commands_guide_header),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = colorPalette.softBlack,
                            fontSize = 20.sp,
                            lineHeight = 28.sp
                        ),
                    )
                    Spacer(Modifier.height(Dimens.Large))

                    Text(
                        text = stringResource(R.string.voice_commands_guide_description),
                        style = MaterialTheme.typography.bodyLarge.copy(color = colorPalette.softBlack),
                    )
                    Spacer(Modifier.height(Dimens.XLarge))

                    // The button passes onDismiss straight through without changing any state
                    // here.
                    BILTPrimaryButton(onDismiss, Modifier.width(140.dp),
                        text = stringResource(R.string.voice_commands_button_title))
                }
            }
        }
    }
}

/**
 * Renders one command line in teal at 18 sp with a 24 sp line height. It reads the palette itself,
 * so callers pass only the text.
 */
@Composable
private fun Command(text: String) {
    val colorPalette = LocalBILTColorScheme.current
    Text(
        text = text,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = colorPalette.biltTeal,
            fontSize = 18.sp,
            lineHeight = 24.sp
        )
    )
}

//region Preview
@Preview
@Composable
fun VoiceCommandsTutorialPreview() {
    BILTTheme {
        Scaffold(
            containerColor = LocalBILTColorScheme.current.surface,
            contentColor = LocalBILTColorScheme.current.onSurface,
        ) {
            Box(Modifier.background(LocalBILTColorScheme.current.surface).fillMaxSize(),
                contentAlignment = Alignment.Center) {
                // showDialog is fixed to true and onDismiss does nothing, so the preview always
                // shows the dialog open over the centered surface box.
                VoiceCommandsTutorial(showDialog = true, onDismiss = { })
            }
        }
    }
}
//endregion
