/*
 * Holds a work spec id and its generation with a system id. Data class equality compares all three
 * fields.
 */
package app.tags

data class SystemIdInfo(
    @JvmField val workSpecId: String,
    val generation: Int,
    @JvmField val systemId: Int
)
