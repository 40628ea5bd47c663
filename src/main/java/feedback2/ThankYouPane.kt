/*
 * Shows a thank-you screen whose picture, title and tagged message fade in above a done button.
 * The state's parts and tags are merged into one annotated string, and each tag also gets an
 * inline placeholder so the text leaves room for it. A one-time effect runs the fade from 0 to 1
 * and only then calls onFeedback. The button calls onDone.
 */
package feedback2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import app.ui.buttons.BILTPrimaryButton
import app.ui.buttons.PrimaryButtonDefaults
import app.theme.LocalBILTColorScheme
import com.galvelio.mobile.R
import app.theme.Dimens

@Composable
fun ThankYouPane(
    modifier: Modifier = Modifier,
    state: ThankYouState,
    onDone: () -> Unit,
    onFeedback: () -> Unit,
) {
    val colorPalette = LocalBILTColorScheme.current
    // Fade progress, from 0 (invisible) to 1 (opaque), is remembered so recomposition keeps the
    // current value instead of restarting at 0.
    val animationStateMachine = remember { Animatable(0f) }
    // The string is keyed on both lists, so it is rebuilt only when the parts or tags change.
    val annotatedText = remember(state.partsOfText, state.tagsInText) {
        buildAnnotatedString(state.partsOfText, state.tagsInText)
    }
    // Keyed on Unit, the effect runs once when the pane enters composition. animateTo suspends
    // until the fade ends, so onFeedback runs only once the content is fully visible.
    LaunchedEffect(Unit) {
        animationStateMachine.animateTo(1f)
        onFeedback()
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weight 1 gives this column the height the button leaves, centring the content there.
        // Alpha is read inside graphicsLayer, so the fade redraws without recomposing the
        // children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .graphicsLayer { alpha = animationStateMachine.value },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.thanks_image),
                contentDescription = "Thanks image",
                modifier = Modifier.size(165.dp, 140.dp),
            )
            Spacer(Modifier.height(Dimens.XXXLarge))
            Text(
                text = stringResource(R.string.dialog_rate_us_thank_screen_title),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = colorPalette.gray400,
                    fontSize = 26.sp,
                ),
            )
            Spacer(Modifier.height(Dimens.MediumPlus))
            // One inline placeholder per tag that appears in the text
            val inlineContent = LinkedHashMap<String, InlineTextContent>()
            // Keys must match the ids passed to appendInlineContent, and a repeated tag overwrites
            // its entry. Each placeholder is 26 by 16 sp, which fits the 16 sp font.
            for (tag in state.tagsInText) {
                inlineContent[tag] = InlineTextContent(
                    Placeholder(26.sp, 16.sp, PlaceholderVerticalAlign.TextCenter),
                ) { }
            }
            Text(
                text = annotatedText,
                modifier = Modifier.width(240.dp),
                textAlign = TextAlign.Center,
                inlineContent = inlineContent,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = colorPalette.gray400,
                    fontSize = 16.sp,
                ),
            )
        }
        // The button sits below the weighted column, so it stays at the bottom, and the 80 dp
        // padding lifts it off the edge.
        BILTPrimaryButton(
            onClick = onDone,
            modifier = Modifier
                .width(200.dp)
                .padding(bottom = 80.dp),
            elevation = PrimaryButtonDefaults.elevation().copy(Dimens.XSmall),
            text = stringResource(R.string.common_done_button),
        )
    }
}

/**
 * The text parts with the tags between them: after part i comes tag i as inline content (the
 * logo's place), so "Thanks {logo} team" split into ["Thanks ", " team"] reads Thanks [logo] team.
 */
private fun buildAnnotatedString(partsOfText: List<String>, tagsInText: List<String>): AnnotatedString =
    androidx.compose.ui.text.buildAnnotatedString {
        partsOfText.forEachIndexed { index, part ->
            append(part)
            // The last part gets no tag: with two parts (lastIndex 1), only index 0 gets one.
            if (index < partsOfText.lastIndex) {
                // With fewer tags than gaps, the last tag is reused, so three parts and [logo]
                // give logo twice. With no tags, the gap is skipped but later parts are still
                // appended.
                val tag = tagsInText.getOrElse(index) { tagsInText.lastOrNull() ?: return@forEachIndexed }
                appendInlineContent(tag, tag)
            }
        }
    }
