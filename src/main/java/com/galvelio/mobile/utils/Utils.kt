/*
 * Rebuilds anchor markup in text that was split into pieces after its tags were stripped, and
 * blocks the copy and paste menus of an EditText. generateDescriptionsWithLinks first records
 * where each link's inner text sits in the tag-free text. It then walks the pieces in order,
 * keeping a running offset so each piece can be matched against those positions. preventCopyPaste
 * installs the shared callback object on both the selection and insertion action modes.
 */
package com.galvelio.mobile.utils

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import java.util.regex.Pattern

object Utils {

    // Re-inserts the links found in textWithLinks into the matching parts of textListWithoutLinks.
    fun generateDescriptionsWithLinks(textWithLinks: String, textListWithoutLinks: List<String>): List<String> {
        val textWithoutLinks = mutableListOf<String>()

        if (Regex("<a[^<]*>.*?</a>").containsMatchIn(textWithLinks)) {
            // Line breaks are removed before matching, so positions count characters of the text
            // with both line breaks and anchor tags gone; the pieces line up only when joined they
            // equal exactly that text.
            val tempLinksString = textWithLinks.replace("\r", "").replace("\n", "")
            val linkMatchPatterns = Pattern.compile("<a[^<]*>.*?</a>").matcher(tempLinksString)
            val list = mutableListOf<HyperLinkData>()
            // Length of the tags removed so far, so positions refer to the text without tags.
            var extraLength = 0

            while (linkMatchPatterns.find()) {
                val linkString = linkMatchPatterns.group()
                val linkValue = linkString.replace(Regex("<a[^<]*>"), "").replace(Regex("</a>"), "")

                val linkBeginningMatchPatterns = Pattern.compile("<a[^<]*>").matcher(linkString)
                val ifContains = linkBeginningMatchPatterns.takeIf { it.find() }?.group() ?: ""

                // For "Hi <a href=x>you</a>!" the match starts at 3 with nothing removed yet, so
                // start is 3 and the inclusive end is 3 + 2 = 5; extraLength then grows by the
                // 10-character opening tag plus 4 for the closing one, to 14.
                val start = linkMatchPatterns.start() - extraLength
                val end = start + linkValue.lastIndex
                extraLength += ifContains.length + 4

                list.add(HyperLinkData(linkString, linkValue, ifContains, start, end))
            }

            var totalPassedLength = 0

            for (textWithoutLink in textListWithoutLinks) {
                // Each piece covers a window of the tag-free text that begins after all earlier
                // pieces; with the pieces "Hi yo" and "u!" the windows are 0..4 and 5..6.
                val textWithoutLinkRange = totalPassedLength until textWithoutLink.length + totalPassedLength
                var text = textWithoutLink

                // Links are applied from last to first, so inserting tags later in a piece leaves
                // the local positions of earlier links valid.
                for (linkData in list.reversed()) {
                    val startOfLinkValue = linkData.startOfLinkValue
                    val endOfLinkValue = linkData.endOfLinkValue
                    val linkBeginning = linkData.linkBeginning

                    val localStartLink = linkData.startOfLinkValue - totalPassedLength
                    val localEndLink = linkData.endOfLinkValue - totalPassedLength

                    if (startOfLinkValue in textWithoutLinkRange && endOfLinkValue in textWithoutLinkRange) {
                        val concatString = linkData.link
                        text = text.replaceRange(localStartLink..localEndLink, concatString)
                    } else if (startOfLinkValue in textWithoutLinkRange && endOfLinkValue !in textWithoutLinkRange) {
                        val concatString = linkBeginning + text.substring(localStartLink..textWithoutLink.lastIndex) + "</a>"
                        text = text.replaceRange(localStartLink..textWithoutLink.lastIndex, concatString)
                    } else if (startOfLinkValue !in textWithoutLinkRange && endOfLinkValue in textWithoutLinkRange) {
                        val concatString = linkBeginning + text.substring(0..localEndLink) + "</a>"
                        text = text.replaceRange(0..localEndLink, concatString)
                    } else if (startOfLinkValue < textWithoutLinkRange.first && endOfLinkValue > textWithoutLinkRange.last) {
                        // A link spanning the whole piece wraps all of it.
                        text = linkBeginning + text + "</a>"
                    }
                }

                textWithoutLinks.add(text)
                totalPassedLength += textWithoutLink.length
            }
        } else {
            // With no anchor in the source, the caller gets back the same list it passed in.
            return textListWithoutLinks
        }

        return textWithoutLinks
    }

    /**
     * Holds one link: the full anchor, its inner text, its opening tag, and the inclusive start
     * and end of that inner text in the tag-free text.
     */
    data class HyperLinkData(
        val link: String,
        val linkValue: String,
        val linkBeginning: String,
        val startOfLinkValue: Int,
        val endOfLinkValue: Int
    )

    /**
     * Gives the field the shared callback for both long-press selection and cursor insertion, so
     * neither floating menu offers copy, cut or paste.
     */
    fun EditText.preventCopyPaste() {
        customSelectionActionModeCallback = callback
        customInsertionActionModeCallback = callback
    }

    val callback: ActionMode.Callback = object : ActionMode.Callback {
        // Returning false here cancels the action mode before its menu appears.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {

        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }
    }
}
