/*
 * Holds description parts and their tags, both empty by default.
 */
package app.productinfo2

data class DescriptionState(
    val partsOfDescription: List<String> = emptyList(),
    val tagsInDescription: List<String> = emptyList()
)
