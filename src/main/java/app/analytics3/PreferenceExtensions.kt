/*
 * Reads WorkManager Data values as nullable numbers, treating the -1 default as absent, and
 * derives string keys from a listener's class name.
 */
package app.analytics3

import androidx.work.Data
import events.ChangeListener

// Creates a key from the class name, cut before the first '$'
fun <T> ChangeListener.createKey(): String {
    return this::class.java.name.substringBefore('$')
}

inline fun Data.getFloatOrNull(
    key: String
): Float? {
    // A stored value of -1 also comes back as null.
    val value = getFloat(key, -1f)
    return if (value == -1f) null else value
}

inline fun Data.getIntOrNull(
    key: String
): Int? {
    val value = getInt(key, -1)
    return if (value == -1) null else value
}

inline fun Data.getLongOrNull(
    key: String
): Long? {
    val value = getLong(key, -1L)
    return if (value == -1L) null else value
}

val Data.isEmpty inline get() = this == Data.EMPTY
