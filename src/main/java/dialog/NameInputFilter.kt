package dialog

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of the name fields (account settings, sign-up): keeps letters, digits and spaces, the characters
 * the name check (StringUtils.isAlphanumericSpace) accepts, and drops the rest of what is typed or pasted.
 */
class NameInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() || it == ' ' }
        // null keeps the input as typed
        return if (kept.length == end - start) null else kept
    }
}
