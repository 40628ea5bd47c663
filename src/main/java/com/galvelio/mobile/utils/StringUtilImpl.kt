package com.galvelio.mobile.utils

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import brands.AndroidResourceProvider
import brands.AppSession
import com.galvelio.mobile.R
import app.util4.hasTypeInName
import org.apache.commons.lang3.text.StrSubstitutor
import java.text.DecimalFormat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * String utility class providing common string operations
 */
object StringUtilImpl :  StringUtil, KoinComponent {

    private val resourceInteractor: AppSession by inject()
    /**
     * The three patterns are applied separately: one to the part before "@", one to each domain
     * label, and one to the final label, which must be letters only.
     */
    private const val EMAIL_FIRST_PART_PATTERN = "^([_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-+]+)*)$"
    private const val EMAIL_SECOND_PART_FIRST_OTHER_PATTERN = "^([A-Za-z0-9]+[A-Za-z0-9-]*)$"
    private const val EMAIL_SECOND_PART_SECOND_OTHER_PATTERN = "^([A-Za-z]+)$"

    private const val GB_FORMAT = "##0.00 GB"
    private const val MB_FORMAT = "##0.00 MB"
    private const val GIGABYTE: Long = 1073741824
    private const val MEGABYTE: Long = 1048576
    private const val EMAIL_SYMBOL = "@"
    private const val DOT = "."
    private const val HYPHEN = "-"

    private const val DOWNLOADED_COUNT_KEY = "downloaded_count"
    private const val TOTAL_COUNT_KEY = "total_count"
    private const val COUNT = "count"

    /**
     * Removes filetype extension from string if present
     * 
     * @param string proposed string to remove filetype
     * @param extension proposed filetype extension to remove
     * @return string without filetype or origin string if filetype doesn't exists
     */
    override fun removeFiletypeExtensionIfPresent(string: String, extension: String): String {
        // substringBeforeLast drops the last occurrence of the extension and everything after it,
        // so "a.pdf.pdf" with ".pdf" becomes "a.pdf".
        return if (hasTypeInName(
                string,
                extension
            )) string.substringBeforeLast(extension) else string
    }

    /**
     * get string extended by proposed extension if in origin isn't present
     * 
     * @param pdfFileName proposed string to check extension
     * @param extension proposed searched extension
     * @return origin or extended string
     */
    override fun addFiletypeExtensionIfHasNon(pdfFileName : String, extension: String) : String {
        return if(!hasTypeInName(pdfFileName, extension)) pdfFileName + extension else pdfFileName
    }

    /**
     * Formats size for display by substituting values in a template string
     * 
     * @param value downloaded file size (in bytes) for display
     * @param total total file size (in bytes) for display
     * @return formatted string with substituted values
     */
    override fun formatSizeForDisplay(value: Double, total: Double): String {
        val stringBuilder = hashMapOf<String, String>().apply {
            this[DOWNLOADED_COUNT_KEY] = formatAsFileSize(value)
            put(TOTAL_COUNT_KEY, formatAsFileSize(total))
        }

        // The injected session must be an AndroidResourceProvider, or this cast throws
        // ClassCastException. The values fill the {downloaded_count} and {total_count}
        // placeholders.
        return strSubstitute(
            (resourceInteractor as AndroidResourceProvider).getString(R.string.screen_product_info_downloading_format_label),
            stringBuilder
        )
    }


    private fun formatAsFileSize(fileSize: Double): String {
        val megabyteSize = fileSize / MEGABYTE.toDouble()
        val gigabyteSize = fileSize / GIGABYTE.toDouble()

        // Switches to gigabytes above 1024 MB. For example, 1,610,612,736 bytes is 1536 MB and
        // shows as "1.50 GB", while 524,288 bytes shows as "0.50 MB". The decimal separator
        // follows the default locale.
        return if (megabyteSize > 1024) {
            val gbFormatter = DecimalFormat(GB_FORMAT)
            gbFormatter.format(gigabyteSize)
        } else {
            val mbFormatter = DecimalFormat(MB_FORMAT)
            mbFormatter.format(megabyteSize)
        }
    }

    /**
     * Substitutes values in a template string
     * 
     * @param templateString template string with placeholders
     * @param valuesMap map of values to substitute into the template
     * @return string with substituted values
     */
    override fun strSubstitute(templateString: String, valuesMap: Map<String, String>): String {
        // An empty template is returned as is, without building a substitutor.
        if (TextUtils.isEmpty(templateString)) {
            return templateString
        }
        
        return StrSubstitutor(valuesMap).also{
            // Placeholders are written as {key}.
            it.setVariablePrefix("{")
            it.setVariableSuffix("}")
        }.replace(templateString)
    }

    /**
     * Substitutes a value in a template string with bold formatting
     * 
     * @param templateString template string with placeholder
     * @param key placeholder key to substitute
     * @param value value to substitute
     * @return spannable string with bold formatting
     */
    override fun strSubstituteBold(templateString: String, key: String, value: String): SpannableStringBuilder {
        // The template must contain a {…} placeholder, or index 1 below is out of range. The regex
        // is greedy, so everything from the first "{" to the last "}" is replaced by the value.
        val splitTemplate = templateString.split("\\{.*\\}".toRegex())
        return SpannableStringBuilder()
            .append(splitTemplate[0])
            .also {
                val start = it.length
                it.append(value)

                val spannable = StyleSpan(Typeface.BOLD)
                // With inclusive-exclusive, text inserted at the span start becomes bold and text
                // appended after it does not.
                it.setSpan(spannable, start, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .append(splitTemplate[1])
    }

    // Substitutes the "count" placeholder
    override fun strSubstituteCount(template: String, value: Int): String {
        return strSubstitute(template, COUNT, value)
    }

    /**
     * Substitutes a single key with a value; empty values leave the template unchanged
     */
    override fun strSubstitute(templateString: String, key: String, value: String): String {
        if (TextUtils.isEmpty(templateString) || TextUtils.isEmpty(value)) {
            return templateString
        }

        return strSubstitute(templateString, HashMap<String, String>().apply {
            put(key, value)
        })
    }

    /**
     * Substitutes a single key with an Int value
     */
    override fun strSubstitute(templateString: String, key: String, value: Int): String {
        return strSubstitute(templateString, key, value.toString())
    }

    /**
     * Bold formatting with Int values
     */
    override fun strSubstituteBold(templateString: String, key: String, value: Int): SpannableStringBuilder {
        return strSubstituteBold(templateString, key, value.toString())
    }

    /**
     * Converts HTML string to spanned object
     * 
     * @param source HTML string to convert
     * @return spanned object with formatted text
     */
    override fun fromHtml(source: String): Spanned {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Validates email address
     * 
     * @param email email address to validate
     * @return true if email is valid, false otherwise
     */
    override fun isEmailValid(email: String): Boolean {
        // The whole address must be 7 to 127 characters long.
        if (email.length < 7 || email.length >= 128) return false
        val emailParts = email.split(EMAIL_SYMBOL)
        if (emailParts.size != 2) return false
        val firstPart = emailParts.first()
        if (firstPart.isEmpty()) return false
        val firstPartRegex = EMAIL_FIRST_PART_PATTERN.toRegex()
        if (!firstPart.matches(firstPartRegex)) return false

        val secondPart = emailParts.last()
        if (secondPart.length <= 3) return false
        // The domain needs at least one dot. For example, "mail.example.com" gives the labels
        // "mail", "example" and "com".
        val secondPartParts = secondPart.split(DOT)
        if (secondPartParts.size < 2) return false
        val secondPartFirst = secondPartParts.first()
        if (secondPartFirst.length <= 1) return false
        val firstOtherPartRegex = EMAIL_SECOND_PART_FIRST_OTHER_PATTERN.toRegex()
        if (!secondPartFirst.matches(firstOtherPartRegex)) return false

        val secondPartDomain = secondPartParts.last()
        // The last label must be at least two letters, so "x.c" and "x.c0m" both fail.
        if (secondPartDomain.length <= 1) return false
        val secondOtherPartRegex = EMAIL_SECOND_PART_SECOND_OTHER_PATTERN.toRegex()
        if (!secondPartDomain.matches(secondOtherPartRegex)) return false

        // dropLast(0) keeps every label, including the first and last. Each one must be
        // alphanumeric or hyphen and must not start or end with a hyphen.
        for (otherSecondPartPart in secondPartParts.dropLast(0)) {
            if (!otherSecondPartPart.matches(firstOtherPartRegex)
                || otherSecondPartPart.isBlank()
                || otherSecondPartPart.startsWith(HYPHEN)
                || otherSecondPartPart.endsWith(HYPHEN)
            ) {
                return false
            }
        }

        return true
    }

    /**
     * Validates password strength according to security requirements
     * 
     * @param value password to validate
     * @return true if password meets requirements, false otherwise
     */
    override fun isPasswordValid(value: String): Boolean {
        var hasDigit = false
        var hasLowerCase = false
        var hasUpperCase = false
        for (char in value) {
            // Only ASCII ranges count, so accented letters set neither case flag. Other characters
            // are allowed but never required.
            if (char in '0'..'9') hasDigit = true
            if (char in 'a'..'z') hasLowerCase = true
            if (char in 'A'..'Z') hasUpperCase = true
        }
        // Length is counted in UTF-16 chars, with a minimum of 8.
        return hasDigit && hasLowerCase && hasUpperCase && value.length >= 8
    }
}
