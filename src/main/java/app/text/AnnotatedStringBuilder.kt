/*
 * Builds a Compose AnnotatedString by interleaving static text segments with inline entries. After
 * each static segment, the inline entry at the same index is appended if one exists. The "{link}"
 * marker inserts linkText as a bold, black, underlined URL link whose listener wraps the caller's
 * callback.
 */
package app.text

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

fun buildAnnotatedString(
    staticText: List<String>,
    inlineContent: List<String>,
    linkText: String = "",
    onClickActionListener1: () -> Unit = {},
) = AnnotatedString.Builder().apply {
    staticText.forEachIndexed { index, text ->
        append(text)

        // Inline entries beyond staticText's size are ignored. For example, three static segments
        // and two inline entries give text0, inline0, text1, inline1, text2.
        if (index in inlineContent.indices) {
            // Any entry other than "{link}" becomes inline content with that string as its id.
            when (val inline = inlineContent[index]) {
                "{link}" -> {
                    val linkIndex = pushLink(
                        LinkAnnotation.Url(
                            url = "https://company.example/",
                            styles = TextLinkStyles(
                                SpanStyle(
                                    color = Color.Black,
                                    fontWeight = FontWeight.Bold,
                                    textDecoration = TextDecoration.Underline
                                )
                            ),
                            linkInteractionListener = ClickActionListener(onClickActionListener1) // Provide the click handler here
                        )
                    )
                    // The finally block pops the link even if append throws, keeping the builder's
                    // style stack balanced.
                    try {
                        append(linkText)
                    } finally {
                        pop(linkIndex)
                    }
                }
                else -> appendInlineContent(inline)
            }
        }
    }
}.toAnnotatedString()
