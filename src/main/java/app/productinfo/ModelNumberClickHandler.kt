/*
 * Forwards each tapped row's key and adapter position to the sheet's model-number item handler.
 */
package app.productinfo

class ModelNumberClickHandler(
    private val selectionBottomSheet: SelectionBottomSheet,
) :
    (String, Int) -> Unit {

    override fun invoke(key: String, position: Int) {
        selectionBottomSheet.onModelNumberItemClick(key, position)
    }
}
