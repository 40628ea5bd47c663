/*
 * String helpers: strip every "[]" and lowercase text behind a titlecased first character.
 */
package app.analytics3

import java.util.Locale

fun String.removeEmptySquareBracketsIfPresent(): String =
    if (contains("[]")) replace("[]", "") else this

fun String.toLowerCaseWithCapitalLetter(): String {
    // An empty receiver throws, since index 0 must exist.
    val capitalLetter = this[0].toString().replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }

    return capitalLetter + substring(1).lowercase(Locale.getDefault())
}
