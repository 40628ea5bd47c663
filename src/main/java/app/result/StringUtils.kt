/*
 * String helpers for regex splitting, a rule-based email format check and random strings, with an
 * object exposing two of them.
 */
package app.result

import kotlin.random.Random

fun splitToList(string: String, pattern: String) = Regex(pattern).split(string).toList()

fun isEmailFormatValid(email: String): Boolean {
    if (email.length !in 7..127) return false
    val splits = email.split("@")
    if (splits.count() != 2) return false
    if (splits.first().isEmpty()) return false
    // The local part must be non-empty runs of allowed characters joined by single dots, so
    // leading, trailing or doubled dots fail.
    if (!"^([_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-+]+)*)$".toRegex().matches(splits.first())) return false
    if (splits.last().length <= 3) return false
    val domain = splits.last().split(".")
    if (domain.count() < 2) return false
    if (domain.first().length <= 1 || !"^([A-Za-z0-9]+[A-Za-z0-9-]*)$".toRegex()
            .matches(domain.first())
    ) return false
    if (domain.last().length <= 1 || !"^([A-Za-z]+)$".toRegex().matches(domain.last())) return false
    // dropLast(0) keeps every label, so each label, including the first and last, must not start
    // or end with a hyphen.
    domain.dropLast(0).forEach { part ->
        if (!"^([A-Za-z0-9]+[A-Za-z0-9-]*)$".toRegex()
                .matches(part) || part.isBlank() || part.startsWith("-") || part.endsWith("-")
        ) return false
    }
    return true
}

fun generateRandomString(length: Int, possibleChars: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')): String {
    // Zero or negative length gives an empty string.
    return (1..length)
        .map { Random.nextInt(0, possibleChars.size) }
        .map(possibleChars::get)
        .joinToString("")
}

/** This file's functions under the name Kotlin callers give them (`StringUtils.isEmailFormatValid`). */
object StringUtils {
    fun splitToList(string: String, pattern: String) = app.result.splitToList(string, pattern)
    fun isEmailFormatValid(email: String) = app.result.isEmailFormatValid(email)
}
