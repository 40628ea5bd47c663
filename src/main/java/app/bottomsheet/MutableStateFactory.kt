package app.bottomsheet

import androidx.compose.runtime.mutableStateOf

/** Creates a state holding [value], or returns [value] itself for unknown variants. */
class MutableStateFactory(private val value: Boolean, private val variant: Int) : () -> Any {
    /**
     * Variants 0 to 2 give a new state each call; others return the plain Boolean.
     */
    override fun invoke(): Any = when (variant) {
        0 -> mutableStateOf(value)
        1 -> mutableStateOf(value)
        2 -> mutableStateOf(value)
        else -> value
    }
}
