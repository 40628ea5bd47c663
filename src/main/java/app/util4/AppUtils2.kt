/*
 * Shared helpers: catching and applySha256 report caught throwables to the app logger, while the
 * two video functions hand a link to UrlParser and read its last path segment or v parameter.
 */
package app.util4

import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers
import java.security.MessageDigest
import java.util.Locale

/**
 * Returns true when action finishes; any throwable is recorded, passed to error, and then reported
 * as false.
 */
inline fun catching(action: () -> Unit, error: (Throwable) -> Unit = {}): Boolean {
    return try {
        action()
        true
    } catch (throwable: Throwable) {
        (BiltLoggers.getBiltLogger() as BiltLogger).recordThrowable(throwable)
        error(throwable)
        false
    }
}

fun convertToString(arrayStr: List<String>, separator: String): String = arrayStr.joinToString(separator)

fun String.applySha256(): String? = runCatching {
    MessageDigest.getInstance("SHA-256").digest(toByteArray())
        .fold(StringBuilder()) { sb, it ->
            val result = Integer.toHexString(0xff and it.toInt())
            // Pads single hex digits, so byte 10 becomes 0a, which keeps each byte at two
            // characters and the digest at 64.
            if (result.length == 1) sb.append('0')
            sb.append(result)
        }.toString().uppercase(Locale.getDefault())
}.onFailure {
    (BiltLoggers.getBiltLogger() as BiltLogger).recordThrowable(it)
}.getOrNull()

fun upperCaseFirstChar(input: String): String {
    return if (input.isNotEmpty()) {
        val firstChar = input[0]
        // Only lowercase first characters change, via titlecase, so abc becomes Abc.
        val capitalizedFirstChar =
            if (firstChar.isLowerCase()) firstChar.titlecase(Locale.ROOT) else firstChar.toString()
        capitalizedFirstChar + input.substring(1)
    } else {
        input
    }
}

fun hasTypeInName(name: String, value: String) = name.contains(value, true)

fun String.getVideoIdImageUrl(): String? {
    if (this.isEmpty()) return null
    val parser = UrlParser(this)
    return when {
        this.contains("youtu.be") -> parser.endPath
        // The embed check must come before the plain youtube.com case, which would look for a v
        // parameter; a malformed link yields an empty id.
        this.contains("youtube.com/embed") -> parser.endPath
        this.contains("youtube.com") -> parser.getParam("v")
        else -> null
    }
}

fun String.getVideoImageURL(): String? {
    if (this.isEmpty()) return null
    val parser = UrlParser(this)
    val vID = when {
        this.contains("youtu.be") -> parser.endPath
        this.contains("youtube.com") -> parser.getParam("v")
        else -> null
    }
    return vID?.let {
        String.format(
            "http://img.youtube.com/vi/%s/hqdefault.jpg", it
        )
    }
}
