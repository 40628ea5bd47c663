/*
 * Identifies work by spec id and generation. The same id with different generations gives unequal
 * values.
 */
package app.tags

data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int
)
