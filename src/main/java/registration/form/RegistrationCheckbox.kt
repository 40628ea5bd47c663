/*
 * Builds the checkbox label as annotated text and passes it to RegistrationCheckboxContent to
 * draw. The message is split at messageDelimiter into the part before it, then messageUrl, then
 * the part after it. When state.url is not blank, messageUrl becomes a bold orange 12sp link whose
 * click reports the state to onMessageLinkClick. Otherwise messageUrl is plain text. The content
 * is drawn with the Material minimum touch size turned off.
 */
package registration.form

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier as ComposeModifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.theme.LocalBILTColorScheme

@Composable
internal fun RegistrationCheckbox(
    modifier: ComposeModifier = ComposeModifier,
    state: CheckBoxState,
    onCheckedChange: (CheckBoxState) -> Unit,
    onMessageLinkClick: (CheckBoxState) -> Unit,
) {
    val colorScheme = LocalBILTColorScheme.current
    // Keyed on state, the color scheme and the link callback, so the text is rebuilt when any of
    // them changes and not otherwise.
    val messageText =
        remember(state, colorScheme, onMessageLinkClick) {
            buildAnnotatedString {
                // With message "Accept the # now" and delimiter "#", the text becomes "Accept the
                // ", then messageUrl, then " now". If the delimiter is missing, the whole message
                // comes first and the empty default of substringAfter adds nothing after
                // messageUrl.
                append(state.message.substringBefore(state.messageDelimiter))

                if (state.url.isNotBlank()) {
                    val style =
                        TextLinkStyles(
                            SpanStyle(
                                color = colorScheme.biltOrange,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        )

                    val link =
                        LinkAnnotation.Url(
                            url = "",
                            styles = style,
                            linkInteractionListener = {
                                onMessageLinkClick(state)
                            },
                        )

                    // pushLink returns the index of the open link span, and pop(index) in the
                    // finally block always closes it. This keeps the link around messageUrl only,
                    // so the trailing text is never clickable.
                    val index = pushLink(link)
                    try {
                        append(state.messageUrl)
                    } finally {
                        pop(index)
                    }
                } else {
                    append(state.messageUrl)
                }

                append(state.message.substringAfter(state.messageDelimiter, ""))
            }
        }

    // Dp.Unspecified stops Material components inside from being enlarged to the minimum
    // interactive size, so the checkbox keeps its own size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // A new content object is built on each recomposition and invoked at once; it holds no
        // state of its own.
        RegistrationCheckboxContent(modifier, state, onCheckedChange, messageText, colorScheme)()
    }
}
