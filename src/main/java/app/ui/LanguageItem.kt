/*
 * Pairs an optional locale with an optional description and derives a code such as fr_CA from the
 * locale.
 */
package app.ui

import java.util.Locale

data class LanguageItem(
    val locale: Locale? = null,
    val description: String? = null
) {
    val languageCountryCode: String
        get() {
            // A null locale gives the text null, because toString is called on a null value.
            var languageCode = locale?.language.toString()
            locale?.country?.let {
                if (it.isNotEmpty()) {
                    languageCode = "${languageCode}_${it}"
                }
            }
            return languageCode
        }
}
