/*
 * Handles clicks for an AccessoriesFragment according to the action code fixed at construction.
 * Code 0 goes back through the activity. Code 1 refreshes the model-number list and opens a
 * SelectionBottomSheet in model-number mode. Any other code opens the manufacturer logo dialog for
 * the current logo URL. Each branch first checks the fragment's attachment through activity,
 * isAdded or context.
 */
package app.product3

import android.view.View
import app.dispatch.ModelNumberClickHandler
import app.manufacturer.ManufacturerLogoDialog
import app.productinfo.BottomSheetMode
import app.productinfo.ProductOverviewViewModel
import app.productinfo.SelectionBottomSheet

class ProductClickListener(private val fragment: AccessoriesFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // activity is null once the fragment is detached, and the click is then ignored.
                fragment.activity?.onBackPressed()
            }

            1 -> {
                val listener = BaseFragmentResultListener(fragment, 0)
                // parentFragmentManager throws when the fragment has no manager, so the sheet is
                // only shown while the fragment is added.
                if (fragment.isAdded) {
                    val productOverviewViewModel =
                        fragment.preferences.value as ProductOverviewViewModel
                    productOverviewViewModel.updateModelNumberList()
                    SelectionBottomSheet.newInstance(BottomSheetMode.MODEL_NUMBER_MODE)
                        .apply {
                            setOnModelNumberItemClickListener(ModelNumberClickHandler(12, listener, fragment))
                        }.also { selectionBottomSheet ->
                            selectionBottomSheet.show(
                                fragment.parentFragmentManager,
                                SelectionBottomSheet::class.java.canonicalName
                            )
                        }
                }
            }

            else -> {
                // A null context means the fragment is detached, and no dialog is shown.
                if (fragment.context != null) {
                    ManufacturerLogoDialog
                        .getInstance(fragment.manufacturerLogoUrl.value)
                        .show(
                            fragment.parentFragmentManager,
                            ManufacturerLogoDialog::class.java.canonicalName
                        )
                }
            }
        }
    }
}
