/*
 * Compares locally cached products with My Stuff data from the server, and raises or clears update
 * notifications as a side effect. invoke reads all local products, resolves the country code and
 * requests My Stuff info for the products' integration ids. It then reads local products again and
 * compares each one with the returned entries. Every integration-id match rewrites the stored
 * status flavors. Matches whose VDS file is on disk also compare assembly versions, adjust
 * notifications and store the server version. The returned Completable carries no data and
 * completes only after this work finishes, or fails with its error.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.database.dao.product.models.StatusFlavor
import com.galvelio.database.dao.product.models.StatusFlavorList
import com.galvelio.mobile.newarchitecture.domain.usecases.CheckForProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.screen.mystuff.MyStuffRepository
import dto.StatusFlavorDTO
import files.FileManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import app.product.Product
import app.notifications.NotificationsManager
import preferences.BiltPreferences
import remote.MyStuffProductsInfo
import app.mapper.ProductCacheApi as ProductRepository
import result.LocalProductResult

class CheckForProductUpdatesUseCaseImpl(
    private val productRepository: ProductRepository,
    private val myStuffRepository: MyStuffRepository,
    private val notificationsManager: NotificationsManager,
    private val fileManager: FileManager,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val biltPreferences: BiltPreferences
) : CheckForProductUpdatesUseCase {


    /**
     * The timestamp lives in the companion object, so this throttle is shared by every instance.
     */
    companion object {
        private var VERSION_UPDATE_TIMESTAMP = 0L
        private const val VERSION_TIME_INTERVAL = 3000

        /**
         * Returns true and records the current time only when at least 3000 ms have passed since
         * the last true result. False results leave the timestamp unchanged, and it starts at 0,
         * so the first call returns true. Example: true at t, false at t+1000, true at t+3500.
         */
        fun isTimeToCheckForUpdates(): Boolean {
            if (System.currentTimeMillis() - VERSION_UPDATE_TIMESTAMP < VERSION_TIME_INTERVAL) {
                return false
            }

            VERSION_UPDATE_TIMESTAMP = System.currentTimeMillis()
            return true
        }
    }

    /**
     * The local product query runs twice: once to build the id list for the request, and again
     * through zipWith to give the list the matching loop walks. All writes and notification
     * changes happen inside the zip combiner, so they run only on subscription and once both
     * sources emit.
     */
    override operator fun invoke(): Completable {
        return productRepository.getAllLocalProducts()
            .map { extractProductList(it) }
            .flatMap { fetchMyStuffProductsInfo(it) }
            .zipWith(
                productRepository.getAllLocalProducts(),
                { myStuffProductsInfo, localProductResult ->
                    matchProductsAndUpdateVersions(myStuffProductsInfo, localProductResult)
                }
            )
            .flatMapCompletable {
                // The combiner's list of Unit results is thrown away, and emptyCompletable
                // completes whatever it contains.
                emptyCompletable(it)
            }
    }

    /**
     * Any result other than Success counts as no products, so the request carries an empty id list
     * and nothing is updated.
     */
    private fun extractProductList(localProductResult: LocalProductResult<List<Product>>): List<Product> {
        return if (localProductResult is LocalProductResult.Success) {
            localProductResult.value
        } else {
            emptyList()
        }
    }

    private fun fetchMyStuffProductsInfo(productList: List<Product>): Single<MyStuffProductsInfo> {
        // Products without an integration id are left out of the request.
        val productIntegrationIds = productList.mapNotNull { it.productIntegrationId }
        return getCountryCodeUseCase()
            .flatMap {
                myStuffRepository.getMyStuffProductsInfo(it, productIntegrationIds)
            }
    }

    /**
     * Each local product is checked against every My Stuff entry. A null products list leaves that
     * product untouched.
     */
    private fun matchProductsAndUpdateVersions(
        myStuffProductsInfo: MyStuffProductsInfo,
        localProductResult: LocalProductResult<List<Product>>
    ) = extractProductList(localProductResult).map { product ->
        myStuffProductsInfo.products?.forEach { myStuffProduct ->
            val myStuffIntegrationId = myStuffProduct.productIntegrationId
            // Status flavors are written for any matching non-null id, whether or not the product
            // is downloaded.
            if (myStuffIntegrationId != null && myStuffIntegrationId == product.productIntegrationId) {
                updateStatusFlavors(product, myStuffProduct.statusFlavors ?: emptyList())
            }
            if (product.productIntegrationId == myStuffProduct.productIntegrationId && isProductDownloaded(
                    product
                )
            ) {
                // Example: stored 3 and server 5 takes the else branch, which creates an update
                // notification for version 5. Stored 5 and server 3 deletes the product's
                // notifications and its accessories-tab flag. Either way the server value is
                // stored next, and equal versions change nothing.
                val currentVersion = myStuffProduct.assemblyVersion
                if (product.latestAssemblyVersion != currentVersion) {
                    if (product.latestAssemblyVersion > currentVersion) {
                        notificationsManager.deleteAllByProduct(product.productId)
                        biltPreferences.removeAccessoriesTabNotificationForProduct(
                            // Falls back to an empty string when the product has no integration id
                            product.productIntegrationId ?: ""
                        )
                    } else {
                        // The title is manufacturer, product name and model number list joined by
                        // spaces. The manufacturer part is empty when none is set, and the list is
                        // rendered through its toString.
                        notificationsManager.generateProductUpdateNotification(
                            product.productId,
                            String.format(
                                "%s %s %s",
                                product.manufacturer?.manufacturerName ?: "",
                                product.productName,
                                product.modelNumberList
                            ),
                            currentVersion
                        )
                    }
                    // Storing the server version means a later run sees equal versions and does
                    // not notify again.
                    productRepository.updateLocalProduct(
                        product.productId,
                        "latest_aversion",
                        currentVersion
                    )
                }
            }
        }
    }

    private fun emptyCompletable(list: List<Unit?>): Completable {
        return Completable.complete()
    }

    /**
     * A null or empty zip path counts as not downloaded and skips the file check. Otherwise the
     * file manager decides from the product id and path.
     */
    private fun isProductDownloaded(product: Product): Boolean {
        return product.zipFilePath
            ?.takeIf { it.isNotEmpty() }
            ?.run {
                fileManager.isVDSFileExist(product.productId, this)
            }
            ?: false
    }

    /**
     * An empty DTO list stores null under status_flavors, not an empty StatusFlavorList.
     */
    private fun updateStatusFlavors(
        product: Product,
        statusFlavorDTOList: List<StatusFlavorDTO>
    ) {
        productRepository.updateLocalProduct(
            product.productId,
            "status_flavors",
            statusFlavorDTOList
                .map { StatusFlavor(it.date, it.type) }
                .takeIf { it.isNotEmpty() }
                ?.run { StatusFlavorList(this) }
        )
    }
}
