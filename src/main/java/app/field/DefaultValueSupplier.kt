package app.field

import androidx.compose.runtime.mutableStateOf

/**
 * Supplies a [androidx.compose.runtime.MutableState] holding [value] for kind 0, otherwise [value] itself.
 */
class DefaultValueSupplier(private val value: String, private val kind: Int) :
    () -> Any {
    /**
     * Only kind 0 gets observable state; any other kind returns the plain String.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> mutableStateOf(value)
            else -> value
        }
    }
}
