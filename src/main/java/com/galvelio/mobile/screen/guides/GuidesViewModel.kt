/*
 * Decides whether the guides screen should send the user from the current product to other
 * products. checkRerouteConfig loads the stored product named by the saved-state key and fetches
 * routing rules for its model integration id, keyed by the connector host. Those rules either fill
 * rerouteState for a chooser popup or set openTargetProduct directly. Lookups run on ioDispatcher,
 * and state writes from those coroutines switch to mainDispatcher. A click on a popup entry hides
 * the popup and publishes the choice, while stopDownload hands cleanup to a use case.
 */
package com.galvelio.mobile.screen.guides

import app.accesskey.AccessKeyRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.newarchitecture.domain.usecases.ClearDataAfterStopDownloadUseCase
import com.galvelio.mobile.screen.guides.rerouting.models.RerouteProductInfo
import com.galvelio.mobile.screen.guides.rerouting.models.RerouteState
import com.galvelio.mobile.screen.guides.rerouting.toRerouteProductInfo
import app.download4.ConnectorService
import app.geolocation.GeoRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapper.ProductCacheApi
import app.product.Product
import app.result2.EmptyRequestResult
import app.result2.FailureRequestResult
import app.result2.SuccessRequestResult
import app.routing.ProcedureFileStore
import app.products.routing.ProductsRoutingRules

class GuidesViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    val productRepository: ProductCacheApi,
    private val productsRoutingRulesRepository: ProcedureFileStore,
    private val connectorService: ConnectorService,
    val geoRepository: GeoRepository,
    val accessKeyRepository: AccessKeyRepository,
    private val clearDataAfterStopDownload: ClearDataAfterStopDownloadUseCase,
) : ViewModel() {

    /**
     * Holds whether the popup is shown and which products it offers; written by showReroutePopup
     * and onTargetProductClick.
     */
    private val _rerouteState = MutableStateFlow(RerouteState())
    val rerouteState: StateFlow<RerouteState> = _rerouteState.asStateFlow()

    /**
     * Stays null until a target is picked automatically or by a click, and is set to null when the
     * single target cannot be loaded.
     */
    private val _openTargetProduct = MutableStateFlow<RerouteProductInfo?>(null)
    val openTargetProduct: StateFlow<RerouteProductInfo?> = _openTargetProduct.asStateFlow()

    /**
     * Requests all ids concurrently through flatMapMerge, so the result follows completion order
     * rather than input order.
     */
    private suspend fun fetchProductsInfo(targetModelIntegrationIds: List<String>): List<Product> {
        val requestResults: List<Result<Product?>> =
            targetModelIntegrationIds.asFlow().flatMapMerge { modelIntegrationId ->
                flow {
                    emit(
                        productRepository.getProductByModelIntegrationId(
                            countryCode = geoRepository.getCashedCountryCode(),
                            modelIntegrationId = modelIntegrationId,
                            token = accessKeyRepository.allTokenSHA
                        )
                    )
                }
            }.toList()

        // getOrNull yields null for both a failed request and a successful null product, so
        // mapNotNull drops both; three ids with one failure give two products.
        return requestResults.mapNotNull { it.getOrNull() }
    }

    /**
     * Throws IllegalStateException when the key is absent from the saved state.
     */
    private fun getProductIntegrationId(): String = savedStateHandle.get<String>("KEY_PRODUCT_INTEGRATION_ID")
        ?: error("Required value was null.")

    fun checkRerouteConfig() {
        viewModelScope.launch(ioDispatcher) {
            val requestResult = productRepository.getLocalProductDBOByProductIntegrationIdSuspend(
                productIntegrationId = getProductIntegrationId()
            )
            when (requestResult) {
                is SuccessRequestResult<*> -> {
                    val originalProduct = requestResult.value as ProductDBO
                    val modelIntegrationId = originalProduct.modelIntegrationId
                    // Rules depend on both the model id and the connector's host, so the same
                    // product can reroute differently per host.
                    val result = productsRoutingRulesRepository.getProductsRoutingRules(
                        modelIntegrationId = modelIntegrationId,
                        routingKey = connectorService.urlHost
                    )
                    // A failed lookup, or a success carrying null, leaves both state flows
                    // untouched.
                    if (result.isSuccess) {
                        val productsRoutingRules: ProductsRoutingRules = result.getOrNull() ?: return@launch
                        handleSuccessRerouteConfig(originalProduct, productsRoutingRules)
                    }
                }

                is FailureRequestResult,
                EmptyRequestResult -> {
                    // No Op
                }
            }
        }
    }

    private suspend fun handleSuccessRerouteConfig(
        originalProduct: ProductDBO,
        productsRoutingRules: ProductsRoutingRules
    ) {
        val targetProductsCount = productsRoutingRules.targetModelIntegrationIds.size
        // Two or more targets always open the popup, and one target opens it only when showPopup
        // is set. Otherwise a single target is opened directly, and zero targets do nothing.
        // Example: one id with showPopup false goes to navigateToTargetProduct.
        when {
            targetProductsCount > 1 ||
                    (targetProductsCount == 1 && productsRoutingRules.showPopup) -> {
                showReroutePopup(originalProduct, productsRoutingRules)
            }

            targetProductsCount == 1 -> {
                productsRoutingRules.targetModelIntegrationIds.firstOrNull()?.let { modelIntegrationId ->
                    navigateToTargetProduct(modelIntegrationId)
                }
            }
        }
    }

    private suspend fun navigateToTargetProduct(modelIntegrationId: String) {
        val targetProduct = productRepository.getProductByModelIntegrationId(
            countryCode = geoRepository.getCashedCountryCode(),
            modelIntegrationId = modelIntegrationId,
            token = accessKeyRepository.allTokenSHA
        ).getOrNull()?.toRerouteProductInfo()

        // Publishes on mainDispatcher because this runs inside the ioDispatcher coroutine from
        // checkRerouteConfig.
        withContext(mainDispatcher) {
            _openTargetProduct.value = targetProduct
        }
    }

    private suspend fun showReroutePopup(
        originalProduct: ProductDBO,
        productsRoutingRules: ProductsRoutingRules
    ) {
        val originalProductInfo = RerouteProductInfo(
            productId = originalProduct.productId,
            productIntegrationId = originalProduct.productIntegrationId,
            productName = originalProduct.productName,
            productImageUrl = originalProduct.marketingImageUrl,
            productModelNumberList = originalProduct.modelNumber
        )
        // The original product is added so it appears as one of the choices, and the list is
        // sorted by name. Targets "B" and "C" with original "A" give A, B, C.
        val targetProducts = fetchProductsInfo(productsRoutingRules.targetModelIntegrationIds)
            .map { it.toRerouteProductInfo() }
            .plus(originalProductInfo).sortedBy { it.productName }

        withContext(mainDispatcher) {
            _rerouteState.update {
                it.copy(
                    targetProducts = targetProducts,
                    showPopup = true
                )
            }
        }
    }

    /**
     * Updates both flows on the caller's thread and clears only showPopup, so targetProducts stays
     * in the state after the popup closes.
     */
    fun onTargetProductClick(targetProduct: RerouteProductInfo) {
        _rerouteState.update {
            it.copy(
                showPopup = false,
            )
        }

        _openTargetProduct.value = targetProduct
    }

    fun stopDownload(productId: Int) {
        // Cleanup runs on ioDispatcher and does not touch either reroute flow.
        viewModelScope.launch(ioDispatcher) {
            clearDataAfterStopDownload(productId)
        }
    }
}
