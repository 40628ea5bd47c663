/*
 * Declares text helpers: HTML to Spanned, key substitution into templates in plain or bold form,
 * size display formatting, adding and removing file extensions, and email and password checks.
 */
package com.galvelio.mobile.utils

import android.text.SpannableStringBuilder
import android.text.Spanned

interface StringUtil {
    fun fromHtml(source: String): Spanned
    /**
     * The strSubstitute overloads differ only in how the replacement is given: one key with a
     * String or an Int value, or a map of keys to values.
     */
    fun strSubstitute(templateString: String, key: String, value: String): String
    fun strSubstitute(templateString: String, key: String, value: Int): String
    fun strSubstitute(templateString: String, valuesMap: Map<String, String>): String
    fun formatSizeForDisplay(size: Double, compatibleSize: Double): String
    fun strSubstituteBold(templateString: String, key: String, value: String): SpannableStringBuilder
    fun strSubstituteBold(templateString: String, key: String, value: Int): SpannableStringBuilder
    fun removeFiletypeExtensionIfPresent(string: String, fileExtension: String): String
    fun addFiletypeExtensionIfHasNon(pdfFileName: String, fileExtension: String): String
    fun strSubstituteCount(template: String, value: Int): String
    fun isEmailValid(email: String): Boolean
    fun isPasswordValid(password: String): Boolean
}
