/*
 * Creates an i70.a_2 with the given enabled flag (false by default), runs the block on it, then
 * returns that same instance.
 */
package app.modules

fun module(enabled: Boolean = false, block: (i70.a_2) -> Unit): i70.a_2 {
    val module = i70.a_2(enabled)
    block(module)
    return module
}
