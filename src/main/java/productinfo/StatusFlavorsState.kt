/*
 * Flags and warning text for the status flavors, all off or empty by default.
 */
package productinfo

data class StatusFlavorsState(
    val showWarningGroup: Boolean = false,
    val showUnlistedImage: Boolean = false,
    val showUnlistedText: Boolean = false,
    val warningText: String = "",
)
