/*
 * Holds whether the accessories tooltip is visible; it starts hidden.
 */
package app.productinfo

data class AccessoriesTooltipState(
    val isShow: Boolean = false,
)
