/*
 * Forwards each tapped row's key and adapter position to the sheet's universal registration item
 * handler.
 */
package app.productinfo

class RegistrationUniversalClickHandler(
    private val selectionBottomSheet: SelectionBottomSheet,
) :
    (String, Int) -> Unit {

    override fun invoke(key: String, position: Int) {
        selectionBottomSheet.onRegistrationUniversalItemClick(key, position)
    }
}
