/*
 * Builds the state of a one-time dialog about the last product opened with an accessories list.
 * updateDialogState reads preferences, the local product cache and model numbers on
 * Dispatchers.IO. It then fills the dialog fields, sets isShow and tracks a shown event. Both
 * button handlers save the shown flag and hide the dialog, so every later updateDialogState call
 * returns before loading anything.
 */
package com.galvelio.mobile.screen.home

import app.analytics.AnalyticsTracker
import app.analytics.PatPhase
import app.analytics.PatTrackingResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvelio.database.dao.product_model.ProductModelDAO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.accessories4.BiltPreferences
import app.mapper.ProductCacheApi
import app.ralrabex.RalraBexDialogState

class RalraBexViewModel(
    private val biltPreferences: BiltPreferences,
    private val productRepository: ProductCacheApi,
    private val productModelDAO: ProductModelDAO,
    private val accessoriesAnalyticsManager: AnalyticsTracker
) : ViewModel() {

    /**
     * Starts from the default RalraBexDialogState, and the dialog is shown only once
     * updateDialogState sets isShow.
     */
    private val _ralraBexDialogState = MutableStateFlow(RalraBexDialogState())
    val ralraBexDialogState = _ralraBexDialogState.asStateFlow()

    private fun closeDialog() {
        _ralraBexDialogState.value =
            _ralraBexDialogState.value.copy(isShow = false)
    }

    /**
     * Returns the most recently added id, or null when the list is empty.
     */
    private fun getProductIntegrationId() =
        biltPreferences.getOpenedProductWithAccessoriesList().lastOrNull()

    /**
     * An empty string is sent as the id when no product is stored.
     */
    private suspend fun trackDialogShownEvent() {
        accessoriesAnalyticsManager.track(
            PatPhase.PAT_SHEET_SHOWN,
            PatTrackingResult.AFTER_USE,
            getProductIntegrationId() ?: "",
            "Home"
        )
    }

    /**
     * Both optional parts become empty strings. For example, brand "Acme", a null name and "X1"
     * give "Acme  X1", with two spaces.
     */
    private fun createProductName(
        brandName: String,
        productName: String?,
        modelNumbers: String?
    ) = "$brandName ${productName.orEmpty()} ${modelNumbers.orEmpty()}"

    fun updateDialogState(isFromDeepLink: Boolean, languageChanged: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val isDialogShown = biltPreferences.hasShownRalraBexDialog()
            // Returns early when there is no id, the id is empty, the call came from a deep link,
            // the dialog was already shown, or the language changed.
            val productIntegrationId = getProductIntegrationId() ?: return@launch
            if (productIntegrationId.isEmpty() || isFromDeepLink || isDialogShown || languageChanged) {
                return@launch
            }
            // A failed or empty lookup ends the coroutine without showing the dialog.
            val product =
                productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId)
                    .getOrNull() ?: return@launch
            val modelNumbers = productModelDAO.getModelNumberByProductId(product.productId)
            // Model numbers from the DAO win when they are non-empty. Otherwise the product's own
            // combined string is used.
            val modelNumbersInOneString = if (modelNumbers.isNotEmpty()) {
                modelNumbers
            } else {
                product.modelNumbersInOneString
            }
            // Copying the current value keeps any fields that are not listed here.
            _ralraBexDialogState.value = _ralraBexDialogState.value.copy(
                productIntegrationId = productIntegrationId,
                productImageUrl = product.attribute?.thumbnailImageUrl.orEmpty(),
                productName = createProductName(
                    product.manufacturer?.manufacturerName.orEmpty(),
                    product.productName,
                    modelNumbersInOneString
                ),
                isShow = true
            )
            // Tracked only after the state is set to show, in the same coroutine.
            trackDialogShownEvent()
        }
    }

    fun onViewAccessoriesClicked() {
        // Same effect as onNoThanksClicked: the shown flag is saved as true, then the dialog is
        // hidden.
        updateIsShownReturningDialog()
        closeDialog()
    }

    private fun updateIsShownReturningDialog(isShown: Boolean = true) {
        biltPreferences.saveIsShownRalraBexDialog(isShown)
    }

    fun onNoThanksClicked() {
        updateIsShownReturningDialog()
        closeDialog()
    }
}
