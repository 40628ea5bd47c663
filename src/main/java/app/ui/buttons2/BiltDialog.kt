/*
 * Shows a modal dialog built on Material3 BasicAlertDialog. The caller's modifier is first bounded
 * by the optional height and width ranges from ButtonSizes and then padded. Inside, a white,
 * scrollable surface with rounded corners stacks three parts: a header with an optional centered
 * title and optional trailing content, then the caller's content padded as the layout says, then a
 * button row framed by the layout's spacing. The button row appears only when at least one button
 * is given. The two flags decide whether back press or an outside tap calls onDismissRequest.
 */
package app.ui.buttons2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import app.theme.Dimens

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BILTDialog(
  onDismissRequest: () -> Unit,
  modifier: Modifier = Modifier,
  layout: ButtonSizes = ButtonSizes(),
  title: String? = null,
  dismissOnBackPress: Boolean = true,
  dismissOnClickOutside: Boolean = true,
  confirmButton: (@Composable RowScope.() -> Unit)? = null,
  dismissButton: (@Composable RowScope.() -> Unit)? = null,
  trailingContent: (@Composable () -> Unit)? = null,
  content: @Composable () -> Unit,
) {
  // Bounded size when the layout gives one, otherwise wrap the content
  val height = layout.height
  // heightIn takes the pair as min then max, so a range of 100 to 400 dp lets the content grow up
  // to 400 dp and then stop.
  var sized = if (height == null) modifier.wrapContentHeight() else modifier.heightIn(height.first, height.second)
  val width = layout.width
  // This builds on sized, so the width bounds are chained after the height bounds and the caller's
  // modifier stays first.
  sized = if (width == null) sized.wrapContentWidth() else sized.widthIn(width.first, width.second)
  // usePlatformDefaultWidth is false so that the platform's default dialog width does not override
  // the widthIn bounds above.
  BasicAlertDialog(
    onDismissRequest = onDismissRequest,
    modifier = sized.padding(Dimens.large),
    properties = DialogProperties(
      dismissOnBackPress = dismissOnBackPress,
      dismissOnClickOutside = dismissOnClickOutside,
      usePlatformDefaultWidth = false,
    ),
  ) {
    // verticalScroll lets content taller than the height bound scroll rather than be cut off.
    Surface(
      modifier = Modifier
        .verticalScroll(rememberScrollState())
        .wrapContentHeight()
        .wrapContentWidth()
        .clip(MaterialTheme.shapes.large),
      color = Color.White,
    ) {
      Column(Modifier.fillMaxWidth()) {
        Box(
          Modifier.fillMaxWidth().padding(start = Dimens.large, top = Dimens.large, end = Dimens.large),
          contentAlignment = Alignment.Center,
        ) {
          if (title != null) {
            // The title and the trailing content share one Box, so the end padding keeps centered
            // title text clear of content pinned at the right edge.
            Text(
              title,
              Modifier.padding(end = Dimens.xLarge),
              textAlign = TextAlign.Center,
              style = MaterialTheme.typography.titleLarge,
            )
          }
          if (trailingContent != null) {
            // The full-width inner Box with CenterEnd pins the trailing content to the right while
            // the title stays centered.
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
              trailingContent()
            }
          }
        }
        Box(
          Modifier.padding(horizontal = layout.horizontalContentPadding, vertical = layout.verticalContentPadding),
        ) {
          content()
        }
        if (confirmButton != null || dismissButton != null) {
          // Padding applies on every side, so this spacer is twice the given value tall; 8 dp of
          // padding gives a 16 dp gap.
          Spacer(Modifier.padding(layout.paddingBeforeButtons))
          Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
            // SpaceAround spreads the buttons evenly, with dismiss placed first and confirm
            // second.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
              if (dismissButton != null) {
                dismissButton()
                // The gap is added only with a dismiss button, so a lone confirm button sits
                // centered.
                Spacer(Modifier.padding(Dimens.large))
              }
              if (confirmButton != null) {
                confirmButton()
              }
            }
          }
        }
        // This runs even when there are no buttons, so the content always gets bottom spacing.
        Spacer(Modifier.padding(layout.paddingAfterButtons))
      }
    }
  }
}
