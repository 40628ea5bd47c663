/*
 * Builds localized product warning strings. It reads a resource string through the injected
 * session, cast to AndroidResourceProvider, and substitutes a manufacturer name or a reformatted
 * date into it. formatWarningDate normalizes the zone suffix, parses the text with DateTimeUtils
 * and renders it as MM/dd/yy.
 */
package com.galvelio.mobile.screen.guides

import brands.AndroidResourceProvider
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.DateTimeUtils
import com.galvelio.mobile.utils.StringUtilImpl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object GuidesTextUtil : KoinComponent {

    /**
     * Koin resolves this lazily on first use; each getter casts it, so a binding that is not an
     * AndroidResourceProvider throws ClassCastException.
     */
    private val resourceInteractor: AppSession by inject()

    fun getWarningText(text: String): String {
        val message = (resourceInteractor as AndroidResourceProvider).getString(R.string.screen_mystuff_unsupported_warning_label)
        val formattedDate = formatWarningDate(text)

        return StringUtilImpl.strSubstitute(message, "formattedDate", formattedDate)
    }

    fun getDeactivatedMessage(manufactureName: String): String {
        val message = (resourceInteractor as AndroidResourceProvider).getString(R.string.screen_mystuff_deactivated_screen_title)

        return StringUtilImpl.strSubstitute(message, "manufacture", manufactureName)
    }

    /**
     * Converts a full date, adding a +0000 zone when it has none,
     * to the format MM/dd/yy. Returns an empty string if it cannot be parsed.
     */
    fun formatWarningDate(date: String): String {
        if (date.isBlank()) return date

        val textWithTimeZone = run {
            // If the text ends in Z, every Z is replaced by +0000; if a Z appears elsewhere, the
            // text is kept as is; otherwise +0000 is appended.
            when {
                date.last() == 'Z' -> {
                    date.replace("Z", "+0000")
                }
                date.contains('Z') -> {
                    date
                }
                else -> {
                    "$date+0000"
                }
            }
        }

        val inputFormatFullDate = DateTimeUtils.parseToFullDate(textWithTimeZone)

        // When parsing returns null, control falls through to the empty string below.
        inputFormatFullDate?.let {
            return DateTimeUtils.parseToString(inputFormatFullDate, "MM/dd/yy")
        }

        return ""
    }
}
