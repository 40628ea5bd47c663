package dialog

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter for name fields (the NPS nickname): letters, digits, spaces and `. - _ '` pass; other
 * characters (symbols, emoji) are dropped from what is typed or pasted.
 */
class SpecialCharFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (Character.isLetterOrDigit(c) || Character.isWhitespace(c) || c in ALLOWED) kept.append(c)
        }
        // null keeps the input as typed
        return if (kept.length == end - start) null else kept
    }

    private companion object {
        const val ALLOWED = ".-_'"
    }
}
