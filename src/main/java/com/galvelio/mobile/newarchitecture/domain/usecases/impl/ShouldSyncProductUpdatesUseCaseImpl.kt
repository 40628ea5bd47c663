/*
 * Reports whether a locally stored product should have its updates synced: true when the product
 * is in My Stuff or its VDS file has been downloaded.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.mapper.ProductCacheApi
import com.galvelio.mobile.newarchitecture.domain.usecases.ShouldSyncProductUpdatesUseCase

class ShouldSyncProductUpdatesUseCaseImpl(
    private val productApiCache: ProductCacheApi
) : ShouldSyncProductUpdatesUseCase {
    override suspend fun invoke(modelIntegrationId: String): Boolean {
        // A failed lookup counts as "no sync needed"
        return productApiCache.getLocalProductByModelIntegrationIdSuspend(modelIntegrationId)
            .map {
                // The VDS file check runs only when isInMyStuff is false.
                it.isInMyStuff || productApiCache.isVDSFileDownloaded(modelIntegrationId)
            }.getOrNull() ?: false
    }
}
