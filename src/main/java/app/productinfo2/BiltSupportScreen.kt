/*
 * Renders a scrollable support page whose text comes from a DocsViewModel that Koin supplies with
 * the given type as its parameter. The view model's state flow is collected as Compose state. Each
 * new value rebuilds an annotated description in which the parsed text parts alternate with inline
 * tags, followed by a clickable link that calls onClickAction. The body text shows first, centred,
 * and the description follows once it is built. Tags render through tagContentMap, which maps the
 * text of each DescriptionTag to a 16 sp icon.
 */
package app.productinfo2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.sp
import com.galvelio.mobile.R
import app.support3.ProductRepository
import app.theme.Dimens
import app.theme.LocalBILTColorScheme
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun BiltSupportDetailsPane(
  modifier: Modifier = Modifier,
  type: ProductRepository,
  viewModel: DocsViewModel = koinViewModel(parameters = { parametersOf(type) }),
  onClickAction: () -> Unit = {},
  ) {
  val colorsCurrentOrientation = LocalBILTColorScheme.current
  val state = viewModel.state.collectAsState()
  val text = stringResource(id = R.string.screen_suggestion_faq_link)

  // Stays null until the effect below first runs, so the first frame shows only the body text.
  val textPortalClickable = remember { mutableStateOf<AnnotatedString?>(null) }
  // Rebuilds the description with its inline tags and the clickable link whenever the state changes
  LaunchedEffect(state.value) {
    val descriptionState = state.value.descriptionState
    textPortalClickable.value = buildAnnotatedString {
      // Parts come from splitting the text on tags, and the tags come from the same matches, so
      // there is one more part than there are tags. For example, "Tap {a} then {b}." gives the
      // parts "Tap ", " then " and ".", and the tags {a} and {b}. The last part gets no tag
      // because getOrNull returns null.
      descriptionState.partsOfDescription.forEachIndexed { index, part ->
        append(part)
        descriptionState.tagsInDescription.getOrNull(index)?.let { tag -> appendInlineContent(tag) }
      }
      // The link text also serves as the annotation tag. A tap runs onClickAction, which the
      // fragment sets to open feedback.
      withLink(LinkAnnotation.Clickable(tag = text) { onClickAction() }) {
        append(text)
      }
    }
  }

  Column(
    modifier = modifier
      .fillMaxSize()
      .background(colorsCurrentOrientation.portalBackground)
      .verticalScroll(rememberScrollState()),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = state.value.body,
      modifier = Modifier.padding(start = Dimens.XLarge, top = Dimens.XXXXLarge, end = Dimens.XLarge),
      style = MaterialTheme.typography.bodySmall.copy(
        color = colorsCurrentOrientation.gray400,
        fontSize = 16.sp,
      ),
      textAlign = TextAlign.Center,
    )

    textPortalClickable.value?.let {
      // The inlineContent map turns each tag id appended above into its icon placeholder.
      Text(
        text = it,
        modifier = Modifier.padding(start = Dimens.XLarge, top = Dimens.XXLarge, end = Dimens.XLarge),
        style = MaterialTheme.typography.bodyLarge.copy(
          color = colorsCurrentOrientation.softBlack,
        ),
        inlineContent = tagContentMap,
      )
    }
  }
}

// Inline content shown in place of each tag found in the description text
private val tagContentMap = DescriptionTag.entries.associate {
  // Each icon sits in a 16 by 16 sp placeholder centred on the text line. If two tags had the same
  // text, associate would keep the last one.
  it.tagInText to InlineTextContent(
    Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.TextCenter),
  ) { _ ->
    Image(painter = painterResource(id = it.icon), contentDescription = null)
  }
}
