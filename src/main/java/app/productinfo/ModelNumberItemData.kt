/*
 * Pairs a model number with whether it is the selected one.
 */
package app.productinfo

data class ModelNumberItemData(
    val modelNumber: String,
    val isHere: Boolean
)
