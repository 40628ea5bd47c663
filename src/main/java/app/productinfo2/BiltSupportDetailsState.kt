/*
 * Holds the pane's body text and its parsed description pieces.
 */
package app.productinfo2

data class BiltSupportDetailsState(
  val body: String = "",
  val descriptionState: DescriptionState = DescriptionState(),
)
