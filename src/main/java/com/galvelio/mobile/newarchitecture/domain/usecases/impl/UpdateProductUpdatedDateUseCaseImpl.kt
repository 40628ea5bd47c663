/*
 * Stamps a cached product with the current UTC time as its updated date. It has an Rx form and a
 * suspend form, and both skip the write when no id is given.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.utils.DateTimeUtils
import io.reactivex.rxjava3.core.Completable
import app.mapper.ProductCacheApi

class UpdateProductUpdatedDateUseCaseImpl(
    private val productApiCache: ProductCacheApi
) : UpdateProductUpdatedDateUseCase {
    override fun invoke(productIntegrationId: String?): Completable =
        if (productIntegrationId.isNullOrEmpty()) {
            Completable.complete()
        } else {
            productApiCache.updateLocalUpdatedDate(
                productIntegrationId = productIntegrationId,
                updatedDate = DateTimeUtils.getCurrentTimeUTCString()
            )
        }

    override suspend fun invokeSuspend(modelIntegrationId: String?) {
        if (modelIntegrationId.isNullOrBlank()) {
            // do nothing
        } else {
            // A null time from the utility is written as an empty string.
            productApiCache.updateLocalUpdatedDateSuspend(
                productIntegrationId = modelIntegrationId,
                updatedDate = DateTimeUtils.getCurrentTimeUTCString().orEmpty()
            )
        }
    }
}
