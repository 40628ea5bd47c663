/*
 * Refreshes cached products from the MyStuff service and turns version changes into notifications.
 * invoke reads every cached product, asks the MyStuff repository about their integration ids for
 * the cached country code, and on success first rewrites each matching product's status flavors,
 * then compares assembly versions. A higher local version clears that product's notifications, a
 * higher fetched version creates an update notification, and either way the fetched version is
 * stored. Failures are only logged. The companion object holds a process-wide three-second
 * throttle flag.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.mapper.ProductCacheApi
import app.mapper.ProductCacheRepository
import app.geolocation.GeoRepository
import app.mystuff.MyStuffProductsInfoDTO
import app.notifications.NotificationRepository
import app.notifications.NotificationsManager
import app.accessories4.BiltPreferences
import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers
import app.product.Product
import com.galvelio.database.dao.product.models.StatusFlavor
import com.galvelio.database.dao.product.models.StatusFlavorList
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.screen.mystuff.MyStuffRepository

class SyncProductUpdatesUseCaseImpl(
    private val productRepository: ProductCacheApi,
    private val geoRepository: GeoRepository,
    private val myStuffRepository: MyStuffRepository,
    private val notificationsManager: NotificationsManager,
    private val biltPreferences: BiltPreferences
) : SyncProductUpdatesUseCase {

    override suspend fun invoke() {
        // The cast throws ClassCastException if the injected object is another implementation.
        val products = (productRepository as ProductCacheRepository).getAllCachedProducts()
        // Products without an integration id are left out of the request but still stay in
        // products, which is passed to both update methods.
        val productList = products.mapNotNull { it.productIntegrationId }

        val countryCode = geoRepository.getCachedCountryCodeSuspend()

        val myStuffProductsInfoResponse = myStuffRepository.getMyStuffProductsInfo(countryCode, productList)

        // Both updates run only on success, status flavors first and notifications second, over
        // the same cached list read at the start.
        myStuffProductsInfoResponse.onSuccess { myStuffProductInfoDto ->
            updateStatusFlavors(products, myStuffProductInfoDto)
            updateSystemNotifications(products, myStuffProductInfoDto)
        }

        myStuffProductsInfoResponse.onFailure { error ->
            (BiltLoggers.biltLogger as BiltLogger).e(error)
        }
    }

    private fun updateStatusFlavors(
        cachedProducts: List<Product>,
        fetchedProducts: MyStuffProductsInfoDTO
    ) {
        // Each cached product is checked against every fetched entry, so a product matched by
        // several entries is written once per match and the last write wins.
        for (localProduct in cachedProducts) {
            fetchedProducts.products?.forEach {
                if (localProduct.productIntegrationId == it.productIntegrationId) {
                    // A null flavor list becomes empty, and an empty list becomes null below, so
                    // the stored status_flavors value is cleared instead of set to an empty list.
                    val statusFlavors = it.statusFlavors?.map { statusFlavor ->
                        StatusFlavor(
                            statusFlavor.date,
                            statusFlavor.type
                        )
                    } ?: listOf()
                    val statusFlavorsList = if (statusFlavors.isNotEmpty()) {
                        StatusFlavorList(statusFlavors)
                    } else {
                        null
                    }
                    (productRepository as ProductCacheRepository).updateLocalProduct(localProduct.productId, "status_flavors", statusFlavorsList)
                }
            }
        }
    }

    private fun updateSystemNotifications(
        cachedProducts: List<Product>,
        fetchedProducts: MyStuffProductsInfoDTO
    ) {
        for (localProduct in cachedProducts) {
            fetchedProducts.products?.forEach {
                // The download check runs only after the ids match, because && stops early, so
                // products whose VDS file is not downloaded never get notifications or a stored
                // version.
                if (localProduct.productIntegrationId == it.productIntegrationId &&
                    (productRepository as ProductCacheRepository).isVDSFileDownloaded(localProduct.productId)
                ) {
                    // Equal versions do nothing. With local 5 and fetched 3, notifications are
                    // deleted; with local 3 and fetched 5, one is generated. Both cases then store
                    // the fetched version, so the next run sees them as equal.
                    if (localProduct.latestAssemblyVersion != it.assemblyVersion) {
                        if (localProduct.latestAssemblyVersion > it.assemblyVersion) {
                            (notificationsManager as NotificationRepository).deleteAllByProduct(localProduct.productId)
                            biltPreferences.removeAccessoriesTabNotificationForProduct(localProduct.productIntegrationId ?: "")
                        } else {
                            (notificationsManager as NotificationRepository).generateProductUpdateNotification(
                                localProduct.productId,
                                String.format(
                                    "%s %s %s",
                                    localProduct.manufacturer?.manufacturerName ?: "",
                                    localProduct.productName,
                                    localProduct.modelNumberList
                                ),
                                it.assemblyVersion
                            )
                        }
                        (productRepository as ProductCacheRepository).updateLocalProduct(
                            localProduct.productId,
                            "latest_aversion",
                            it.assemblyVersion
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Throttle window in milliseconds.
         */
        private const val VERSION_TIME_INTERVAL = 3000
        /**
         * Shared by every instance in the process; it starts at 0, so the first read of
         * isTimeToCheckForUpdates returns true.
         */
        private var VERSION_UPDATE_TIMESTAMP: Long = 0

        val isTimeToCheckForUpdates: Boolean
            get() {
                // Reading this property changes state. A read at 10000 returns true and records
                // 10000, a read at 12000 returns false, and a read at 13000 returns true because
                // 3000 is not below the interval.
                if (System.currentTimeMillis() - VERSION_UPDATE_TIMESTAMP < VERSION_TIME_INTERVAL) {
                    return false
                }
                VERSION_UPDATE_TIMESTAMP = System.currentTimeMillis()
                return true
            }
    }
}
