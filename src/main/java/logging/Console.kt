package logging

import android.util.Log

/**
 * Debug log lines tagged with the simple class name of [source] (an object or a class's companion).
 */
object Console {
    fun log(source: Any, message: String) {
        Log.d(tag(source), message)
    }

    fun logError(source: Any, message: String) {
        Log.e(tag(source), message)
    }

    private fun tag(source: Any): String = source.javaClass.name.substringAfterLast('.').substringBefore('$')
}
