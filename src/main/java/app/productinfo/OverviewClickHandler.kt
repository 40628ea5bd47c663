/*
 * Forwards each tapped row's key and adapter position to the sheet's overview item handler.
 */
package app.productinfo

class OverviewClickHandler(private val selectionBottomSheet: SelectionBottomSheet) :
    (String, Int) -> Unit {

    override fun invoke(key: String, position: Int) {
        selectionBottomSheet.onOverviewItemClick(key, position)
    }
}
