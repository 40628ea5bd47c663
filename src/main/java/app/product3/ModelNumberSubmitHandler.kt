/*
 * Handles one model number from the lookup. A trimmed value not in the known list is saved; access
 * for it is then enabled, and a MultiLambda step is chained when autoSubscribe is set, all as one
 * subscription tied to the view model's disposables. A value already in the list goes straight to
 * onError. In both cases onResult then reports whether more than one number is known.
 */
package app.product3

import app.dispatch2.MultiLambda
import app.registration.NameMatchMapper
import app.util4.andThenIf
import app.util4.disposedBy
import app.util4.subscribeByDefault
import com.galvelio.mobile.screen.base.TokenAcceptRunnable
import screen.TaggedListener

class ModelNumberSubmitHandler(
    private val onResult: (Boolean) -> Unit,
    private val modelNumbers: List<String>,
    private val viewModel: ProductDetailViewModel,
    private val autoSubscribe: Boolean,
    private val onError: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(submittedModelNumber: String) {
        val modelNumber = submittedModelNumber.trim()
        // Matching is exact after trimming, e.g. " AB1 " matches "AB1" but not "ab1".
        if (modelNumber !in modelNumbers) {
            // The saved value is the submitted number after trimming.
            val modelNumberString = modelNumber
            viewModel.saveNonPreProvisionedModelNumber(
                viewModel.productId,
                modelNumberString
            ).andThen(
                viewModel.enableNonPreProvisionedModelNumberAccess(
                    viewModel.productIntegrationId
                )
            )
                .andThenIf(autoSubscribe, MultiLambda(viewModel, 17))
                .subscribeByDefault()
                .subscribe(
                    TokenAcceptRunnable(1, onError, modelNumberString),
                    TaggedListener(NameMatchMapper(onError, modelNumberString, 2), 13),
                )
                .disposedBy(viewModel.disposables)
        } else {
            onError(modelNumber)
        }
        // This runs at once, before the save chain finishes; a list of two numbers gives true, one
        // or none gives false.
        onResult.invoke(modelNumbers.size > 1)
    }
}
