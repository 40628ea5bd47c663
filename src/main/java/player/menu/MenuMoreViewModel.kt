/*
 * Builds the entries of a More menu for one product and exposes them as a state flow. On creation
 * it reads two ids from saved state. On the IO dispatcher it then collects product flags, a QR
 * link, accessory presence, a remote voice-command switch and a stored preference. It assembles
 * the items and publishes them on the main dispatcher. Closing the menu clears the voice entry's
 * new-feature badge and persists that it was seen.
 */
package player.menu

import app.accessory4.AccessoryManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sharing.AnalyticsConsent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.menumore.MenuMoreEntityType
import app.ui.menumore.MenuMoreItem
import preferences.AppPreferences
import app.mapper.ProductCacheApi
import app.config.RemoteConfigApi
import app.result.valueOrNull
import app.download4.ConnectorService as ConnectivityMonitor

class MenuMoreViewModel(
    savedStateHandle: SavedStateHandle,
    private val productRepository: ProductCacheApi,
    private val integrationRepository: AnalyticsConsent,
    private val preferences: AppPreferences,
    ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val firebaseConfig: RemoteConfigApi,
    private val connectivityMonitor: ConnectivityMonitor,
) : ViewModel() {

    /**
     * Starts empty, so observers see no entries until the init coroutine publishes the built list.
     */
    private val _menuMoreState = MutableStateFlow<List<MenuMoreItem>>(listOf())
    val menuMoreState: StateFlow<List<MenuMoreItem>> = _menuMoreState.asStateFlow()

    init {
        // Both ids must be in saved state: a missing one throws IllegalStateException during
        // construction, and a non-String value throws ClassCastException.
        val productIntegrationId =
            checkNotNull(savedStateHandle.get<Any>("ARG_KEY_PRODUCT_INTEGRATION_ID")) as String
        val modelIntegrationId =
            checkNotNull(savedStateHandle.get<Any>("ARG_KEY_MODEL_INTEGRATION_ID")) as String

        viewModelScope.launch(ioDispatcher) {
            val localProduct = productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId).getOrNull()
            // A failed or empty product lookup yields null, so both flags fall back to false.
            val isPro = localProduct?.isPro ?: false
            val isDeactivated = localProduct?.isDeactivated ?: false
            val hasAccessories: Boolean
            val qrCodeResult = integrationRepository.getByProductIntegrationIdNew(productIntegrationId)
            val qrCode = qrCodeResult.valueOrNull()
            // Only a result with a non-empty link counts; a failed lookup or a null link leaves
            // out the QR entry.
            val productHasQRCode = qrCode?.link?.isNotEmpty() ?: false

            // This result drives both the accessories entry and the preference write further down.
            hasAccessories = AccessoryManager.checkIfHasAccessoriesAndUpdateCache(productIntegrationId, modelIntegrationId)

            // Remote config decides, per current URL host, whether the voice commands entry
            // appears at all.
            val voiceCommandEnabled = firebaseConfig.voiceCommandEnabled(
                connectivityMonitor.getUrlHost()
            )
            // Stays false until onMenuClosed stores true, so the voice entry is badged as new
            // until the menu is first closed.
            val voiceCommandsNew = preferences.getBoolean(
                VOICE_COMMANDS_NEW_FEATURE_SHOWN, false
            )
            // Insertion order is display order: parts, tools, optional voice commands, optional
            // accessories, tutorial, customer service, optional QR code.
            val menuList: List<MenuMoreItem> = buildList {
                add(
                    MenuMoreItem(
                        menuMoreEntity = MenuMoreEntityType.PARTS_LIST,
                    )
                )
                add(
                    MenuMoreItem(
                        menuMoreEntity = MenuMoreEntityType.TOOLS_LIST,
                    )
                )
                if (
                    voiceCommandEnabled
                ) {
                    add(
                        MenuMoreItem(
                            newFeature = !voiceCommandsNew,
                            menuMoreEntity = MenuMoreEntityType.VOICE_COMMANDS_LIST,
                        )
                    )
                }
                if (hasAccessories) {
                    add(
                        MenuMoreItem(
                            menuMoreEntity = MenuMoreEntityType.ACCESSORIES,
                        )
                    )
                }
                add(
                    MenuMoreItem(
                        menuMoreEntity = MenuMoreEntityType.TUTORIAL,
                    )
                )
                add(
                    MenuMoreItem(
                        menuMoreEntity = MenuMoreEntityType.CUSTOMER_SERVICE,
                    )
                )
                // Only active, non-pro products with a link get the QR code entry
                if (productHasQRCode && !isPro && !isDeactivated) {
                    add(
                        MenuMoreItem(
                            menuMoreEntity = MenuMoreEntityType.QR_CODE,
                        )
                    )
                }
            }
            // Only products with accessories are added to this preference list, keyed by the
            // saved-state product id.
            if (hasAccessories) {
                preferences.addOpenedProductToRalraBexList(productIntegrationId)
            }
            // The list is built off the main thread; only the final assignment switches to the
            // main dispatcher.
            withContext(mainDispatcher) {
                _menuMoreState.update {
                    menuList
                }
            }
        }
    }

    /**
     * Persists the seen flag first, then rewrites the current list so that only the voice commands
     * entry loses its badge and all other items pass through unchanged.
     */
    fun onMenuClosed() {
        preferences.putBoolean(VOICE_COMMANDS_NEW_FEATURE_SHOWN, true)
        _menuMoreState.update {
            it.map { menuMoreItem ->
                if (menuMoreItem.menuMoreEntity == MenuMoreEntityType.VOICE_COMMANDS_LIST)
                    menuMoreItem.copy(newFeature = false)
                else menuMoreItem
            }
        }
    }

    companion object {
        /**
         * Preference key read in init and written in onMenuClosed.
         */
        private const val VOICE_COMMANDS_NEW_FEATURE_SHOWN = "VOICE_COMMANDS_NEW_FEATURE_SHOWN"
    }
}
