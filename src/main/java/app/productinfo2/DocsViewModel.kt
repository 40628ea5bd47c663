package app.productinfo2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.EmptyRequestResult
import app.result2.FailureRequestResult
import app.result2.SuccessRequestResult
import app.support3.ProductRepository
import brands.AppSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Builds the support details screen state once, when the view model is created, from the session
 * and the repository.
 */
class DocsViewModel(
    private val repository: ProductRepository,
    private val settings: AppSession,
) : ViewModel() {

    private val mutableState = MutableStateFlow(BiltSupportDetailsState())
    val state: StateFlow<BiltSupportDetailsState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            val session = settings.getSession()
            val productIntegrationId = session.biltSupportProductId
            val biltSupportProductName = session.biltSupportProductName
            val biltSupportEmail = session.biltSupportEmail

            // With no product integration id nothing is fetched, and the state keeps its initial
            // value.
            if (productIntegrationId != null) {
                try {
                    when (val result = repository.getBiltSupportProductInfo(productIntegrationId)) {
                        is SuccessRequestResult -> {
                            val product = result.value
                            // Tabs are widened before splitting but are not separators, so they
                            // stay inside parts and tags. For example, "Red oak-chair, large"
                            // gives parts ["Red oak-chair", " large"] and tags ["Red", "oak",
                            // "chair,", "large"].
                            val description = replaceHorizontalTab(product.description)
                            val descriptionState = DescriptionState(
                                partsOfDescription = description.split(","),
                                tagsInDescription = description.split(" ", "-")
                            )
                            // The name and image come from the session and may be null even when
                            // the fetch succeeds.
                            mutableState.value = BiltSupportDetailsState(
                                imageUrl = biltSupportProductName?.imageUrl,
                                productName = biltSupportProductName?.name,
                                biltSupportEmail = biltSupportEmail,
                                descriptionState = descriptionState,
                                loading = false,
                            )
                        }
                        is FailureRequestResult -> {
                            mutableState.value = BiltSupportDetailsState()
                        }
                        is EmptyRequestResult -> {
                            mutableState.value = BiltSupportDetailsState()
                        }
                    }
                } catch (e: Exception) {
                    // A thrown exception, a failure and an empty result all reset the state to its
                    // defaults.
                    mutableState.value = BiltSupportDetailsState()
                }
            }
        }
    }

    // Widens each horizontal tab to three tabs
    private fun replaceHorizontalTab(text: String): String = text.replace("\t", "\t\t\t")

    companion object
}
