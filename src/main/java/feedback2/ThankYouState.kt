/*
 * Holds the text fragments and the tag ids placed between them.
 */
package feedback2

data class ThankYouState(
    val partsOfText: List<String>,
    val tagsInText: List<String>,
)
