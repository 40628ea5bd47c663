/*
 * Creates a PartsListFragment whose title, call-button flag, product id and procedure id are
 * stored in its arguments bundle. Android keeps this bundle when it recreates the fragment.
 */
package partslist

import androidx.core.os.bundleOf

class PartsListFragmentFactory {

    fun newInstance(
        productTitle: String,
        isAddCallButton: Boolean,
        product_id: Int,
        procedure_id: Int
    ): PartsListFragment {
        return PartsListFragment().apply {
            arguments = bundleOf(
                        "ARGS_TITLE_LIST" to productTitle,
                        "ARGS_PART_LIST_IS_CALL_BUTTON" to isAddCallButton,
                        "ARGS_PART_LIST_PRODUCT_ID" to product_id,
                        "ARGS_PROCEDURE_ID" to procedure_id
                )

        }
    }
}
